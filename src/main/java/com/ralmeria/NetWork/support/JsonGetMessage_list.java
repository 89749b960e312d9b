/*
 * Parses a reply's top-level list_data array into DirectMessage objects with the same per-entry
 * mapping as the data block in JsonGetMessage_Ceo. A missing or empty list_data yields an empty
 * list, and unparsable text yields null after the error is printed and written through mDebugTool.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.DirectMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetMessage_list
{
	public static List<DirectMessage> getData(String json) throws NetWorkError
	{
		try
		{
			// Any NetWorkError from this call passes to the caller uncaught; only JSONException is
			// handled here.
			JsonGet.general(json);
			List<DirectMessage> list = new ArrayList<DirectMessage>();

			JSONObject jObject = new JSONObject(json);
			if (tool.isStrEmpty(jObject.optString("list_data")))
				return list;
			JSONArray jObjects = jObject.optJSONArray("list_data");

			for (int i = 0; i < jObjects.length(); i++)
			{
				DirectMessage temp = new DirectMessage();
				JSONObject jo = jObjects.optJSONObject(i);
				temp.pmid = jo.optInt("pmid");
				temp.plid = jo.optInt("plid");
				temp.to_uid = jo.optInt("to_uid");
				temp.touxiangUrl = jo.optString("touxiang");
				temp.date = jo.optString("date");
				temp.time = jo.optString("time");
				temp.message = jo.optString("message");
				// Example: {"message":"","content":"hi"} ends with message "hi".
				if (tool.isStrEmpty(temp.message))
				{
					temp.message = jo.optString("content");
				}
				temp.realname = jo.optString("realname");
				list.add(temp);
			}
			return list;

		} catch (JSONException e)
		{
			e.printStackTrace();
			mDebugTool.write(JsonGetMessage_list.class.toString(), e.getMessage());
		}
		return null;
	}

}
