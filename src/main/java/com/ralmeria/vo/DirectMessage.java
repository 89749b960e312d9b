/*
 * Plain record of one private message, with the other user's name, avatar, text, time and the plid
 * and pmid ids.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

public class DirectMessage {
	
	public String realname;
	public int to_uid;
	public String message;
	public String time;
	public String date;
	
	public Bitmap touxiang;
	public String touxiangUrl;
	public int plid;
	public int pmid;

}
