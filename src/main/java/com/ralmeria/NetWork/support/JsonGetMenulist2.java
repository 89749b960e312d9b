/*
 * Turns a server reply into a list of Menu objects, one per entry of its menulist array. The
 * result is a filled list, an empty list when menulist is absent or empty, or null when the text
 * cannot be parsed as JSON.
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

public class JsonGetMenulist2
{
	public static List<Menu> getData(String json) throws NetWorkError
	{
		try
		{
			JsonGet.general(json);

			List<Menu> list = new ArrayList<Menu>();

			JSONObject jObject = new JSONObject(json);

			if (tool.isStrEmpty(jObject.optString("menulist")))
				return list;
			JSONArray menulist = jObject.optJSONArray("menulist");// 获取到menulist数组

			for (int k = 0; k < menulist.length(); k++)
			{
				Menu menu = new Menu();

				JSONObject jo = menulist.optJSONObject(k);
				// The JSON keys carry the 2ndmenu prefix while the Menu fields do not; optInt
				// gives 0 and optString gives an empty string for any missing key.
				menu.field_menu_id = jo.optInt("field_2ndmenu_id");
				menu.field_menu_name = jo.optString("field_2ndmenu_name");
				menu.field_menu_picUrl = jo.optString("field_2ndmenu_pic");
				menu.field_menu_price = jo.optInt("field_2ndmenu_price");
				menu.field_menu_pic_big = jo
						.optString("field_2ndmenu_pic_big");

				list.add(menu);
			}

			return list;

		} catch (JSONException e)
		{
			e.printStackTrace();
			mDebugTool.write(JsonGetMenulist2.class.toString(), e.getMessage());
		}
		return null;
	}

}
