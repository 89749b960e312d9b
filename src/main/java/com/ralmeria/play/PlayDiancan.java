/*
 * Shows a restaurant menu as an expandable list for the menu type chosen in a spinner, and builds
 * an order as a static map from each Menu to how many were chosen. A running price and an item
 * counter are kept alongside the map. Choosing a type loads its groups on LoadMenuThread, and
 * expanding any group after the first loads that group's items on LoadSubMenuThread. downImg then
 * fetches any item pictures that are missing, and all three threads report to mHandler by message
 * code. The static add, remove and clear methods update the map, price_num, the counter view and
 * the spinner together, and the spinner is disabled whenever the counter is above zero.
 */
package com.ralmeria.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.CallBackLocalNumber;
import com.ralmeria.tool.StringCallback;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Menu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 玩乐娱乐菜单_点餐介绍
 */
public class PlayDiancan extends Activity {

	ExpandableListView lv;
	static Spinner spinner;//种类选择
	PlayDiancanAdapter adapter;
	ArrayAdapter<String> adapter1;
	TextView info;//说明文字
	
	/**
	 * An entry is removed when its count drops to zero, so lookups depend on Menu's equals and
	 * hashCode.
	 */
	public static Map<Menu,Integer> map = new HashMap<Menu, Integer>();
	
	
	public static TextView price;//合计
	/**
	 * Sum of field_menu_price over every add, minus every remove.
	 */
	static int price_num=0;
	/**
	 * Its text is parsed back as the item count on every change, so it must always hold an integer
	 * string.
	 */
	static TextView num;//份数
								
	List<Menu> list;
	
	EditText phone;//电话号码
	View phone_line;
	
