/*
 * Plain record of one blog list entry, where pic holds a loaded image for picUrl and this class
 * never fills it.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

public class Bloglist {
	
	public int blogid;
	public int uid;
	public String subject;
	
	public String view_type;//type:''-文字,photo-图片
	public String dateline;
	public String content;//文本内容
	public int replynum;
	
	public Bitmap pic;
	public String picUrl;

}
