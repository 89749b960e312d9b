/*
 * Builds request URLs for a remote HTTP API as string fields. Each field joins a server base, a
 * fixed mod/ac query and placeholder tokens such as %_UID_%. The tokens stay in the string as
 * literal text, and nothing in this class replaces them. All URL fields are instance fields, so
 * their text is fixed when a Method is constructed. Construction reads the static BaseUrl as it is
 * at that moment and calls a stringTool token method once per field. Instance initializers run top
 * to bottom, so each placeholder must be declared above the templates that embed it.
 */
package com.ralmeria.NetWork;

import com.ralmeria.tool.stringTool;

public class Method {
	/**
	 * Static and not final, so assigning a new base changes only Method objects built afterwards.
	 * An existing instance keeps the text its fields captured during construction.
	 */
	public static String BaseUrl = "http://www.teetime.example";
	/**
	 * The int is concatenated as decimal text, so "&field_uid=" + client_id yields
	 * "&field_uid=1186" in every template that uses it.
	 */
	public static final int client_id = 1186;
	/**
	 * A single shared instance whose public String fields are not final. A value changed through
	 * field_type is seen by every reader of this static.
	 */
	public static final Type field_type = new Type();
	/**
	 * Shared single instance of News_Type, reached statically like field_type.
	 */
	public static final News_Type news_type = new News_Type();
	/**
	 * Ends with "?", so templates append "mod=..." with no separator. It is computed per instance
	 * from BaseUrl's value at construction.
	 */
	public final String ServerUrl = BaseUrl + "/api/field.php?";
	// 参数部分
	public final String username = "%_USERNAME_%";
	public final String password = "%_PASSWORD_%";
	public final String blogid = "%_BLOG_ID_%";
	public final String uid = "%_UID_%";
	public final String cid = "%_CID_%";
	public final String page = "%_PAGE_%";
	public final String page2 = "%_PAGE2_%";
	public final String qiutong_id = "%_QIUTONG_ID_%";
	public final String date = "%_DATE_%";
	public final String time = "%_TIME_%";
	public final String field_eventid = "%_FIELD_EVENTID_%";
	public final String menu_type = "%_MENU_TYPE_%";
	public final String up_id = "%_UP_ID_%";
	public final String oldpwd = "%_OLD_PWD_%";
	public final String newpwd1 = "%_NEW_PWD1_%";
	public final String newpwd2 = "%_NEW_PWD2_%";
	public final String card = "%_CARD_%";
	public final String phone = "%_PHONE_%";
	public final String intime = "%_INTIME_%";
	public final String send_to_uid = "%_SEND_TO_UID_%";
	public final String title = "%_TITLE_%";
	public final String content = "%_CONTENT_%";
	public final String event_id = "%_EVENT_ID_%";
	public final String to_uid = "TO_UID";
	public final String code = "%_CODE_%";
	public final String realname = "%_REALNAME_%";
	public final String kind = "%_KIND_%";
	public final String buddyid = "%_BUDDYID_%";
	public final String tid = "%_TID_%";
	public final String city = "%_CITY_%";
	public final String id = "%_ID_%";
	public final String province = "%_PROVINCE_%";
	public final String map_x = "%_MAP_X_%";
	public final String map_y = "%_MAP_Y_%";
	public final String upid = "%_UPID_%";
	public final String out = "%_OUT_%";
	public final String out_par = "%_OUT_PAR_%";
	public final String in = "%_IN_%";
	public final String in_par = "%_IN_PAR_%";
	public final String tee = "%_TEE_%";
	public final String partent_id = "%_PARTENT_ID_%";
	public final String source = "%_SOURCE_%";
	public final String mobile = "%_MOBILE_%";
	public final String field_uid = "%_FIELD_UID_%";
	public final String sid = "%_SID_%";
	public final String pic_width = "%_PIC_WIDTH_%";
	public final String myid = "%_MYID_%";
	public final String type = "%_TYPE_%";
	public final String imei = "%_IMEI_%";
	// 系统部分
	public final String ad_welcome = ServerUrl + "mod=ad&ac=ad&page=welcome&field_uid=" + client_id + stringTool.getToken();
	public final String ad_index = ServerUrl + "mod=ad&ac=ad&page=index&field_uid=" + client_id + stringTool.getToken();
	/**
	 * The %_TYPE_% slot sits in the type parameter. Substituting Type's field_golf value gives
	 * "&type=field_golf".
	 */
	public final String field_intro = ServerUrl + "mod=field&ac=field_intro&type=" + type + "&field_uid=" + client_id +stringTool.getToken();
	public final String field_intro_list = ServerUrl + "mod=field&ac=field_intro_list&type=" + type + "&field_uid=" + client_id +stringTool.getToken();
	public final String get_orderinfo = ServerUrl + "mod=manage_event&ac=get_orderinfo&field_uid=" + client_id +stringTool.getToken();
	/**
	 * Here the same %_TYPE_% placeholder fills the page parameter rather than type.
	 */
	public final String field_ad = ServerUrl + "mod=ad&ac=ad&page=" + type + "&field_uid=" + client_id + stringTool.getToken();
	public final String ad_index_ad = ServerUrl + "mod=ad&ac=ad&page=index_ad&field_uid=" + client_id + stringTool.getToken();
	/**
	 * Carries no placeholder, so the string is complete as built apart from the appended token.
	 */
	public final String field_intro_comment_add = ServerUrl + "mod=field&ac=field_intro_comment_add" + stringTool.getToken();
	public final String field_intro_comment = ServerUrl + "mod=field&ac=field_intro_comment&blogid=" + blogid + stringTool.getToken();
	public final String field_intro_comment_delete = ServerUrl + "mod=field&ac=field_intro_comment_delete&cid=" + cid + "&uid=" + uid + "&blogid=" + blogid + stringTool.getToken();
	/**
	 * The type placeholder forms the ac value. Substituting News_Type's all_news value produces
	 * the same text as the all_news field below.
	 */
	public final String news = ServerUrl + "mod=field&ac=" + type + "&page=" + page + stringTool.getToken();
	public final String all_news = ServerUrl + "mod=field&ac=all_news&page=" + page + stringTool.getToken();
	public final String field_news = ServerUrl + "mod=field&ac=field_news&page=" + page + stringTool.getToken();
	/**
	 * The picture width is fixed at 600 here. The bw_api detail templates further down instead
	 * leave pic_width empty.
	 */
	public final String news_detail = ServerUrl + "mod=field&ac=news_detail&blogid=" + blogid + "&pic_width=600" + stringTool.getToken();
	public final String news_detail_comment = ServerUrl + "mod=field&ac=news_detail_comment&blogid=" + blogid + stringTool.getToken();
	public final String news_detail_comment_add = ServerUrl + "mod=field&ac=news_detail_comment_add" + stringTool.getToken();
	public final String news_comment_delete = ServerUrl + "mod=field&ac=news_comment_delete&cid=" + cid + "&uid=" + uid + "&blogid=" + blogid + stringTool.getToken();
	
