/*
 * Plain record of one push message: title, content and an extras string.
 */
package com.ralmeria.vo;

public class Push_msg {
	
	public String title;
	public String content;
	public String extras;

}
