/*
 * Turns a push payload given as a JSON string into a screen launch: it reads action, id and title,
 * maps the action to the message list, a live score detail or a news detail activity, and shows a
 * toast when the action matches none of them.
 */
package com.ralmeria.Push;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ralmeria.game.ScoreLive.ScoreLiveDetailActivity;
import com.ralmeria.member.more.Message.MessageActivity;
import com.ralmeria.news.NewsDetailActivity;
import com.ralmeria.tool.mToast;

import org.json.JSONObject;

public class PushLink {
	
	public static void push_link(Activity con,String jsonstr){
		Intent it = null;
		String action = null;
		int id = 0;
		String title=null;
		try{
			JSONObject json = new JSONObject(jsonstr);
			action = json.optString("action");
			// Missing keys fall back to an empty string or 0 instead of throwing, so only text
			// that is not valid JSON reaches the catch, which logs and returns without a toast.
			id = json.optInt("id");
			title=json.optString("title");
		}catch (Exception e) {
			Log.w("推送消息跳转", "Unexpected: extras is not a valid json", e);
			return;
		}
		it=new Intent();
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if("system_msg".equalsIgnoreCase(action)){
			it.setClass(con, MessageActivity.class);
		}else if("mathcenter".equalsIgnoreCase(action)){
			it.setClass(con, ScoreLiveDetailActivity.class).putExtra("sid", id);
		}else if("blog_detail".equalsIgnoreCase(action)){
			it.setClass(con, NewsDetailActivity.class).putExtra("blogid", id).putExtra("title", title);
		}else{
			// unknown action: nothing to open
			it=null;
		}
		if(it==null){
			mToast.show(con, "服务器返回值错误");
		}else{
			con.startActivity(it);
		}
	}
	
}
