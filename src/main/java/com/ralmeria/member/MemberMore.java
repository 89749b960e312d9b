/*
 * A menu screen that runs inside a HomeMemberActivity, whose title it sets on each resume and to
 * whose back method it hands logout. Each click handler opens one screen. Most of them first go
 * through user.hasLogin, either by passing it the intent or by starting the screen only when it
 * returns true. Logout clears the in-memory user and the saved "name" and "pwd" preferences before
 * returning.
 */
package com.ralmeria.member;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.ralmeria.NetWork.Method;
import com.ralmeria.R;
import com.ralmeria.member.more.Message.MessageActivity;
import com.ralmeria.member.more.MoreApplyvipActivity;
import com.ralmeria.member.more.MoreChangepasswordActivity;
import com.ralmeria.member.more.MoreDirectMessageActivity;
import com.ralmeria.member.more.MoreDirectMessageDetailActivity;
import com.ralmeria.member.more.MoreSettingActivity;
import com.ralmeria.member.more.draft.DraftACtivity;
import com.ralmeria.user.user;

public class MemberMore extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_more);
	}
	/** 当页面离开重新访问时、重新调用 */
	protected void onResume() {
		super.onResume();
		//更换头部统一文字
		((HomeMemberActivity)getParent()).setTitle(getResources().getString(R.string.member_more));
	}
	/**退出登陆**/
	public void logout(View v) 
	{
		// Only the in-memory user and the two credential keys are cleared. Any other keys in the
		// "user" preferences are kept.
		user.my = null;	
		SharedPreferences sp =  getSharedPreferences("user",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.remove("name");
		edit.remove("pwd");
		// commit writes synchronously, so the keys are gone before the parent goes back.
		edit.commit();
		((HomeMemberActivity)getParent()).back(v);
	}
	
	/**设置**/
	public void setting(View v)
	{

		Intent it = new Intent(this,MoreSettingActivity.class);
		it.setClass(this, MoreSettingActivity.class);
		// The intent is handed to user.hasLogin instead of being started here. changepwd instead
		// checks the boolean result itself.
		user.hasLogin(this, it);
	}
	
	/**草稿箱**/
	public void draft(View v)
	{
		// The drafts screen opens with no login check, unlike the other entries.
		Intent it = new Intent(this,DraftACtivity.class);
		startActivity(it);
	}
	
	/**查看消息**/
	public void msg(View v)
	{
		Intent it = new Intent(this,MessageActivity.class);
		user.hasLogin(this, it);
	}
	
	/**
	 * When hasLogin returns false, nothing more happens here.
	 */
	public void changepwd(View v)
	{
		if(user.hasLogin(this))
	    startActivity(new Intent(this,MoreChangepasswordActivity.class));
	}

	public void applyvip(View v)
	{
		   if(user.hasLogin(this))
		   startActivity(new Intent(this,MoreApplyvipActivity.class));
	}
	
	public void feedback(View v)
	{
		 if(user.hasLogin(this))
		 {
			 Intent it = new Intent(this,MoreDirectMessageDetailActivity.class);
			 // Feedback always goes to the club's id. "flag" is sent as the string "false", not as a
			 // boolean.
			 it.putExtra("send_to_uid", Method.client_id);
			 it.putExtra("title", "总经理邮箱");
			 it.putExtra("flag", "false");
			 startActivity(it);
		 }
	}
	
	public void direct_message(View v)
	{
	  if(user.hasLogin(this))
	  startActivity(new Intent(this,MoreDirectMessageActivity.class));
	}
}
