/*
 * Lets the user pick a phone contact and passes its name and first long enough number to
 * AddfriendAddSendActivity. pick starts the system picker, onActivityResult reads the chosen
 * contact through getNameAndTel into the name and tel fields, and a missing name or number ends in
 * a toast instead. The static again flag makes the picker reopen on the next resume.
 */
package com.ralmeria.member.Addfriend;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;

import com.ralmeria.R;
import com.ralmeria.tool.activityTool;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;

public class AddfriendAddActivity extends Activity{
	
	/**
	 * Shared across instances; cleared in onCreate so a fresh screen does not reopen the picker,
	 * and consumed in onResume.
	 */
	public static boolean again=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_addfriend_add);
		again=false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(again){
			again=false;
			pick(null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	public void finish(View v)
	{
		finish();
	}
	
	static final int PICK_CONTACT=1;
	String name="";
	String tel="";
	public void pick(View v){
		
		// Cleared so a contact without a usable number cannot reuse the previous pick's values.
		name="";
		tel="";
		Intent intent=new Intent(Intent.ACTION_PICK);
		intent.setType("vnd.android.cursor.dir/contact");
		activityTool.startSysActivityForResult(this, intent, PICK_CONTACT);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			case(PICK_CONTACT):
				if (resultCode == Activity.RESULT_OK){

					Uri contactData = data.getData();
					Cursor c = managedQuery(contactData, null, null, null, null);
					getNameAndTel(c);
					if(tool.isStrEmpty(name)||tool.isStrEmpty(tel)){
						mToast.show(AddfriendAddActivity.this, this.getResources().getString(R.string.addfriendaddactivity_onActivityResult_nothavephone));
						return;
					}
					Intent it=new Intent();
					it.setClass(AddfriendAddActivity.this, AddfriendAddSendActivity.class);
					it.putExtra("name", name);
					it.putExtra("tel", tel);
					this.startActivity(it);
				}
		}
	}
 
 
	/**
	 * Only the first row is read. A number qualifies once hyphens are removed and it still has at
	 * least 11 characters, e.g. "123-4567-8901" becomes "12345678901" and is taken, while
	 * "555-1234" (7 characters) is skipped; the first qualifying number wins.
	 */
	void getNameAndTel(Cursor c){
		if (c.moveToFirst()) {
		  //retrieve the name from the contact
		  String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
		  Log.d("name", name);
		  //the provider reports "1" when the contact has a phone number
		  String hasPhone;
		  if (c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")){
			  hasPhone="true";
		  }else{
			  hasPhone="false";
		  }
		  if (Boolean.parseBoolean(hasPhone)){
				   //get the contacts _id
		   String contactID = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
		   //Get the user phone number
		   Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID, null, null);
		   String finalTel="";
		   
		   
		   while (phones.moveToNext()){
			   String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			   number=number.replace("-", "");
			   if(number.length()>=11){
				   finalTel=number;
				   break;
			   }
		    
		    //可能有多个电话
		     }
		   // name and tel are set together only when a number qualified, so otherwise both stay
		   // empty and the caller shows its toast.
		   if(!finalTel.equals("")){
			   this.name=name;
			   tel=finalTel;
			   }
		   // Closes the phone query opened above.
		   phones.close();
		  }
		 }
}
}
