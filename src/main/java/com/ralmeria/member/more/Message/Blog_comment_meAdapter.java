/*
 * Renders each EventBlogDetailComment as a row with avatar, author, time, quoted parent message
 * and text, plus a reply button and, on the user's own comments, a delete icon. Both reply and
 * delete pick a worker thread from NewsComment_Adapter or ClubComment_Adapter according to the
 * comment's idtype ("blogid" or "field_about_id"). Each worker gets mHandler so results come back
 * on the UI thread. Message 3 on that handler removes a row through delete. The list is the same
 * object the activity fetched, so removals here change the activity's list too.
 */
package com.ralmeria.member.more.Message;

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
import com.ralmeria.R;
import com.ralmeria.VoidCallback;
import com.ralmeria.club.ClubComment_Adapter;
import com.ralmeria.news.NewsComment_Adapter;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.EventBlogDetailComment;

import java.lang.ref.WeakReference;
import java.util.List;

public class Blog_comment_meAdapter extends BaseAdapter {
	Activity activity;
	List<EventBlogDetailComment> list;
	/**
	 * Handed to the reply threads; the activity's implementation starts a reload.
	 */
	VoidCallback call;
	LayoutInflater mInflater;
	/**
	 * commentText, sendCheckBox, num and dialog hold the state of the reply dialog built by
	 * comment(); each call overwrites them, and that dialog's listeners read them back.
	 */
	EditText commentText;
	CheckBox sendCheckBox;
	/**
	 * Characters left out of 140; it changes only when the text changes, so it keeps its previous
	 * value (0 at first) until the user types.
	 */
	int num;
	AlertDialog dialog;

