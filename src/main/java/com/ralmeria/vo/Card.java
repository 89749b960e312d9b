/*
 * Plain record of one score card entry, with event name, par text and total score, kept in
 * MemberDetail.card_info.
 */
package com.ralmeria.vo;

public class Card {
	
	
	
	
	public String event_name;
	public String pars;
	public String par;
	public int total_score;
	
	public int id;
	public int uid;
	public int fuid;
	public String ndid;//标识
	public String dateline;
	public String iframe_url;

}
