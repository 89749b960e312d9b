/*
 * Serializable leaderboard row, with order, pars, total_score and score_status all stored as
 * strings.
 */
package com.ralmeria.vo;

import java.io.Serializable;

public class Scorelive_Leaderboard  implements Serializable{
	private static final long serialVersionUID = -5999430366398572546L;
	
	public int uid;
	public String username;
	public String order;
	public String pars;
	public String total_score;
	public String score_status;

}
