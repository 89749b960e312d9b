/*
 * Builds one Field_intro from the detail_data object of a response, copying its text and numeric
 * fields and turning each about_pic_list entry into an Ad. When detail_data tests empty, the
 * Field_intro comes back with none of its fields set here. A JSONException gives null after being
 * printed and logged.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Ad;
import com.ralmeria.vo.Field_intro;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetField_intro {
	public static Field_intro getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			Field_intro field_intro = new Field_intro();
			JSONObject j = new JSONObject(json);

			if (!tool.isStrEmpty(j.optString("detail_data"))) {
				j = j.optJSONObject("detail_data");

				field_intro.blogid = j.optInt("blogid");
				field_intro.arc_name = j.optString("arc_name");
				field_intro.arc_replynum = j.optInt("arc_replynum");
				field_intro.dateline = j.optString("dateline");
				field_intro.content = j.optString("content");
				field_intro.tel = j.optString("tel");
				field_intro.about_tel2 = j.optString("about_tel2");

				// 如果有banner图片
				if (!tool.isStrEmpty(j.optString("about_pic_list"))) {
					// ads is assigned only in this branch, so a response without about_pic_list
					// leaves it as a new Field_intro has it.
					field_intro.ads = new ArrayList<Ad>();
					JSONArray ja = j.optJSONArray("about_pic_list");
					for (int i = 0; i < ja.length(); i++) {
						Ad temp = new Ad();
						// Each array element is read as text, so a two-element list gives two Ads
						// whose only field set here is ad_file.
						temp.ad_file = ja.optString(i);
						field_intro.ads.add(temp);
					}
					return field_intro;
				} else {
					return field_intro;
				}
			} else {
				return field_intro;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			mDebugTool.write(JsonGetField_intro.class.toString(),
					e1.getMessage());
			return null;
		}
	}
}
