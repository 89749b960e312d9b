/*
 * Process-wide static state for the signed-in user, plus shared keys. my being null means nobody
 * is logged in, and the hasLogin methods use that to send the user to LoginActivity.
 */
package com.ralmeria.user;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ralmeria.vo.Userinfo;

public class user {

	/** 用户登陆资料 */
	public static Userinfo my;

	/** 用户资料保存路径 */
	public static final String dir = "user";
	public static final String nameKey = "name";
	public static final String pwdKey = "pwd";

	/** 草稿保存地址 */
	public static final String draftsDir = "draftsDit";
	public static final String draftNum = "num";
	public static final String draftTitle = "title";
	public static final String draftContent = "content";
	public static final String draftExtras = "extras";
	public static final String draftDateline = "dateline";

	public static boolean showNameInShare = false;
	/** 默认网址 */
	public static final String defLink = "http://www.sample-site.example";

	/** 文章图片显示最大宽度 */
	public static int picWidth = 265;

	public static int w, h;

	public static boolean myIsNotNull() {
		return my != null;
	}

	/**
	 * 判断登陆状态:用于在登陆之前的即时操作<br />
	 * 跳转到登陆界面
	 * 
	 * @param activity
	 * @return
	 */
	public static boolean hasLogin(Activity activity) {
		// Returns false after opening the login screen, so the caller must stop its action; the
		// action is not resumed after login.
		if (my == null) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			return false;
		} else {
			Log.i("has login", my.uid + "");
			return true;
		}
	}

	/**
	 * 判断登陆状态：用于登陆后执行的页面 <br />
	 * 跳转到登陆界面
	 * 
	 * @param activity
	 * @param it
	 * @return
	 */
	public static boolean hasLogin(Activity activity, Intent it) {
		if (my == null) {
			// The target intent travels as the cls extra, which LoginActivity opens after a
			// successful login.
			activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("cls", it));
			return false;
		} else {
			Log.i("has login", my.uid + "");
			activity.startActivity(it);
			return true;
		}
	}

	/**
	 * 是否为当前登陆用户
	 * 
	 * @param uid
	 * @return
	 */
	public static boolean isMe(int uid) {
		// False whenever nobody is logged in, whatever uid is given.
		return myIsNotNull() && uid == my.uid;
	}
}
