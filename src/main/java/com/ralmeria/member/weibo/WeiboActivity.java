/*
 * Shows one topic and its replies. onCreate puts the topic passed as the "topic" extra at the head
 * of a one-row list. Background threads then fetch the detail and the pictures and report to
 * mHandler by message number. Detail arrival (0) runs init, which builds the reply list and starts
 * downImg. Picture results (3, 5) refresh the header row or the avatar view, and failures show a
 * toast (1, 4). The threads are fields, and a Thread can be started only once, so each runs at
 * most once per activity instance.
 */
package com.ralmeria.member.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.othercenter.OthercenterActivityNew;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mListView;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Topic;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WeiboActivity extends Activity {

	Topic sourceTopic;
	List<Topic> list = new ArrayList<Topic>();
	Topic topic;
	TopicAdapter adapter1;
	WeiboAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_weibo);
		
		// The extra must be present, since sourceTopic is dereferenced right away and by every
		// thread here.
		sourceTopic=(Topic) getIntent().getSerializableExtra("topic");
		Log.d("tid", sourceTopic.tid+"");
		//网络可用
		if(NetCheckReceiver.isConn(this)){
			mDialog.show(this);
			detailThread.start();
		}
		
		mListView info=(mListView) findViewById(R.id.topic_info);
		// detailThread may finish first, but init and downImg only run from a message handled on
		// the UI thread after onCreate returns, so by then list.get(0) is already this topic.
		list.add(sourceTopic);
		adapter1=new TopicAdapter(this,list,false);
		info.setAdapter(adapter1);
		
		((TextView)findViewById(R.id.event_blog_content))
		.setText(sourceTopic.username);
		// The avatar is fetched off the UI thread; message 5 shows it.
		new Thread() {
			public void run() {
				// Every "small" in the URL becomes "middle", asking for the larger avatar size.
				sourceTopic.touxiang=tool.getBitmap(sourceTopic.touxiangUrl.replace("small", "middle"));
				mHandler.sendEmptyMessage(5);
			}
		}.start();
		
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	public void finish(View v){
		finish();
	}
	
	public void communityOthercenter(View v) {
		//我的中心
		if(user.isMe(sourceTopic.uid))return;
		Intent it=new Intent();
		it.setClass(this, OthercenterActivityNew.class);
		it.putExtra("uid", sourceTopic.uid);
		it.putExtra("name", sourceTopic.username);
		it.putExtra("touxiang", sourceTopic.touxiang);
		//点击头像查看对方
		user.hasLogin(this, it);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Fetches the full topic into topic. It sends 0 on success, 1 on a null result, and 4 with the
	 * error text when NetWorkError is thrown.
	 */
	Thread detailThread = new Thread() {
		@Override
		public void run() {
			try {
				topic = NetWorkGetter
						.topic_detail(sourceTopic.tid);
				if (topic != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(4,
						e.message));
			}
		}
	};
	

	
	/**
	 * Runs on the UI thread from message 0, so topic is already set; the rows come from
	 * topic.reply_list.
	 */
	void init(){
		mListView lv=(mListView) findViewById(R.id.communitycenter_weibo_list);
		adapter=new WeiboAdapter(this,topic.reply_list);
		lv.setAdapter(adapter);
		downImg.start();
	}
	
	/**
	 * Loads the header row's picture and, for a forwarded topic, the root topic's picture too. It
	 * sends 3 after each one so adapter1 redraws the row.
	 */
	Thread downImg = new Thread(){
		public void run() {
				list.get(0).photo_small = tool.getBitmap(list.get(0).photo_smallUrl.replace("small",
						"middle"));
				mHandler.sendEmptyMessage(3);
				
				if(list.get(0).root_topic!=null){
					list.get(0).root_topic.photo_small = tool.getBitmap(stringTool.weiboListTouxiang(list.get(0).root_topic.photo_smallUrl));
					mHandler.sendEmptyMessage(3);
				}
			
			
		};
	};
	
	
	/**
	 * Holds the activity weakly so a pending message does not keep it alive. The progress dialog
	 * is dismissed on every message but the avatar's (5), which may come before the detail.
	 */
	static class MHandler extends Handler{
		
		WeakReference<WeiboActivity> mActivity;
		
		MHandler(WeiboActivity activity){
			mActivity=new WeakReference<WeiboActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			WeiboActivity activity=mActivity.get();
			if (activity == null) return;
			super.handleMessage(msg);
			if (msg.what != 5) mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:// 初始化加载完成
				activity.init();
				break;
			case 1:// 系统错误
				mToast.error(activity);
				break;
			case 2:
				activity.adapter.notifyDataSetChanged();
				break;
			case 3:// 更新图片
				activity.adapter1.notifyDataSetChanged();
				break;
			case 4:
				mToast.show(activity, msg.obj.toString());
				break;
			case 5:
				((ImageView)activity.findViewById(R.id.event_blog_pic)).setImageBitmap(activity.sourceTopic.touxiang);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Created during construction, before onCreate starts any thread that posts to it.
	 */
	MHandler mHandler=new MHandler(this);
}
