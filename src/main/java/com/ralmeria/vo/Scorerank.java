/*
 * Serializable bundle for an event's score page: event info and picture, its topics, per-player
 * Score entries, round fields and sign-up fields. Three live views sit side by side: sl holds
 * leaderboard rows, st holds total rows and r holds round rows.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class Scorerank  implements Serializable{
    
	private static final long serialVersionUID = 7967450360146523389L;
	
	public int event_id;
	public String event_logo;
	public Bitmap event_pic;
	public String event_picUrl;
	public String event_content;
	
	public List<Topic> topic_list;//活动话题
	public List<Score> score_list;//个人积分详情
	
	
	
	public String realname;
	public String lun;
	public int lun_num;
	
	
	
	/**报名start***/
	public int sid;
	public String event_baoming_pic;
	public String event_is_baoming;
	public int event_baoming_state;
	
	
	public List<Scorelive_Leaderboard> sl;
	public List<Scorelive_Total> st;
	/**
	 * Only the outer array exists at creation: four null slots, r[0] to r[3], and each must be
	 * given its own Scorelive_Round array before use.
	 */
	public Scorelive_Round[][] r=new Scorelive_Round[4][];
	

}
