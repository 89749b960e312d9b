/*
 * Builds a signup form from field descriptions fetched for one event and sends the filled values.
 * loadThread fetches the Event_baoming list; message 0 runs init, which adds one row per field, an
 * EditText for "input" and a Spinner of type_more for "radio", each with the field's index as view
 * id. commit looks the rows up by those ids, checks that text fields are filled, URL-encodes the
 * values keyed by field name, adds event_id and uid and hands them to CommitThread. The handler
 * shows the generic error toast on 1, error text on 2, and error text then closes the screen on 3.
 */
package com.ralmeria.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Event_baoming;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GameApplyDetailActivity extends Activity {
	int event_id;
	LinearLayout infoLayout;
	/**
	 * Null until loadThread stores the server's reply.
	 */
	List<Event_baoming> list = null;

	Thread loadThread = new Thread() {
		public void run() {
			try {
				list = NetWorkGetter.event_baoming(event_id);
				if (list != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}
	};

	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mDialog.dismiss(GameApplyDetailActivity.this);
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(GameApplyDetailActivity.this);
				break;
			case 2:
				mToast.show(GameApplyDetailActivity.this, msg.obj.toString());
				break;
			case 3:
				mToast.show(GameApplyDetailActivity.this, msg.obj.toString());
				// Message 3 closes the screen, both after a failed load and after a reply to the
				// commit.
				finish();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathcenter_1_1);
		event_id = getIntent().getIntExtra("event_id", 0);

		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			// loadThread is a single Thread field, so it runs once per activity instance.
			loadThread.start();
		}
		// Set after the thread starts, but init runs only from a main-thread message handled after
		// onCreate returns, so the layout is found by then.
		infoLayout = (LinearLayout) findViewById(R.id.persincenter_list_line_info);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	public void finish(View v) {
		finish();
	}

	/**
	 * Two spaces per unit: add(2) gives four spaces, and 0 or less gives an empty string.
	 */
	String add(int num) {
		String temp = "";
		for (int i = 0; i < num; i++) {
			temp += "  ";
		}
		return temp;
	}

	void init() {
		LayoutInflater inflater = LayoutInflater.from(this);
		TableRow tb;
		Event_baoming temp;
		int i, max;

		max = 0;
		// max is the longest label, counted in chars.
		for (i = 0; i < list.size(); i++) {
			if (max < list.get(i).name_cn.length()) {
				max = list.get(i).name_cn.length();
			}
		}
		Log.d("max", max + "");

		// pad shorter labels on both sides so all labels line up
		for (i = 0; i < list.size(); i++) {
			int length;
			length = list.get(i).name_cn.length();
			// With max 6 and length 3, the gap is 3: add(1) puts two spaces before and add(2) four
			// spaces after.
			if (length < max) {
				Log.d("test", length + "," + (max - length) / 2 + ","
						+ (max - length - (max - length) / 2) + "");
				list.get(i).name_cn = add((max - length) / 2)+list.get(i).name_cn
						+ add(max - length - (max - length) / 2);
			}
		}

		for (i = 0; i < list.size(); i++) {
			temp = list.get(i);
			// Fields of any other type get no row and no view with their index as id.
			if (temp.type.equalsIgnoreCase("input")) {
				tb = (TableRow) inflater.inflate(R.layout.mathcenter_1_1_edit,
						null);
				((TextView) tb.findViewById(R.id.title)).setText(temp.name_cn+ ":");
				((EditText) tb.findViewById(R.id.et)).setMaxEms(temp.max_size);
				// commit finds this row again with findViewById(i), using the same index.
				tb.setId(i);
				infoLayout.addView(tb);
			} else if (temp.type.equalsIgnoreCase("radio")) {
				tb = (TableRow) inflater.inflate(
						R.layout.mathcenter_1_1_checkbox, null);
				((TextView) tb.findViewById(R.id.title)).setText(temp.name_cn
						+ ":");
				Spinner sp = (Spinner) tb.findViewById(R.id.spinner1);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, temp.type_more);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sp.setAdapter(adapter);
				tb.setId(i);
				infoLayout.addView(tb);
			}
		}

		View finishRow = inflater.inflate(R.layout.mathcenter_1_1_finish, null);
		// list.size() is one past the last field index, so this id cannot clash with a field row.
		finishRow.setId(list.size());
		infoLayout.addView(finishRow);
	}

	public void commit(View v) {
		// Nothing is collected or sent unless the user is logged in.
		if (user.hasLogin(this)) {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			for (int i = 0; i < list.size(); i++) {
				Event_baoming temp = list.get(i);
				TableRow tb;
				tb = (TableRow) infoLayout.findViewById(i);
				if (temp.type.equalsIgnoreCase("input")) {
					EditText et;
					et = (EditText) tb.findViewById(R.id.et);
					// An empty text field stops the whole commit; the message names the field with
					// the padding from init stripped out, both plain and ideographic spaces.
					if (et.getText().toString().length() == 0) {
						mToast.show(
								this,
								getResources()
										.getString(
												R.string.gameapplydetailactivity_commit_input)
										+ temp.name_cn
												.replace(" ", "")
												.replace("\u3000", ""));
						return;
					}
					nameValuePairs.add(new BasicNameValuePair(temp.name, tool
							.urlCode(et.getText().toString())));
				} else if (temp.type.equalsIgnoreCase("radio")) {
					Spinner sp = (Spinner) tb.findViewById(R.id.spinner1);
					// A radio field sends the text of the chosen spinner item.
					String str = sp.getSelectedItem().toString();
					nameValuePairs.add(new BasicNameValuePair(temp.name, tool
							.urlCode(str)));
				}
			}
			nameValuePairs.add(new BasicNameValuePair("event_id", event_id
					+ ""));
			// user.my is read here on the assumption that hasLogin has just passed.
			nameValuePairs.add(new BasicNameValuePair("uid", user.my.uid + ""));
			// When offline, nothing is sent and no message is shown.
			if (NetCheckReceiver.isConn(this)) {
				mDialog.show(this);
				new CommitThread(nameValuePairs).start();
			}
		}
	}

	class CommitThread extends Thread {
		List<NameValuePair> nameValuePairs;

		public CommitThread(List<NameValuePair> nameValuePairs) {
			this.nameValuePairs = nameValuePairs;
		}

		public void run() {
			try {
				NetWorkError e = NetWorkGetter.event_baoming_action(event_id,
						nameValuePairs);
				// A returned NetWorkError carries the reply text, shown before the screen closes;
				// a null return shows the generic error toast.
				if (e != null) {
					mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
}
