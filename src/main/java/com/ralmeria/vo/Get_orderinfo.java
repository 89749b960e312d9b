/*
 * Plain record grouping a list of Orderinfo entries with two phone strings and an add date.
 */
package com.ralmeria.vo;

import java.util.List;

public class Get_orderinfo {
	
	public String isnot_memberphone;
	public String is_memberphone;
	//adddate,is_memberphone,
	public String adddate;
	
	public List<Orderinfo> info_list;

}