	/**
	 * Codes: 0 means the menu loaded, 1 sets the phone hint, 2 is a generic error, 3 is an error
	 * message, and 4 redraws the list.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			mDialog.dismiss(PlayDiancan.this);
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				phone.setHint(msg.obj.toString());
				break;
			case 2:
				mToast.error(PlayDiancan.this);
				break;
			case 3:
				mToast.show(PlayDiancan.this, msg.obj.toString());
				break;
			case 4:
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_diancan); 
		info = (TextView)findViewById(R.id.info);
		phone_line = findViewById(R.id.tableRow4);
		
		lv = (ExpandableListView)findViewById(R.id.expandableListView);
		spinner = (Spinner)findViewById(R.id.spinner);
		adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, 
				getResources().getStringArray(R.array.playdiancan_array_m));
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter1);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Log.e("test", position+"");
				// Descriptions are indexed by the spinner position, so this array must follow the
				// same order as the spinner's array.
				info.setText(getResources().getStringArray(R.array.playdiancan_array_n)[position]);
				
				if(NetCheckReceiver.isConn(PlayDiancan.this)){
					mDialog.show(PlayDiancan.this);
					// Menu types are 1-based: spinner position 0 loads type 1.
					new LoadMenuThread(position+1).start();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		phone = (EditText)findViewById(R.id.phone);
		// The local number found becomes the phone hint, which is used as the order phone when the
		// field is left empty.
		new CallBackLocalNumber(this,new StringCallback() {
			
			@Override
			public void call_back(String str) {
				phone.setHint(str);
			}
		});
		num = (TextView)findViewById(R.id.num);
	}

	@Override
	protected void onResume() {
		super.onResume();
		((HomePlayActivity)getParent()).setTitle(getResources().getString(R.string.play_diancan));
	}
	
	/**
	 * Runs after each menu-type load; the new adapter replaces the old one and the listeners are
	 * set again.
	 */
	void init(){
		adapter = new PlayDiancanAdapter(this, list);
		lv.setAdapter(adapter);
		lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			public void onGroupExpand(int groupPosition) {
				// Group 0's items are not fetched here. Every other group loads its items once, on
				// its first expand, while list2 is still null.
				if(groupPosition!=0 && list.get(groupPosition).list2==null){
					if(NetCheckReceiver.isConn(PlayDiancan.this)){
						mDialog.show(PlayDiancan.this);
						new LoadSubMenuThread(groupPosition).start();
					}
				}
			}
		});
		new downImg().start();//下载图片
		
		lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				Menu temp = list.get(groupPosition).list2.get(childPosition);
				Intent it = new Intent(PlayDiancan.this,PlayDiancanBigActivity.class);
				it.putExtra("url", temp.field_menu_pic_big);
				it.putExtra("name", temp.field_menu_name);
				startActivity(it);
				return false;
			}
		});
		
		//默认展开第一组
		if(list.size()>0){
			// Expanding group 0 fetches nothing, because the expand listener skips that group.
			lv.expandGroup(0);
		}
		lv.setGroupIndicator(getResources().getDrawable(R.drawable.expandablelistview_se));
	}
	
	public static void add(Menu menu){
		if(map.get(menu)==null){
			map.put(menu, 1);
		}else{
			map.put(menu, map.get(menu)+1);
		}
		price_num+=menu.field_menu_price;
		if(price!=null)
			price.setText("￥"+price_num);
		
		// Going from 0 to 1 shows the counter and disables the spinner. For example, adding a dish
		// priced 20 to an empty order sets price_num to 20 and the counter to "1".
		int temp = Integer.parseInt(num.getText().toString());
		if(temp==0){
			num.setVisibility(View.VISIBLE);
			spinner.setEnabled(false);
		}
		temp++;
		num.setText(temp+"");
	}
	
	public static void remove(Menu menu){
		// Precondition: menu must already be a key in map, because its count is unboxed here.
		if(map.get(menu)==1){
			map.remove(menu);
		}else{
			map.put(menu, map.get(menu)-1);
		}
		price_num-=menu.field_menu_price;
		if(price!=null)
			price.setText("￥"+price_num);
		
		int temp = Integer.parseInt(num.getText().toString());
		// Removing the last item hides the counter and enables the spinner again.
		if(temp==1){
			num.setVisibility(View.GONE);
			spinner.setEnabled(true);
		}
		temp--;
		num.setText(temp+"");
	}
	
	/**
	 * The view fields are checked for null because clear can run when this activity was never
	 * created.
	 */
	public static void clear(){
		map.clear();
		price_num = 0;
		if(price!=null)
			price.setText("￥"+price_num);
		
		if(num!=null){
			num.setVisibility(View.GONE);
			num.setText("0");
		}
		
		if(spinner!=null){
			spinner.setEnabled(true);
		}
	}
	
	/**
	 * 跳转到结算页面
	 * @param v
	 */
	public void hasSelected(View v){
		Intent it = new Intent(this,PlayDiancanPayActivity.class);
		// Sent 1-based, matching the types used for loading.
		it.putExtra("menu_type", spinner.getSelectedItemPosition()+1);
		it.putExtra("people_nums", ((EditText)findViewById(R.id.people_nums)).getText().toString());
		String temp = phone.getText().toString();
		// If the phone field is empty, the hint (the local number found) is sent instead.
		if(tool.isStrEmpty(temp) && phone.getHint()!=null){
			temp = phone.getHint().toString();
		}
		it.putExtra("phone", temp);
		startActivity(it);
	}
	
	/**
	 * 直接去结算
	 * @param v
	 */
	public void pay(View v){
		// Unlike hasSelected, this requires a people count and marks the payment screen with
		// pay=true.
		String str = ((EditText)findViewById(R.id.people_nums)).getText().toString();
		if(tool.isStrEmpty(str)){
			 mToast.show(this,getResources().getString(R.string.moreapplyvipactivity_apply_cannotnull));
		}else{
			Intent it = new Intent(this,PlayDiancanPayActivity.class);
			it.putExtra("pay", true);
			it.putExtra("menu_type", spinner.getSelectedItemPosition()+1);
			it.putExtra("people_nums", ((EditText)findViewById(R.id.people_nums)).getText().toString());
			String temp = phone.getText().toString();
			if(tool.isStrEmpty(temp) && phone.getHint()!=null){
				temp = phone.getHint().toString();
			}
			it.putExtra("phone", temp);
			startActivity(it);
		}
	}
	
	/**
	 * 查看大图
	 * @param v
	 */
	public void showBig(View v){
		Menu temp = (Menu) v.getTag();
		Intent it = new Intent(this,PlayDiancanBigActivity.class);
		it.putExtra("url", temp.field_menu_pic_big);
		it.putExtra("name", temp.field_menu_name);
		startActivity(it);
	}
	
	class LoadMenuThread extends Thread{
		
		int menu_type;
		
		public LoadMenuThread(int menu_type) {
			this.menu_type = menu_type;
		}

		@Override
		public void run() {
			try {
				// The list field is replaced from this thread before message 0 runs init on the UI
				// thread.
				list = NetWorkGetter.menulist1(menu_type);
				if(list!=null)	
					mHandler.sendEmptyMessage(0);
				else
					mHandler.sendEmptyMessage(2);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}
		
	}
	
	/**
	 * Section级别列表载入
	 *
	 */
	class LoadSubMenuThread extends Thread{
		
		int group_id;//位置
		int up_id;//父类ID
		int menu_type;
		// The list the group belongs to, as a change of menu type replaces the activity's.
		List<Menu> list = PlayDiancan.this.list;
		
		public LoadSubMenuThread(int group_id) {
			// Reads the spinner on the UI thread at construction, using the same 1-based mapping.
			this.menu_type = spinner.getSelectedItemPosition()+1;
			// The group's menu id serves as the parent id for the items fetched.
			this.up_id = list.get(group_id).field_menu_id;
			this.group_id = group_id;
		}

		@Override
		public void run() {
			super.run();
			try {
				// The fetched items are stored directly in the group's list2, and message 4
				// redraws the list.
				list.get(group_id).list2 = NetWorkGetter.menulist2(menu_type, up_id);
				if(list!=null){
					new downImg().start();
					mHandler.sendEmptyMessage(4);
				}else{
					mHandler.sendEmptyMessage(2);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}
		
	}
	
	/**
	 * Walks every loaded group and fetches only the pictures still missing, so a later run skips
	 * items that already have one. Each picture fetched triggers a redraw.
	 */
	class downImg extends Thread{

		// The list this thread started with, as a change of menu type replaces the activity's.
		List<Menu> list = PlayDiancan.this.list;

		@Override
		public void run() {
			super.run();
			for(int i=0;i<list.size();i++){
				if(list.get(i).list2!=null){
					for(int j=0;j<list.get(i).list2.size();j++){
						if(list.get(i).list2.get(j).field_menu_pic==null && !tool.isStrEmpty(list.get(i).list2.get(j).field_menu_picUrl)){
							list.get(i).list2.get(j).field_menu_pic = tool.getBitmap(list.get(i).list2.get(j).field_menu_picUrl);
							mHandler.sendEmptyMessage(4);
						}
					}
				}
			}
		}
		
	}
}
