/*
 * Maps each element of a reply's list_data array to a Bloglist, copying id, author, subject, reply
 * count, picture, date, content and view type. An absent or empty list_data gives an empty list,
 * and malformed JSON gives null.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Bloglist;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetNews
{

	public static List<Bloglist> getData(String json) throws NetWorkError
	{
		try
		{
			JsonGet.general(json);
			List<Bloglist> list = new ArrayList<Bloglist>();

			JSONObject jObject = new JSONObject(json);
			if (tool.isStrEmpty(jObject.optString("list_data")))
				return list;
			JSONArray jObjects = jObject.optJSONArray("list_data");

			for (int i = 0; i < jObjects.length(); i++)
			{
				Bloglist temp = new Bloglist();
				JSONObject jo = jObjects.optJSONObject(i);
				// Numeric fields use optInt, so a missing or non-numeric blogid, uid or replynum
				// becomes 0, while missing text fields become empty strings.
				temp.blogid = jo.optInt("blogid");
				temp.uid = jo.optInt("uid");
				temp.subject = jo.optString("subject");
				temp.replynum = jo.optInt("replynum");
				temp.picUrl = jo.optString("pic");
				temp.dateline = jo.optString("dateline");
				temp.content = jo.optString("content");
				temp.view_type = jo.optString("view_type");

				list.add(temp);
			}
			return list;

		} catch (JSONException e)
		{
			e.printStackTrace();
			mDebugTool.write(JsonGetNews.class.toString(), e.getMessage());
		}
		return null;
	}

}
