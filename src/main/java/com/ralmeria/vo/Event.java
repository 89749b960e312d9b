/*
 * Plain record of one event in a list: id, name, start time, type, short content and picture as
 * Bitmap plus URL. A second picture pair, event_zhutui_pic and its URL, sits beside the normal
 * one, and event_is_zhutui starts false. event_go_action and event_go_value are kept as raw
 * strings.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

public class Event {
	
	public int event_id;
	public int  event_ticket_status;
	public String event_name;
	public String event_starttime;
	public String event_type;
	public String event_content;//event_prev_content
	
	public Bitmap event_pic;
	public String event_picUrl;
	public boolean event_is_zhutui=false;
	
	public Bitmap event_zhutui_pic;
	public String event_zhutui_picUrl;
	
	
	public String event_url;//event_url_link
	public String event_go_action;
	public String event_go_value;
	public String ad_file;//广告
	
	public int uid;

}
