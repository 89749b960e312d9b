/*
 * Lists saved drafts and reopens one in ReleaseActivity when it is tapped. The drafts live in the
 * "draftsDit" preferences: "num" holds the count, and each draft is stored under keys made of its
 * 1-based index plus "title", "content", "dateline" or "extras". onResume loads every draft into
 * list and then clears the stored copy, so list holds the only copy until save writes it back.
 * save runs after a tapped draft is removed and again in onPause.
 */
package com.ralmeria.member.more.draft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralmeria.R;
import com.ralmeria.member.weibo.ReleaseActivity;
import com.ralmeria.tool.mToast;
import com.ralmeria.vo.Draft;

import java.util.ArrayList;
import java.util.List;

public class DraftACtivity extends Activity{
	List<Draft> list;
	DraftAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_draft);
	}
	public void finish(View v){
		finish();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The empty view is shown before loading and hidden only once at least one draft has been
		// read.
		findViewById(R.id.empty).setVisibility(View.VISIBLE);
		ListView lv = (ListView) findViewById(R.id.communitycenter_draft_list);
		list=new ArrayList<Draft>();
		SharedPreferences sp=
				getSharedPreferences("draftsDit", Context.MODE_PRIVATE);
		int num=sp.getInt("num", 0);
		SharedPreferences.Editor edit=sp.edit();
		// Indexes run from 1 to num. With num = 2 it reads "1title" … "2extras".
		for(int i=1;i<num+1;i++){
			Draft temp=new Draft();
			// The subject field is stored under the "title" key, and save uses the same key.
			temp.subject=sp.getString(i+"title", "");
			temp.content=sp.getString(i+"content", "");
			temp.dateline=sp.getString(i+"dateline", "");
			temp.extras=sp.getString(i+"extras", "");
			list.add(temp);
		}
		adapter = new DraftAdapter(this, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// This returns null when extras is not valid JSON. In that case the draft stays in
				// the list and a toast is shown.
				Intent it = PreferencesTool.String2Intent(list.get(position).extras);
				if(it!=null){
					it.setClass(DraftACtivity.this, ReleaseActivity.class);
					// The draft body travels under the "@" extra, alongside the fields rebuilt
					// from extras.
					it.putExtra("@", list.get(position).content);
					startActivity(it);
					// The opened draft is removed and the rest are saved at once, so it is not
					// listed again when this screen resumes.
					list.remove(position);
					save();
				}else 
					mToast.show(DraftACtivity.this, getResources().getString(R.string.draftactivity_onitem));
			}
		});
		if(list.size()>0)
			findViewById(R.id.empty).setVisibility(View.GONE);
		// save writes only indexes 1..size. Clearing here means no key from an earlier, longer
		// list is left behind.
		edit.clear();edit.commit();
	}
	@Override
	protected void onPause() {
		super.onPause();
		save();
	}
	//保存草稿
	void save(){
		SharedPreferences sp=
				getSharedPreferences("draftsDit", Context.MODE_PRIVATE);
		// With an empty list, save stores num = 0 and no entries.
		int num=list.size();
		SharedPreferences.Editor edit=sp.edit();
		edit.putInt("num", num);
		for(int i=1;i<num+1;i++){
			Draft temp=list.get(i-1);
			edit.putString(i+"title", temp.subject);
			edit.putString(i+"content", temp.content);
			edit.putString(i+"dateline", temp.dateline);
			edit.putString(i+"extras", temp.extras);
		}
		edit.commit();
	}
}
