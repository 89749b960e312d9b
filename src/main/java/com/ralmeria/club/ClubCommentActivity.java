/*
 * Lists the comments of one blog entry, passed in the "blogid" extra, and reloads them every time
 * the screen resumes. Each reload posts message 4, which starts LoadCommentsThread when a
 * connection exists. Its result builds a fresh ClubComment_Adapter in init, and downImg then
 * fetches avatars one by one, posting message 2 after each so the list redraws. Replies made
 * through the adapter also post message 4, so a successful reply refreshes the list.
 */
package com.ralmeria.club;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.VoidCallback;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.EventBlogDetailComment;

import java.util.List;

public class ClubCommentActivity extends Activity {
	int blogid;
	List<EventBlogDetailComment> list;
	ClubComment_Adapter adapter;
	boolean running=false;
	Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mDialog.dismiss(ClubCommentActivity.this);
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(ClubCommentActivity.this);
				break;
			case 2:
				adapter.notifyDataSetChanged();
				break;
			case 3:
				mToast.show(ClubCommentActivity.this, getResources().getString(R.string.release_success));
				break;
			case 4:
				if(NetCheckReceiver.isConn(ClubCommentActivity.this)){
					mDialog.show(ClubCommentActivity.this);
					new LoadCommentsThread().start();
				}
				break;
			default:
				break;
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club_comment);
		// Without the extra, blogid is 0.
		blogid=this.getIntent().getIntExtra("blogid", 0);
	}
	@Override
	protected void onResume() {
		super.onResume();
		mHandler.sendEmptyMessage(4);
		running=true;
	}
	@Override
	protected void onPause() {
		running=false;
		super.onPause();
	}
	public void finish(View v){
		finish();
	}
	void init(){
		ListView lv=(ListView) findViewById(R.id.club_comment_list);
		// A new adapter is made on every reload, so the list view always shows the list object
		// just fetched.
		adapter=new ClubComment_Adapter(this, list, blogid, new VoidCallback() {
			@Override
			public void comment_success() {
				mHandler.sendEmptyMessage(4);
			}
		});
		lv.setAdapter(adapter);
		new downImg().start();
	}
	class LoadCommentsThread extends Thread{
		public void run() {
			try{
				list=NetWorkGetter.field_intro_comment(blogid);
				if(list!=null)
					mHandler.sendEmptyMessage(0);
				else mHandler.sendMessage(mHandler.obtainMessage(1,getResources().getString(R.string.linkserver_error)));
			}catch(NetWorkError ne){
				mHandler.sendMessage(mHandler.obtainMessage(1, ne.message));
			}
		}
	}
	class downImg extends Thread{
		public void run() {
			// Reads the list field at each step; one notification per avatar lets pictures appear
			// as they arrive rather than after all have loaded.
			for(int i=0;i<list.size();i++){
				list.get(i).touxiang=tool.getBitmap(stringTool.weiboListTouxiang(list.get(i).touxiangUrl));
				mHandler.sendEmptyMessage(2);
			}
		}
	}
}
