/*
 * Maps the list.list_data array of a response to Userinfo entries holding uid, realname,
 * is_guanzhu and the avatar URL.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Userinfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetFriend {
	/**
	 * Returns an empty list when list is no object or list_data tests empty, and null after a
	 * JSONException.
	 */
	public static List<Userinfo> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			List<Userinfo> list = new ArrayList<Userinfo>();
			JSONObject j = new JSONObject(json);

			// list_data
			// 如果有会员
			if (j.optJSONObject("list") != null && !tool.isStrEmpty(j.optJSONObject("list").optString("list_data"))) {
				JSONArray ja = j.optJSONObject("list").optJSONArray("list_data");
				for (int i = 0; i < ja.length(); i++) {
					Userinfo temp = new Userinfo();
					JSONObject jo = ja.optJSONObject(i);
					temp.uid = jo.optInt("uid");
					temp.realname = jo.optString("realname");
					// is_guanzhu is kept as a number, and a missing key reads as 0.
					temp.is_guanzhu = jo.optInt("is_guanzhu");
					temp.touxiangUrl = jo.optString("touxiang");
					list.add(temp);
				}
				return list;
			} else {
				return list;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetFriend.class.toString(), e.getMessage());
			return null;
		}
	}
}
