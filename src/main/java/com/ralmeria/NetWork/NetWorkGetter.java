/*
 * Wraps each server request of the app in one static method: it fills a URL template read from a
 * fresh Method instance by replacing %_NAME_% placeholders, or builds form pairs or an upload map,
 * then sends it through DownLoadData.get, post or uploadFile and passes the returned JSON text to
 * a matching JsonGet parser. Apart from Method.client_id, user.picWidth and the logged-in user in
 * user.my, no state is shared, so calls can run in any order once user.my is set. Read calls
 * return parsed value objects; write calls mostly return a NetWorkError that carries the server's
 * status. Every request hands back its String directly, so each method blocks until its download
 * returns.
 */
package com.ralmeria.NetWork;

import android.app.Activity;
import android.util.Log;

import com.ralmeria.BMWticket.JsonGetDistrict_list;
import com.ralmeria.BMWticket.JsonGetDz_ticket_event_list;
import com.ralmeria.BMWticket.Province;
import com.ralmeria.NetWork.support.JsonGet;
import com.ralmeria.NetWork.support.JsonGetAd;
import com.ralmeria.NetWork.support.JsonGetAdd_data;
import com.ralmeria.NetWork.support.JsonGetApp_version;
import com.ralmeria.NetWork.support.JsonGetApply_ing;
import com.ralmeria.NetWork.support.JsonGetAt_me;
import com.ralmeria.NetWork.support.JsonGetChadian_rank;
import com.ralmeria.NetWork.support.JsonGetComment_me;
import com.ralmeria.NetWork.support.JsonGetEvent_baoming;
import com.ralmeria.NetWork.support.JsonGetEvent_blog_detail;
import com.ralmeria.NetWork.support.JsonGetEvent_detail;
import com.ralmeria.NetWork.support.JsonGetEventsort;
import com.ralmeria.NetWork.support.JsonGetField_intro;
import com.ralmeria.NetWork.support.JsonGetField_intro_comment;
import com.ralmeria.NetWork.support.JsonGetField_intro_list;
import com.ralmeria.NetWork.support.JsonGetFiledevent;
import com.ralmeria.NetWork.support.JsonGetFree_ticket;
import com.ralmeria.NetWork.support.JsonGetFriend;
import com.ralmeria.NetWork.support.JsonGetGet_orderinfo;
import com.ralmeria.NetWork.support.JsonGetInvite_link;
import com.ralmeria.NetWork.support.JsonGetList_info;
import com.ralmeria.NetWork.support.JsonGetMember_detail;
import com.ralmeria.NetWork.support.JsonGetMenulist1;
import com.ralmeria.NetWork.support.JsonGetMenulist2;
import com.ralmeria.NetWork.support.JsonGetMessage_Ceo;
import com.ralmeria.NetWork.support.JsonGetMessage_list;
import com.ralmeria.NetWork.support.JsonGetMy_detail;
import com.ralmeria.NetWork.support.JsonGetNews;
import com.ralmeria.NetWork.support.JsonGetPush_msg_list;
import com.ralmeria.NetWork.support.JsonGetQiutong;
import com.ralmeria.NetWork.support.JsonGetRank;
import com.ralmeria.NetWork.support.JsonGetRegister1;
import com.ralmeria.NetWork.support.JsonGetRegister2;
import com.ralmeria.NetWork.support.JsonGetRegister4;
import com.ralmeria.NetWork.support.JsonGetScore_detail;
import com.ralmeria.NetWork.support.JsonGetScore_edit;
import com.ralmeria.NetWork.support.JsonGetScore_link;
import com.ralmeria.NetWork.support.JsonGetScore_list;
import com.ralmeria.NetWork.support.JsonGetSelect_event;
import com.ralmeria.NetWork.support.JsonGetSelect_event_all;
import com.ralmeria.NetWork.support.JsonGetSystem_msg;
import com.ralmeria.NetWork.support.JsonGetTopic_detail;
import com.ralmeria.NetWork.support.JsonGetUidtomobile;
import com.ralmeria.NetWork.support.JsonGetUserinfo;
import com.ralmeria.card.Add_data;
import com.ralmeria.game.ticket.JsonGetEvent_ticket_list;
import com.ralmeria.game.ticket.Ticket_list;
import com.ralmeria.game.ticket.Ticket_result;
import com.ralmeria.member.Message_Ceo;
import com.ralmeria.play.PlayDiancan;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Ad;
import com.ralmeria.vo.App_version;
import com.ralmeria.vo.Bloglist;
import com.ralmeria.vo.DetailData;
import com.ralmeria.vo.DirectMessage;
import com.ralmeria.vo.Event;
import com.ralmeria.vo.EventBlogDetail;
import com.ralmeria.vo.EventBlogDetailComment;
import com.ralmeria.vo.Event_baoming;
import com.ralmeria.vo.Field_intro;
import com.ralmeria.vo.Fieldevent;
import com.ralmeria.vo.Get_orderinfo;
import com.ralmeria.vo.MemberDetail;
import com.ralmeria.vo.Menu;
import com.ralmeria.vo.Push_msg;
import com.ralmeria.vo.Qiutong;
import com.ralmeria.vo.Score;
import com.ralmeria.vo.Score_list;
import com.ralmeria.vo.Scorerank;
import com.ralmeria.vo.Topic;
import com.ralmeria.vo.Userinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络访问多种方法封装
 */
public class NetWorkGetter {

	public static String networkgetter_atmeandcommentme_comment;
	public static String networkgetter_atmeandcommentme_mention;

