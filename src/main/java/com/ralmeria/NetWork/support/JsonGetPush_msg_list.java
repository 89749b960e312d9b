/*
 * Collects push messages from list_data, where each element wraps its fields in a nested
 * message_info object. Title, content and extras come from the n_title, n_content and n_extras
 * keys, and other keys are ignored. A missing list_data gives an empty list, and a JSONException
 * gives null.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Push_msg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetPush_msg_list
{

	public static List<Push_msg> getData(String json) throws NetWorkError
	{
		try
		{
			JsonGet.general(json);
			List<Push_msg> list = new ArrayList<Push_msg>();
			JSONObject jObject = new JSONObject(json);

			if (tool.isStrEmpty(jObject.optString("list_data")))
				return list;

			JSONArray jObjects = jObject.optJSONArray("list_data");

			for (int i = 0; i < jObjects.length(); i++)
			{
				JSONObject data = jObjects.optJSONObject(i);
				// The fields sit one level down, so each element's message_info object is read
				// before a Push_msg is built.
				JSONObject message_info = data.optJSONObject("message_info");

				Push_msg pm = new Push_msg();
				pm.title = message_info.optString("n_title");
				pm.content = message_info.optString("n_content");
				pm.extras = message_info.optString("n_extras");

				list.add(pm);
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
