/*
 * Builds a MemberDetail from the detail_data object in three steps. First, user_info fills a new
 * Userinfo with counts, follow state, group, avatar and profile text. Next, list_info becomes
 * topic_list through JsonGet_Weibo.getWeibo, and then score_list becomes card_info as Card
 * objects. Both lists are created before their keys are checked, so whenever a MemberDetail is
 * returned they are non-null, though possibly empty. A JSONException is printed, logged through
 * mDebugTool and gives null.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Card;
import com.ralmeria.vo.MemberDetail;
import com.ralmeria.vo.Userinfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetMember_detail {
	public static MemberDetail getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);
			MemberDetail detail = new MemberDetail();
			JSONObject jo = j.optJSONObject("detail_data");

			// user_info
			detail.info = new Userinfo();
			JSONObject user_info = jo.optJSONObject("user_info");
			detail.info.uid = user_info.optInt("uid");
			detail.info.username = user_info.optString("username");
			detail.info.guanzhu_num = user_info.optInt("guanzhu_num");
			// The key is "fensi_num" while the field is spelled fengsi_num.
			detail.info.fengsi_num = user_info.optInt("fensi_num");
			detail.info.dongtai_num = user_info.optInt("dongtai_num");
			detail.info.is_guanzhu = user_info.optInt("is_guanzhu");
			detail.info.groupid = user_info.optInt("groupid");
			detail.info.touxiangUrl = user_info.optString("touxiang");
			detail.info.chadian = user_info.optInt("chadian");
			detail.info.msg_num = user_info.optInt("msg_num");
			detail.info.content = user_info.optString("content");

			// topic_list
			detail.topic_list = new ArrayList<>();
			// The response key list_info feeds the field topic_list. Each entry is converted by
			// the same JsonGet_Weibo.getWeibo used for event detail topics.
			if (!tool.isStrEmpty(jo.optString("list_info"))) {
				JSONArray topic_list = jo.optJSONArray("list_info");
				for (int k = 0; k < topic_list.length(); k++) {
					JSONObject jo1 = topic_list.optJSONObject(k);
					detail.topic_list.add(JsonGet_Weibo.getWeibo(jo1));
				}
			}

			// card_info
			detail.card_info = new ArrayList<Card>();
			if (!tool.isStrEmpty(jo.optString("score_list"))) {
				JSONArray score_list = jo.optJSONArray("score_list");
				for (int i = 0; i < score_list.length(); i++) {
					Card card = new Card();
					JSONObject jcard = score_list.optJSONObject(i);
					// Numeric Card fields read as 0 and string fields as empty strings when their
					// keys are missing. par and pars are copied as text without any parsing.
					card.id = jcard.optInt("id");
					card.uid = jcard.optInt("uid");
					card.fuid = jcard.optInt("fuid");
					card.par = jcard.optString("par");
					card.pars = jcard.optString("pars");
					card.total_score = jcard.optInt("total_score");
					card.dateline = jcard.optString("dateline");
					card.event_name = jcard.optString("event_name");
					card.iframe_url = jcard.optString("iframe_url");
					card.ndid = jcard.optString("ndid");
					detail.card_info.add(card);
				}
				return detail;
			} else {
				return detail;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetMember_detail.class.toString(),
					e.getMessage());
			return null;
		}
	}
}
