/*
 * Reads a reply whose data object holds a photo and a list_data array of direct messages, and
 * fills a Message_Ceo with the photo and one DirectMessage per entry. The list is created before
 * any check, so every non-null result carries a list, which is empty when data or list_data is
 * missing. Null comes back only after a JSONException.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.member.Message_Ceo;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.DirectMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetMessage_Ceo
{
	public static Message_Ceo getData(String json) throws NetWorkError
	{
		try
		{
			JsonGet.general(json);
			Message_Ceo ceo = new Message_Ceo();
			ceo.list = new ArrayList<DirectMessage>();
			JSONObject jObject = new JSONObject(json);

			if (tool.isStrEmpty(jObject.optString("data")))
				return ceo;

			JSONObject data = jObject.optJSONObject("data");
			ceo.photo = data.optString("photo");
			if (tool.isStrEmpty(data.optString("list_data")))
			{
				return ceo;
			}

			JSONArray jObjects = data.optJSONArray("list_data");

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
				// Entries that carry their text under content instead of message still get a
				// message, because an empty message falls back to the content value.
				if (tool.isStrEmpty(temp.message))
				{
					temp.message = jo.optString("content");
				}
				temp.realname = jo.optString("realname");
				ceo.list.add(temp);
			}
			return ceo;

		} catch (JSONException e)
		{
			e.printStackTrace();
			mDebugTool.write(JsonGetMessage_list.class.toString(), e.getMessage());
		}
		return null;
	}

}
