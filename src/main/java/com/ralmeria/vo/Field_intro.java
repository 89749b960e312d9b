/*
 * Plain record of an intro entry: arc_name, arc_replynum, about_more, two phone strings, blogid,
 * dateline and content. It carries a full picture and a small one, each as a Bitmap plus its URL,
 * and a list of Ad entries.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

import java.util.List;

public class Field_intro   {
	
    //arc_name,arc_replynum,about_pic,about_more,about_tel2,blogid,dateline,
	//content,about_picUrl,about_pic_small
	//ad_info_list

	public String arc_name;
	public int arc_replynum;
	public String about_more;
	public String about_tel2;
	public String tel;
	public int blogid;
	public String dateline;
	public String content;
	
	public Bitmap about_pic;
	public String about_picUrl;
	public Bitmap about_pic_small;//缩略图
	public String about_pic_smallUrl;
	
	
	public List<Ad> ads;

}
