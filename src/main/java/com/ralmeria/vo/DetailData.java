/*
 * Plain record of one event's detail: id, name, content, picture and its list of Topic entries.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

import java.util.List;

public class DetailData {
	
	public int event_id;
	public String event_name;
	public String event_content;
	
	
	public Bitmap event_pic;
	public String event_picUrl;
	
	public List<Topic> topic_list;
	
	

}
