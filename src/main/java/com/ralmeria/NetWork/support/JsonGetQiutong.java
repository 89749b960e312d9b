/*
 * Converts the qiutong_list array of a reply into Qiutong objects, one per element and in array
 * order. The result is an empty list when qiutong_list is absent or empty and null when the text
 * is not valid JSON; a NetWorkError from JsonGet.general is not caught.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Qiutong;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetQiutong
{

	public static List<Qiutong> getData(String json) throws NetWorkError
	{
		try
		{
			JsonGet.general(json);
			List<Qiutong> list = new ArrayList<Qiutong>();

			JSONObject jObject = new JSONObject(json);
			if (tool.isStrEmpty(jObject.optString("qiutong_list")))
				return list;
			JSONArray jObjects = jObject.optJSONArray("qiutong_list");

			for (int i = 0; i < jObjects.length(); i++)
			{
				Qiutong temp = new Qiutong();
				JSONObject jo = jObjects.optJSONObject(i);
				temp.qiutong_id = jo.optInt("qiutong_id");
				temp.qiutong_number = jo.optString("qiutong_number");
				temp.qiutong_name = jo.optString("qiutong_name");
				// The qiutong_photo key lands in qiutong_photoUrl; field_uid and uid are two
				// separate integers, each 0 when absent.
				temp.qiutong_photoUrl = jo.optString("qiutong_photo");
				temp.field_uid = jo.optInt("field_uid");
				temp.qiutong_content = jo.optString("qiutong_content");
				temp.qiutong_addtime = jo.optString("qiutong_addtime");
				temp.uid = jo.optInt("uid");
				list.add(temp);
			}
			return list;

		} catch (JSONException e)
		{
			e.printStackTrace();
			mDebugTool.write(JsonGetQiutong.class.toString(), e.getMessage());
		}
		return null;
	}

}
