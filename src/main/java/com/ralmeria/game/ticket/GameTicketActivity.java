/*
 * Loads the list of field events on a background thread, shows it in a list, and then fetches each
 * event's logo in a second thread. Both threads report to one handler by message code: 0 for a
 * loaded list, 1 for a null result, 2 for a network error with its text, and 3 for each downloaded
 * logo. The list field is shared: the loader writes it before sending 0, and init and the logo
 * thread only read it after that.
 */
package com.ralmeria.game.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.game.GameChampion1Adapter;
import com.ralmeria.game.HomeGameActivity;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Fieldevent;

import java.util.List;

public class GameTicketActivity extends Activity {
	ListView lv;
	List<Fieldevent> list;
	GameChampion1Adapter adapter1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_ticket);
		lv = (ListView) findViewById(R.id.listView);
		// Without a connection nothing is loaded and no dialog is shown, so the list stays empty.
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new EventListLoader().start();
		}
	}
	
	@Override
	protected void onResume() {
		// Assumes the activity is hosted inside HomeGameActivity, whose title it sets each time it
		// resumes.
		super.onResume();
		((HomeGameActivity)getParent()).setTitle(getResources().getString(R.string.game_ticket));
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The progress dialog is dismissed for every message, including each logo update.
			mDialog.dismiss(GameTicketActivity.this);
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(GameTicketActivity.this);
				break;
			case 2:
				mToast.show(GameTicketActivity.this, msg.obj.toString());
				break;
			case 3:
				adapter1.notifyDataSetChanged();
				break;
			}
		}
	};

	void init() {
		adapter1 = new GameChampion1Adapter(this, list);
		lv.setAdapter(adapter1);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent it = new Intent();
				it.putExtra("event_id", list.get(position).field_event_id);
				it.setClass(GameTicketActivity.this, GameTicketDetailActivity.class);
				it.putExtra("ad_file", list.get(position).ad_fileUrl);
				startActivity(it);
			}
		});
		
		// Logo downloads start only after adapter1 exists, because message 3 calls
		// notifyDataSetChanged on it.
		new downImg(0, list.size()).start();
	}

	class EventListLoader extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				list = NetWorkGetter.select_event_all();
				if (list != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}

	class downImg extends Thread {
		int start, end;

		public downImg(int start, int end) {
			this.start = start;
			this.end = end;
		}

		@Override
		public void run() {
			for (int i = start; i < end; i++) {
				// Events with an empty logo URL are skipped and trigger no refresh.
				if(!tool.isStrEmpty(list.get(i).field_event_logoUrl)){
					list.get(i).field_event_logo = tool.getBitmap(list.get(i).field_event_logoUrl);
					mHandler.sendEmptyMessage(3);
				}
			}
		}
	}
}
