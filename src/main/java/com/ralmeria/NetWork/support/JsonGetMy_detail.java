/*
 * Builds a MemberDetail whose topic_list holds one entry per element of detail_data.list_info,
 * each converted by JsonGet_Weibo.getWeibo. Only topic_list is filled here. In a non-null result
 * it is always a fresh list, empty when list_info is absent, and null is returned after a
 * JSONException.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.MemberDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户资料和动态
 */
public class JsonGetMy_detail
{

	public static MemberDetail getData(String json) throws NetWorkError
	{
		try
		{
			JsonGet.general(json);
			MemberDetail md = new MemberDetail();
			JSONObject jObject = new JSONObject(json);

			{
				// 用户资料
				jObject = jObject.optJSONObject("detail_data");
				md.topic_list = new ArrayList<>();

				if (!tool.isStrEmpty(jObject.optString("list_info")))
				{
					JSONArray topics = jObject.optJSONArray("list_info");

					for (int i = 0; i < topics.length(); i++)
					{
						JSONObject topic = topics.optJSONObject(i);

						md.topic_list.add(JsonGet_Weibo.getWeibo(topic));
					}
				}
			}

			return md;

		} catch (JSONException e)
		{
			e.printStackTrace();
			mDebugTool.write(JsonGetMy_detail.class.toString(), e.getMessage());
		}
		return null;
	}

}
