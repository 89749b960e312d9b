/*
 * Turns the fields a draft needs to reopen the release screen into a JSON string and back again,
 * and stores one link string in the "add_friend_send_key" preferences. Intent2String and
 * String2Intent use the same five keys and the same defaults, so a draft made from an Intent
 * rebuilds an Intent with matching extras.
 */
package com.ralmeria.member.more.draft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferencesTool {
	static final String DRAFT_INFO="draft_info";
	static final String DRAFT_NUM="draft_num";
	static final String DRAFT_KEY="draft";
	static final String DRAFT_REASON="draft_reason";
	static final String local_link="local_link";
	static final String add_friend_send_key="add_friend_send_key";
	/**
	 * Missing int extras become 0, missing jianghu becomes false, and a null type becomes "first".
	 * A null title makes JSONObject.put drop the key entirely. For example, an Intent whose only
	 * extra is title "a" gives {"title":"a","totid":0,"roottid":0,"type":"first","jianghu":false}.
	 * The result is null only if building the JSON fails.
	 */
	public static String Intent2String(Intent it){
		try {
			JSONObject jo=new JSONObject();
			jo.put("title", it.getStringExtra("title"));
			jo.put("totid", it.getIntExtra("totid", 0));
			jo.put("roottid", it.getIntExtra("roottid", 0));
			String type=it.getStringExtra("type");
			if(type==null) type="first";
			jo.put("type", type);
			jo.put("jianghu", it.getBooleanExtra("jianghu", false));
			return jo.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}
	/**
	 * Each key absent from the JSON gets the same default that Intent2String writes, with "" for
	 * the title. Malformed JSON returns null instead of a half-filled Intent.
	 */
	public static Intent String2Intent(String json){
		Intent intent=null;
		try{
			intent=new Intent();
			JSONObject jo=new JSONObject(json);
			intent.putExtra("title", jo.optString("title", ""));
			intent.putExtra("totid", jo.optInt("totid", 0));
			intent.putExtra("roottid", jo.optInt("roottid", 0));
			intent.putExtra("type", jo.optString("type", "first"));
			intent.putExtra("jianghu", jo.optBoolean("jianghu", false));
		}catch(JSONException e){
			e.printStackTrace();
			intent=null;
		}
		return intent;
	}
	static public String readLocalLink(Activity activity){
		SharedPreferences info=activity.
				getSharedPreferences(add_friend_send_key, Context.MODE_PRIVATE);
		// Falls back to a fixed default link when none has been saved yet.
		return info.getString(local_link, "http://www.clubapp.example");
	}
	static public boolean writeLocalLink(Activity activity,String local){
		SharedPreferences info=activity.
				getSharedPreferences(add_friend_send_key, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit=info.edit();
		edit.putString(local_link, local);
		// Returns whether commit managed to write the new link.
		return edit.commit();
	}
}
