/*
 * Registration form for an event that collects personal details, a watch date and car-buying
 * interest, then submits them. In onCreate the fixed spinners are filled from local arrays, and
 * the province list is fetched on the area thread if the network is up. The result is stored in
 * list, and init is then called through mHandler on the UI thread. save validates each field in
 * order and stops at the first missing one with a toast. When all are filled and the network is
 * up, it starts the save thread, whose result comes back through the same handler. Every network
 * result first dismisses the loading dialog.
 */
package com.ralmeria.BMWticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;

import java.util.ArrayList;
import java.util.List;

public class BMWDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bmw_detail);
		String[] item1={"请选择","先生","女士"};
		setSpinner(R.id.spinner1, item1);
		// Index 0 is the placeholder and indices 1..113 hold years counting down from 2012: index
		// 1 is 2012 and index 113 is 2012-112 = 1900.
		String[] item2=new String[114];
		for(int i=1;i<item2.length;i++){
			item2[i]=(2012-(i-1))+"";
		}
		item2[0]="请选择";
		setSpinner(R.id.spinner2, item2);
		
		String[] item3={"请选择","一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
		setSpinner(R.id.spinner3, item3);
		// Index 0 is the placeholder, so day numbers 1..31 line up with their positions.
		String[] item4=new String[32];
		item4[0]="请选择";
		for(int i=1;i<item4.length;i++){
			item4[i]=i+"";
		}
		setSpinner(R.id.spinner4, item4);
		
		
		String[] item7={"请选择","是","否"};
		setSpinner(R.id.spinner7, item7);
		
		String[] item8={"请选择","BMW 1系","BMW 3系","BMW 5系","BMW 6系","BMW 7系","BMW X1","BMW X3","BMW X5","BMW X5","BMW Z4","BMW M","暂无计划"};
		setSpinner(R.id.spinner8, item8);
		String[] item9={"请选择","3个月以内","3-6个月","6-12个月","1年以上","暂无打算"};
		setSpinner(R.id.spinner9, item9);
		String[] item10={"请选择","高尔夫球场","高尔夫练习场","高尔夫专卖店/高尔夫订场中介","报纸/杂志媒体","户外媒体","线上媒体","其他"};
		setSpinner(R.id.spinner10, item10);
		// With no connection nothing is fetched, list stays null, and save only shows the loading
		// toast.
		if(NetCheckReceiver.isConn(this)){
			mDialog.show(this);
			new area().start();
		}
	}
	
	/**
	 * Province records from district_list; written on the area thread and read on the UI thread
	 * after message 0.
	 */
	List<Province> list;
	/**
	 * Builds the province spinner with a placeholder at position 0, so spinner position p maps to
	 * list index p-1.
	 */
	void init(){
		List<String> names=new ArrayList<String>();
		names.add("请选择");
		for(int i=0;i<list.size();i++){
			names.add(list.get(i).name);
		}
		//according province set city
		final Spinner province_spinner=(Spinner)findViewById(R.id.spinner5);
		final Spinner city_spinner=(Spinner)findViewById(R.id.spinner6);
		province_spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names));
		province_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The placeholder province resets the city spinner to a disabled one-entry
				// placeholder list.
				if(position==0){
					List<String> names=new ArrayList<String>();
					names.add("请选择");
					city_spinner.setAdapter(new ArrayAdapter<String>(BMWDetailActivity.this, android.R.layout.simple_spinner_item, names));
					city_spinner.setEnabled(false);
				}else{
					// Position minus one skips the placeholder, so position 1 shows the cities of
					// list.get(0).
					city_spinner.setAdapter(new ArrayAdapter<String>(BMWDetailActivity.this, android.R.layout.simple_spinner_item, list.get(province_spinner.getSelectedItemPosition()-1).city));
					city_spinner.setEnabled(true);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	
	public void finish(View v){
		finish();
	}
	public void setSpinner(int id,String[] item){
		Spinner spinner=(Spinner)findViewById(id);
		spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, item));
	}
	Dialog dialog;
	/**
	 * The close button reads the dialog field, which is assigned below before the dialog is shown,
	 * so it is set by the time a click can happen.
	 */
	public void dialog(View v){
		View dv=LayoutInflater.from(this).inflate(R.layout.bmw_detail_dialog, null);
		((TextView)dv.findViewById(R.id.title)).setText("提示");
		((TextView)dv.findViewById(R.id.message)).setText("BMW公司保证所有个人数据都将按照隐私保护规定进行处理。在您许可的情况下,您在联系表格中所提供的数据将被保留和进行相应处理。\n本人在此同意此表格的信息可由宝马公司及宝马授权经销商共享,并可由宝马公司及宝马授权经销商用于其正常的商业活动,包括但不限于根据本人所提供的信息与本人联系。宝马公司系指宝马集团企业,包括但不限于宝马(中国)汽车贸易有限公司和华晨宝马汽车有限公司。*");
		dv.findViewById(R.id.x).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog=new AlertDialog.Builder(this).setView(dv).create();
		dialog.show();
	}
	public void save(View v){
		// Until the province list has arrived, province and city cannot be checked, so submission
		// is refused.
		if(list==null){
			mToast.loading(this);
			return;
		}
		Spinner item1=(Spinner)findViewById(R.id.spinner1);
		// Position 0 is the placeholder entry in each checked spinner, so it counts as no answer.
		if(item1.getSelectedItemPosition()==0){
			mToast.show(this, getStr("称谓"));
			return;
		}
		final String qiancheng=item1.getSelectedItem().toString();
		
		EditText et1=(EditText)findViewById(R.id.editText1);
		if(tool.isStrEmpty(et1.getText().toString())){
			mToast.show(this, getStr("姓"));
			return;
		}
		final String family_name=et1.getText().toString();
		
		EditText et2=(EditText)findViewById(R.id.editText2);
		if(tool.isStrEmpty(et2.getText().toString())){
			mToast.show(this, getStr("名"));
			return;
		}
		final String name=et2.getText().toString();
		
		// Birth year, month and day are read without a position check, so whatever entry is shown,
		// including the placeholder, is sent.
		Spinner item2=(Spinner)findViewById(R.id.spinner2);
		final String year=item2.getSelectedItem().toString();
		Spinner item3=(Spinner)findViewById(R.id.spinner3);
		final String month=item3.getSelectedItem().toString();
		Spinner item4=(Spinner)findViewById(R.id.spinner4);
		final String day=item4.getSelectedItem().toString();
		
		EditText et3=(EditText)findViewById(R.id.editText3);
		if(tool.isStrEmpty(et3.getText().toString())){
			mToast.show(this, getStr("手机号码"));
			return;
		}
		final String phone=et3.getText().toString();
		
		EditText et4=(EditText)findViewById(R.id.editText4);
		if(tool.isStrEmpty(et4.getText().toString())){
			mToast.show(this, getStr("电子邮件"));
			return;
		}
		final String email=et4.getText().toString();
		Spinner item5=(Spinner)findViewById(R.id.spinner5);
		if(item5.getSelectedItemPosition()==0){
			mToast.show(this, getStr("省份"));
			return;
		}
		final String province=item5.getSelectedItem().toString();
		Spinner item6=(Spinner)findViewById(R.id.spinner6);
		if(item6.getSelectedItemPosition()==0){
			mToast.show(this, getStr("城市 / 城区"));
			return;
		}
		final String city=item6.getSelectedItem().toString();
		EditText et5=(EditText)findViewById(R.id.editText5);
		if(tool.isStrEmpty(et5.getText().toString())){
			mToast.show(this, getStr("地址"));
			return;
		}
		final String address=et5.getText().toString();
		EditText et6=(EditText)findViewById(R.id.editText6);
		if(tool.isStrEmpty(et6.getText().toString())){
			mToast.show(this, getStr("邮政编码"));
			return;
		}
		final String postcode=et6.getText().toString();
		
		
		//观看比赛的日期
		CheckBox cb3=(CheckBox)findViewById(R.id.checkBox3);
		CheckBox cb4=(CheckBox)findViewById(R.id.checkBox4);
		CheckBox cb5=(CheckBox)findViewById(R.id.checkBox5);
		CheckBox cb6=(CheckBox)findViewById(R.id.checkBox6);
		// At least one watch date must be ticked.
		if(!cb3.isChecked()&&!cb4.isChecked()&&!cb5.isChecked()&&!cb6.isChecked()){
			mToast.show(this, getStr("观看比赛的日期"));
			return;
		}
		// The texts of the ticked boxes are joined with commas in box order.
		String date="";
		if(cb3.isChecked()){
			date+=cb3.getText().toString();
		}
		if(cb4.isChecked()){
			date+=","+cb4.getText().toString();
		}
		if(cb5.isChecked()){
			date+=","+cb5.getText().toString();
		}
		if(cb6.isChecked()){
			date+=","+cb6.getText().toString();
		}
		Spinner item7=(Spinner)findViewById(R.id.spinner7);
		if(item7.getSelectedItemPosition()==0){
			mToast.show(this, getStr("是否是BMW车主？"));
			return;
		}
		// Position 1 is "是", so it maps to 1; position 2 maps to 0.
		int is_owners=0;
		if(item7.getSelectedItemPosition()==1){is_owners=1;}
		Spinner item8=(Spinner)findViewById(R.id.spinner8);
		if(item8.getSelectedItemPosition()==0){
			mToast.show(this, getStr("感兴趣的BMW车系"));
			return;
		}
		String bwm_cars=item8.getSelectedItem().toString();
		
		Spinner item9=(Spinner)findViewById(R.id.spinner9);
		if(item9.getSelectedItemPosition()==0){
			mToast.show(this, getStr("您打算何时购买新车"));
			return;
		}
		String buy_car_date=item9.getSelectedItem().toString();
		Spinner item10=(Spinner)findViewById(R.id.spinner10);
		if(item10.getSelectedItemPosition()==0){
			mToast.show(this, getStr("您从何处得到我们的信息"));
			return;
		}
		String learn_channels=item10.getSelectedItem().toString();
		// The contact preference is optional and becomes 1 or 0.
		CheckBox isContact=(CheckBox)findViewById(R.id.checkBox1);
		int is_contact=0;
		if(isContact.isChecked()){
			is_contact=1;
		}
		// The data-use consent must be accepted before anything is sent.
		CheckBox checkBox2=(CheckBox)findViewById(R.id.checkBox2);
		if(!checkBox2.isChecked()){
			mToast.show(this, "请阅读并接受数据使用声明");
			return;
		}
		// Without a connection the form is validated but nothing is sent and no message is shown.
		if(NetCheckReceiver.isConn(this)){
			mDialog.show(this);
			new save(qiancheng, family_name, name, year, month, day, phone, email, province, city, address, postcode, date, is_owners, bwm_cars, buy_car_date, learn_channels, is_contact).start();
		}
	}
	/**
	 * Builds the toast text naming the empty field.
	 */
	String getStr(String str){
		return "请检查您输入的信息,"+str+"不能为空.";
	}
	/**
	 * Carries a snapshot of the validated form values to the background thread, so the views are
	 * not read off the UI thread.
	 */
	class save extends Thread{
		String qiancheng;
		String family_name;
		String name;
		String year;
		String month;
		String day;
		String phone;
		String email;
		String province;
		String city;
		String address;
		String postcode;
		String watch_date;
		int is_owners;
		String bwm_cars;
		String buy_car_date;
		String learn_channels;
		int is_contact;
		public save(String qiancheng, String family_name, String name,
				String year, String month, String day, String phone,
				String email, String province, String city, String address,
				String postcode, String watch_date, int is_owners,
				String bwm_cars, String buy_car_date, String learn_channels,
				int is_contact) {
			super();
			this.qiancheng = qiancheng;
			this.family_name = family_name;
			this.name = name;
			this.year = year;
			this.month = month;
			this.day = day;
			this.phone = phone;
			this.email = email;
			this.province = province;
			this.city = city;
			this.address = address;
			this.postcode = postcode;
			this.watch_date = watch_date;
			this.is_owners = is_owners;
			this.bwm_cars = bwm_cars;
			this.buy_car_date = buy_car_date;
			this.learn_channels = learn_channels;
			this.is_contact = is_contact;
		}
		@Override
		public void run() {
			super.run();
			try {
				// A returned NetWorkError becomes message 3 with its text, a null return becomes
				// message 1, and a thrown one becomes message 2.
				NetWorkError error=NetWorkGetter.bwm_reg(qiancheng, family_name, name, year, month, day, phone, email, province, city, address, postcode, watch_date, is_owners, bwm_cars, buy_car_date, learn_channels, is_contact);
				if(error!=null){
					mHandler.sendMessage(mHandler.obtainMessage(3, error.message));
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
	/**
	 * Loads provinces off the UI thread: message 0 when a list arrives, 1 when it is null, and 2
	 * with the error text when the call throws.
	 */
	class area extends Thread{
		public void run() {
			super.run();
			try {
				list=NetWorkGetter.district_list();
				if(list!=null){
					mHandler.sendEmptyMessage(0);
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
	
	/**
	 * Created on the UI thread, so each case runs there; it is shared by area and save, which post
	 * the same codes.
	 */
	Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			mDialog.dismiss(BMWDetailActivity.this);
			switch(msg.what){
			case 0:
				init();
				break;
			case 1:
				mToast.error(BMWDetailActivity.this);
				break;
			case 2:
				mToast.show(BMWDetailActivity.this, msg.obj.toString());
				break;
			case 3:
				// Opens the result page with the message text and closes this form.
				startActivity(new Intent(BMWDetailActivity.this,BMWResultActivity.class).putExtra("msg",msg.obj.toString()));
				BMWDetailActivity.this.finish();
				break;
			}
		}
	};
}