	/**
	 * Static nested class, so it is created without a Method instance. Its values equal the ac
	 * names used by the all_news and field_news templates.
	 */
	public static final class News_Type {
		public String all_news = "all_news";
		public String field_news = "field_news";
	}
	
	/**
	 * Static nested class holding plain values whose text can fill a %_TYPE_% slot. An example is
	 * field_intro's type parameter.
	 */
	public static final class Type {
		public String field_golf = "field_golf";
		public String field_hotel = "field_hotel";
		public String field_huisuo = "field_huisuo";
		public String field_meet = "field_meet";
		public String field_other = "field_other";
		public String field_dingchang = "field_dingchang";
	}
	
	// 用户注册部分
	public final String login = ServerUrl + "mod=login&username=" + username + "&password=" + password + stringTool.getToken();
	/**
	 * The three msg.php templates hang off BaseUrl rather than ServerUrl and append no stringTool
	 * token.
	 */
	public final String register1 = BaseUrl + "/msg.php?c=1&s=" + phone; // 获取验证码
	public final String register2 = BaseUrl + "/msg.php?m=" + phone;
	public final String register3 = BaseUrl + "/msg.php?sm=" + phone + "&s=" + code; // 绑定手机号与验证码
	/**
	 * The %_PHONE_% placeholder appears three times, for username, password and mobile, so one
	 * replace-all fills all three. The realname placeholder is filled separately.
	 */
	public final String register4 = ServerUrl + "mod=register&realname=" + realname + "&username=" + phone + "&password=" + phone
									+ "&mobile=" + phone + "&is_auto_guanzhu=1" + stringTool.getToken();
	// 账务查询部分
	public final String zhangwu_1 = ServerUrl + "mod=wap&ac=user_nianfei_mingxi&uid=" + uid + "&field_uid=" + client_id + stringTool.getToken();
	public final String zhangwu_2 = ServerUrl + "mod=wap&ac=user_nianfei_huikui&uid=" + uid + "&field_uid=" + client_id + stringTool.getToken();
	public final String zhangwu_3 = ServerUrl + "mod=wap&ac=user_quan&uid=" + uid + "&field_uid=" + client_id + stringTool.getToken();
	public final String zhangwu_4 = ServerUrl + "mod=wap&ac=user_yucunkuan&uid=" + uid + "&field_uid=" + client_id + stringTool.getToken();
	// 俱乐部部分
	public final String my_detail = ServerUrl + "mod=club&ac=my_detail&uid=" + uid + "&page=" + page + stringTool.getToken();
	public final String topic_detail = ServerUrl + "mod=club&ac=topic_detail&tid=" + tid + stringTool.getToken();
	/**
	 * Uses a separate path under BaseUrl instead of ServerUrl and carries no placeholder.
	 */
	public final String add_topic = BaseUrl + "/weibo/api/api_m.php?ac=add_topic" + stringTool.getToken();
	public final String delete_topic = ServerUrl + "mod=club&ac=delete_topic&tid=" + tid + "&uid=" + uid + stringTool.getToken();
	/**
	 * The ac value is built from the kind placeholder plus "_list". Replacing %_KIND_% with k
	 * yields ac=k_list.
	 */
	public final String list_info = ServerUrl + "mod=club&ac=" + kind + "_list&uid=" + uid + "&page=" + page + stringTool.getToken();
	public final Friend_type friend_type = new Friend_type();
		/**
		 * An inner, non-static class, so it can only be created through an enclosing Method
		 * instance. This is why it is reached through the friend_type instance field rather than
		 * statically. Inside it, the name city refers to its own field, not the outer placeholder.
		 */
		public class Friend_type {
			public String qiuchang = "qiuchang";
			public String city = "city";
			public String saishi = "saishi";
			public String suiji = "suiji";
			public String search = "search";
		}
	/**
	 * Declared here, above friend_search, because Java rejects an instance initializer that refers
	 * to a field by simple name before that field's declaration.
	 */
	public final String key = "%_KEY_%";
	public final String friend = ServerUrl + "mod=club&ac=friend&uid=" + uid + "&type=" + type + stringTool.getToken();
	/**
	 * Must stay above friend_huan for the same declaration-order rule.
	 */
	public final String notinuid = "%_NOTINUID_%";
	/**
	 * Matches friend but adds the notinuid slot.
	 */
	public final String friend_huan = ServerUrl + "mod=club&ac=friend&uid=" + uid + "&type=" + type + "&notinuid=" + notinuid + stringTool.getToken();
	public final String friend_search = ServerUrl + "mod=club&ac=friend_search&uid=" + uid + "&k=" + key + stringTool.getToken();
	public final String invite_link = ServerUrl + "mod=club&ac=invite_link" + stringTool.getToken();
	public final String guanzhu_add = ServerUrl + "mod=club&ac=guanzhu_add&uid=" + uid + "&buddyid=" + buddyid + stringTool.getToken();
	// 管家部分
	public final String qiutong = ServerUrl + "mod=manage_event&ac=qiutong&field_uid=" + client_id + "&page=" + page + stringTool.getToken();
	/**
	 * The date placeholder fills order_date and time fills teetime. The expression continues on
	 * the following line.
	 */
	public final String order_qiutong = ServerUrl + "mod=manage_event&ac=order_qiutong&qiutong_id=" + qiutong_id + "&uid=" + uid 
										+ "&field_uid=" + client_id + "&order_date=" + date + "&teetime=" + time + stringTool.getToken();
	public final String filedevent = ServerUrl + "mod=manage_event&ac=filedevent&field_uid=" + client_id + "&page=" + page + stringTool.getToken();
	public final String eventsort = ServerUrl + "mod=manage_event&ac=eventsort&field_uid=" + client_id + "&field_eventid=" + field_eventid + stringTool.getToken();
	public final String chadian_rank = ServerUrl + "mod=score&ac=chadian_rank&field_uid=" + client_id + "&page=" + page + stringTool.getToken();
	public final String select_event_all = ServerUrl + "mod=event&ac=select_event_all&field_uid=" + client_id + stringTool.getToken();
	/**
	 * Reuses the login username and phone placeholders as the user_name and user_phone parameters.
	 */
	public final String free_ticket = ServerUrl + "mod=manage_event&ac=free_ticket&event_id=" + event_id + "&user_name=" + username + "&user_phone=" + phone + stringTool.getToken();
	public final String menulist1 = ServerUrl + "mod=manage_event&ac=menulist1&menu_type=" + menu_type + "&field_uid=" + client_id + stringTool.getToken();
	/**
	 * Like menulist1, with an added up_id slot.
	 */
	public final String menulist2 = ServerUrl + "mod=manage_event&ac=menulist2&up_id=" + up_id + "&menu_type=" + menu_type + "&field_uid=" + client_id + stringTool.getToken();
	public final String uidtomobile = ServerUrl + "mod=manage_event&ac=uidtomobile&uid=" + uid + "&field_uid=" + client_id + stringTool.getToken();
	// 财务部分
	public final String ordermenu = ServerUrl + "mod=manage_event&ac=ordermenu&field_uid=" + client_id + stringTool.getToken();
	/**
	 * Carries three separate password placeholders: the old one and two copies of the new one.
	 */
	public final String updpwd = ServerUrl + "mod=finance&ac=updpwd&uid=" + uid + "&oldpwd=" + oldpwd + "&newpwd1=" + newpwd1 + "&newpwd2=" + newpwd2 + stringTool.getToken();
	public final String app = ServerUrl + "mod=finance&ac=app&uid=" + uid + "&field_uid=" + client_id + "&card=" + card + "&phone=" + phone + "&intime=" + intime + stringTool.getToken();
	// 私信部分
	public final String send = ServerUrl + "mod=message&ac=send&uid=" + uid + "&send_to_uid=" + send_to_uid + "&title=" + title + "&content=" + content + stringTool.getToken();
	/**
	 * The page size is fixed at 10; only the page number is a placeholder.
	 */
	public final String message_list = ServerUrl + "mod=message&ac=list&uid=" + uid + "&folder=inbox&filter=privatepm&page=" + page + "&page_size=10" + stringTool.getToken();
	/**
	 * The to_uid placeholder fills deluids here and to_uid in message_view, so one substitution
	 * serves either template.
	 */
	public final String delete_huihua = ServerUrl + "mod=message&ac=delete_huihua&uid=" + uid + "&deluids=" + to_uid + stringTool.getToken();
	public final String message_view = ServerUrl + "mod=message&ac=view&uid=" + uid + "&to_uid=" + to_uid + "&page=" + page + stringTool.getToken();
	public final String message_ceo = ServerUrl + "mod=message&ac=ceo_message&uid=" + uid + "&field_uid=" + client_id + "&page=" + page + stringTool.getToken();
	public final String score_list = ServerUrl + "mod=score&ac=score_list&uid=" + uid + "&page=" + page + city + stringTool.getToken();
	public final String score_detail = ServerUrl + "mod=score&ac=score_detail&id=" + id + stringTool.getToken();
	public final String score_delete = ServerUrl + "mod=score&ac=score_delete&id=" + id + stringTool.getToken();
	public final String score_save = ServerUrl + "mod=score&ac=score_save" + stringTool.getToken();
	/**
	 * The field_uid parameter is filled from the field_uid placeholder here, not from client_id as
	 * in most templates.
	 */
	public final String score_add = ServerUrl + "mod=score&ac=score_add&uid=" + uid + "&out=" + out + "&out_par=" + out_par + "&in=" + in + "&in_par=" + in_par + "&tee=" + tee + "&field_uid=" + field_uid + stringTool.getToken();
	public final String up_pic = ServerUrl + "mod=score&ac=up_pic" + stringTool.getToken();
	public final String score_edit = ServerUrl + "mod=score&ac=score_edit&id=" + id + stringTool.getToken();
	public final String score_link = ServerUrl + "mod=score&ac=score_link&source=" + source + stringTool.getToken();
	/**
	 * The uid placeholder fills from_uid, and the partent_id placeholder fills the parent_id
	 * parameter.
	 */
	public final String add_friend = ServerUrl + "mod=score&ac=add_friend&from_uid=" + uid + "&parent_id=" + partent_id + "&source=" + source + "&tee=" + tee + "&mobile=" + mobile + "&realname=" + realname + stringTool.getToken();
	public final String apply_ing = ServerUrl + "mod=event&ac=apply_ing&field_uid=" + client_id + stringTool.getToken();
	public final String event_baoming = ServerUrl + "mod=event&ac=event_baoming&event_id=" + event_id + stringTool.getToken();
	public final String event_baoming_action = ServerUrl + "mod=event&ac=event_baoming_action" + stringTool.getToken();
	public final String select_event = ServerUrl + "mod=event&ac=select_event&field_uid=" + client_id + stringTool.getToken();
	/**
	 * The event_id parameter is filled from the sid placeholder, and login_uid from uid.
	 */
	public final String rank = ServerUrl + "mod=card&ac=rank&event_id=" + sid + "&login_uid=" + uid + "&pic_width=" + pic_width + stringTool.getToken();
	public final String event_detail = ServerUrl + "mod=event&ac=event_detail&event_id=" + event_id + "&page=" + page + stringTool.getToken();
	public final String update_member_info = ServerUrl + "mod=club&ac=update_member_info" + stringTool.getToken();
	public final String system_msg = ServerUrl + "mod=club&ac=system_msg&uid=" + uid + stringTool.getToken();
	public final String comment_me = ServerUrl + "mod=club&ac=comment_me&uid=" + uid + stringTool.getToken();
	public final String at_me = ServerUrl + "mod=club&ac=at_me&uid=" + uid + "&username=" + username + stringTool.getToken();
	public final String blog_comment_me = ServerUrl + "mod=club&ac=blog_comment_me&uid=" + uid + stringTool.getToken();
	public final String push_msg_list = ServerUrl + "mod=club&ac=push_msg_list&uid=" + uid + stringTool.getToken();
	/**
	 * The uid slot names the member shown and myid fills login_uid. The page and page2
	 * placeholders give two independent page counters.
	 */
	public final String member_detail = ServerUrl + "mod=club&ac=member_detail&uid=" + uid + "&login_uid=" + myid + "&page=" + page + "&page2=" + page2 + stringTool.getToken();
	/**
	 * The numeric client_id is sent under the client_id name rather than field_uid.
	 */
	public final String app_version = ServerUrl + "mod=system&ac=update&type=android&client_id=" + client_id + stringTool.getToken();
	
