/*
 * Binds EventBlogDetailComment items to club_comment_line rows and adds reply and delete actions
 * to each row. Reply opens a counted-text dialog and starts CommentReplyThread, which quotes the
 * parent comment in HTML before posting. Delete asks for confirmation and then starts the delete
 * thread. Both threads report to MHandler, which holds the adapter weakly and, on the main thread,
 * closes the progress dialog, shows a toast, or for code 3 removes the row. The fields num,
 * dialog, commentEdit and weiboCheck are replaced each time comment() runs, so only the newest
 * reply dialog's state is used.
 */
package com.ralmeria.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.VoidCallback;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.EventBlogDetailComment;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewsComment_Adapter extends BaseAdapter{
	LayoutInflater mInflater;
	List<EventBlogDetailComment> list;
	Activity activity;
	int blogid;
	VoidCallback call;	
	MHandler mHandler = new MHandler(this);
	public NewsComment_Adapter(Activity activity, List<EventBlogDetailComment> list,int blogid, VoidCallback call) {
		super();
		this.activity = activity;
		this.list = list;
		mInflater = LayoutInflater.from(activity);
		this.blogid=blogid;
		this.call=call;
	}

	@Override
	public int getCount() {return list.size();}

	@Override
	public Object getItem(int position) {return list.get(position);}

	/**
	 * Every row reports id 0.
	 */
	@Override
	public long getItemId(int arg0) {return 0;}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent){
		ViewHolder mViewHolder;
		// An inflated row keeps its ViewHolder as its tag, so recycled rows skip the findViewById
		// lookups.
		if(convertView==null){
			convertView = mInflater.inflate(R.layout.club_comment_line, null);
			mViewHolder=new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
			}
		else mViewHolder=(ViewHolder) convertView.getTag();		
		EventBlogDetailComment temp = list.get(position);
		mViewHolder.author.setText(temp.author);
		if(temp.touxiang != null) mViewHolder.touxiang.setImageBitmap(temp.touxiang);
		mViewHolder.dateline.setText(temp.dateline);
		// With no parent message, the quote and its separator line are hidden. Otherwise both are
		// shown, and they must be set again here because the row may be recycled.
		if(tool.isStrEmpty(temp.message_parent)){
			mViewHolder.partent_message.setVisibility(View.GONE);
			mViewHolder.line.setVisibility(View.GONE);
		}else{
			mViewHolder.partent_message.setVisibility(View.VISIBLE);
			mViewHolder.line.setVisibility(View.VISIBLE);
			mViewHolder.partent_message.setText(temp.message_parent);
		}
		mViewHolder.message.setText(temp.message);
		// The listener is replaced on each bind so that a recycled view replies to its current
		// position, not the one it was first built for.
		mViewHolder.reply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				comment(position);
			}
		});
		View.OnClickListener l=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		};
		mViewHolder.touxiang.setOnClickListener(l);
		mViewHolder.author.setOnClickListener(l);
		// The delete button appears only on rows written by the logged-in user, where the row's
		// authorid equals user.my.uid.
		if(user.myIsNotNull()&&temp.authorid==user.my.uid){
			mViewHolder.x.setVisibility(View.VISIBLE);
			mViewHolder.x.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(activity).setMessage(activity.getResources().getString(R.string.club_blogcomment_confirmdelete)).setTitle(activity.getResources().getString(R.string.club_blogcomment_prompt)) .setPositiveButton(activity.getResources().getString(R.string.club_blogcomment_confirm),new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mDialog.show(activity);
							// The position goes along with cid and id so the handler can later
							// remove that same row from list.
							new delete(position,list.get(position).cid,list.get(position).id,mHandler).start();
						}
					})
					.setNegativeButton(activity.getResources().getString(R.string.cancle),null).create().show();
				}
			});
		}else mViewHolder.x.setVisibility(View.GONE);
		return convertView;
	}
	/**
	 * Returns without a dialog when user.hasLogin reports no login.
	 */
	public void comment(final int position){
		if(!user.hasLogin(activity))
			return;
		LinearLayout l=new LinearLayout(activity);
		l.setOrientation(LinearLayout.VERTICAL);
		weiboCheck=new CheckBox(activity);
		weiboCheck.setTextColor(activity.getResources().getColor(R.color.white));
		weiboCheck.setText(activity.getResources().getString(R.string.blogcomment_send));
		commentEdit=new EditText(activity);
		// Counts down from 140 the same way the simple comment dialog does. For example, 20
		// characters give 120 and 145 give -5.
		commentEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Same counter as the simple comment dialog, e.g. 11 characters give 140 - 11 = 129.
				num=140-s.length();
				dialog.setTitle(new StringBuilder(activity.getResources().getString(R.string.blogcomment_surplus)).append(num).append(activity.getResources().getString(R.string.blogcomment_word)).toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		l.addView(commentEdit);
		l.addView(weiboCheck);
	 dialog=new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.blogcomment_surplus140)).setIcon(android.R.drawable.ic_dialog_info).setView(l).setPositiveButton(activity.getString(R.string.blogcomment_release), new DialogInterface.OnClickListener() {
		 
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A negative count only shows a toast. When the network is not connected, pressing
				// release does nothing visible.
				if(num<0)mToast.show(activity,activity.getResources().getString(R.string.blogcomment_outofrange));
				else if(NetCheckReceiver.isConn(activity)){
					mDialog.show(activity);
					 // The comment item is taken from list at click time and handed to the thread
					 // with the callback and mHandler.
					 new CommentReplyThread(weiboCheck.isChecked(), commentEdit.getText().toString(), blogid,list.get(position), call,mHandler).start();
				}
			}
		}).setNegativeButton(activity.getResources().getString(R.string.cancle), null).create();
			dialog.show();
	   }
	 int num;
	 CheckBox weiboCheck;
	 AlertDialog dialog;
		EditText commentEdit;
	 /**
	  * Static, receiving everything through its constructor, so the thread holds no reference to
	  * the adapter itself.
	  */
	 public static class CommentReplyThread extends Thread{
		 boolean isChecked;
		 String message;
		 EventBlogDetailComment temp;
		 Handler handler;
		 int blogid;
		 VoidCallback call;

		public CommentReplyThread(boolean isChecked, String message,int blogid,EventBlogDetailComment temp, VoidCallback call,Handler handler) {
			super();
			this.temp=temp;
			this.call = call;
			this.handler =handler;
			this.isChecked = isChecked;
			this.message = message;
			this.blogid=blogid;
		}

		@Override
		public void run() {
			super.run();
			int is_weibo = 1;
			if (!isChecked)
				is_weibo = 0;
              // Builds the reply body as an HTML quote block from the parent's author and message,
              // each passed through tool.urlCode, followed by the encoded reply text. For example,
              // author A, message hi and reply ok give the div/blockquote wrapper around
              // urlCode(A) and urlCode(hi), with urlCode(ok) appended after it.
              String str="<div class=\"quote\"><blockquote><b>"+tool.urlCode(temp.author)+"</b>:"+tool.urlCode(temp.message)+"</blockquote></div>" +tool.urlCode(message);
			try {
				// The parent's authorid and cid are sent along with the blog id.
				NetWorkError e = NetWorkGetter.news_detail_comment_reply(blogid, temp.authorid, str, is_weibo,temp.cid);
				// For a returned error, comment_success runs on this worker thread before code 2
				// posts the message. In NewsCommentActivity that callback only posts to its own
				// handler.
				if (e != null) {
					call.comment_success();
					handler.sendMessage(handler.obtainMessage(2, e.message));
				}
				else
					handler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2, e.message));
			}
		 }
	 }
	 /**
	  * The adapter is held through a WeakReference so queued messages do not keep it strongly
	  * reachable.
	  */
	 static class MHandler extends Handler{
		 WeakReference<NewsComment_Adapter> mAdapter;
		  MHandler(NewsComment_Adapter adapter) {mAdapter = new WeakReference<NewsComment_Adapter>(adapter);}
		 public void handleMessage(Message msg) {
			 NewsComment_Adapter adapter=mAdapter.get();
				mDialog.dismiss(adapter.activity);
				super.handleMessage(msg);
				switch(msg.what)
				{
				case 1:mToast.error(adapter.activity);break;
				case 2:mToast.show(adapter.activity, msg.obj.toString());break;
				// For code 3, arg1 carries the row position from the delete thread and obj carries
				// the server message.
				case 3:adapter.delete(msg.arg1,msg.obj.toString());break;
				default:break;
				}
			}
	 }
	  /**
	   * Shows the message, drops the item at that index and redraws. It runs only on the handler's
	   * thread, which is where list is changed.
	   */
	  void delete(int position,String msg){
		 mToast.show(activity, msg);
		 list.remove(position);
		 notifyDataSetChanged();
	 }
	/**
	 * A returned error posts 3 with the position in arg1, a null return posts 1 and a thrown error
	 * posts 2, matching the cases in MHandler.
	 */
	public static class delete extends Thread{
		
		int position;
		int cid;
		int id;
		Handler handler;
	 	public delete(int position,int cid,int id,Handler handler) {
			super();
			this.position=position;
			this.cid=cid;
			this.id=id;
			this.handler=handler;
		}

		@Override
		public void run() {
			super.run();
			try {
				NetWorkError e=NetWorkGetter.news_comment_delete(cid, id);
				if(e!=null)handler.sendMessage(handler.obtainMessage(3, position,0,e.message));
				else handler.sendEmptyMessage(1);
			} catch (NetWorkError e) {handler.sendMessage(handler.obtainMessage(2, e.message));}
		}
		 
	 }
	/**
	 * Holds the row's views, looked up once when the row is inflated.
	 */
	class ViewHolder{
		ImageView touxiang,x;
		TextView author;
		TextView dateline;
		TextView message;
		TextView partent_message;
		Button reply;
		TextView line;
		public ViewHolder(View convertView){
			x=(ImageView) convertView.findViewById(R.id.x);
			touxiang=(ImageView) convertView.findViewById(R.id.mathcenter_3_1_1_line_touxiang);
			author=(TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_author);
			dateline=(TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_dateline);
			message=(TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_message);
			partent_message=(TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_messageparent);
			reply=(Button) convertView.findViewById(R.id.mathcenter_3_1_1_line_reply);
			line=(TextView)convertView.findViewById(R.id.line);
			String str="";
			// Repeats "- " 80 times, giving a 160-character dashed separator.
			for(int i=0;i<80;i++)str=new StringBuilder(str).append("- ").toString();
			line.setText(str);
		}
	}
}
