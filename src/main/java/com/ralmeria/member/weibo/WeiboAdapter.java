/*
 * Lists a topic's replies and lets the user answer one. getView binds each Reply row and wires its
 * reply button and its author line. The reply button opens a dialog built by reply(), whose text
 * watcher keeps a 140-character countdown in num and in the title. Release with num at zero or
 * more starts a reply thread that posts the text and the forward flag, then reports through
 * mHandler, which dismisses the progress dialog and shows a toast. replyInput, forwardCheckBox,
 * num and dialog are shared fields, so they hold the most recently opened dialog.
 */
package com.ralmeria.member.weibo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.othercenter.OthercenterActivityNew;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.user.LoginActivity;
import com.ralmeria.user.user;
import com.ralmeria.vo.Reply;

import java.lang.ref.WeakReference;
import java.util.List;

public class WeiboAdapter extends BaseAdapter{
	List<Reply>list;
	Activity activity;
	LayoutInflater mInflater;
	EditText replyInput;
	CheckBox forwardCheckBox;
	int num;
	AlertDialog dialog;
	
	MHandler mHandler=new MHandler(this);
	
	/**
	 * Holds the adapter weakly and handles messages on the thread that created it. Message 0 shows
	 * the text in obj, and message 1 calls mToast.error.
	 */
	static class MHandler extends Handler{
		WeakReference<WeiboAdapter> mAdapter;
		MHandler(WeiboAdapter adapter) {
			mAdapter=new WeakReference<WeiboAdapter>(adapter);
		}
		@Override
		public void handleMessage(Message msg) {
			WeiboAdapter adapter=mAdapter.get();
			super.handleMessage(msg);
			mDialog.dismiss(adapter.activity);
			switch (msg.what) {
			case 0:
				mToast.show(adapter.activity, msg.obj.toString());
				break;
			case 1:
				mToast.error(adapter.activity);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * list is kept by reference, so the caller's later changes show after notifyDataSetChanged.
	 */
	public WeiboAdapter(Activity activity,List<Reply>list){
		this.activity=activity;
		this.list=list;
		mInflater=LayoutInflater.from(activity);
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A recycled row takes its ViewHolder from the tag instead of looking up the views again.
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.communitycenter_weibo_comment, null);
			mViewHolder=new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder=(ViewHolder) convertView.getTag();
		}
		
		mViewHolder.username.setText(list.get(position).username+":");
		mViewHolder.content.setText(list.get(position).content);
		mViewHolder.dateline.setText(list.get(position).dateline);
		
		// Listeners are replaced on every bind because a recycled row may now stand at another
		// position; each listener captures the final position.
		mViewHolder.reply.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				reply(list.get(position).tid);
			}
		});
		// Set on every bind too, so that the author line opens this row's author. With no
		// logged-in user it opens the login screen and passes this listener's class as "cls".
		mViewHolder.info.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(user.my==null){
					Intent it=new Intent();
					it.setClass(activity, LoginActivity.class);
					it.putExtra("cls", getClass());
					activity.startActivity(it);
				}else{
					Intent it=new Intent();
					it.setClass(activity, OthercenterActivityNew.class);
					it.putExtra("uid", list.get(position).uid);
					it.putExtra("name", list.get(position).username);
					activity.startActivity(it);
				}
			}
		});
		
		return convertView;
	}

	/**
	 * Looks up the row's views once per inflated row.
	 */
	class ViewHolder{
		TextView username;
		TextView content;
		TextView dateline;
		TableRow info;
		Button reply;
		public ViewHolder(View convertView){
			username=(TextView) convertView.findViewById(R.id.event_blog_subject);
			content=(TextView) convertView.findViewById(R.id.event_blog_content);
			dateline=(TextView) convertView.findViewById(R.id.event_blog_dateline);
			info=(TableRow) convertView.findViewById(R.id.communitycenter_info);
			reply=(Button) convertView.findViewById(R.id.communitycenter_reply);
		}
	}
	
	//回复
		void reply(final int tid) {
			LinearLayout l=new LinearLayout(activity);
			l.setOrientation(LinearLayout.VERTICAL);
			
			//初始化文本框
			forwardCheckBox = new CheckBox(activity);
			forwardCheckBox.setTextColor(activity.getResources().getColor(R.color.white));
			forwardCheckBox.setText(activity.getResources().getString(R.string.weiboadapter_reply_syntransmit));
			replyInput=new EditText(activity);
			// The dialog field is assigned below, before show, so it is set by the time typing
			// fires this watcher.
			replyInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// For example, 150 characters give num = -10, which the release button refuses
					// with a toast; 140 characters give 0, which is allowed.
					num=140-s.length();
					dialog.setTitle(activity.getResources().getString(R.string.blogcomment_surplus)+num+activity.getResources().getString(R.string.blogcomment_word));
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				@Override
				public void afterTextChanged(Editable s) {}
			});
			l.addView(replyInput);
			l.addView(forwardCheckBox);
			
			//对话框
			dialog=new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.blogcomment_surplus140))
					.setIcon(android.R.drawable.ic_dialog_info)
					.setView(l)
					.setPositiveButton(activity.getResources().getString(R.string.blogcomment_release), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(num<0){
								mToast.show(activity, activity.getResources().getString(R.string.blogcomment_outofrange));
							}else{
								// The progress dialog stays up until mHandler's next message
								// dismisses it.
								mDialog.show(activity);
								new reply(tid).start();
							}
						}
					})
					.setNegativeButton(activity.getResources().getString(R.string.cancle), null).create();
			dialog.show();
		}
		
		/**
		 * Reads replyInput and forwardCheckBox when it runs, taking the shared fields as they are
		 * at that moment.
		 */
		class reply extends Thread{
			int tid;
			public reply(int tid) {
				this.tid=tid;
			}
			@Override
			public void run() {
				super.run();
				try {
					// A returned NetWorkError and a thrown one both end as message 0 with its
					// text; a null return sends message 1.
					NetWorkError e=NetWorkGetter.add_topic(tid,replyInput.getText().toString(),forwardCheckBox.isChecked());
					if(e!=null){
						mHandler.sendMessage(mHandler.obtainMessage(0, e.message));
					}else{
						mHandler.sendEmptyMessage(1);
					}
				} catch (NetWorkError e1) {
					mHandler.sendMessage(mHandler.obtainMessage(0, e1.message));
				}
			}
			
		}
}
