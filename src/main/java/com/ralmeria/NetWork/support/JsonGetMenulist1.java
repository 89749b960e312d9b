/*
 * Parses a two-level menu. Each menulist entry becomes a Menu from its field_1stmenu_* keys, and
 * its menu_list entries become child Menus in list2 from field_2ndmenu_* keys, which also carry
 * picture URLs and a price. Both levels fill the same Menu fields. A missing menulist gives an
 * empty list, and a JSONException gives null.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Menu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetMenulist1 {
	public static List<Menu> getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			List<Menu> list = new ArrayList<Menu>();
			JSONArray ja = new JSONObject(json).optJSONArray("menulist");
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.optJSONObject(i);
					Menu temp = new Menu();
					temp.field_menu_id = jo.optInt("field_1stmenu_id");
					temp.field_menu_name = jo.optString("field_1stmenu_name");
					if (!tool.isStrEmpty(jo.optString("menu_list"))) {
						// list2 is assigned only when menu_list tests non-empty. An entry with two
						// menu_list items yields a Menu whose list2 holds two children, while an
						// entry without menu_list leaves list2 as a new Menu has it.
						temp.list2 = new ArrayList<Menu>();
						JSONArray ja2 = jo.optJSONArray("menu_list");
						for (int k = 0; k < ja2.length(); k++) {
							Menu temp2 = new Menu();
							JSONObject jo2 = ja2.optJSONObject(k);
							temp2.field_menu_id = jo2.optInt("field_2ndmenu_id");
							temp2.field_menu_name = jo2
									.optString("field_2ndmenu_name");
							temp2.field_menu_picUrl = jo2
									.optString("field_2ndmenu_pic");
							temp2.field_menu_price = jo2
									.optInt("field_2ndmenu_price");
							temp2.field_menu_pic_big = jo2
									.optString("field_2ndmenu_pic_big");
							temp.list2.add(temp2);
						}
					}
					list.add(temp);
				}
			}
			return list;
		} catch (JSONException e1) {
			e1.printStackTrace();
			mDebugTool
					.write(JsonGetMenulist1.class.toString(), e1.getMessage());
			return null;
		}
	}
}
