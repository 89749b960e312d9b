/*
 * Shows two user lists, each an embedded MemberQiuyouSuper that differs only in its action,
 * "fensi" or "guanzhu". They are stacked in one FrameLayout, and a radio group switches which one
 * is visible. A LocalActivityManager owns both children, and this activity forwards create, resume
 * and pause to it. The "at" extra reaches both children, and also hides the info area and shows
 * the title bar.
 */
package com.ralmeria.member;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.member.Addfriend.AddfriendActivity;
import com.ralmeria.tool.tool;
import com.ralmeria.tool.viewTool;
import com.ralmeria.user.user;

public class MemberQiuyou extends Activity {

	View fensiView;
	View guanzhuView;
	LocalActivityManager mlam;
	int uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_qiuyou);

		// Without a logged-in user and without a "uid" extra, uid is 0, as in MemberQiuyouSuper.
		uid = getIntent().getIntExtra("uid", user.myIsNotNull() ? user.my.uid : 0);

		// The manager is bound to the parent when this screen runs inside a tab host.
		mlam = new LocalActivityManager(getParent(), false);
		// Without a parent, the manager is rebuilt around this activity and the title bar is shown.
		if (getParent() == null)// 无父控件，说明非tabActivity
		{
			mlam = new LocalActivityManager(this, false);
			findViewById(R.id.title).setVisibility(View.VISIBLE);
		}
		// dispatchCreate runs before viewTool.activity2view builds the two children from this
		// manager.
		mlam.dispatchCreate(savedInstanceState);
		boolean at = getIntent().getBooleanExtra("at", false);
		Intent it1 = new Intent(this, MemberQiuyouSuper.class);
		it1.putExtra("at", at);
		it1.setAction("fensi");
		it1.putExtra("uid", uid);
		// The child reads the action as its list kind. Both children get the same uid and at
		// values.
		fensiView = viewTool.activity2view(mlam, it1);

		Intent it2 = new Intent(this, MemberQiuyouSuper.class);
		it2.putExtra("at", at);
		it2.setAction("guanzhu");
		it2.putExtra("uid", uid);
		guanzhuView = viewTool.activity2view(mlam, it2);
		guanzhuView.setVisibility(View.GONE);

		FrameLayout frame = (FrameLayout) findViewById(R.id.frame);
		// guanzhuView is added first and hidden, so fensiView is on top and shown first.
		frame.addView(guanzhuView);
		frame.addView(fensiView);

		((RadioGroup) findViewById(R.id.radioGroup1))
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Any other checked id leaves both views as they are.
						switch (checkedId) {
						case R.id.radio0:
							fensiView.setVisibility(View.VISIBLE);
							guanzhuView.setVisibility(View.GONE);

							break;
						case R.id.radio1:
							fensiView.setVisibility(View.GONE);
							guanzhuView.setVisibility(View.VISIBLE);

							break;
						}
					}
				});
		// In at mode the info area is hidden, even for the user's own uid.
		if (at) {
			findViewById(R.id.info).setVisibility(View.GONE);
			findViewById(R.id.title).setVisibility(View.VISIBLE);
		}

		String title = getIntent().getStringExtra("title");
		if (!tool.isStrEmpty(title))
			((TextView) findViewById(R.id.textView1)).setText(title);

		// Example: logged in as uid 7 and viewing uid 9, info is hidden. Viewing uid 7, or with no
		// one logged in, it stays visible unless at is set.
		if (user.myIsNotNull() && !user.isMe(uid))
			findViewById(R.id.info).setVisibility(View.GONE);
	}

	/**
	 * The title is changed only under a parent, and that parent must be a HomeMemberActivity for
	 * the cast to hold.
	 */
	protected void onResume() {
		super.onResume();
		// 更换头部统一文字
		if (getParent() != null)
			((HomeMemberActivity) getParent()).setTitle(getResources()
					.getString(R.string.member_qiuyou));

		mlam.dispatchResume();

	};

	protected void onPause() {
		super.onPause();
		// isFinishing tells the children whether this pause is final.
		mlam.dispatchPause(isFinishing());
	}

	public void addfriend(View v) {
		Intent it = new Intent(this, AddfriendActivity.class);
		// Like the menu entries, the add-friend intent is handed to user.hasLogin rather than
		// started here.
		user.hasLogin(this, it);

	}

	public void back(View v)
	{
		// Used when there is no parent and the title bar is shown.
		this.finish();
	}

}