	/**
	 * The bw_api templates insert stringTool.getToken1() directly after "?" and before "mod=",
	 * unlike getToken(), which is appended at the end. Whatever getToken1 returns is therefore
	 * followed immediately by "mod=".
	 */
	public final String select_field = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=score&ac=select_field&province=" + province + "&map_x=" + map_x + "&map_y=" + map_y + "&page=" + page;
	/**
	 * Same action as select_field, but without province or page and with pagesize fixed at 1.
	 */
	public final String nearest_select_field = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=score&ac=select_field&map_x=" + map_x + "&map_y=" + map_y + "&pagesize=1";
	public final String select_city = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=score&ac=select_city&upid=" + upid;
	public final String score_comment_add = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=score&ac=score_comment_add";
	public final String waika_list = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=score&ac=waika_list&uid=" + uid + "&page=" + page;
	public final String qiuyou_list = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=score&ac=qiuyou_list&uid=" + uid;
	public final String fenxi_index = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=score&ac=fenxi_index&uid=" + uid;
	public final String fenxi_chengji = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=score&ac=fenxi_chengji&uid=" + uid;
	public final String fenxi_tuigan = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=score&ac=fenxi_tuigan&uid=" + uid;
	public final String fenxi_guoling = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=score&ac=fenxi_guoling&uid=" + uid;
	/**
	 * Declared before fenzhan_list, which embeds it.
	 */
	public final String year = "%_YEAR_%";
	public final String fenzhan_list = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=card&ac=fenzhan_list&sid=" + sid + "&year=" + year;
	public final String register_phone = "%_REGISTER_PHONE_%";			// 手机获取验证码
	public final String location_phone = "%_LOCATION_PHONE_%";
	public final String event_blog = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=event&ac=event_blog&page=" + page;
	/**
	 * Ends with an empty pic_width value, so text appended to the string becomes that parameter's
	 * value.
	 */
	public final String event_blog_detail = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=event&ac=event_blog_detail&blogid=" + blogid + "&pic_width=";
	public final String event_room = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=event&ac=event_room";
	public final String event_blog_detail_comment = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=event&ac=event_blog_detail_comment&blogid=" + blogid;
	public final String event_blog_detail_comment_add = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=event&ac=event_blog_detail_comment_add";
	public final String rule = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=event&ac=rule&page=" + page;
	public final String rule_user = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=event&ac=rule_user&page=" + page;
	public final String delete_comment = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=event&ac=delete_comment&cid=" + cid + "&uid=" + uid + "&blogid=" + blogid;
	public final String club_index_nologin = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=club&ac=club_index_nologin&page=" + page;
	public final String club_index_login = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=club&ac=club_index_login&uid=" + uid + "&page=" + page;
	public final String goods_list = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=club&ac=goods_list&page=" + page;
	public final String golf_news = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=club&ac=golf_news&page=" + page;

