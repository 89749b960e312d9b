/*
 * Converts the fieldevent array of a response into Fieldevent items. It reads with getString,
 * getJSONArray and getJSONObject, which throw JSONException on a missing key. So a response
 * without fieldevent, or any element without its name, logo, time, addtime or date key, makes the
 * whole call return null rather than a partial list.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Fieldevent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetFiledevent {
	public static List<Fieldevent> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);
			List<Fieldevent> list = new ArrayList<Fieldevent>();

			// 如果有活动
			if (!tool.isStrEmpty(j.getString("fieldevent"))) {
				JSONArray ja = j.getJSONArray("fieldevent");
				for (int i = 0; i < ja.length(); i++) {
					Fieldevent temp = new Fieldevent();
					JSONObject jo = ja.getJSONObject(i);
					// Only field_event_id and field_uid use optInt, so those two alone may be
					// missing and then read as 0.
					temp.field_event_id = jo.optInt("field_event_id");
					temp.field_event_name = jo.getString("field_event_name");
					temp.field_event_logoUrl = jo.getString("field_event_logo");
					temp.field_uid = jo.optInt("field_uid");
					temp.field_event_time = jo.getString("field_event_time");
					temp.field_event_addtime = jo.getString("field_event_addtime");
					temp.field_event_date = jo.getString("field_event_date");
					list.add(temp);
				}
				return list;
			} else {
				return list;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			mDebugTool.write(JsonGetFiledevent.class.toString(),
					e1.getMessage());
			return null;
		}
	}
}
