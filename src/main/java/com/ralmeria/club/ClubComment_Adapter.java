/*
 * Binds comment rows for a blog entry and handles replying to and deleting comments. getView fills
 * a row through a ViewHolder and wires its reply button to comment(position). Only for the
 * logged-in author of that comment, it also shows a delete icon behind a confirm dialog. Replies
 * run in ReplySendThread and deletions in delete, both off the UI thread, and both report back
 * through mHandler. A confirmed delete comes back as message 3 and removes the row locally. The
 * reply dialog's state lives in shared fields that each call to comment replaces.
 */
package com.ralmeria.club;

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

import java.util.List;

public class ClubComment_Adapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<EventBlogDetailComment> list;
	Activity activity;
	int blogid;
	/**
	 * Codes: 1 is a call that returned no result, 2 toasts the text in obj, and 3 is a confirmed
	 * delete with the row position in arg1 and text in obj. Only the delete thread sends 3.
	 */
	Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			mDialog.dismiss(activity);
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				mToast.error(activity);
				break;
			case 2:
				mToast.show(activity, msg.obj.toString());
				break;
			case 3:
				delete(msg.arg1, msg.obj.toString());
				break;
			default:
				break;
			}
		};
	};
	public ClubComment_Adapter(Activity a,List<EventBlogDetailComment> list,int blogid,VoidCallback call){
		this.activity=a;
		this.list=list;
		mInflater=LayoutInflater.from(a);
		this.blogid=blogid;
		this.call=call;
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
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder mViewHolder;
		// Rows are recycled: a view is inflated and tagged with a new holder only when none is
		// passed in; otherwise the holder stored in the tag is reused.
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.club_comment_line, null);
			mViewHolder=new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}else mViewHolder=(ViewHolder) convertView.getTag();
		EventBlogDetailComment temp=list.get(position);
		mViewHolder.author.setText(temp.author);
		// When the avatar has not been downloaded yet, the image view is left as it was.
		if(temp.touxiang!=null)
			mViewHolder.touxiang.setImageBitmap(temp.touxiang);
		mViewHolder.dateline.setText(temp.dateline);
		// The quoted parent text and its separator show only when message_parent is non-empty;
		// both visibilities are set on every bind because a recycled view keeps the last row's
		// state.
		if(tool.isStrEmpty(temp.message_parent)){
			mViewHolder.partent_message.setVisibility(View.GONE);
			mViewHolder.line.setVisibility(View.GONE);
		}else {
			mViewHolder.partent_message.setVisibility(View.VISIBLE);
			mViewHolder.line.setVisibility(View.VISIBLE);
			mViewHolder.partent_message.setText(temp.message_parent);
		}
		mViewHolder.message.setText(temp.message);
		mViewHolder.reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				comment(position);
			}
		});
		// Avatar and author clicks get a listener that does nothing.
		View.OnClickListener l=new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		};
		mViewHolder.touxiang.setOnClickListener(l);
		mViewHolder.author.setOnClickListener(l);
		// The delete icon appears only when a user is logged in and their uid equals the comment's
		// authorid; otherwise it is hidden, again because the view may be recycled.
		if(user.myIsNotNull() && temp.authorid==user.my.uid)
		{
			mViewHolder.x.setVisibility(View.VISIBLE);
			mViewHolder.x.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					new AlertDialog.Builder(activity).setMessage(activity.getResources().getString(R.string.club_blogcomment_confirmdelete))
					.setTitle(activity.getResources().getString(R.string.club_blogcomment_prompt))
					.setPositiveButton(activity.getResources().getString(R.string.club_blogcomment_confirm), new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							mDialog.show(activity);
							// Position, cid and id are read when the user confirms; the thread
							// sends position back so delete can remove that row.
							new delete(position, list.get(position).cid, list.get(position).id, mHandler).start();
						}
					}).setNegativeButton(activity.getResources().getString(R.string.cancle), null).create().show();
				}
			});
		}else mViewHolder.x.setVisibility(View.GONE);
		return convertView;
	}
	class ViewHolder{
		public ViewHolder(View convertView) {
			x=(ImageView) convertView.findViewById(R.id.x);
			touxiang=(ImageView) convertView.findViewById(R.id.mathcenter_3_1_1_line_touxiang);
			author=(TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_author);
			dateline=(TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_dateline);
			message=(TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_message);
			partent_message=(TextView) convertView.findViewById(R.id.mathcenter_3_1_1_line_messageparent);
			reply=(Button) convertView.findViewById(R.id.mathcenter_3_1_1_line_reply);
			line=(TextView) convertView.findViewById(R.id.line);
			String str="";
			// Eighty repetitions of "- " make a 160-character dashed separator.
			for(int i=0;i<80;i++)str=str+"- ";
			line.setText(str);
		}
		ImageView x;
		ImageView touxiang;
		TextView author;
		TextView dateline;
		TextView message;
		TextView partent_message;
		Button reply;
		TextView line;
	}
	
	AlertDialog dialog;
	EditText commentText;
	CheckBox sendCheckBox;
	int num;
	VoidCallback call;
	/**
	 * Returns at once unless the user is logged in. Each call builds a new dialog and overwrites
	 * dialog, commentText and sendCheckBox, so the text watcher and release button always act on
	 * the most recent dialog.
	 */
	public void comment(final int position){
		if(!user.hasLogin(activity))return;
		LinearLayout l=new LinearLayout(activity);
		l.setOrientation(LinearLayout.VERTICAL);
		sendCheckBox=new CheckBox(activity);
		sendCheckBox.setTextColor(activity.getResources().getColor(R.color.white));
		sendCheckBox.setText(activity.getResources().getString(R.string.blogcomment_send));
		commentText=new EditText(activity);
		commentText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1,
					int arg2, int arg3) {
				// This is the same count as the simple comment dialog: 140 minus the text's
				// length.
				num=140-s.length();
				dialog.setTitle(activity.getResources().getString(R.string.blogcomment_surplus)+num+activity.getResources().getString(R.string.blogcomment_word));
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		l.addView(commentText);
		l.addView(sendCheckBox);
		dialog=new AlertDialog.Builder(activity)
		.setTitle(activity.getResources().getString(R.string.blogcomment_surplus140))
		.setIcon(android.R.drawable.ic_dialog_info)
		.setView(l)
		.setPositiveButton(activity.getString(R.string.blogcomment_release), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				if(num<0)
					mToast.show(activity, activity.getResources().getString(R.string.blogcomment_outofrange));
				else {
					if(NetCheckReceiver.isConn(activity)){
						mDialog.show(activity);
						// The whole comment at position is passed so the thread can quote its
						// author and text; without a connection nothing is sent and no feedback is
						// shown.
						new ReplySendThread(sendCheckBox.isChecked(), commentText.getText().toString(), blogid, list.get(position), call,mHandler).start();
					}
				}
			}
		}).setNegativeButton(activity.getResources().getString(R.string.cancle), null).create();
		dialog.show();
	}
	/**
	 * Runs on the UI thread for message 3; it removes the row from the list reference given in the
	 * constructor, which is the activity's own list, and redraws.
	 */
	void delete(int position,String msg){
		mToast.show(activity, msg);
		list.remove(position);
		notifyDataSetChanged();
	}
	public static class ReplySendThread extends Thread{
		EventBlogDetailComment temp;
		String message;
		int blogid;
		VoidCallback call;
		Handler handler;
		boolean isChecked;
		public ReplySendThread(boolean isChecked,String message,int blogid,EventBlogDetailComment temp,VoidCallback call,Handler handler){
			this.temp=temp;
			this.call=call;
			this.handler=handler;
			this.isChecked=isChecked;
			this.message=message;
			this.blogid=blogid;
		}
		public void run() {
			super.run();
			int is_weibo=1;
			if(!isChecked)
				is_weibo=0;
			// The reply body puts the parent comment in an HTML quote block, author in bold,
			// followed by the new text; each of the three parts goes through tool.urlCode
			// separately.
			String str="<div class=\"quote\"><blockquote><b>"+tool.urlCode(temp.author)+"</b>:"+tool.urlCode(temp.message)+"</blockquote></div>"+tool.urlCode(message);
			try {
				NetWorkError ne=NetWorkGetter.field_intro_comment_reply(blogid, temp.authorid, str, is_weibo,temp.cid);
				if(ne!=null)
				{
					// The callback runs on this worker thread; the activity's callback only posts
					// message 4 to its own handler, so the reload itself happens on the UI thread.
					call.comment_success();
					handler.sendMessage(handler.obtainMessage(2, ne.message));
				}
				else 
					handler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2, e.message));
			}
		}
	}
	public static class delete extends Thread{
		int position;
		int cid;
		int id;
		Handler handler;
		public delete(int position,int cid,int id,Handler handler){
			this.position=position;
			this.cid=cid;
			this.id=id;
			this.handler=handler;
		}
		public void run() {
			super.run();
			try {
				// As with replies, a non-null result signals success and carries the text to show.
				NetWorkError ne = NetWorkGetter.field_intro_comment_delete(cid, id);
				if(ne!=null)
					handler.sendMessage(handler.obtainMessage(3,position,0, ne.message));
				else 
					handler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2, e.message));
			}
		}
	}
}