	/**
	 * Returns whatever JsonGetAd.getData produces for the index ad template, including null,
	 * without filtering.
	 */
	public static List<Ad> ad_index() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.ad_index);
		return JsonGetAd.getData(json);
	}

	/**
	 * Uses the same ad parser as ad_index but keeps only the first entry. When the parser returns
	 * null, the method returns null instead of an Ad.
	 */
	public static Ad ad_welcome() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.ad_welcome);
		List<Ad> temp = JsonGetAd.getData(json);
		Ad ad = null;
		if (temp != null)
			ad = temp.get(0);
		return ad;
	}

	/**
	 * Same first-entry pattern as ad_welcome, run against the m.ad_index_ad template.
	 */
	public static Ad ad_index_ad() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.ad_index_ad);
		List<Ad> temp = JsonGetAd.getData(json);
		Ad ad = null;
		if (temp != null)
			ad = temp.get(0);
		return ad;
	}

	/**
	 * type is placed verbatim into %_TYPE_% with no tool.urlCode step. field_intro_list and
	 * field_ad fill the same placeholder in their own templates.
	 */
	public static Field_intro field_intro(String type) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.field_intro.replace("%_TYPE_%", type));
		return JsonGetField_intro.getData(json);
	}

	/**
	 * Same template filling as field_intro, but parsed as a list of Field_intro entries.
	 */
	public static List<Field_intro> field_intro_list(String type) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.field_intro_list.replace("%_TYPE_%", type));
		return JsonGetField_intro_list.getData(json);
	}

	/**
	 * Takes no arguments, so the request is fixed by the m.get_orderinfo template alone.
	 */
	public static Get_orderinfo get_orderinfo() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.get_orderinfo);
		return JsonGetGet_orderinfo.getData(json);
	}

	/**
	 * Reuses JsonGetAd, so field ads come back in the same Ad shape as the index ads.
	 */
	public static List<Ad> field_ad(String type) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.field_ad.replace("%_TYPE_%", type));
		return JsonGetAd.getData(json);
	}

	/**
	 * Both credentials pass through tool.urlCode before they replace their placeholders. The
	 * parsed Userinfo is only returned; this method does not store it in user.my, so the caller
	 * must do that before any method that reads user.my.uid.
	 */
	public static Userinfo login(String username, String password) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.login.replace("%_USERNAME_%", tool.urlCode(username))
				.replace("%_PASSWORD_%", tool.urlCode(password)));
		return JsonGetUserinfo.getData(json);
	}

	/**
	 * The registration steps return a NetWorkError describing the server's answer rather than a
	 * data object. phone goes raw into %_PHONE_%.
	 */
	public static NetWorkError register1(String phone) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.register1.replace("%_PHONE_%", phone));
		return JsonGetRegister1.getData(json);
	}

	/**
	 * Second registration step. It shares JsonGetRegister2 with register3, so both steps report
	 * their outcome in the same shape.
	 */
	public static NetWorkError register2(Activity activity, String phone) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.register2.replace("%_PHONE_%", phone));
		return JsonGetRegister2.getData(json);
	}

	/**
	 * Fills %_PHONE_% and %_CODE_% in the register3 template, then reads the answer with the
	 * register2 parser.
	 */
	public static NetWorkError register3(Activity activity, String phone, String code)
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.register3.replace("%_PHONE_%", phone).replace("%_CODE_%", code));
		return JsonGetRegister2.getData(json);
	}

	/**
	 * Last registration step. It fills %_PHONE_% and %_REALNAME_%, and name is inserted without
	 * tool.urlCode.
	 */
	public static NetWorkError register4(String phone, String name) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.register4.replace("%_PHONE_%", phone).replace("%_REALNAME_%",
				name));
		return JsonGetRegister4.getData(json);
	}

	/**
	 * Posts a new top-level comment as the current user. uid and authorid are both user.my.uid,
	 * parent_cid is "0" for no parent, and is_weibo is sent under the key is_feed. Only author
	 * goes through tool.urlCode; message is added as given.
	 */
	public static NetWorkError field_intro_comment_add(int blogid, String message, int is_weibo)
			throws NetWorkError {
		Method m = new Method();
		final List<NameValuePair> parmas = new ArrayList<NameValuePair>();
		parmas.add(new BasicNameValuePair("blogid", blogid + ""));
		parmas.add(new BasicNameValuePair("uid", user.my.uid + ""));
		parmas.add(new BasicNameValuePair("authorid", user.my.uid + ""));
		parmas.add(new BasicNameValuePair("author", tool.urlCode(user.my.username)));
		parmas.add(new BasicNameValuePair("message", message));
		parmas.add(new BasicNameValuePair("is_feed", is_weibo + ""));
		parmas.add(new BasicNameValuePair("parent_cid", "0"));
		String json = DownLoadData.post(m.field_intro_comment_add, parmas);
		return JsonGet.general(json);
	}

	/**
	 * Same form as field_intro_comment_add; only the endpoint, m.news_detail_comment_add, differs.
	 */
	public static NetWorkError news_detail_comment_add(int blogid, String message, int is_weibo)
			throws NetWorkError {
		Method m = new Method();
		final List<NameValuePair> parmas = new ArrayList<NameValuePair>();
		parmas.add(new BasicNameValuePair("blogid", blogid + ""));
		parmas.add(new BasicNameValuePair("uid", user.my.uid + ""));
		parmas.add(new BasicNameValuePair("authorid", user.my.uid + ""));
		parmas.add(new BasicNameValuePair("author", tool.urlCode(user.my.username)));
		parmas.add(new BasicNameValuePair("message", message));
		parmas.add(new BasicNameValuePair("is_feed", is_weibo + ""));
		parmas.add(new BasicNameValuePair("parent_cid", "0"));
		String json = DownLoadData.post(m.news_detail_comment_add, parmas);
		return JsonGet.general(json);
	}

	/**
	 * Reply variant that posts to the same endpoint as field_intro_comment_add. The uid field
	 * carries the authorid argument (the replied-to author) and authorid carries the current user.
	 * For example, replying to comment 42 written by user 7 sends uid=7 and parent_cid=42.
	 */
	public static NetWorkError field_intro_comment_reply(int blogid, int authorid, String message,
			int is_weibo, int parent_cid) throws NetWorkError {
		Method m = new Method();
		final List<NameValuePair> parmas = new ArrayList<NameValuePair>();
		parmas.add(new BasicNameValuePair("blogid", blogid + ""));
		parmas.add(new BasicNameValuePair("uid", authorid + ""));
		parmas.add(new BasicNameValuePair("authorid", user.my.uid + ""));
		parmas.add(new BasicNameValuePair("author", tool.urlCode(user.my.username)));
		parmas.add(new BasicNameValuePair("message", message));
		parmas.add(new BasicNameValuePair("is_feed", is_weibo + ""));
		parmas.add(new BasicNameValuePair("parent_cid", parent_cid + ""));
		String json = DownLoadData.post(m.field_intro_comment_add, parmas);
		return JsonGet.general(json);
	}

	/**
	 * Same reply field layout as field_intro_comment_reply, posted to the news comment endpoint.
	 */
	public static NetWorkError news_detail_comment_reply(int blogid, int authorid, String message,
			int is_weibo, int parent_cid) throws NetWorkError {
		Method m = new Method();
		final List<NameValuePair> parmas = new ArrayList<NameValuePair>();
		parmas.add(new BasicNameValuePair("blogid", blogid + ""));
		parmas.add(new BasicNameValuePair("uid", authorid + ""));
		parmas.add(new BasicNameValuePair("authorid", user.my.uid + ""));
		parmas.add(new BasicNameValuePair("author", tool.urlCode(user.my.username)));
		parmas.add(new BasicNameValuePair("message", message));
		parmas.add(new BasicNameValuePair("is_feed", is_weibo + ""));
		parmas.add(new BasicNameValuePair("parent_cid", parent_cid + ""));
		String json = DownLoadData.post(m.news_detail_comment_add, parmas);
		return JsonGet.general(json);
	}

	/**
	 * field_intro_comment, news_detail_comment and blog_comment_me all parse with
	 * JsonGetField_intro_comment, so the three comment lists share one shape.
	 */
	public static List<EventBlogDetailComment> field_intro_comment(int blogid)
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.field_intro_comment.replace("%_BLOG_ID_%", blogid + ""));
		return JsonGetField_intro_comment.getData(json);
	}

	/**
	 * Fills %_BLOG_ID_% in the news comment template; the parsing is identical to
	 * field_intro_comment.
	 */
	public static List<EventBlogDetailComment> news_detail_comment(int blogid)
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.news_detail_comment.replace("%_BLOG_ID_%", blogid + ""));
		return JsonGetField_intro_comment.getData(json);
	}

	/**
	 * Deletes on behalf of the current user: %_UID_% is always user.my.uid, sent along with the
	 * comment id and its blog id.
	 */
	public static NetWorkError field_intro_comment_delete(int cid, int blogid)
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.field_intro_comment_delete.replace("%_CID_%", cid + "")
				.replace("%_BLOG_ID_%", blogid + "").replace("%_UID_%", user.my.uid + ""));
		return JsonGet.general(json);
	}

	/**
	 * Same three placeholders as field_intro_comment_delete, filled into the news comment delete
	 * template.
	 */
	public static NetWorkError news_comment_delete(int cid, int blogid)
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.news_comment_delete.replace("%_CID_%", cid + "")
				.replace("%_BLOG_ID_%", blogid + "").replace("%_UID_%", user.my.uid + ""));
		return JsonGet.general(json);
	}

	/**
	 * After the type and page placeholders are filled, the method concatenates &field_uid= and the
	 * static Method.client_id onto the end. Every news list request therefore carries the client
	 * id.
	 */
	public static List<Bloglist> news(String type, int page) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.news.replace("%_TYPE_%", type).replace("%_PAGE_%", page + "")
				+ "&field_uid=" + Method.client_id);
		return JsonGetNews.getData(json);
	}

	/**
	 * user.picWidth is concatenated directly after the filled template, with no key added here, so
	 * the template must end where that value belongs.
	 */
	public static EventBlogDetail news_detail(int blogid)
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.news_detail.replace("%_BLOG_ID_%", blogid + "") + user.picWidth);
		return JsonGetEvent_blog_detail.getData(json);
	}

	/**
	 * &search=key is appended only when tool.isStrEmpty(key) is false; otherwise the URL is just
	 * the filled page template. The key is not passed through tool.urlCode.
	 */
	public static List<Qiutong> qiutong(int page, String key) throws NetWorkError {
		Method m = new Method();
		String url = m.qiutong.replace("%_PAGE_%", page + "");
		if (!tool.isStrEmpty(key))
			url += "&" + "search=" + key;
		String json = DownLoadData.get(url);
		return JsonGetQiutong.getData(json);
	}

	/**
	 * menu_type selects the top-level menu list; menulist2 narrows the same menu type by the
	 * parent id up_id.
	 */
	public static List<Menu> menulist1(int menu_type) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.menulist1.replace("%_MENU_TYPE_%", menu_type + ""));
		return JsonGetMenulist1.getData(json);
	}

	public static List<Menu> menulist2(int menu_type, int up_id) {
		Method m = new Method();
		String json = DownLoadData.get(m.menulist2.replace("%_MENU_TYPE_%", menu_type + "").replace(
				"%_UP_ID_%", up_id + ""));
		return JsonGetMenulist2.getData(json);
	}

	/**
	 * Looks up a single string for the current user's uid through JsonGetUidtomobile.
	 */
	public static String uidtomobile() {
		Method m = new Method();
		String json = DownLoadData.get(m.uidtomobile.replace("%_UID_%", user.my.uid + ""));
		return JsonGetUidtomobile.getData(json);
	}

	/**
	 * Books for the current user. Only the date string goes through tool.urlCode; time and the ids
	 * are inserted as they are.
	 */
	public static NetWorkError order_qiutong(int qiutong_id, String data, String time) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.order_qiutong.replace("%_UID_%", user.my.uid + "")
				.replace("%_QIUTONG_ID_%", qiutong_id + "")
				.replace("%_DATE_%", tool.urlCode(data))
				.replace("%_TIME_%", time));
		return JsonGet.general(json);
	}

	/**
	 * Requests one page of field events; page is inserted as decimal text.
	 */
	public static List<Fieldevent> filedevent(int page) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.filedevent.replace("%_PAGE_%", page + ""));
		return JsonGetFiledevent.getData(json);

	}

	/**
	 * Requests one page of the ranking; the parser returns a list of Userinfo rows.
	 */
	public static List<Userinfo> chadian_rank(int page) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.chadian_rank.replace("%_PAGE_%", page + ""));
		return JsonGetChadian_rank.getData(json);
	}

	/**
	 * Lists the Userinfo entries for one field event, identified by field_eventid.
	 */
	public static List<Userinfo> eventsort(int field_eventid) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.eventsort.replace("%_FIELD_EVENTID_%", field_eventid + ""));
		return JsonGetEventsort.getData(json);
	}

	/**
	 * Posts one JSON document as the single form field menu_json. It holds the uid, menu_type,
	 * people_nums and phone strings plus a menu_list array of menu_id/menu_nums objects. The rows
	 * come from the keys of the shared static PlayDiancan.map, and each count is looked up in the
	 * map argument.
	 */
	@SuppressWarnings("deprecation")
	public static NetWorkError ordermenu(int menu_type, String people_nums, String phone,
			Map<Menu, Integer> map) throws NetWorkError {
		Method m = new Method();
		final List<NameValuePair> parmas = new ArrayList<NameValuePair>();
		JSONObject j = new JSONObject();
		Iterator<Menu> ite = PlayDiancan.map.keySet().iterator();
		JSONArray ja = new JSONArray();
		try {
			j.put("uid", user.my.uid + "");
			j.put("menu_type", menu_type + "");
			j.put("people_nums", people_nums + "");
			j.put("phone", phone + "");
			// For dishes with ids 5 and 8 ordered 2 and 1 times, the loop builds
			// [{"menu_id":"5","menu_nums":"2"},{"menu_id":"8","menu_nums":"1"}]; all values are
			// sent as strings.
			while (ite.hasNext()) {
				Menu temp = ite.next();
				JSONObject jo = new JSONObject();
				jo.put("menu_id", temp.field_menu_id + "");
				jo.put("menu_nums", map.get(temp) + "");
				ja.put(jo);
			}
			j.put("menu_list", ja);
		} catch (JSONException e) {
			e.printStackTrace();
			return new NetWorkError(e.getMessage());
		}

		parmas.add(new BasicNameValuePair("menu_json", j.toString()));
		String json = DownLoadData.post(m.ordermenu, parmas);
		return JsonGet.general(json);
	}

	/**
	 * Sends the old password and both new entries for the current user, each passed through
	 * tool.urlCode first.
	 */
	public static NetWorkError updpwd(String old, String new1, String new2) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData
				.get(m.updpwd.replace("%_UID_%", user.my.uid + "").replace("%_OLD_PWD_%", tool.urlCode(old))
						.replace("%_NEW_PWD1_%", tool.urlCode(new1)).replace("%_NEW_PWD2_%", tool.urlCode(new2)));
		return JsonGet.general(json);
	}

	/**
	 * card and phone go through tool.urlCode; intime is inserted raw.
	 */
	public static NetWorkError app(String card, String phone, String intime) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.app.replace("%_UID_%", user.my.uid + "")
				.replace("%_CARD_%", tool.urlCode(card)).replace("%_PHONE_%", tool.urlCode(phone)).replace("%_INTIME_%", intime));
		return JsonGet.general(json);
	}

	/**
	 * Sends a message from the current user to send_to_uid. title and content are placed into the
	 * GET URL unencoded.
	 */
	public static NetWorkError send(int send_to_uid, String title, String content)
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.send.replace("%_UID_%", user.my.uid + "")
				.replace("%_SEND_TO_UID_%", send_to_uid + "").replace("%_TITLE_%", title)
				.replace("%_CONTENT_%", content));
		return JsonGet.general(json);
	}

	public static List<Fieldevent> select_event_all() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.select_event_all);
		return JsonGetSelect_event_all.getData(json);
	}

	/**
	 * Requests one page of the current user's conversation list; message_view reuses the same
	 * parser for a single conversation.
	 */
	public static List<DirectMessage> message_list(int page) throws NetWorkError {
		Method m = new Method();

		String json = DownLoadData.get(m.message_list.replace("%_UID_%", user.my.uid + "").replace(
				"%_PAGE_%", page + ""));
		return JsonGetMessage_list.getData(json);
	}

	/**
	 * The other party's id replaces the literal token TO_UID, which has no % delimiters, unlike
	 * the other placeholders in this class.
	 */
	public static NetWorkError delete_huihua(int to_uid) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.delete_huihua.replace("%_UID_%", user.my.uid + "").replace(
				"TO_UID", to_uid + ""));
		return JsonGet.general(json);
	}

	/**
	 * Fills the same TO_UID token as delete_huihua, plus the current uid and the page number.
	 */
	public static List<DirectMessage> message_view(int to_uid, int page) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.message_view.replace("%_UID_%", user.my.uid + "")
				.replace("TO_UID", to_uid + "").replace("%_PAGE_%", page + ""));
		return JsonGetMessage_list.getData(json);
	}

	/**
	 * Returns the Message_Ceo structure that JsonGetMessage_Ceo builds for the current user and
	 * page.
	 */
	public static Message_Ceo message_ceo(int page) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.message_ceo.replace("%_UID_%", user.my.uid + "").replace(
				"%_PAGE_%", page + ""));
		return JsonGetMessage_Ceo.getData(json);
	}

	/**
	 * Returns a page of the current user's own MemberDetail.
	 */
	public static MemberDetail my_detail(int page) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.my_detail.replace("%_UID_%", user.my.uid + "").replace(
				"%_PAGE_%", page + ""));
		return JsonGetMy_detail.getData(json);
	}

	/**
	 * kind is inserted raw into %_KIND_%. uid is an explicit argument rather than user.my.uid, so
	 * this method can list another member's entries.
	 */
	public static List<Userinfo> list_info(String kind, int uid, int page) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.list_info.replace("%_KIND_%", kind).replace("%_UID_%", uid + "").replace("%_PAGE_%", page + ""));
		return JsonGetList_info.getData(json);
	}
	/**
	 * Lists friends of the current user for the given type string, which is inserted unencoded.
	 */
	public static List<Userinfo> friend(String type) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.friend.replace("%_UID_%", user.my.uid + "").replace(
				"%_TYPE_%", type));
		return JsonGetFriend.getData(json);
	}
	/**
	 * Asks for a different set of suggestions by excluding members already on screen: their uids
	 * are joined with commas into %_NOTINUID_%. shown must not be null.
	 */
	public static List<Userinfo> friend_huan(String type,List<Userinfo> shown) throws NetWorkError {
		Method m = new Method();
		String notinuid="";
		// For shown uids 3, 7 and 9 the loop builds "3,7,9," and the trim below yields "3,7,9". An
		// empty list stays "", and the trim is skipped.
		for(int i=0;i<shown.size();i++){
			notinuid=notinuid+shown.get(i).uid+",";
		}
		// drop the trailing comma
		if(notinuid.length()>0)
			notinuid=notinuid.substring(0,notinuid.length()-1);
		String json = DownLoadData.get(m.friend_huan.replace("%_UID_%", user.my.uid + "").replace(
				"%_TYPE_%", type).replace("%_NOTINUID_%", notinuid));
		return JsonGetFriend.getData(json);
	}
	/**
	 * Searches within the current user's context; key is inserted without tool.urlCode.
	 */
	public static List<Userinfo> friend_search(String key) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.friend_search.replace("%_UID_%", user.my.uid + "").replace(
				"%_KEY_%", key));
		return JsonGetFriend.getData(json);
	}
	/**
	 * Returns the string extracted by JsonGetInvite_link from a fixed template.
	 */
	public static String invite_link() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.invite_link);
		return JsonGetInvite_link.getData(json);
	}
	/**
	 * Both ids are supplied by the caller, so nothing here ties the follower to user.my.
	 */
	public static NetWorkError guanzhu_add(int uid,int buddyid) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.guanzhu_add.replace("%_UID_%", uid + "").replace(
				"%_BUDDYID_%", buddyid + ""));
		return JsonGet.general(json);
	}
	/**
	 * Fetches one topic by its tid and parses it into a Topic.
	 */
	public static Topic topic_detail(int tid) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.topic_detail.replace("%_TID_%", tid + ""));
		return JsonGetTopic_detail.getData(json);
	}
	/**
	 * Short reply form. The same tid fills both totid and roottid, and type is "both" when zhuanfa
	 * is true and "reply" otherwise. The request goes through uploadFile with both file paths
	 * null, and no stringTool.putToken call is made on this path.
	 */
	public static NetWorkError add_topic(int tid,String message,boolean zhuanfa) throws NetWorkError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("totid", tid + "");
		params.put("roottid", tid + "");
		if (zhuanfa) {
			params.put("type", "both");
		} else {
			params.put("type", "reply");
		}
		params.put("text", message);
		params.put("uid", user.my.uid + "");
		params.put("from", "android");
		Method m = new Method();
		return JsonGet.general(DownLoadData.uploadFile(m.add_topic, params, null, null));
	}
	/**
	 * Full posting form. A type of "first" is sent unchanged; any other type becomes "both" or
	 * "reply" according to zhuanfa. jianghu adds a fixed fuid value. type must not be null,
	 * because equals is called on it.
	 */
	public static NetWorkError add_topic(int totid, int roottid, String type,
			boolean zhuanfa,boolean jianghu, String message, long recordTimeLong,
			String bitmapFilePath, String recordFilePath) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("totid", totid + "");
		params.put("roottid", roottid + "");
		if(type.equals("first")){
			params.put("type", type);
		}else{

			if (zhuanfa) {
				params.put("type", "both");
			} else {
				params.put("type", "reply");
			}
		}
		if (jianghu) {
			params.put("fuid", "1899466");
		}
		params.put("text", message);
		// The duration is written as whole minutes, a dot, then the remaining seconds, after
		// integer division drops the milliseconds. 125400 ms gives 125 s and so "2.5"; 9000 ms
		// gives "0.9".
		params.put("voice_timelong", (recordTimeLong / 1000) / 60 + "."
				+ (recordTimeLong / 1000) % 60);
		params.put("uid", user.my.uid + "");
		params.put("from", "android");
		// stringTool.putToken adds its entries to params after all other fields are set, just
		// before the map is uploaded with the picture and recording paths.
		stringTool.putToken(params);
		Method m = new Method();
		String json = DownLoadData.uploadFile(m.add_topic, params, bitmapFilePath, recordFilePath);
		return JsonGet.general(json);
	}
	/**
	 * Deletes topic tid on behalf of the current user.
	 */
	public static NetWorkError delete_topic(int tid) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.delete_topic.replace("%_TID_%", tid + "").replace("%_UID_%", user.my.uid + ""));
		return JsonGet.general(json);
	}

	/**
	 * uid names the member whose score cards are listed, which may not be the logged-in user. city
	 * is inserted raw into %_CITY_%.
	 */
	public static List<Score_list> score_list(int page, String city, int uid)
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.score_list.replace("%_UID_%", uid + "")
				.replace("%_PAGE_%", page + "").replace("%_CITY_%", city));
		return JsonGetScore_list.getData(json);
	}

	/**
	 * Fetches one score card by id through JsonGetScore_detail.
	 */
	public static Score_list score_detail(int id) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.score_detail.replace("%_ID_%", id + ""));
		return JsonGetScore_detail.getData(json);
	}

	/**
	 * Deletes by card id alone; no user id is added to this request.
	 */
	public static NetWorkError score_delete(int id) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.score_delete.replace("%_ID_%", id + ""));
		return JsonGet.general(json);
	}

	/**
	 * Turns each Score into an object whose "score" field holds its shibadong values in order and
	 * whose "id" field holds its id as a string. The whole array is posted as one form field named
	 * score, and an empty list posts "[]".
	 */
	public static NetWorkError score_save(List<Score> list) throws NetWorkError {
		Method m = new Method();
		JSONArray ja = new JSONArray();
		try {
			for (int j = 0; j < list.size(); j++) {
				JSONArray shibadongArray = new JSONArray();
				for (int i = 0; i < list.get(j).shibadong.size(); i++) {
					shibadongArray.put(list.get(j).shibadong.get(i));
				}
				JSONObject jo = new JSONObject();
				jo.put("score", shibadongArray);
				// For cards 3 and 4 the field holds
				// [{"score":[...],"id":"3"},{"score":[...],"id":"4"}]; the outer order follows the
				// list order.
				jo.put("id", list.get(j).id + "");
				ja.put(jo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("score", ja.toString()));

		String json = DownLoadData.post(m.score_save, nameValuePairs);
		Log.e("json", json);
		return JsonGet.general(json);
	}

	/**
	 * Creates a score card for the current user. All the string arguments are inserted raw, and
	 * field_uid is inserted as decimal text.
	 */
	public static NetWorkError score_add(String out, String out_par, String in, String in_par,
			String tee, int field_uid) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.score_add.replace("%_UID_%", user.my.uid + "")
				.replace("%_OUT_%", out).replace("%_OUT_PAR_%", out_par).replace("%_IN_%", in)
				.replace("%_IN_PAR_%", in_par).replace("%_TEE_%", tee)
				.replace("%_FIELD_UID_%", field_uid + ""));
		return JsonGet.general(json);
	}

	/**
	 * Sends id as the only text field. The picture path goes in the first file slot of uploadFile,
	 * and the second slot stays null.
	 */
	public static NetWorkError up_pic(int id, String bitmapFilePath) throws NetWorkError {
		// 上传图片
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id + "");
		Method m = new Method();
		String json = DownLoadData.uploadFile(m.up_pic, params, bitmapFilePath, null);
		return JsonGet.general(json);
	}
	/**
	 * Loads the editable Score rows for card id; score_save posts rows of this type back.
	 */
	public static List<Score> score_edit(int id)throws NetWorkError{
		Method m = new Method();
		String json = DownLoadData.get(m.score_edit.replace("%_ID_%", id + ""));
		return JsonGetScore_edit.getData(json);
	}

	/**
	 * The kind argument fills %_SOURCE_%, and the result is the string extracted by
	 * JsonGetScore_link.
	 */
	public static String score_link(String kind) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.score_link.replace("%_SOURCE_%", kind));
		return JsonGetScore_link.getData(json);
	}

	/**
	 * Adds a playing partner under parent card partent_id. Only realname goes through
	 * tool.urlCode; source, tee and mobile are inserted raw.
	 */
	public static Add_data add_friend(int partent_id, String scoure, String tee, String mobile,
			String realname) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.add_friend.replace("%_UID_%", user.my.uid + "")
				.replace("%_PARTENT_ID_%", partent_id + "").replace("%_SOURCE_%", scoure)
				.replace("%_TEE_%", tee).replace("%_MOBILE_%", mobile)
				.replace("%_REALNAME_%", tool.urlCode(realname)));
		return JsonGetAdd_data.getData(json);
	}

	/**
	 * Parses the open-application list into Fieldevent objects from a fixed template.
	 */
	public static List<Fieldevent> apply_ing() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.apply_ing);
		return JsonGetApply_ing.getData(json);
	}

	/**
	 * Lists the registration entries of one event, as parsed by JsonGetEvent_baoming.
	 */
	public static List<Event_baoming> event_baoming(int event_id) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.event_baoming.replace("%_EVENT_ID_%", event_id + ""));
		return JsonGetEvent_baoming.getData(json);
	}

	/**
	 * The caller builds the complete form in nameValuePairs, and this method posts it as given.
	 */
	public static NetWorkError event_baoming_action(int event_id,
			List<NameValuePair> nameValuePairs) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.post(m.event_baoming_action, nameValuePairs);
		return JsonGet.general(json);
	}
	

	/**
	 * Returns the map from string keys to event lists that JsonGetSelect_event builds from one
	 * fixed request.
	 */
	public static Map<String, List<Event>> select_event() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.select_event);
		return JsonGetSelect_event.getData(json);
	}

	/**
	 * Works without a logged-in user: uid starts empty and is filled only when user.myIsNotNull()
	 * is true, so an anonymous request sends an empty %_UID_%. user.picWidth fills %_PIC_WIDTH_%.
	 */
	public static Scorerank rank(int sid) throws NetWorkError {
		Method m = new Method();
		String uid = "";
		if (user.myIsNotNull()) {
			uid += user.my.uid;
		}
		String json = DownLoadData.get(m.rank.replace("%_SID_%", sid + "").replace("%_UID_%", uid)
				.replace("%_PIC_WIDTH_%", user.picWidth + ""));
		return JsonGetRank.getData(json);
	}

	/**
	 * Fills the event id and page, and JsonGetEvent_detail builds a DetailData from the answer.
	 */
	public static DetailData event_detail(int event_id, int page)
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.event_detail.replace("%_EVENT_ID_%", event_id + "").replace("%_PAGE_%", page + ""));
		return JsonGetEvent_detail.getData(json);
	}

	/**
	 * realname, email and chadian go as text fields of the upload. pic is the file path for the
	 * first file slot, and the second slot is null.
	 */
	public static NetWorkError update_member_info(String realname, String email, String chadian,
			String pic) throws NetWorkError {
		Method m = new Method();

		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", user.my.uid + "");
		params.put("realname", realname);
		params.put("email", email);
		params.put("chadian", chadian);

		// 上传图片
		String json = DownLoadData.uploadFile(m.update_member_info, params, pic, null);
		return JsonGet.general(json);
	}

	/**
	 * Returns the integers parsed by JsonGetSystem_msg for the current user.
	 */
	public static List<Integer> system_msg() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.system_msg.replace("%_UID_%", user.my.uid + ""));
		return JsonGetSystem_msg.getData(json);
	}

	/**
	 * Lists topics for the current user through JsonGetComment_me.
	 */
	public static List<Topic> comment_me() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.comment_me.replace("%_UID_%", user.my.uid + ""));
		return JsonGetComment_me.getData(json);
	}

	/**
	 * Fills both the uid and the encoded user.my.login_username. Note that this is login_username,
	 * not the username field used by the comment posts.
	 */
	public static List<Topic> at_me() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.at_me.replace("%_UID_%", user.my.uid + "").replace(
				"%_USERNAME_%", tool.urlCode(user.my.login_username)));
		return JsonGetAt_me.getData(json);
	}

	/**
	 * Returns blog comments for the current user in the same shape as field_intro_comment.
	 */
	public static List<EventBlogDetailComment> blog_comment_me()
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.blog_comment_me.replace("%_UID_%", user.my.uid + ""));
		return JsonGetField_intro_comment.getData(json);
	}

	/**
	 * Lists push messages for the current user.
	 */
	public static List<Push_msg> push_msg_list() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.push_msg_list.replace("%_UID_%", user.my.uid + ""));
		return JsonGetPush_msg_list.getData(json);
	}

	/**
	 * Fetches the App_version record from a fixed template.
	 */
	public static App_version app_version() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.app_version);
		return JsonGetApp_version.getData(json);
	}

	/**
	 * Unlike the other comment posts, this returns the raw response string from DownLoadData.post
	 * without parsing it. It identifies the target by scoreid rather than blogid.
	 */
	public static String history_detail_comment(int scoreid, String message, int is_weibo)
			throws NetWorkError {
		Method m = new Method();
		final List<NameValuePair> parmas = new ArrayList<NameValuePair>();
		parmas.add(new BasicNameValuePair("scoreid", scoreid + ""));
		parmas.add(new BasicNameValuePair("uid", user.my.uid + ""));
		parmas.add(new BasicNameValuePair("authorid", user.my.uid + ""));
		parmas.add(new BasicNameValuePair("author", tool.urlCode(user.my.username)));
		parmas.add(new BasicNameValuePair("message", message));
		parmas.add(new BasicNameValuePair("is_feed", is_weibo + ""));
		parmas.add(new BasicNameValuePair("parent_cid", "0"));
		return DownLoadData.post(m.score_comment_add, parmas);
	}

	/**
	 * Loads the logged-in user's own MemberDetail. member_detail does the same for any uid and
	 * uses the same parser.
	 */
	public static MemberDetail my_index() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.my_index.replace("%_UID_%", user.my.uid + ""));
		return JsonGetMember_detail.getData(json);
	}
	/**
	 * %_UID_% is the member being viewed and %_MYID_% is the logged-in viewer, so user.my must be
	 * set even when viewing someone else.
	 */
	public static MemberDetail member_detail(int uid) throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.member_detail.replace("%_UID_%", uid + "").replace("%_MYID_%", user.my.uid + ""));
		return JsonGetMember_detail.getData(json);
	}

	/**
	 * Paged overload. After filling both page placeholders, it appends page_size2: 500 when init
	 * is true and 1 otherwise. For example, init=false with page2=3 ends the URL with
	 * &page_size2=1.
	 */
	public static MemberDetail member_detail(int uid,int page,int page2, boolean init)
			throws NetWorkError {
		Method m = new Method();
		String url = m.member_detail.replace("%_UID_%", uid + "").replace("%_MYID_%", user.my.uid + "").replace("%_PAGE_%", page + "").replace("%_PAGE2_%",page2+"");
		if(init)
			url+="&page_size2=500";
		else
			url+="&page_size2="+1;
		String json = DownLoadData.get(url);
		return JsonGetMember_detail.getData(json);
	}

	/**
	 * Uses the same trailing user.picWidth concatenation and the same parser as news_detail, with
	 * a different template.
	 */
	public static EventBlogDetail event_blog_detail(int blogid)
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.event_blog_detail.replace("%_BLOG_ID_%", blogid + "") + user.picWidth);
		return JsonGetEvent_blog_detail.getData(json);
	}

	/**
	 * Every field comes from the caller, including author, which is sent without tool.urlCode.
	 * Like history_detail_comment, it returns the raw response string.
	 */
	public static String event_blog_detail_comment_add(int blogid, int uid, int authorid,
			String author, String message, int is_weibo, String blog_title, int blog_uid,
			String blog_username, int parent_cid) throws NetWorkError {
		Method m = new Method();
		final List<NameValuePair> parmas = new ArrayList<NameValuePair>();
		parmas.add(new BasicNameValuePair("blogid", blogid + ""));
		parmas.add(new BasicNameValuePair("uid", uid + ""));
		parmas.add(new BasicNameValuePair("authorid", authorid + ""));
		parmas.add(new BasicNameValuePair("author", author));
		parmas.add(new BasicNameValuePair("message", message));
		parmas.add(new BasicNameValuePair("is_feed", is_weibo + ""));
		parmas.add(new BasicNameValuePair("blog_title", blog_title));
		parmas.add(new BasicNameValuePair("blog_uid", blog_uid + ""));
		parmas.add(new BasicNameValuePair("blog_username", blog_username));
		parmas.add(new BasicNameValuePair("parent_cid", parent_cid + ""));
		return DownLoadData.post(m.event_blog_detail_comment_add, parmas);
	}

	/**
	 * Deletes comment cid from blogid on behalf of the current user.
	 */
	public static NetWorkError delete_comment(int cid, int blogid)
			throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.delete_comment.replace("%_CID_%", cid + "")
				.replace("%_UID_%", user.my.uid + "").replace("%_BLOG_ID_%", blogid + ""));
		return JsonGet.general(json);
	}

	/**
	 * Logs the unfilled template, event_id and imei at error level before the request; imei fills
	 * %_IMEI_%.
	 */
	public static Ticket_list event_ticket_list(int event_id, String imei) throws NetWorkError {
		Method m = new Method();
		Log.e("test", m.event_ticket_list + "," + event_id + "," + imei);
		String json = DownLoadData.get(m.event_ticket_list.replace("%_EVENT_ID_%", event_id + "")
				.replace("%_IMEI_%", imei));
		return JsonGetEvent_ticket_list.getData(json);
	}

	/**
	 * Posts the ticket application form. age, company and company_post are added only when
	 * company_flag is true; otherwise those arguments are ignored. JsonGetFree_ticket turns the
	 * answer into a Ticket_result.
	 */
	public static Ticket_result free_ticket2(String phone_imei, int ticket_id, String user_name,
			String phone, String sex, String site, String type, String num, boolean company_flag,
			String company_name, String company_job, String age) throws NetWorkError {
		Method m = new Method();
		List<NameValuePair> parmas = new ArrayList<NameValuePair>();
		parmas.add(new BasicNameValuePair("realname", user_name));
		parmas.add(new BasicNameValuePair("phone", phone));
		parmas.add(new BasicNameValuePair("sex", sex));
		parmas.add(new BasicNameValuePair("address", site));
		parmas.add(new BasicNameValuePair("ticket_id", ticket_id + ""));
		parmas.add(new BasicNameValuePair("ticket_type", type));
		parmas.add(new BasicNameValuePair("ticket_nums", num));
		parmas.add(new BasicNameValuePair("phone_imei", phone_imei));
		if(company_flag){
			parmas.add(new BasicNameValuePair("age", age));
			parmas.add(new BasicNameValuePair("company", company_name));
			parmas.add(new BasicNameValuePair("company_post", company_job));
		}
		String json = DownLoadData.post(m.free_ticket2, parmas);
		return JsonGetFree_ticket.getData(json);
	}

	/**
	 * Returns the Province list that JsonGetDistrict_list parses from a fixed template.
	 */
	public static List<Province> district_list() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.district_list);
		return JsonGetDistrict_list.getData(json);
	}

	/**
	 * Every string field passes through tool.urlCode before it is added to the posted form, while
	 * the two int flags are sent as plain decimal text.
	 */
	public static NetWorkError bwm_reg(String qiancheng, String family_name, String name,
			String year, String month, String day, String phone, String email, String province,
			String city, String address, String postcode, String watch_date, int is_owners,
			String bwm_cars, String buy_car_date, String learn_channels, int is_contact)
			throws NetWorkError {
		Method m = new Method();
		final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("qiancheng", tool.urlCode(qiancheng)));
		nameValuePairs.add(new BasicNameValuePair("family_name", tool.urlCode(family_name)));
		nameValuePairs.add(new BasicNameValuePair("name", tool.urlCode(name)));
		nameValuePairs.add(new BasicNameValuePair("year", tool.urlCode(year)));
		nameValuePairs.add(new BasicNameValuePair("month", tool.urlCode(month)));
		nameValuePairs.add(new BasicNameValuePair("day", tool.urlCode(day)));
		nameValuePairs.add(new BasicNameValuePair("phone", tool.urlCode(phone)));
		nameValuePairs.add(new BasicNameValuePair("email", tool.urlCode(email)));
		nameValuePairs.add(new BasicNameValuePair("province", tool.urlCode(province)));
		nameValuePairs.add(new BasicNameValuePair("city", tool.urlCode(city)));
		nameValuePairs.add(new BasicNameValuePair("address", tool.urlCode(address)));
		nameValuePairs.add(new BasicNameValuePair("postcode", tool.urlCode(postcode)));
		nameValuePairs.add(new BasicNameValuePair("watch_date", tool.urlCode(watch_date)));
		nameValuePairs.add(new BasicNameValuePair("is_owners", is_owners + ""));
		nameValuePairs.add(new BasicNameValuePair("bwm_cars", tool.urlCode(bwm_cars)));
		nameValuePairs.add(new BasicNameValuePair("buy_car_date", tool.urlCode(buy_car_date)));
		nameValuePairs.add(new BasicNameValuePair("learn_channels", tool.urlCode(learn_channels)));
		nameValuePairs.add(new BasicNameValuePair("is_contact", is_contact + ""));
		String json = DownLoadData.post(m.bwm_reg, nameValuePairs);
		return JsonGet.general(json);
	}

	/**
	 * Fetches a fixed event list, which JsonGetDz_ticket_event_list parses into Event objects.
	 */
	public static List<Event> dz_ticket_event_list() throws NetWorkError {
		Method m = new Method();
		String json = DownLoadData.get(m.dz_ticket_event_list);
		return JsonGetDz_ticket_event_list.getData(json);
	}
}
