/*
 * Turns a detail response into a DetailData. JsonGet.general sees the raw text first, and then the
 * JSON is parsed. The event fields are copied from detail_data.detail_info, and each topic_list
 * entry becomes a post through JsonGet_Weibo.getWeibo. A JSONException is printed and gives a null
 * result.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.DetailData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_detail {
	public static DetailData getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);
			DetailData data = new DetailData();
			JSONObject jo = j.optJSONObject("detail_data");

			// detail_info
			JSONObject detail_info = jo.optJSONObject("detail_info");
			data.event_id = detail_info.optInt("event_id");
			data.event_name = detail_info.optString("event_name");
			data.event_content = detail_info.optString("event_content");
			data.event_picUrl = detail_info.optString("event_pic");

			// topic_list
			data.topic_list = new ArrayList<>();
			// A missing or JSON null topic_list reads back as "" or the text "null", and leaves
			// the list empty.
			if (!tool.isStrEmpty(jo.optString("topic_list"))) {
				JSONArray topic_list = jo.optJSONArray("topic_list");
				for (int k = 0; k < topic_list.length(); k++) {
					JSONObject jo1 = topic_list.optJSONObject(k);
					// Each entry is built by the same JsonGet_Weibo.getWeibo converter that
					// JsonGetMember_detail uses for its list_info entries.
					data.topic_list.add(JsonGet_Weibo.getWeibo(jo1));
				}
				return data;
			} else {
				return data;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
