/*
 * Reads the event.member_sort array of a response into a list of Userinfo, one per entry, holding
 * the rank name, uid, rank score, avatar URL and username. A missing or empty member_sort gives an
 * empty list. A JSONException is printed, logged through mDebugTool and gives null.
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

public class JsonGetEventsort {
	public static List<Userinfo> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			List<Userinfo> list = new ArrayList<Userinfo>();
			JSONObject j = new JSONObject(json);
			j = j.optJSONObject("event");

			if (!tool.isStrEmpty(j.optString("member_sort"))) {
				JSONArray ja = j.optJSONArray("member_sort");
				for (int i = 0; i < ja.length(); i++) {
					Userinfo temp = new Userinfo();
					JSONObject jo = ja.optJSONObject(i);
					temp.field_event_rank_name = jo
							.optString("field_event_rank_name");
					temp.uid = jo.optInt("uid");
					temp.field_event_rank_score = jo
							.optInt("field_event_rank_score");
					temp.touxiangUrl = jo.optString("touxiang");
					// A missing username becomes an empty string, and the numeric fields fall back
					// to 0 through optInt.
					temp.username=jo.optString("username","");
					list.add(temp);
				}
				return list;
			} else {
				return list;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetEventsort.class.toString(),
					e.getMessage());
			return null;
		}
	}
}