	public final String star_detail = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=club&ac=star_detail&uid=" + uid + "&login_uid=" + myid;
	public final String my_index = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=club&ac=my_index&uid=" + uid;
	/**
	 * Declared before fenzhan_detail uses it. Like event_blog_detail, that template ends with an
	 * empty pic_width value.
	 */
	public final String fz_id = "%_FZ_ID_%";
	public final String card_list = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=card&uid=" + uid + "&ac=show";
	public final String fenzhan_detail = BaseUrl + "/bw_api.php?" + stringTool.getToken1() + "mod=card&ac=fenzhan_detail&fz_id=" + fz_id + "&login_uid=" + myid + "&pic_width=";
	/**
	 * Uses the baoming.php path. The token is followed directly by "uid=" with no mod parameter,
	 * and the uid slot is filled from myid.
	 */
	public final String baoming = BaseUrl + "/wap/baoming.php?" + stringTool.getToken1() + "uid=" + myid + "&event_id=" + event_id;
	/**
	 * BaseUrl + "/api/field.php?" has the same text ServerUrl holds at construction, so this hits
	 * the same endpoint. The sn parameter is filled from the imei placeholder.
	 */
	public final String event_ticket_list = BaseUrl + "/api/field.php?mod=event&ac=event_ticket_list&event_id=" + event_id + "&sn=" + imei + stringTool.getToken();
	public final String free_ticket2 = BaseUrl + "/api/field.php?mod=manage_event&ac=free_ticket2" + stringTool.getToken();
	/**
	 * A bw_api template that appends getToken() at the end instead of inserting getToken1() after
	 * "?".
	 */
	public final String district_list = BaseUrl + "/bw_api.php?mod=district&ac=list" + stringTool.getToken();
	public final String bwm_reg = BaseUrl + "/bw_api.php?mod=bwm_reg&ac=bwm_reg" + stringTool.getToken();
	/**
	 * Page 1 and page size 500 are fixed, so only client_id and the token vary.
	 */
	public final String dz_ticket_event_list = BaseUrl + "/bw_api.php?mod=event&ac=dz_ticket_event_list&page=1&page_size=500&field_uid=" + client_id + stringTool.getToken();
}
