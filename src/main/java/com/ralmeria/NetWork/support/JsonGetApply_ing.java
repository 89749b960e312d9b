/*
 * Builds a Fieldevent list from "list_data" after JsonGet.general validates the reply. Several
 * JSON keys map to differently named fields: event_pic goes to the logo URL and event_starttime to
 * the date.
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

/**
 * 报名中的json解析类
 *
 */
public class JsonGetApply_ing {

	public static List<Fieldevent> getData(String JSONString) throws NetWorkError{
		try {
			JsonGet.general(JSONString);
			
			List<Fieldevent> list = new ArrayList<Fieldevent>();
			JSONObject j = new JSONObject(JSONString);
			
			// With no list_data the result is an empty list, not null.
			if(!tool.isStrEmpty(j.optString("list_data"))){
				JSONArray ja = j.optJSONArray("list_data");
				for(int i=0; i<ja.length(); i++){
					Fieldevent temp = new Fieldevent();
					
					JSONObject jo = ja.optJSONObject(i);
					// A missing id reads as 0.
					temp.field_event_id = jo.optInt("event_id");
					temp.field_event_name = jo.optString("event_name");
					temp.field_event_logoUrl = jo.optString("event_pic");
					temp.field_event_content = jo.optString("event_content");
					temp.field_event_date = jo.optString("event_starttime");
					// Only "Y" or "y" sets the flag to true.
					if(jo.optString("event_is_zhutui").equalsIgnoreCase("Y"))
						temp.field_event_is_zhutui = true;
					
					
					list.add(temp);
				}
			}
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetApply_ing.class.toString(), e.getMessage());
			// The failure is logged before null is returned, so callers must tell null apart from
			// an empty list.
			return null;
		}
	}
}
