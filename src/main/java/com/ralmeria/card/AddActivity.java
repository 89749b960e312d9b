/*
 * Lets a logged-in user start a new score card: two spinners pick the outward and inward nine from
 * four built-in courses, a radio group picks the tee, and a background thread sends them to the
 * server. Results come back to the main thread through a handler as message codes, and a returned
 * card id opens SimpleInputActivity with the course data and both spinner positions.
 */
package com.ralmeria.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.ralmeria.NetWork.Method;
import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.play.HomePlayActivity;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Chang;
import com.ralmeria.vo.Field;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddActivity extends Activity{
	
	Add_data add_data;
	double latitude;
	double lontitude;
	
	MHandler mHandler = new MHandler(this);
	boolean running=false;
	
	/**
	 * Course built locally in onCreate instead of being loaded; its uid is copied from the client
	 * id and sent with the score request.
	 */
	Field temp ;
	Spinner sp1 ;
	Spinner sp2 ;
	
	int check = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.v2add);
		RadioGroup rg = (RadioGroup)findViewById(R.id.rg);
		int ccount = rg.getChildCount();
		// Renumbers the radio buttons 0, 1, 2 and so on, so the checked id equals the button's
		// position, which num2Tee in input turns into the tee value.
		for(int i=0;i<ccount;i++){
			rg.getChildAt(i).setId(i);
		}
		rg.check(0);
		temp = new Field();
		
		temp.fieldname = getResources().getString(R.string.addactivity_fieldname);
		temp.fieldid = Method.client_id;
		temp.uid = temp.fieldid;
		temp.chang = new ArrayList<Chang>();
		
		Chang temp1 = new Chang();
		temp1.coursetype = getResources().getString(R.string.addactivity_temp1coursetype);
		// Nine pars joined by '|', one per hole; each of the four courses here totals 36.
		temp1.par = "4|5|4|3|4|4|3|5|4";
		temp.chang.add(temp1);
		
		Chang temp2 = new Chang();
		temp2.coursetype = getResources().getString(R.string.addactivity_temp2coursetype);
		temp2.par = "5|4|3|4|4|4|5|3|4";
		temp.chang.add(temp2);
		
		Chang temp3 = new Chang();
		temp3.coursetype = getResources().getString(R.string.addactivity_temp3coursetype);
		temp3.par = "4|4|5|3|4|3|5|4|4";
		temp.chang.add(temp3);
		
		Chang temp4 = new Chang();
		temp4.coursetype = getResources().getString(R.string.addactivity_temp4coursetype);
		temp4.par = "4|4|3|5|4|5|4|3|4";
		temp.chang.add(temp4);
		init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (getParent() != null)
			((HomePlayActivity)getParent()).setTitle(getResources().getString(R.string.addactivity_title));
		running=true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		running=false;
	}
	
	public void finish(View v){
		finish();
	}
	
	@SuppressWarnings("unchecked")
	void init(){ 
		List<String> list1 = new ArrayList<String>();
		// Both spinners use the same names in the order of temp.chang, so a spinner position is
		// also an index into temp.chang.
		for(int i=0;i<temp.chang.size();i++){
			list1.add(temp.chang.get(i).coursetype);
		}
		sp1 = (Spinner)findViewById(R.id.spinner1);
		ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list1);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(adapter1);
		adapter1.notifyDataSetChanged();
		
		sp2 = (Spinner)findViewById(R.id.spinner2);
		ArrayAdapter adapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list1);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp2.setAdapter(adapter2);
		// Starts the inward spinner on the second course so the two choices differ at first, since
		// input refuses equal positions.
		sp2.setSelection(1);
		adapter2.notifyDataSetChanged();
	}
	
	/**
	 * Receives the new card id from the handler and sends it on with the whole course and both
	 * chosen indexes as out and in.
	 */
	void finishAdd(int id){
		Intent it = new Intent();
		it.putExtra("id", id);
		Log.e("创建成绩卡成功","id:"+id);
		it.putExtra("field", temp);
		it.putExtra("out", sp1.getSelectedItemPosition());
		it.putExtra("in", sp2.getSelectedItemPosition());
		it.setClass(this, SimpleInputActivity.class);
		startActivity(it);
	}
	
	public void input(View v){
		// Nothing happens when the user is not logged in, and likewise below when there is no
		// network connection.
		if(!user.hasLogin(this)){
			
		}else{
			if(temp==null){
				mToast.show(this,getResources().getString(R.string.addactivity_input_position));
			}else if(sp1.getSelectedItemPosition() == sp2.getSelectedItemPosition()){
				mToast.show(this, getResources().getString(R.string.addactivity_input_cannotsame));
			}else{
				if(NetCheckReceiver.isConn(this)){
					mDialog.show(this);
					String out = temp.chang.get(sp1.getSelectedItemPosition()).coursetype;
					String out_par = temp.chang.get(sp1.getSelectedItemPosition()).par;
					String in = temp.chang.get(sp2.getSelectedItemPosition()).coursetype;
					String in_par = temp.chang.get(sp2.getSelectedItemPosition()).par;
					RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
					String tee = stringTool.num2Tee(this,rg.getCheckedRadioButtonId());
					new ScoreAddThread(out, out_par, in, in_par, tee).start();
				}
			}
		}
	}
	
	
	/**
	 * Dispatches on msg.what after closing the progress dialog: 0 rebuilds the spinners, 1 shows
	 * the generic error, 3 shows msg.obj as text, 4 opens input with arg1 as the card id. The
	 * activity is held weakly, so a queued message does not keep a closed screen in memory.
	 */
	static class MHandler extends Handler {
		WeakReference<AddActivity> mActivity;

		MHandler(AddActivity activity) {
			mActivity = new WeakReference<AddActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			AddActivity theActivity = mActivity.get();
			super.handleMessage(msg);
			mDialog.dismiss(theActivity);
			switch(msg.what){
			case 0:
				theActivity.init();
				break;
			case 1:
				mToast.error(theActivity);
				break;
			case 3:
				mToast.show(theActivity, msg.obj.toString());
				break;
			case 4:
				theActivity.finishAdd(msg.arg1);
				break;
			}
		}
	}
	
	class ScoreAddThread extends Thread{
		String out;
		String out_par;
		String in;
		String in_par;
		String tee;
		
		public ScoreAddThread(String out,String out_par,String in,String in_par,String tee) {
			// Only the course names are URL-encoded; the par strings and tee go out as given.
			this.out = tool.urlCode(out);
			this.out_par = out_par;
			this.in = tool.urlCode(in);
			this.in_par = in_par;
			this.tee = tee;
		}
		
		@Override
		public void run() {
			super.run();
			try{
				NetWorkError error = NetWorkGetter.score_add(out, out_par, in, in_par, tee,temp.uid);
				// A non-null result carries the new card id as the text of its message, parsed
				// into arg1 for code 4; a null result becomes code 1, and a thrown NetWorkError
				// becomes code 3 with its message.
				if(error!=null){
					mHandler.sendMessage(mHandler.obtainMessage(4,Integer.parseInt(error.message),0));
				}else{
					mHandler.sendEmptyMessage(1);
				}
			}catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
			
		}
	}
	
}
