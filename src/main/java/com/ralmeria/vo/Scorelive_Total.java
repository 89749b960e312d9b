/*
 * Serializable total row for one player, with four round strings r1 to r4 beside total_score,
 * score_status and pars.
 */
package com.ralmeria.vo;

import java.io.Serializable;

public class Scorelive_Total  implements Serializable{
	private static final long serialVersionUID = -1151378892565508046L;
	
	//order,username,r1,r2,r3,r4,total_score,score_status,pars
	public int uid;
	public String order;
	public String username;
	public String r1;
	public String r2;
	public String r3;
	public String r4;
	public String total_score;
	public String score_status;
	public String pars;
	

}
