/*
 * Lists the comments for the blog id taken from the intent extra "blogid", which defaults to 0.
 * Each onResume posts message 4. When the network is connected, that shows a progress dialog and
 * starts CommentLoadThread, which fills the shared list field and posts 0 on success. Message 0
 * builds a new adapter over that list and starts downImg, which loads the avatars one at a time
 * and posts 2 after each so the rows redraw. The adapter's comment_success callback posts 4 again,
 * so a successful reply reloads the whole list.
 */
package com.ralmeria.news;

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

public class NewsCommentActivity extends Activity {
	int blogid;
	List<EventBlogDetailComment> list;
	NewsComment_Adapter adapter;
	boolean running = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club_comment);
		blogid = getIntent().getIntExtra("blogid", 0);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, not just the first, so returning to the screen refreshes the
		// comments.
		mHandler.sendEmptyMessage(4);
		running = true;
	}
	@Override
	protected void onPause() {
		this.running = false;
		super.onPause();
	}

	Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every message dismisses the progress dialog, including each of the per-avatar 2
			// messages.
			mDialog.dismiss(NewsCommentActivity.this);
			switch(msg.what)
			{
			case 0:	init();break;
			case 1:mToast.error(NewsCommentActivity.this);break;
			// Sent once per avatar, so five comments cause five redraws as their pictures arrive.
			case 2:adapter.notifyDataSetChanged();break;
			case 4:if(NetCheckReceiver.isConn(NewsCommentActivity.this))
			{
				mDialog.show(NewsCommentActivity.this);
				new CommentLoadThread().start();
			}break;
			case 3:mToast.show(NewsCommentActivity.this,getResources().getString(R.string.release_success));break;
			default:break;
			}
		}
	};

	/**
	 * Takes a View so it matches the click-handler signature; it only closes the activity.
	 */
	public void finish(View v){finish();}

	void init() {
		ListView lv = (ListView) findViewById(R.id.club_comment_list);
		// A fresh adapter is built on each load, so rows always reflect the list most recently
		// assigned by CommentLoadThread.
		adapter =new NewsComment_Adapter(this, list,blogid,new VoidCallback() {
			
			@Override
			public void comment_success() {
				mHandler.sendEmptyMessage(4);
				
			}
		});
		lv.setAdapter(adapter);
		 new downImg().start();
	}

	class CommentLoadThread extends Thread {
		@Override
		public void run() {
			try {
				// list is written on this worker thread and read on the main thread only after
				// message 0 arrives.
				list = NetWorkGetter.news_detail_comment(blogid);
				if (list != null)
					mHandler.sendEmptyMessage(0);
				else
					mHandler.sendMessage(mHandler
							.obtainMessage(1, getResources().getString(
									R.string.linkserver_error)));
			} catch (NetWorkError e1) {
				// The text in obj is ignored, because case 1 shows only the generic error toast.
				mHandler.sendMessage(mHandler.obtainMessage(1, e1.message));
			}

		}
	}

	class downImg extends Thread {
		@Override
		public void run() {
			// Avatars are fetched in list order. Each result is stored on its own item before 2 is
			// posted, so the adapter sees the bitmap when it redraws.
			for (int i = 0; i < list.size(); i++) {
				list.get(i).touxiang = tool.getBitmap(stringTool
						.weiboListTouxiang(list.get(i).touxiangUrl));
				mHandler.sendEmptyMessage(2);
			}

		}

	}
	
}
