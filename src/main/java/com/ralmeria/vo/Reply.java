/*
 * Plain record of one entry in Topic.reply_list, with author, counts, content, photo, the type
 * string and the tid it refers to.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

public class Reply {
	
	public int uid;
	public String username;
	public String dateline;
	public int replys;
	public int forwards;//分享
	
	public Bitmap photo;
	public String photoUrl;
	public String content;
	
	/**根据此字段判断是评论还是用户转发 */
	public String type;//type:用户转发user,评论notuser
	public int tid;

}
