/*
 * Serializable row of one round for one player: order, name, uid, per-slot scores and colour
 * codes, total and lun_score.
 */
package com.ralmeria.vo;

import java.io.Serializable;

public class Scorelive_Round  implements Serializable{
	private static final long serialVersionUID = 228327379647078705L;
	
	
	public String order;
	public String usernmae;
	public int uid;
	/**
	 * Both arrays are created with 18 slots, indexes 0 to 17, so score slots start null and color
	 * slots start 0.
	 */
	public String[] score=new String[18];
	public int[] color=new int[18];//小于标准杆的颜色是1-华丽绿，等于是2-白色，等于2的就不存了，大于的数*10+2，以后每大一杆累加10
	public String total;
	public String lun_score;
	

}
