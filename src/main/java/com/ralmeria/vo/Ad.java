/*
 * Holds one ad's picture, size and action fields; url() builds the picture's address from two of
 * them.
 */
package com.ralmeria.vo;

import android.graphics.Bitmap;

public class Ad {
	
	public String ad_url;
	public String ad_file;
	public Bitmap img;
	public String ad_action_id;
	public String ad_action;
	public String ad_action_text;
	public int ad_width;//宽度
	public int ad_height;//高度
	public String event_url;
	
	public Ad(){}
	public Ad(Bitmap img){
		this.img=img;
	}
	
	/**
	 * Joins the two parts with one slash and no checks, so "img" and "a.png" give "img/a.png", and
	 * a null part becomes the text "null".
	 */
	public String url(){
		return ad_url+"/"+ad_file;
	}

}
