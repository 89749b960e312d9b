/*
 * Plain record of one comment under a blog post, where realname_parent and message_parent describe
 * the comment it answers.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

public class EventBlogDetailComment {
	
	public String message;
	
	public int authorid;
	public String author;
	public int uid;
	public int cid;
	public String realname_parent;//被回复人
	
	public int id;
	public String dateline;
	public String idtype;
	public Bitmap touxiang;
	public String touxiangUrl;
	public String message_parent;
	

}
