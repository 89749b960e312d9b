/*
 * Bundles one member's Userinfo with their Card list and Topic list.
 */
package com.ralmeria.vo;

import java.util.List;

public class MemberDetail {

    //info:{},card_info:[],topic_list:[]
	public Userinfo info;
	public List<Card> card_info;
	public List<Topic> topic_list;
	
}
