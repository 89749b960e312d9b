/*
 * Serializable record of one user: account name and password, realname, avatar as Bitmap plus URL,
 * contact fields, rank fields, follow and message counters and login data.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

import java.io.Serializable;

public  class Userinfo  implements Serializable{

	

	private static final long serialVersionUID = -8675662223648783390L;

	public int uid;
	 
	 /**账户密码**/
	 public String username;
	 public String password;

	 /**真实姓名**/
	 public String realname;
	 public Bitmap touxiang;
	 public String touxiangUrl;
	 public String email;
	 public int sex;

	 public String field_event_rank_name;
	 public int field_event_rank_score;
	 public int rank_number;
	 
	 
	 
	 public String mobile;
	 
	 public String  content;
	
	 /**
	  * Stored as an int rather than a boolean, and this class gives no meaning to its values.
	  */
	 public int is_guanzhu;
	 public int dongtai_num;
	 public int fengsi_num;
	 public int guanzhu_num;//关注数
	 
	 public String login_username;
	 public int groupid;
	 public int chadian;
	 public int msg_num;//消息数
	 
	 
	 
}
