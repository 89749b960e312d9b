/*
 * Shows the ticket application form for one event and, once a ticket is granted, the ticket image.
 * onCreate either restores a ticket saved earlier (the image on storage and its name in the
 * "ticket" preferences) or, when online, fetches the event's ticket list on a worker thread.
 * Worker threads (TicketListFetcher, FreeTicketFetcher, downImg) never touch views: they fill the
 * shared fields ticketList, result and img and post a numbered message to mHandler, which updates
 * the screen. send checks the form and starts FreeTicketFetcher, and a granted ticket goes through
 * showTicket, which saves its name and starts the image download.
 */
package com.ralmeria.game.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.photoBig.BitmapUtil;
import com.ralmeria.tool.CallBackLocalNumber;
import com.ralmeria.tool.StringCallback;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.phoneTool;
import com.ralmeria.tool.screenTool;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;

import java.util.Calendar;

/**
 *赛事门票申请
 *
 */
public class GameTicketDetailActivity extends Activity {
	EditText user_name;
	EditText phone;
	ImageView erweima;
	/**
	 * Null until TicketListFetcher succeeds, and it stays null on the restored-ticket path; send
	 * checks for this.
	 */
	Ticket_list ticketList;
	String ad_file;
	/**
	 * Set either by FreeTicketFetcher or by init from an application that was already granted;
	 * showTicket and downImg read its ticket_name and url.
	 */
	Ticket_result result;
	/**
	 * Written by downImg on its own thread and shown on the main thread by message 4.
	 */
	Bitmap img;
	/**
	 * Set to -1 when the intent has no event_id, and send then reports a parameter error.
	 */
	int event_id;
	private final String dir = "ticket";
	/**
	 * Key for both the saved image and the preferences entry, completed in onCreate as ticket_,
	 * the year, an underscore and event_id, so event 7 ends in "_7" and a missing extra ends in
	 * "_-1".
	 */
	String ticket_name = "ticket_";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		Calendar c = Calendar.getInstance();  
		ticket_name += c.get(Calendar.YEAR) + "_";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_ticket_detail);
		event_id = getIntent().getIntExtra("event_id", -1);
		ad_file = getIntent().getStringExtra("ad_file");
		ticket_name += event_id;
		
		Log.e("ticket_name", ticket_name);
		
		user_name = (EditText) findViewById(R.id.user_name);
		phone = (EditText) findViewById(R.id.phone);
		// The number goes into the hint, not the text, so that send can fall back to it when the
		// field is left empty.
		new CallBackLocalNumber(GameTicketDetailActivity.this,new StringCallback() {
			
			@Override
			public void call_back(String number) {
				phone.setHint(number);		
			}
		});
		// Any editor action on the phone field, such as the keyboard's done key, submits the form
		// the same way the send button does.
		phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				send(null);
				return true;
			}
		});
		erweima = (ImageView) findViewById(R.id.erweima);
		// A stored ticket image means the application already succeeded, so the form is hidden, no
		// ticket list is fetched and only the ad is loaded.
		if (BitmapUtil.Exist("/sdcard/lornenex/"+ticket_name)){
			findViewById(R.id.info).setVisibility(View.GONE);
			findViewById(R.id.ticket).setVisibility(View.VISIBLE);
		     erweima.setImageBitmap(BitmapUtil.GetBitmap(ticket_name,100));
		     SharedPreferences sp = getSharedPreferences("ticket", Context.MODE_PRIVATE);
			String name = sp.getString(ticket_name,"");
			 ((TextView)findViewById(R.id.ticket_name)).setText(name);
			 new downImg(true).start();
		}else if (NetCheckReceiver.isConn(GameTicketDetailActivity.this)) {
			mDialog.show(GameTicketDetailActivity.this);
			new TicketListFetcher().start();
		}
		screenTool.stopAutoBrightness(this);
		screenTool.setBrightness(this, 255);
	}
	
	
	/**
	 * Built with the activity, so its messages run on the main thread. Every message dismisses the
	 * dialog first. The codes are: 0 list ready, 1 empty response, 2 network error text, 3 ticket
	 * granted, 4 ticket image ready, 5 refusal text then close, 6 ad image.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			mDialog.dismiss(GameTicketDetailActivity.this);
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(GameTicketDetailActivity.this);
				break;
			case 2:
				mToast.show(GameTicketDetailActivity.this, msg.obj.toString());
				break;
			case 3:
				showTicket();
				break;
			case 4:
				erweima.setImageBitmap(img);
				break;
			case 5:
				mToast.show(GameTicketDetailActivity.this, msg.obj.toString());
				finish();
				break;
			case 6:
				Bitmap temp = (Bitmap)msg.obj;
				if (temp == null) {
					break;
				}
				ImageView ad = (ImageView) findViewById(R.id.ad);
				ad.setImageBitmap(temp);
				// The width is user.w and the height keeps the image's ratio: a 600×300 ad with
				// user.w of 1080 gets a height of 540.
				ad.setLayoutParams(new LinearLayout.LayoutParams(user.w,(int)(temp.getHeight()*1.0f/temp.getWidth()*user.w)));
				break;
			}
		};
	};
	/**
	 * An apply_status of 0 shows the message and closes; 0 is also the value when the response had
	 * no data object. Status 1 is a granted ticket: its picture and name become result and the
	 * form is skipped. Status 2 shows the message but still builds the form. Any other value goes
	 * straight to the form.
	 */
	void init() {
		if (ticketList.apply_status == 0){
			mToast.show(GameTicketDetailActivity.this, ticketList.apply_message);
			finish();
		}else if (ticketList.apply_status == 1){
			result = new Ticket_result();
			result.url = ticketList.apply_pic;
			result.ticket_name = ticketList.ticket_name;
			mHandler.sendEmptyMessage(3);
			return;
		}else if (ticketList.apply_status == 2){
			mToast.show(GameTicketDetailActivity.this, ticketList.apply_message);
		}
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				GameTicketDetailActivity.this, R.array.ticket_site,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		((Spinner) findViewById(R.id.spinner1)).setAdapter(adapter);
		Spinner mSpinner = (Spinner) findViewById(R.id.spinner2);
		// The items keep ticketList.list order, so a spinner position indexes that list directly,
		// both here and in send.
		String[] mItems = new String[ticketList.list.size()];
		for (int i = 0; i < ticketList.list.size(); i++) {
			mItems[i] = ticketList.list.get(i).ticket_name;
		}
		ArrayAdapter<String> ticketAdapter = new ArrayAdapter<String>(GameTicketDetailActivity.this,
				android.R.layout.simple_spinner_item, mItems);
		ticketAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(ticketAdapter);
		mSpinner.setSelection(0);
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
                // The vip section's visibility is the only record of whether the chosen ticket
                // needs company details, and send reads it back.
                if (ticketList.list.get(position).company_flag){
                	findViewById(R.id.vip).setVisibility(View.VISIBLE);
                }else{
                	findViewById(R.id.vip).setVisibility(View.GONE);
                }
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
	}

	public void back(View v){
		finish();
	}
	
	public void send(View v){
		if (event_id == -1){
			mToast.show(GameTicketDetailActivity.this,
					getResources().getString(R.string.gameticketdetailactivity_parametererror));
			finish();
			return;
		}
		// No ticket list came (offline, or its request failed), so there is nothing to choose.
		else if (ticketList == null){
			mToast.error(GameTicketDetailActivity.this);
			return;
		}
		else if (ticketList.list.size() == 0){
			mToast.show(GameTicketDetailActivity.this,
					getResources().getString(R.string.game_ticket_not_start));
			finish();
			return;
		}
		// user_name, sex, site and the company fields are URL-encoded. phone, num and age are sent
		// as typed.
		String user_name = tool.urlCode(this.user_name.getText().toString());
		String phone = this.phone.getText().toString();
		// An empty phone field falls back to the hint that CallBackLocalNumber filled in.
		if (tool.isStrEmpty(phone)&&this.phone.getHint() != null){
			phone = this.phone.getHint().toString();
		}
		int id = ((RadioGroup) findViewById(R.id.sex))
				.getCheckedRadioButtonId();
		String sex = tool.urlCode(((RadioButton) findViewById(id)).getText().toString());
		String site = tool.urlCode(((Spinner) findViewById(R.id.spinner1))
				.getSelectedItem().toString());
		int ticket_id = ticketList.list.get(((Spinner) findViewById(R.id.spinner2))
				.getSelectedItemPosition()).ticket_id;
		String type = ticketList.list.get(((Spinner) findViewById(R.id.spinner2))
				.getSelectedItemPosition()).ticket_type;
        String num = ((TextView) findViewById(R.id.num)).getText().toString();
        boolean company_flag = false;
        if (findViewById(R.id.vip).getVisibility() == View.VISIBLE){
        	company_flag = true;
        }
		String company_name =  tool.urlCode(((TextView) findViewById(R.id.company_name)).getText()
				.toString());
		String company_job = tool.urlCode(((TextView) findViewById(R.id.company_job)).getText()
				.toString());
		String age = ((TextView) findViewById(R.id.age)).getText().toString();
		// These fields are required for every ticket, and the check runs on the encoded values.
		if (tool.isStrEmpty(user_name)||tool.isStrEmpty(phone)||tool.isStrEmpty(sex)||
				tool.isStrEmpty(site)||tool.isStrEmpty(type)||tool.isStrEmpty(num)){
			mToast.show(GameTicketDetailActivity.this,
					getResources().getString(R.string.moreapplyvipactivity_apply_cannotnull));
			return;
		}
		// Company name, job and age are required only while the vip section is shown.
		if (company_flag) {
			if (tool.isStrEmpty(company_name)||tool.isStrEmpty(company_job)||tool.isStrEmpty(age)
		     ) {
				mToast.show(GameTicketDetailActivity.this,
						getResources().getString(R.string.moreapplyvipactivity_apply_cannotnull));
				return;
			}
		}
		if (NetCheckReceiver.isConn(GameTicketDetailActivity.this)){
			mDialog.show(GameTicketDetailActivity.this);
			new FreeTicketFetcher(ticket_id, user_name, phone, sex, site, type,
					num, company_flag, company_name, company_job,age).start();
		}
	}
	
	void showTicket(){
		findViewById(R.id.info).setVisibility(View.GONE);
		findViewById(R.id.ticket).setVisibility(View.VISIBLE);
		if (!tool.isStrEmpty(result.ticket_name)){
			
		}
		((TextView)findViewById(R.id.ticket_name)).setText(result.ticket_name);
		 // The name is stored under ticket_name so that a later onCreate can show it next to the
		 // saved image.
		 SharedPreferences sp = getSharedPreferences("ticket", Context.MODE_PRIVATE);
	     SharedPreferences.Editor edit = sp.edit();
	     edit.putString(ticket_name,result.ticket_name);
	     edit.commit();
	     // downImg(false) downloads result.url, and the messages it posts dismiss this dialog.
	     if (NetCheckReceiver.isConn(GameTicketDetailActivity.this)) {
				mDialog.show(GameTicketDetailActivity.this);
				new downImg(false).start();
			}
	}

	/**
	 * When cached is false, it downloads result.url, saves the image under ticket_name and posts
	 * 4; a failed download posts nothing. In both modes it then fetches ad_file and posts 6, and
	 * the handler ignores a null bitmap.
	 */
	class downImg extends Thread {
		boolean cached;
		public downImg(boolean cached) {
			this.cached = cached;
		}
		@Override
		public void run() {
			if (!cached){
				img = tool.getBitmap(result.url);
				if (img != null) {
					BitmapUtil.saveBmpToSd(img, ticket_name,100);
					mHandler.sendEmptyMessage(4);
				}
			}		
			   mHandler.sendMessage(mHandler.obtainMessage(6, tool.getBitmap(ad_file)));
		}
	}
	
	class TicketListFetcher extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				// Sends the device IMEI with the event id. A null list maps to message 1, and a
				// NetWorkError maps to message 2 with its text.
				ticketList = NetWorkGetter.event_ticket_list(event_id,phoneTool.getIMEI(GameTicketDetailActivity.this));
				if (ticketList != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}

	class FreeTicketFetcher extends Thread {
		int ticket_id;
		String user_name;
		String phone;
		String sex;
		String site;
		String type;
		String num;
		boolean company_flag;
		String company_name;
		String company_job;
		String age;
		public FreeTicketFetcher(int ticket_id,String user_name,String phone,
				String sex,String site,String type,String num,
				boolean company_flag,String company_name,String company_job,
				String age){
			this.ticket_id = ticket_id;
			this.user_name = user_name;
			this.phone = phone;
			this.sex = sex;
			this.site = site;
			this.type = type;
			this.num = num;
			this.company_flag = company_flag;
			this.company_name = company_name;
			this.company_job = company_job;
			this.age = age;
		}
		@Override
		public void run() {
			super.run();
			try {
			  // A result with a non-empty url is a granted ticket (message 3). Otherwise its
			  // message is shown and the activity closes (message 5).
			  result = NetWorkGetter.free_ticket2(phoneTool.getIMEI(GameTicketDetailActivity.this), ticket_id, user_name,  phone, sex, site, type, num, company_flag, company_name, company_job,age);
			  if (result != null) {
				  if (!tool.isStrEmpty(result.url)){
					  mHandler.sendEmptyMessage(3);
				  }else{
					  mHandler.sendMessage(mHandler.obtainMessage(5,result.message));
				  } 
			  }else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
}
