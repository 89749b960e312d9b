/*
 * Fills up to three grids of suggested users from the network on background threads, then fetches
 * their avatars. onCreate starts a FriendListLoader for qiuchang, and each loader chains the next:
 * city, then saishi, then suiji only if the first three are all null or empty. Results reach the
 * UI thread through mHandler, whose code 0 calls init to bind an adapter for that type; a downImg
 * thread then posts code 4 per fetched avatar so the matching grid redraws. Change buttons reload
 * one list, and search reuses grid 1 for results. Types are matched by reference against the
 * m.friend_type fields.
 */
package com.ralmeria.member.Addfriend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmeria.NetWork.Method;
import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mGridView;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Userinfo;

import java.util.List;

public class AddfriendActivity extends Activity{


	/**
	 * Current list per kind, written by loader and search threads and read by init on the UI
	 * thread; null until loaded or when the fetch returned null.
	 */
	List<Userinfo> qiuchang;
	List<Userinfo> city;
	List<Userinfo> saishi;
	List<Userinfo> suiji;
	List<Userinfo> search;
	
	/**
	 * adapter1 serves grid 1, which qiuchang, suiji and search take in turn; each adapter is null
	 * until init binds a non-empty list to its grid.
	 */
	AddfriendAdapter adapter1;
	AddfriendAdapter adapter2;
	AddfriendAdapter adapter3;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_addfriend);
		
		// When user.myIsNotNull() is false, nothing is loaded and the screen keeps its layout as
		// inflated.
		if(user.myIsNotNull()==false){
			
			return;
		}
		// No loading starts offline; the dialog shown next is dismissed later by code 1 or code 5
		// from the loader chain.
		if(NetCheckReceiver.isConn(this)){
			
			mDialog.show(this);
			
			Method m=new Method();
			
			// Only the first kind is started here; each loader starts the next one itself.
			new FriendListLoader(m.friend_type.qiuchang).start();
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
	
	/**
	 * Click handler bound from the layout; it just closes the screen.
	 */
	public void finish(View v)
	{
		finish();
	}
	
	
	/**
	 * Opens AddfriendAddActivity, the contact-picking screen.
	 */
	public void add(View v){
		
		Intent it=new Intent();
		it.setClass(this, AddfriendAddActivity.class);
		
		this.startActivity(it);
	}
	
	
	/**
	 * Runs on the UI thread and turns worker messages into UI work: 0 binds the list named by obj,
	 * 1 dismisses the dialog, 2 shows an error toast, 3 reports a null fetch, 4 redraws the grid
	 * for obj, 5 dismisses the dialog and shows the network error text.
	 */
	Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			Method m=new Method();
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				init(msg.obj.toString());
				break;
			case 1:
				mDialog.dismiss(AddfriendActivity.this);
				break;
			case 2:
				mToast.error(AddfriendActivity.this);
				break;
			case 3:
				
				// obj is the type string; only the qiuchang, city and saishi keys are replaced by
				// their string resources.
				mToast.show(AddfriendActivity.this, 
						msg.obj.toString()
						.replace(m.friend_type.qiuchang, getResources().getString(R.string.addfriendactivity_handle_qiuchang))
						.replace(m.friend_type.city, getResources().getString(R.string.addfriendactivity_handle_city))
						.replace(m.friend_type.saishi, getResources().getString(R.string.addfriendactivity_handle_saishi))
						);
				break;
			case 4:
				Log.d("search", msg.obj.toString());
				// city and saishi have their own grids; every other type belongs to grid 1 and
				// adapter1.
				if(msg.obj.toString()==m.friend_type.city){
					adapter2.notifyDataSetChanged();
				}else if(msg.obj.toString()==m.friend_type.saishi){
					adapter3.notifyDataSetChanged();
				}else{
					adapter1.notifyDataSetChanged();
				}
				
				break;
			case 5:
				mDialog.dismiss(AddfriendActivity.this);
				mToast.show(AddfriendActivity.this,msg.obj.toString());
			}
		};
	};
	
	/**
	 * Binds the list field matching type to its grid and wires that grid's change button; for the
	 * three fixed kinds a null or empty list hides the grid and its header block kind1 to kind3
	 * instead.
	 */
	void init(String type){
		Method m=new Method();
		if(type ==m.friend_type.qiuchang){
			mGridView gv1=(mGridView)findViewById(R.id.community_addfriend_onestadiumGrid);
			if(qiuchang==null||qiuchang.size()==0){	
				gv1.setVisibility(View.GONE);
				RelativeLayout relativelayout1=(RelativeLayout)this.findViewById(R.id.kind1);
				relativelayout1.setVisibility(View.GONE);
				return;
			}
			// A fresh adapter on each call picks up the list object a change reload has just
			// stored in qiuchang.
			adapter1=new AddfriendAdapter(this, qiuchang);
			gv1.setAdapter(adapter1);
			Button b1=(Button)findViewById(R.id.change1);
			// The button reloads this kind with change set, which passes the current list to
			// friend_huan and rebinds on the result.
			b1.setOnClickListener(new View.OnClickListener(){
				
				@Override
				public void onClick(View v) {
					if(NetCheckReceiver.isConn(AddfriendActivity.this)){
						Method m=new Method();
						mDialog.show(AddfriendActivity.this);
						new FriendListLoader(m.friend_type.qiuchang,true).start();
					}
				}});
			
			
		}else if(type==m.friend_type.city){
			mGridView gv2=(mGridView)findViewById(R.id.community_addfriend_onecityGrid);
			if(city==null||city.size()==0){
				gv2.setVisibility(View.GONE);
				RelativeLayout relativelayout2=(RelativeLayout)this.findViewById(R.id.kind2);
				relativelayout2.setVisibility(View.GONE);
				return;
			}
			adapter2=new AddfriendAdapter(this, city);
			gv2.setAdapter(adapter2);
			Button b2=(Button)findViewById(R.id.change2);
			b2.setOnClickListener(new View.OnClickListener(){
				
				@Override
				public void onClick(View v) {
					if(NetCheckReceiver.isConn(AddfriendActivity.this)){
						Method m=new Method();
						mDialog.show(AddfriendActivity.this);
						new FriendListLoader(m.friend_type.city,true).start();
					}
				}});
		
		}else if(type==m.friend_type.saishi){
			mGridView gv3=(mGridView)findViewById(R.id.community_addfriend_onemathGrid);
			if(saishi==null||saishi.size()==0){
				gv3.setVisibility(View.GONE);
				RelativeLayout relativelayout3=(RelativeLayout)this.findViewById(R.id.kind3);
				relativelayout3.setVisibility(View.GONE);
				return;
			}
			adapter3=new AddfriendAdapter(this, saishi);
			gv3.setAdapter(adapter3);
			Button b3=(Button)findViewById(R.id.change3);
			b3.setOnClickListener(new View.OnClickListener(){
				
				@Override
				public void onClick(View v) {
					if(NetCheckReceiver.isConn(AddfriendActivity.this)){
						Method m=new Method();
						mDialog.show(AddfriendActivity.this);
						new FriendListLoader(m.friend_type.saishi,true).start();
					}
				}});
		
		}else if(type==m.friend_type.suiji){
			// Only null is rejected; an empty suiji still shows the header and an empty grid.
			if(suiji==null){
				
				return;
			}
			
			// suiji borrows grid 1 and kind1, which the empty qiuchang list hid, and retitles its
			// header with the recommendation string.
			RelativeLayout rel=(RelativeLayout)findViewById(R.id.kind1);
			
			rel.setVisibility(View.VISIBLE);
			
			TextView topic_replys=(TextView)this.findViewById(R.id.topic_replys);
			
			topic_replys.setText(this.getResources().getString(R.string.addfriendactivity_init_recommend));
			
			mGridView gv1=(mGridView)findViewById(R.id.community_addfriend_onestadiumGrid);
			gv1.setVisibility(View.VISIBLE);
			
			adapter1=new AddfriendAdapter(this, suiji);
			gv1.setAdapter(adapter1);
			
			Button b1=(Button)findViewById(R.id.change1);
			b1.setOnClickListener(new View.OnClickListener(){
				
				@Override
				public void onClick(View v) {
					if(NetCheckReceiver.isConn(AddfriendActivity.this)){
						Method m=new Method();
						mDialog.show(AddfriendActivity.this);
						new FriendListLoader(m.friend_type.suiji,true).start();
					}
				}});
			
			
		}else if(type==m.friend_type.search){
			mGridView gv1=(mGridView)findViewById(R.id.community_addfriend_onestadiumGrid);
			mGridView gv2=(mGridView)findViewById(R.id.community_addfriend_onecityGrid);
			mGridView gv3=(mGridView)findViewById(R.id.community_addfriend_onemathGrid);
			// Search results take over grid 1 only, so grids 2 and 3 and their headers are hidden.
			gv2.setVisibility(View.GONE);
			RelativeLayout relativelayout2=(RelativeLayout)this.findViewById(R.id.kind2);
			relativelayout2.setVisibility(View.GONE);
			
			gv3.setVisibility(View.GONE);
			RelativeLayout relativelayout3=(RelativeLayout)this.findViewById(R.id.kind3);
			relativelayout3.setVisibility(View.GONE);
			
			// Grid 1 and kind1 may have been hidden by an empty first list.
			gv1.setVisibility(View.VISIBLE);
			findViewById(R.id.kind1).setVisibility(View.VISIBLE);
			
			TextView topic_replys=(TextView)this.findViewById(R.id.topic_replys);
			topic_replys.setText(this.getResources().getString(R.string.addfriendactivity_init_serchresult));
			
			Button b1=(Button)findViewById(R.id.change1);
			// change1 is hidden, since its listener still reloads whichever kind last bound grid
			// 1.
			b1.setVisibility(View.GONE);
			
			adapter1=new AddfriendAdapter(this, search);
			gv1.setAdapter(adapter1);
		}
	}
	
	/*
	 * Loads one friend list by type; without "change" the lists are loaded
	 * one after another (qiuchang, city, saishi, then suiji if all are empty).
	 */
	class FriendListLoader extends Thread{
		/**
		 * Type key to load, compared by reference in run; change makes this a single-kind reload
		 * that does not continue the chain.
		 */
		public String type;
		boolean change=false;
		public FriendListLoader(String type){
			this.type=type;
		}
		public FriendListLoader(String type,boolean change){
			this.type=type;
			this.change=change;
		}
		
		@Override
		public void run() {
			super.run();

			Method m=new Method();
			Message msg;
			try {


				List<Userinfo> list;

				// A change reload hands the list now shown to friend_huan; the last branch covers
				// suiji and any other type.
				if(change){

					if(type==m.friend_type.qiuchang){

						list=NetWorkGetter.friend_huan(type,qiuchang);


					}else if(type==m.friend_type.city){

						list=NetWorkGetter.friend_huan(type,city);


					}else if(type==m.friend_type.saishi){
						list=NetWorkGetter.friend_huan(type,saishi);


						
					}else{
						list=NetWorkGetter.friend_huan(type,suiji);
					}


				}else{


					// A first load fetches the kind by type alone.
					list=NetWorkGetter.friend(type);


				}


				// Code 0 with the type binds the list via init; it becomes code 3 when the fetch
				// returned null, which skips init and shows a toast instead.
				msg=new Message();
				msg.what=0;
				msg.obj=type;
				if(type==m.friend_type.qiuchang){
					qiuchang=list;
					if(qiuchang==null){
						msg.what=3;
					}
					// Sent before any downImg starts, so init builds the adapter before code 4
					// messages for this list reach the handler.
					mHandler.sendMessage(msg);
					
					// A change ends here with the dialog dismissed and avatars fetched for this
					// kind; a first load continues with city.
					if(change){
						mHandler.sendEmptyMessage(1);
						downImg temp=new downImg();
						temp.Qiuchang=true;
						temp.start();
					}else{
						new FriendListLoader(m.friend_type.city).start();
					}
				}else if(type==m.friend_type.city){
					city=list;
					if(city==null){
						msg.what=3;
					}
					mHandler.sendMessage(msg);
					if(change){
						mHandler.sendEmptyMessage(1);
						downImg temp=new downImg();
						temp.City=true;
						temp.start();
					}else{
						new FriendListLoader(m.friend_type.saishi).start();
					}
				}else if(type==m.friend_type.saishi){
					saishi=list;
					if(saishi==null){
						msg.what=3;
					}
					mHandler.sendMessage(msg);
					if(change){
						mHandler.sendEmptyMessage(1);
						downImg temp=new downImg();
						temp.Saishi=true;
						temp.start();
					}else{
						
					
						// All three kinds null or empty: fall back to suiji, which keeps the
						// dialog open until it finishes. Otherwise the chain ends: code 1
						// dismisses the dialog and one downImg fetches avatars for all three
						// lists.
						if((qiuchang==null||qiuchang.size()==0)&&(city==null||city.size()==0)&&(saishi==null||saishi.size()==0)){
							new FriendListLoader(m.friend_type.suiji).start();
							
							
						}else{
							mHandler.sendEmptyMessage(1);
							downImg temp=new downImg();
							temp.all();
							temp.start();
						}
					
					}
					
				}else{
					// suiji ends the first-load chain whether or not it loaded, so code 1 is sent
					// first; a null list gets code 2's error toast instead of being bound.
					suiji=list;
					
					mHandler.sendEmptyMessage(1);
					if(suiji!=null){
						mHandler.sendMessage(msg);
					downImg temp=new downImg();
					temp.Suiji=true;
					temp.start();
					}else{
						mHandler.sendEmptyMessage(1);
						mHandler.sendEmptyMessage(2);
					}
				}
				
				


			} catch (NetWorkError e) {
				// A NetWorkError ends the chain at this kind: code 5 closes the dialog and shows
				// e.message, and later kinds are not loaded.
				Message msg1=mHandler.obtainMessage();
				msg1.what=5;
				msg1.obj=e.message;
				mHandler.sendMessage(msg1);

			}
			
		}
		
	}

	
	/**
	 * Fetches missing avatars for the lists whose flag is set. all() sets the first three flags
	 * only. Each fetched image sends code 4 so its grid redraws. Entries that already have a
	 * bitmap are skipped. The lists are the ones held when the thread is made, so a refresh that
	 * replaces a list meanwhile does not change what is iterated.
	 */
	class downImg extends Thread{
		List<Userinfo> qiuchang=AddfriendActivity.this.qiuchang, city=AddfriendActivity.this.city, saishi=AddfriendActivity.this.saishi,
				suiji=AddfriendActivity.this.suiji, search=AddfriendActivity.this.search;
		public boolean Qiuchang=false;
		public boolean City=false;
		public boolean Saishi=false;
		public boolean Suiji=false;
		public boolean Search=false;
		public void all(){
			Qiuchang=true;
			City=true;
			Saishi=true;
		}
		@Override
		public void run() {
			Method m=new Method();
			int i;
			if(Qiuchang&&qiuchang!=null){
				for(i=0;i<qiuchang.size();i++){
					
					if(qiuchang.get(i).touxiang==null){
						// The message is obtained before the fetch but sent only after touxiang is
						// set, so the redraw it triggers finds the new bitmap.
						Message msg=mHandler.obtainMessage();
						msg.what=4;
						msg.obj=m.friend_type.qiuchang;
						// The URL has "small" replaced by "middle" before fetching; the result is
						// stored as is, so a null leaves the entry to be fetched by a later pass.
						qiuchang.get(i).touxiang=tool.getBitmap(qiuchang.get(i).touxiangUrl.replace("small", "middle"));
						mHandler.sendMessage(msg);
						
					}
				}
			}
			if(City&&city!=null){
				for(i=0;i<city.size();i++){
					
					if(city.get(i).touxiang==null){
						Message msg=mHandler.obtainMessage();
						msg.what=4;
						msg.obj=m.friend_type.city;
						city.get(i).touxiang=tool.getBitmap(city.get(i).touxiangUrl.replace("small", "middle"));
						mHandler.sendMessage(msg);
						
					}
				}
			}
			if(Saishi&&saishi!=null){
				for(i=0;i<saishi.size();i++){
					
					if(saishi.get(i).touxiang==null){
						Message msg=mHandler.obtainMessage();
						msg.what=4;
						msg.obj=m.friend_type.saishi;
						saishi.get(i).touxiang=tool.getBitmap(saishi.get(i).touxiangUrl.replace("small", "middle"));
						mHandler.sendMessage(msg);
						
					}
				}
			}
			if(Suiji&&suiji!=null){
				for(i=0;i<suiji.size();i++){
					
					if(suiji.get(i).touxiang==null){
						Message msg=mHandler.obtainMessage();
						msg.what=4;
						msg.obj=m.friend_type.suiji;
						suiji.get(i).touxiang=tool.getBitmap(suiji.get(i).touxiangUrl.replace("small", "middle"));
						mHandler.sendMessage(msg);
						
					}
				}
			}
			if(Search&&search!=null){
				for(i=0;i<search.size();i++){
					
					if(search.get(i).touxiang==null){
						Message msg=mHandler.obtainMessage();
						msg.what=4;
						// Search images carry the suiji type, so the handler's default branch
						// redraws adapter1, which grid 1 uses for search results.
						msg.obj=m.friend_type.suiji;
						search.get(i).touxiang=tool.getBitmap(search.get(i).touxiangUrl.replace("small", "middle"));
						mHandler.sendMessage(msg);
						
					}
				}
			}
		}
		
	}



	/**
	 * Click handler for the search control: does nothing offline, otherwise shows the dialog and
	 * queries on a background thread.
	 */
	public void search(View v){		
		if(!NetCheckReceiver.isConn(this)){
			return;
		}
		mDialog.show(this);
		new search().start();
	}

	class search extends Thread{
		

		@Override
		public void run() {
			super.run();
			try {
				
				Method m=new Method();
				
				// The EditText text is passed through tool.urlCode before the query; the result
				// replaces the shared search field.
				search=NetWorkGetter.friend_search(tool.urlCode(((EditText)findViewById(R.id.editText1)).getText().toString()));
				// Dismisses the dialog whichever way the result turns out.
				mHandler.sendEmptyMessage(1);
				Message msg=new Message();
				msg.obj=m.friend_type.search;
				// A null result shows the error toast via code 2; the obj it carries is not used
				// by that code.
				if(search==null){
					
					
					msg.what=2;
					mHandler.sendMessage(msg);
					return;
					
					
				}
				
				
				// Code 0 binds the results in init before the avatar thread below can post code 4.
				msg.what=0;
				mHandler.sendMessage(msg);
				
				downImg temp=new downImg();
				temp.Search=true;
				temp.start();
				
			} catch (NetWorkError e) {
				Message msg1=mHandler.obtainMessage();
				msg1.what=5;
				msg1.obj=e.message;
				mHandler.sendMessage(msg1);
			}
		}
		
	}
	
	
}
