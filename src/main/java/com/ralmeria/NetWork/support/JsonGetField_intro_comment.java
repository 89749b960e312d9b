/*
 * Parses the top-level list array into EventBlogDetailComment objects, one per element in array
 * order. Each gets its ids, author, time, message and avatar URL, plus message_parent and
 * realname_parent copied as plain strings. A missing list, or one that tests empty, gives an empty
 * list. A JSONException gives null after printing and logging.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.EventBlogDetailComment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取会议介绍留言
 *
 */
public class JsonGetField_intro_comment {
	public static List<EventBlogDetailComment> getData(String json)
			throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);
			List<EventBlogDetailComment> list = new ArrayList<EventBlogDetailComment>();
			if (!tool.isStrEmpty(j.optString("list"))) {
				JSONArray ja = j.optJSONArray("list");
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.optJSONObject(i);
					EventBlogDetailComment temp = new EventBlogDetailComment();
					temp.cid = jo.optInt("cid");
					temp.uid = jo.optInt("uid");
					// The numeric ids cid, uid, id and authorid read as 0 when a key is missing or
					// not numeric, since that is optInt's default.
					temp.id = jo.optInt("id");
					temp.idtype = jo.optString("idtype");
					temp.authorid = jo.optInt("authorid");
					temp.author = jo.optString("author");
					temp.dateline = jo.optString("dateline");
					temp.message = jo.optString("message");
					temp.touxiangUrl = jo.optString("touxiang");
					
					temp.message_parent=jo.optString("message_parent");
					temp.realname_parent=jo.optString("realname_parent");
					list.add(temp);
				}
				return list;
			} else {
				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetField_intro_comment.class.toString(),
					e.getMessage());
			return null;
		}
	}
}
