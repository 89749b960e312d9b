/*
 * Shows how many messages wait in each category and opens the screen for each category when its
 * row is tapped. When the network is up, onCreate shows a progress dialog and starts
 * SystemMsgThread, which fetches one count per category. The thread reports through mHandler: 0
 * when a list arrived, 1 when the result was null, 2 with the error text. The handler always
 * dismisses the dialog first, and on 0 calls init, which writes the counts into the rows.
 */
package com.ralmeria.member.more.Message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.member.MemberQiuyou;
import com.ralmeria.member.more.MoreDirectMessageActivity;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;

import java.util.List;

public class MessageActivity extends Activity{
	/**
	 * Filled on the worker thread. It is read on the main thread in init, which runs only after
	 * the handler gets message 0.
	 */
	List<Integer> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_message);
		if(NetCheckReceiver.isConn(this)){
			mDialog.show(this);
			new SystemMsgThread().start();
		}
	}
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			mDialog.dismiss(MessageActivity.this);
			switch(msg.what){
			case 0:
				init();
				break;
			case 1:
				mToast.error(MessageActivity.this);;
				break;
			case 2:
				mToast.show(MessageActivity.this, msg.obj.toString());
				break;
			}
		}
	};
	//下载消息数量
	class SystemMsgThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				list=NetWorkGetter.system_msg();
				if(list!=null)
					mHandler.sendEmptyMessage(0);
				else mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
			}
		}
	}
	void init(){
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
		// Only even child indexes are treated as rows, and row i shows count i / 2. For example,
		// child 4 shows list.get(2).
		for(int i=0;i < ll.getChildCount() ;i=i+2){
			// Rows past the end of the list are left as the layout defines them, so a shorter list
			// never goes out of range.
			if((i / 2)<list.size()){
				TableRow row=(TableRow) ll.getChildAt(i);
				TextView num=(TextView) row.findViewById(R.id.num);
				num.setText(""+String.valueOf(list.get((i / 2))));
				// A count of 0 hides its label instead of showing "0".
				if(list.get((i / 2))==0)
					num.setVisibility(View.GONE);
				else num.setVisibility(View.VISIBLE);
			}
		}
	}
	public void finish(View v){
		finish();
	}
	//新粉丝
	public void new_fans(View v){
		startActivity(new Intent(this, MemberQiuyou.class));
	}
	//朋友评论我
	public void comment_me(View v){
		startActivity(new Intent(this, Comment_meActivity.class));
	}
	//提到我的
	public void at_me(View v){
		startActivity(new Intent(this, At_meActivity.class));
	}
	//微博评论的回复
	public void blog_comment_me(View v){
		startActivity(new Intent(this, Blog_comment_meActivity.class));
	}
	//私信
	public void direct_message(View v){
		startActivity(new Intent(this, MoreDirectMessageActivity.class));
	}
	//推送消息
	public void push_meesage(View v){
		startActivity(new Intent(this, Push_msg_listActivity.class));
	}
}
