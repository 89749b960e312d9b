/*
 * Lets the user send an SMS invitation to a contact whose name and phone number arrive as intent
 * extras. The invitation text is a template fetched on a background thread. When the fetch
 * succeeds, the handler stores it in shared preferences, so later visits start from the last
 * fetched template instead of the built-in default. Sending fills three placeholders in the
 * template and hands the text to the system messaging app. When that app returns, a dialog offers
 * another invitation or the home screen.
 */
package com.ralmeria.member.Addfriend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.member.HomeMemberActivity;
import com.ralmeria.tool.activityTool;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.user.user;

import java.lang.ref.WeakReference;

public class AddfriendAddSendActivity extends Activity {
	String link;
	String name;
	String tel;
	private final static String dir = "local_link_dir";
	private final static String key = "local_link_key";
	String local_link = "";
	/**
	 * Runs off the main thread and reports through mHandler: message 0 when a template arrived in
	 * link, message 1 when the result is null. It is a single Thread object per activity, so it
	 * can be started only once, and onCreate starts it only when a connection is present.
	 */
	Thread inviteLinkThread = new Thread() {
		@Override
		public void run() {
			link = NetWorkGetter.invite_link();
			if (link != null) {
				mHandler.sendEmptyMessage(0);
			} else {
				mHandler.sendEmptyMessage(1);
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.communitycenter_addfriend_add_send);
		Intent it = getIntent();
		name = it.getStringExtra("name");
		tel = it.getStringExtra("tel");
		((EditText)(this.findViewById(R.id.community_addfriend_add_send_name))).setText(name);
		((EditText)(this.findViewById(R.id.community_addfriend_add_send_tel))).setText(tel);
		((EditText)this.findViewById(R.id.editText2)).requestFocus();
		// The stored template is read before any fetch, so send has text even when the fetch fails
		// or no connection exists.
		SharedPreferences local_link_sharedPreferences = this.getSharedPreferences(
				dir, Context.MODE_PRIVATE);
		local_link = local_link_sharedPreferences.getString(key, "http://www.invite.example");
		Log.d("推荐链接", "read local_link=" + local_link);
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			inviteLinkThread.start();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	// 后退
	public void finish(View v) {
		this.finish();
	}

	// 发送短信
	public void send(View v) {
		String sms = "";
		// A template fetched during this visit takes priority over the stored one.
		if (link != null) {
			sms += link;
		}else{
			sms += local_link;
		}
		// The placeholders are replaced in turn by the contact name, the signed-in user's name,
		// and the message typed into editText2.
		sms = sms.replace("<读取通讯录姓名>", name);
		sms = sms.replace("<邀请者真实姓名>", user.my.username);
		sms = sms.replace("<用户留言内容>", ((EditText)this.findViewById(R.id.editText2)).getText().toString());
		Uri uri = Uri.parse("smsto:" + tel);
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		it.putExtra("sms_body", sms);
		// Request code 0 is the value onActivityResult checks before showing the follow-up dialog.
		activityTool.startSysActivityForResult(this, it, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("resultCode", resultCode + "");
		// Only the request code is tested, so the dialog appears whatever resultCode the messaging
		// app returns.
		if (requestCode == 0) {
				new AlertDialog.Builder(this)
					.setTitle("")
					.setMessage(this.getResources().getString(R.string.addfriendaddsendactivity_content))
					.setPositiveButton(this.getResources().getString(R.string.addfriendaddsendactivity_continue),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									end();
								}
							})
					.setNegativeButton(this.getResources().getString(R.string.addfriendaddsendactivity_returnhomepage),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent it = new Intent();
									it.setClass(AddfriendAddSendActivity.this,
											HomeMemberActivity.class);
									AddfriendAddSendActivity.this
											.startActivity(it);
									AddfriendAddSendActivity.this.finish();
								}
							})
					.show();
		}
	}
	/**
	 * Sets the static again flag on AddfriendAddActivity before opening it. This activity is not
	 * finished here and stays on the back stack.
	 */
	void end(){
		AddfriendAddActivity.again = true;
		Intent it = new Intent();
		it.setClass(AddfriendAddSendActivity.this,
				AddfriendAddActivity.class);
		AddfriendAddSendActivity.this
				.startActivity(it);
	}

	/**
	 * Holds the activity only through a weak reference, so pending messages do not keep it alive.
	 * The dialog shown in onCreate is dismissed for every message.
	 */
	static class MHandler extends Handler {
		WeakReference<AddfriendAddSendActivity> mActivity;

		MHandler(AddfriendAddSendActivity activity) {
			mActivity = new WeakReference<AddfriendAddSendActivity>(activity);
		}

		public void handleMessage(Message msg) {
			AddfriendAddSendActivity theActivity = mActivity.get();
			mDialog.dismiss(theActivity);
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:// 加载链接后更新
				theActivity.writeNetLink();
				break;
			case 1:// 网络错误
				mToast.error(theActivity);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Copies the fetched link into local_link and commits it under the same preferences file and
	 * key that onCreate reads. commit writes synchronously on the main thread.
	 */
	void writeNetLink(){
		local_link = link;
		SharedPreferences sp = this
				.getSharedPreferences(dir, Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putString(key, link);
		edit.commit();
	}
	/**
	 * Created along with the activity, so it already exists when onCreate starts inviteLinkThread.
	 */
	MHandler mHandler = new MHandler(this);
}
