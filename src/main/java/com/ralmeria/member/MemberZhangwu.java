/*
 * Four handlers, each behind a user.hasLogin check, open AddActivity on a URL built from a Method
 * template and a title string. The uid goes into the template, and the title comes from resources.
 * onResume sets the title of the parent, which must be a HomeMemberActivity.
 */
package com.ralmeria.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralmeria.AdView.AddActivity;
import com.ralmeria.NetWork.Method;
import com.ralmeria.R;
import com.ralmeria.user.user;

public class MemberZhangwu extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_zhangwu);

	}
	/** 当页面离开重新访问时、重新调用 */
	protected void onResume() {
		super.onResume();	
		((HomeMemberActivity)getParent()).setTitle(getResources().getString(R.string.member_zhangwu));
	}
	
	public void zhangwu_1(View v)
	{
		if(user.hasLogin(this))
		{
		// A new Method is made on each click only to read the template field.
		Method m = new Method();
		Intent it=new Intent(this,AddActivity.class);
		// user.my.uid is read only after hasLogin returns true. String.replace substitutes every
		// "%_UID_%", so with uid 42 each one becomes "42".
		it.putExtra("url", m.zhangwu_1.replace("%_UID_%", user.my.uid+""));
		it.putExtra("title", getResources().getString(R.string.zhangwu_1));
		startActivity(it);
		}
	}
	
	public void zhangwu_2(View v)
	{
		if(user.hasLogin(this))
		{
		Method m = new Method();
		Intent it=new Intent(this,AddActivity.class);
		it.putExtra("url", m.zhangwu_2.replace("%_UID_%", user.my.uid+""));
		it.putExtra("title", getResources().getString(R.string.zhangwu_2));
		startActivity(it);
		}
	}
	
	public void zhangwu_3(View v)
	{
		if(user.hasLogin(this))
		{
		Method m = new Method();
		Intent it=new Intent(this,AddActivity.class);
		it.putExtra("url", m.zhangwu_3.replace("%_UID_%", user.my.uid+""));
		it.putExtra("title", getResources().getString(R.string.zhangwu_3));
		startActivity(it);
		}
	}
	public void zhangwu_4(View v)
	{
		if(user.hasLogin(this))
		{
		Method m = new Method();
		Intent it=new Intent(this,AddActivity.class);
		it.putExtra("url", m.zhangwu_4.replace("%_UID_%", user.my.uid+""));
		it.putExtra("title", getResources().getString(R.string.zhangwu_4));
		startActivity(it);
		}
	}
	
}
