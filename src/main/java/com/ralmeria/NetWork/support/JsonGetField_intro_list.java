/*
 * Turns the top-level list array into Field_intro items, one per element. Unlike
 * JsonGetField_intro, each item also carries about_pic, about_pic_small and about_more, and no Ad
 * list is built. A missing or empty list yields an empty result, and a JSONException yields null.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Field_intro;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetField_intro_list {
	public static List<Field_intro> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			List<Field_intro> list = new ArrayList<Field_intro>();
			JSONObject j = new JSONObject(json);

			if (!tool.isStrEmpty(j.optString("list"))) {
				JSONArray ja = j.optJSONArray("list");
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.optJSONObject(i);
					Field_intro temp = new Field_intro();
					// Missing numeric keys such as blogid and arc_replynum become 0, and missing
					// text keys become empty strings, so one incomplete item does not stop the
					// loop.
					temp.blogid = jo.optInt("blogid");
					temp.arc_name = jo.optString("arc_name");
					temp.arc_replynum = jo.optInt("arc_replynum");
					temp.dateline = jo.optString("dateline");
					temp.content = jo.optString("content");
					temp.tel = jo.optString("tel");
					temp.about_tel2 = jo.optString("about_tel2");
					temp.about_picUrl = jo.optString("about_pic");
					temp.about_pic_smallUrl = jo.optString("about_pic_small");
					temp.about_more = jo.optString("about_more");
					list.add(temp);
				}
			}
			return list;
		} catch (JSONException e1) {
			e1.printStackTrace();
			mDebugTool.write(JsonGetField_intro.class.toString(),
					e1.getMessage());
			return null;
		}
	}
}
