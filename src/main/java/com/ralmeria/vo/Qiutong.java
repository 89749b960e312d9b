/*
 * Serializable record of one qiutong entry tied to a field by field_uid, with name, number,
 * content, add time and a photo held as Bitmap plus URL.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Qiutong  implements Serializable{

	private static final long serialVersionUID = -7077150450882334527L;
	
	
	 public int uid;//标识
	 public int qiutong_id;
	 public int field_uid;//球场标识
	 public String qiutong_addtime;
	 public String qiutong_name;
	 public String qiutong_number;
	 public String qiutong_content;
	 
	 public Bitmap qiutong_photo;
	 public String qiutong_photoUrl;
	

}
