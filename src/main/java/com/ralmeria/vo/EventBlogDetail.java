/*
 * Plain record of one blog post in full, with extra picture URLs in pic_list and further entries
 * in blog_list. Counters such as hot, sharetimes and viewnum are plain ints.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class EventBlogDetail {
	
	public int blogid;
	public int uid;
	public String username;
	public String subject;
	public String dateline;
	public String content;
	public int replynum;
	public Bitmap pic;
	public String picUrl;
	
	public ArrayList<String> pic_list;
	public List<Bloglist> blog_list;
	
	
	public int hot;//点赞
	public int sharetimes;//分享次数
	
	public int noreply;//能不能留言 1是，0否
	public int viewnum;//浏览量
	

}
