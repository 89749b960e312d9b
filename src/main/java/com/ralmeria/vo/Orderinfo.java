/*
 * Plain title and content pair, one line of order info inside Get_orderinfo.info_list.
 */
package com.ralmeria.vo;

public class Orderinfo {
	
	public String field_orderinfo_title;
	public String field_orderinfo_content;

}
