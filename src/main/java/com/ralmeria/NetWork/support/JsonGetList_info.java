/*
 * Reads list.list_info into Userinfo entries with uid, username, avatar, mobile, chadian, sex and
 * email. getJSONObject and getString are used for list, list_info, username and touxiang, so if
 * any of these is missing the JSONException path returns null for the whole call.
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

public class JsonGetList_info {
	public static List<Userinfo> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			List<Userinfo> list = new ArrayList<Userinfo>();
			JSONObject j = new JSONObject(json);

			// 如果会员列表不为空
			if (!tool.isStrEmpty(j.getJSONObject("list").getString("list_info"))) {
				JSONArray ja = j.getJSONObject("list").getJSONArray("list_info");
				for (int i = 0; i < ja.length(); i++) {
					Userinfo temp = new Userinfo();
					JSONObject jo = ja.getJSONObject(i);
					temp.uid = jo.optInt("uid");
					// A missing or zero uid falls back to buddyid. For example, {"buddyid":42}
					// with no uid yields uid 42.
					if(temp.uid==0){
						temp.uid = jo.optInt("buddyid");
					}

					temp.username = jo.getString("username");
					temp.touxiangUrl = jo.getString("touxiang");

					temp.mobile = jo.optString("mobile");

					temp.chadian = jo.optInt("chadian");

					// sex defaults to -1, not 0, when the key is missing.
					temp.sex = jo.optInt("sex", -1);

					temp.email = jo.optString("email");

					list.add(temp);
				}
				return list;
			} else {
				return list;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			mDebugTool.write(JsonGetList_info.class.toString(),
					e1.getMessage());
			return null;
		}
	}
}
