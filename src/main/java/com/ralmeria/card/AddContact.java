/*
 * Lets the user fill a contact form from either the system contact picker or MemberQiuyou, chosen
 * by the "kind" extra, and then saves that contact. onCreate opens the picker at once and starts a
 * background fetch of the invitation template, which is cached per kind in shared preferences.
 * onActivityResult copies the pick into the fields and closes the screen if the pick is cancelled.
 * save can open an SMS composer with the template's placeholders filled, then runs
 * AddFriendThread. mHandler receives the outcome and, on success, returns the server id and
 * finishes.
 */
package com.ralmeria.card;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.member.MemberQiuyou;
import com.ralmeria.tool.activityTool;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Userinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that adds a contact picked either from the phone's contacts ("phone") or through
 * MemberQiuyou ("lornenex"), optionally sends an invitation SMS, then posts the friend to the server.
 */
public class AddContact extends Activity {
	EditText telet, nameet, emailet, chadianet;
	Spinner sp1, sp2;

	String tel;
	String name;
	String email;
	String kind;
	/**
	 * Invitation text template used as the SMS body in save; it is replaced by the cached or
	 * fetched text for the current kind.
	 */
	String score_link = null;
	/**
	 * Set only when MemberQiuyou returns a member (request 1); the lornenex branch of
	 * AddFriendThread reads its uid.
	 */
	Userinfo temp;

	/**
	 * Taken from the intent (0 if absent) and passed unchanged to add_friend.
	 */
	int partent_id;
	String params;

