/*
 * Plain holder of four string fields for one draft, with no behaviour.
 */
package com.ralmeria.vo;

public class Draft {
	/***subject,content,dateline,extras**/
	
	public String subject;
	public String content;
	public String dateline;
	public String extras;

}
