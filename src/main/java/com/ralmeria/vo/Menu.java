/*
 * Menu entry that holds its own children in list2, so Menu objects form a tree; field_menu_price
 * is an int, so it holds whole units only.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

import java.util.List;

public class Menu {
	//field_menu_name,field_menu_id,field_menu_price,list2:[]
	public String field_menu_name;
	public int field_menu_id;

	public int field_menu_price;
	
	public int up_id;

	public List<Menu> list2;
	public Bitmap field_menu_pic;//菜单图片小图
	public String field_menu_picUrl;
	public String field_menu_addtime;
	public String field_menu_pic_big;
	
	
	
}
