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

			// A missing or empty menulist yields an empty list, not null; null is only returned
			// after a JSONException.
			if (tool.isStrEmpty(jObject.optString("menulist")))
				return list;
			JSONArray jObjects2 = jObject.optJSONArray("menulist");// 获取到menulist数组

			for (int k = 0; k < jObjects2.length(); k++)
			{
				Menu temp2 = new Menu();

				JSONObject temp3 = jObjects2.optJSONObject(k);
				// The keys carry the 2ndmenu prefix but fill the plain menu fields. An absent
				// number becomes 0 and an absent string becomes empty.
				temp2.field_menu_id = temp3.optInt("field_2ndmenu_id");
				temp2.field_menu_name = temp3.optString("field_2ndmenu_name");
				temp2.field_menu_picUrl = temp3.optString("field_2ndmenu_pic");
				temp2.field_menu_price = temp3.optInt("field_2ndmenu_price");
				temp2.field_menu_pic_big = temp3
						.optString("field_2ndmenu_pic_big");

				list.add(temp2);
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
