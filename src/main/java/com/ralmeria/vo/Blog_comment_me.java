/*
 * Plain record of one comment or reply aimed at the current user, with its author, the earlier
 * message and the blog it belongs to.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

public class Blog_comment_me {
	
	public String message;//文本内容
	
	
	public int authorid;
	public String author;
	public int uid;
	public int cid;//评论者id
	public String dateline;
	public String idtype;//reply-回复，comment

	/**
	 * The decoded avatar sits beside touxiangUrl, and this class never loads or fills it.
	 */
	public Bitmap touxiang;
	public String touxiangUrl;//头像
	
	public String message_parent;//留言给我的人的内容
	
	public String blog_title;
	public String blog_username;
	public int id;// 文章id
	

}