	public Blog_comment_meAdapter(Activity activity,
			List<EventBlogDetailComment> list, VoidCallback call) {
		this.activity = activity;
		this.list = list;
		this.mInflater = LayoutInflater.from(activity);
		this.call = call;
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder mViewHolder;
		// Rows are recycled, so a new row stores its ViewHolder in the view's tag and a reused row
		// takes it back out instead of looking up the views again.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.club_comment_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		EventBlogDetailComment temp = list.get(position);
		mViewHolder.author.setText(temp.author);
		// The avatar is set only once downImg has loaded it; the activity's redraw messages then
		// rebind the row.
		if (temp.touxiang != null) {
			mViewHolder.touxiang.setImageBitmap(temp.touxiang);
		}
		mViewHolder.dateline.setText(temp.dateline);
		// The parent message and its dashed separator show only when message_parent is non-empty;
		// both visibilities are set on every bind because a recycled row may carry either state.
		if (tool.isStrEmpty(temp.message_parent)) {
			mViewHolder.partent_message.setVisibility(View.GONE);
			mViewHolder.line.setVisibility(View.GONE);
		} else {
			mViewHolder.partent_message.setVisibility(View.VISIBLE);
			mViewHolder.line.setVisibility(View.VISIBLE);
			mViewHolder.partent_message.setText(temp.message_parent);
		}
		mViewHolder.message.setText(temp.message);
		// The listener is set again on every bind, so a recycled row always replies to the item
		// now at its position.
		mViewHolder.reply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				comment(position);

			}
		});
		// Avatar and author get a click listener that does nothing.
		View.OnClickListener emptyClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		};
		mViewHolder.touxiang.setOnClickListener(emptyClickListener);
		mViewHolder.author.setOnClickListener(emptyClickListener);

		// 找出自己所写的留言，并加上删除功能
		if (user.myIsNotNull() && temp.authorid == user.my.uid) {
			mViewHolder.x.setVisibility(View.VISIBLE);
			mViewHolder.x.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(
							activity)
							.setMessage(
									activity.getResources().getString(
											R.string.club_blogcomment_confirmdelete))
							.setTitle(
									activity.getResources()
											.getString(
													R.string.club_blogcomment_prompt))
							.setPositiveButton(
									activity.getResources()
											.getString(
													R.string.club_blogcomment_confirm),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// 文章
											if (NetCheckReceiver
													.isConn(activity))
												if (list.get(position).idtype
														.equalsIgnoreCase("blogid")) {
													mDialog.show(activity);
													new NewsComment_Adapter.delete(position, list
															.get(position).cid,
															list.get(position).id,
															mHandler).start();
												}
												else if(list.get(position).idtype
														.equalsIgnoreCase("field_about_id")){
													new com.ralmeria.club.ClubComment_Adapter.delete(
															position, list
																	.get(position).cid,
															list.get(position).id,
															mHandler).start();
												}else{
													mToast.show(activity, "服务器返回值错误");
												}
										}
									})
							.setNegativeButton(
									activity.getResources().getString(
											R.string.cancle), null).create()
							.show();
				}
			});
		} else {
			mViewHolder.x.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView x;
		ImageView touxiang;
		TextView author;
		TextView dateline;
		TextView message;
		TextView partent_message;
		Button reply;
		TextView line;

		public ViewHolder(View convertView) {
			x = (ImageView) convertView.findViewById(R.id.x);
			touxiang = (ImageView) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_touxiang);
			author = (TextView) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_author);
			dateline = (TextView) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_dateline);
			message = (TextView) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_message);
			partent_message = (TextView) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_messageparent);
			reply = (Button) convertView
					.findViewById(R.id.mathcenter_3_1_1_line_reply);
			line = (TextView) convertView.findViewById(R.id.line);
			// Builds 80 copies of "- " (160 characters) as the text of the dashed separator line.
			String text = "";
			for (int i = 0; i < 80; i++)
				text += "- ";
			line.setText(text);
		}

	}

	MHandler mHandler = new MHandler(this);

	/**
	 * Holds the adapter only weakly, like the activities' handlers.
	 */
	static class MHandler extends Handler {
		WeakReference<Blog_comment_meAdapter> mAdapter;

		MHandler(Blog_comment_meAdapter adapter) {
			mAdapter = new WeakReference<Blog_comment_meAdapter>(adapter);
		}

		@Override
		public void handleMessage(Message msg) {
			Blog_comment_meAdapter adapter = mAdapter.get();
			// Every message first dismisses the progress dialog that the reply or delete action
			// may have opened.
			mDialog.dismiss(adapter.activity);
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				mToast.error(adapter.activity);
				break;
			case 2:
				mToast.show(adapter.activity, msg.obj.toString());
				break;
			case 3:
				// Message 3 carries the row position in arg1 and the text to toast in obj.
				adapter.delete(msg.arg1,msg.obj.toString());
				break;
			}
		}

	}

	/**
	 * Opens only when user.hasLogin passes; builds a vertical layout with the text field above the
	 * checkbox.
	 */
	public void comment(final int position) {
		if (user.hasLogin(activity)) {
			LinearLayout layout = new LinearLayout(activity);
			layout.setOrientation(LinearLayout.VERTICAL);
			sendCheckBox = new CheckBox(activity);
			sendCheckBox.setTextColor(activity.getResources().getColor(
					R.color.white));
			sendCheckBox.setText(activity.getResources().getString(
					R.string.blogcomment_send));
			commentText = new EditText(activity);
			commentText.addTextChangedListener(new TextWatcher() {
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// Remaining count is 140 minus the text length, shown in the title; with 150
					// characters typed, num is -10 and the title shows -10.
					num = 140 - s.length();
					dialog.setTitle(activity.getResources().getString(
							R.string.blogcomment_surplus)
							+ num
							+ activity.getResources().getString(
									R.string.blogcomment_word));
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			layout.addView(commentText);
			layout.addView(sendCheckBox);
			dialog = new AlertDialog.Builder(activity)
					.setTitle(
							activity.getResources().getString(
									R.string.blogcomment_surplus140))
					.setIcon(android.R.drawable.ic_dialog_info).setView(layout)
					.setPositiveButton(
							activity.getString(R.string.blogcomment_release),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// A negative count rejects the reply with a toast and nothing
									// is sent; the dialog still closes, as the positive button
									// dismisses it.
									if (num < 0) {
										mToast.show(activity, activity
												.getResources()
												.getString(
														R.string.blogcomment_outofrange));
									} else {
										if (NetCheckReceiver.isConn(activity)){
											// 文章
											if(list.get(position).idtype.equalsIgnoreCase("blogid")){
											mDialog.show(activity);
											new NewsComment_Adapter.CommentReplyThread(
													sendCheckBox.isChecked(),
													commentText.getText()
															.toString(),
													list.get(position).id,
													list.get(position), call,
													mHandler).start();
											}
											else if(list.get(position).idtype
											.equalsIgnoreCase("field_about_id")){
												new ClubComment_Adapter.ReplySendThread(
														sendCheckBox.isChecked(),
														commentText.getText()
																.toString(),
														list.get(position).id,
														list.get(position), call,
														mHandler).start();
											}else{
												mToast.show(activity, "服务器返回值错误");
											}
										}
									}
								}
							})
					.setNegativeButton(
							activity.getResources().getString(R.string.cancle),
							null).create();
			dialog.show();
		}
	}

	/**
	 * Removing an entry shifts the positions after it; notifyDataSetChanged rebinds each visible
	 * row, so its listeners capture the new positions.
	 */
	void delete(int position, String msg) {
		mToast.show(activity, msg);
		list.remove(position);
		this.notifyDataSetChanged();
	}
}
