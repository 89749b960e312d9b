/*
 * Fills a Get_orderinfo from the return_data object. Three string fields are copied straight
 * across, and each info_list element becomes an Orderinfo holding a title and content. A response
 * without return_data returns the object untouched. A JSONException returns null after printing
 * and logging.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Get_orderinfo;
import com.ralmeria.vo.Orderinfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetGet_orderinfo {
	public static Get_orderinfo getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			Get_orderinfo get_orderinfo = new Get_orderinfo();
			JSONObject j = new JSONObject(json);

			if (!tool.isStrEmpty(j.optString("return_data"))) {
				JSONObject jo = j.optJSONObject("return_data");

				get_orderinfo.is_memberphone = jo.optString("is_memberphone");
				get_orderinfo.isnot_memberphone = jo
						.optString("isnot_memberphone");
				get_orderinfo.adddate = jo.optString("adddate");
				
				// The list is created before info_list is checked, so when return_data is present
				// callers get a non-null info_list, empty if none was sent. Without return_data,
				// info_list keeps whatever a new Get_orderinfo holds.
				get_orderinfo.info_list = new ArrayList<Orderinfo>();
				// 如果info_list不为空
				if (!tool.isStrEmpty(jo.optString("info_list"))) {
					JSONArray ja = jo.optJSONArray("info_list");
					for (int i = 0; i < ja.length(); i++) {
						Orderinfo temp = new Orderinfo();

						JSONObject jo1 = ja.optJSONObject(i);
						temp.field_orderinfo_title = jo1
								.optString("field_orderinfo_title");
						temp.field_orderinfo_content = jo1
								.optString("field_orderinfo_content");
						get_orderinfo.info_list.add(temp);
					}
					return get_orderinfo;
				}else{
					return get_orderinfo;
				}
			} else {
				return get_orderinfo;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			mDebugTool.write(JsonGetGet_orderinfo.class.toString(),
					e1.getMessage());
			return null;
		}
	}
}