	Add_data add_data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v2add_contact);

		params = getIntent().getStringExtra("params");
		partent_id = getIntent().getIntExtra("partent_id", 0);

		telet = (EditText) findViewById(R.id.editText1);
		nameet = (EditText) findViewById(R.id.editText2);
		emailet = (EditText) findViewById(R.id.editText3);
		chadianet = (EditText) findViewById(R.id.editText4);

		List<String> list1 = new ArrayList<String>();
		list1.add(getResources().getString(R.string.addcontact_oncreate_black));
		list1.add(getResources().getString(R.string.addcontact_oncreate_yellow));
		list1.add(getResources().getString(R.string.addcontact_oncreate_blue));
		list1.add(getResources().getString(R.string.addcontact_oncreate_white));
		list1.add(getResources().getString(R.string.addcontact_oncreate_red));
		sp1 = (Spinner) this.findViewById(R.id.spinner1);
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list1);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(adapter1);
		adapter1.notifyDataSetChanged();

		List<String> list2 = new ArrayList<String>();
		list2.add("");
		list2.add(getResources().getString(R.string.addcontact_oncreate_man));
		list2.add(getResources().getString(R.string.addcontact_oncreate_men));
		sp2 = (Spinner) this.findViewById(R.id.spinner2);
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list2);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp2.setAdapter(adapter2);
		adapter2.notifyDataSetChanged();

		kind = getIntent().getStringExtra("kind");
		// kind is compared with equalsIgnoreCase, so the extra must be present. Request code 0 is
		// the contact picker and 1 the member list; onActivityResult tells them apart by these
		// codes.
		if (kind.equalsIgnoreCase("phone")) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
			activityTool.startSysActivityForResult(this, intent, 0);
		} else if (kind.equalsIgnoreCase("lornenex")) {
			Intent it = new Intent();
			it.putExtra("at", true);
			it.setClass(this, MemberQiuyou.class);
			startActivityForResult(it, 1);
		}

		// The cached template is read before any network call, so save has a body even offline or
		// before scoreLinkThread returns; it is keyed by kind.
		SharedPreferences sp = getSharedPreferences(dir, MODE_PRIVATE);
		score_link = sp.getString(kind, "http://www.scorecard.example");

		// scoreLinkThread is a single field instance, so it can be started at most once per
		// activity.
		if (NetCheckReceiver.isConn(AddContact.this))
			scoreLinkThread.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any cancelled result, whichever request it came from, closes the screen. Request 0 gets
		// the field values from getNameAndTel. When no usable number is found there, tel and name
		// keep their earlier values.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			Uri contactData = data.getData();
			Cursor c = managedQuery(contactData, null, null, null, null);
			getNameAndTel(c);
			telet.setText(tel);
			nameet.setText(name);
			emailet.setText(email);
		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			temp = (Userinfo) data.getSerializableExtra("user");
			nameet.setText(temp.username);
			telet.setText(temp.mobile);
			emailet.setText(temp.email);
			chadianet.setText(temp.chadian + "");
			// sex is used directly as an index into list2, whose position 0 is the empty entry.
			sp2.setSelection(temp.sex);
		} else if (resultCode == RESULT_CANCELED)
			finish();
	}

	/**
	 * Reads only the first row of the picked contact. The email loop keeps the last non-empty
	 * address. The phone loop keeps the first number with at least 11 characters after removing
	 * hyphens: "138-1234-5678" becomes "13812345678", which has 11 characters and is taken. name
	 * and tel are written to the fields only when such a number exists, but email is written
	 * whenever one is found.
	 */
	void getNameAndTel(Cursor c) {
		String hasPhone;
		String name;
		String tel = "";
		if (c.moveToFirst()) {
			name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			String contactId = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));

			Cursor emails = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId,
					null, null);
			if (emails.moveToFirst()) {
				do {
					String emailAddress = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
					if (!tool.isStrEmpty(emailAddress)) {
						email = emailAddress;
					}
				} while (emails.moveToNext());
			}

			Log.d("name", name);
			hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
			// Only the value "1" counts as having a phone; any other value returns early without
			// setting name or tel.
			if (hasPhone.equalsIgnoreCase("1")) {
				hasPhone = "true";
			} else {
				hasPhone = "false";
			}

			if (Boolean.parseBoolean(hasPhone)) {
				String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
				// Query all phone numbers and get valid phone number which has
				// at least 11 characters.
				Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
				while (phones.moveToNext()) {
					String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					number = number.replace("-", "");
					if (number.length() >= 11) {
						tel = number;
						break;
					}
				}

				if (!tel.equals("")) {
					this.name = name;
					this.tel = tel;
				}

				phones.close();
			} else {
				return;
			}
		} else {
			return;
		}
	}

	public void finish(View v) {
		finish();
	}

	/**
	 * The result is set before the network call so that a name comes back even if the request
	 * never completes. It is replaced in handler case 3 when the server answers. When offline, no
	 * request is sent and the screen stays open.
	 */
	public void save(View v) {
		CheckBox temp = (CheckBox) findViewById(R.id.checkBox1);
		if (temp.isChecked()) {
			Uri uri = Uri.parse("smsto:" + telet.getText().toString());
			Intent it = new Intent(Intent.ACTION_SENDTO, uri);
			String sms = "";
			// The lornenex template gets the contact name and the current user's username. The
			// phone template also gets the typed number. Any other kind sends an empty body.
			if (kind.equalsIgnoreCase("lornenex")) {
				sms = this.score_link.replace("<通讯录名称>", nameet.getText().toString()).replace("<用户名>", user.my.username);
			} else if (kind.equalsIgnoreCase("phone")) {
				sms = this.score_link.replace("<受邀请者姓名>", nameet.getText().toString()).replace("<邀请者用户名>", user.my.username)
						.replace("<手机号码>", telet.getText().toString());
			}
			it.putExtra("sms_body", sms);
			activityTool.startSysActivity(this, it);
		}
		Intent data = new Intent();
		data.putExtra("name", nameet.getText().toString());
		setResult(RESULT_OK, data);
		if (NetCheckReceiver.isConn(AddContact.this)) {
			if (running == true) {
				mDialog.show(this);
			}
			new AddFriendThread().start();
		}
	}

	/**
	 * Outcomes go to mHandler: 0 when a template arrives (it is then persisted), 1 when the server
	 * returns null, and 2 with the error text.
	 */
	Thread scoreLinkThread = new Thread() {
		@Override
		public void run() {
			try {
				String link = NetWorkGetter.score_link(kind);
				if (link != null) {
					score_link = link;
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg = mHandler.obtainMessage();
				msg.what = 2;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
			}
		}
	};

	/**
	 * Sends the friend to the server and reports back through mHandler. Message 3 carries the new
	 * id in arg1 and the server message in obj; messages 1 and 2 report failures as in
	 * scoreLinkThread.
	 */
	class AddFriendThread extends Thread {

		@Override
		public void run() {
			super.run();
			try {
				String mobile = null;
				if (kind.equalsIgnoreCase("phone")) {
					mobile = telet.getText().toString();
				} else if (kind.equalsIgnoreCase("lornenex")) {
					// For lornenex the mobile field carries the selected member's uid.
					mobile = temp.uid + "";
				}

				String realname = nameet.getText().toString();
				// The colour argument is the position (0 to 4) of sp1, in the order its five
				// strings were added in onCreate.
				add_data = NetWorkGetter.add_friend(partent_id, kind, stringTool.num2Tee(AddContact.this, sp1.getSelectedItemPosition()), mobile, realname);
				if (add_data != null) {
					mHandler.sendMessage(mHandler.obtainMessage(3, add_data.id, 0, add_data.message));
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}

		}

	}

	/**
	 * Preferences file for cached templates; each kind is stored under its own key.
	 */
	private static final String dir = "score_link_dir";

	/**
	 * Created during field initialisation on the UI thread, so messages from both worker threads
	 * are handled there. Each message first dismisses the progress dialog.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mDialog.dismiss(AddContact.this);
			switch (msg.what) {
			case 0:// 获取score_link 成功
				Log.e("test", score_link);
				SharedPreferences sp = getSharedPreferences(dir, MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				edit.putString(kind, score_link);
				edit.commit();
				break;
			case 1:// 请求失败
				mToast.error(AddContact.this);
				break;
			case 2:// e.message
				mToast.show(AddContact.this, msg.obj.toString());
				break;
			case 3:// 增加球友成功
				mToast.show(AddContact.this, msg.obj.toString());
				// Replaces the preliminary result from save with the name and the server-assigned
				// id before closing.
				Intent data = new Intent();
				Log.e("创建成绩卡", "id:" + msg.arg1);
				data.putExtra("name", nameet.getText().toString());
				data.putExtra("id", msg.arg1);
				setResult(RESULT_OK, data);
				finish();
				break;
			}
		}
	};
	/**
	 * True only between onResume and onPause; save shows the progress dialog only in that window.
	 */
	boolean running = false;

	@Override
	protected void onResume() {
		super.onResume();
		running = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
	}
}
