/*
 * Serializable summary of one player's score in an event: totals, tianshu and status as strings,
 * id, uid, name and order. par, dong_name and shibadong are three separate string lists.
 */
package com.ralmeria.vo;

import java.io.Serializable;
import java.util.List;

public class Score implements Serializable{

	private static final long serialVersionUID = -2399155306189076446L;
	public String total_score;//总分值,
	public String tianshu;//轮数,
	public String today_score;//今日总分值,
	public String score_status;
	public int id;
	public int uid;
	public String username;
	public String order;
	
	
	
	public List<String> par;//总杆数,
	public List<String> dong_name;//球场名称,
	public List<String> shibadong;//失败洞,
	

}
