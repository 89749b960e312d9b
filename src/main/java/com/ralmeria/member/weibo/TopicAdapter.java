/*
 * Binds a list of Topic posts to list rows, each showing author, date, text, counts, an optional
 * small photo, an optional voice clip and, for a topic with a root_topic, a nested row for that
 * original topic. Deleting a topic, downloading a full-size photo and preparing a voice clip run
 * on worker threads. Those threads report back through MHandler message codes, so dialogs, toasts
 * and list changes happen on the handler's thread. Playback state lives in playing and
 * playListVoice, which getView reads to pick each play button's drawable and action; every change
 * is followed by notifyDataSetChanged so rows redraw. The inList flag switches between a feed
 * layout and a detail layout with different controls enabled.
 */
package com.ralmeria.member.weibo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.othercenter.OthercenterActivityNew;
import com.ralmeria.photoBig.BitmapUtil;
import com.ralmeria.photoBig.PhotoBigActivity;
import com.ralmeria.play.add.LinkText.LinkText;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Topic;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

public class TopicAdapter extends BaseAdapter {

	/**
	 * Set only by the four-argument constructor; when true, tapping another user's avatar opens
	 * the topic itself instead of that user's page.
	 */
	boolean other = false;
	Bitmap photo_big;
	/**
	 * Created with the adapter, so it is bound to the looper of the constructing thread; the
	 * worker threads below post to it with what codes 0 to 4.
	 */
	MHandler mHandler = new MHandler(this);
	/**
	 * One player shared by all rows, so starting a new clip resets whatever clip was loaded.
	 */
	MediaPlayer mp = new MediaPlayer();
	/**
	 * Index in list of the row whose clip is playing, or -1 when none; the completion listener and
	 * stop() both set it back to -1.
	 */
	int playing = -1;
	/**
	 * True when the playing clip is the row's own voice, false when it is the voice of that row's
	 * root_topic.
	 */
	boolean playListVoice = true;

	static class MHandler extends Handler {
		/**
		 * Held weakly so queued messages do not keep the adapter and its activity alive.
		 */
		WeakReference<TopicAdapter> mAdapter;

		MHandler(TopicAdapter adapter) {
			mAdapter = new WeakReference<TopicAdapter>(adapter);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			TopicAdapter adapter = mAdapter.get();
			// Every message first closes the progress dialog, which startDownBitmap and the delete
			// confirmation open.
			mDialog.dismiss(adapter.activity);
			switch (msg.what) {
			case 0:
				mToast.error(adapter.activity);
				break;
			case 1:
				mToast.show(adapter.activity, msg.obj.toString());
				break;
			case 2:
				// arg1 carries the row position and obj the server message, both as sent by the
				// delete thread.
				adapter.delete(msg.arg1, msg.obj.toString());
				break;

			case 3:
				// Posted from a photo tap with the big-photo URL; the download itself goes to a
				// worker thread.
				adapter.startDownBitmap(msg.obj.toString());
				break;
			case 4:
				// obj is the Bitmap fetched by downBitmap.
				adapter.openPhotoBig((Bitmap) msg.obj);
			default:
				break;
			}
		}
	};

	/**
	 * Hands the URL to PhotoBigActivity under the extra key bitmap.
	 */
	void openPhotoBig(String url) {
		Intent it = new Intent();
		it.setClass(activity, PhotoBigActivity.class);
		it.putExtra("bitmap", url);
		activity.startActivity(it);
	}
	
	/**
	 * The bitmap is not put in the Intent: it is written through BitmapUtil as photo.png at
	 * quality 100, and PhotoBigActivity is started with no extras.
	 */
	void openPhotoBig(Bitmap bitmap){
		Intent it = new Intent();
		it.setClass(activity, PhotoBigActivity.class);
		BitmapUtil.saveBmpToSd(bitmap, "photo.png", 100);
		activity.startActivity(it);
	}

	/**
	 * Runs on the handler thread after the delete thread reported a result; removes the row from
	 * list, which is the same List object the caller passed in, then redraws.
	 */
	void delete(int position, String msg) {
		list.remove(position);
		this.notifyDataSetChanged();
		mToast.show(activity, msg);
	}

	/**
	 * Opens the progress dialog that MHandler closes when the what=4 result arrives.
	 */
	void startDownBitmap(String url) {
		mDialog.show(activity);
		new downBitmap(url).start();
	}

	List<Topic> list;
	Activity activity;
	LayoutInflater mInflater;
	/**
	 * True for the feed layout and the default of the two-argument constructor; false hides avatar
	 * and username in each ViewHolder and enables the root topic's photo and voice buttons.
	 */
	boolean inList;

	/**
	 * Each constructor registers the same completion listener, which clears playing and redraws so
	 * the finished row's button returns to its idle drawable.
	 */
	public TopicAdapter(Activity activity, List<Topic> list) {
		this.list = list;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
		mp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				playing = -1;
				notifyDataSetChanged();
			}
		});
		inList = true;
	}

	public TopicAdapter(Activity activity, List<Topic> list, boolean inList) {

		this.list = list;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
		mp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				playing = -1;
				notifyDataSetChanged();
			}
		});
		this.inList = inList;
	}

	public TopicAdapter(Activity activity, List<Topic> list, boolean inList,
			boolean other) {

		this.list = list;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
		mp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				playing = -1;
				notifyDataSetChanged();
			}
		});
		this.inList = inList;
		this.other = other;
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

	/**
	 * Rebinds a new or recycled row for one position. Listeners capture position and look the
	 * topic up again in list when tapped.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.personcenter_list_line,
					null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		Topic temp = list.get(position);
		mViewHolder.dateline.setText(temp.dateline);
		// The delete cross shows only in feed mode, with a logged-in user, on that user's own
		// topics. Otherwise it is hidden so a recycled row does not keep it.
		if (inList && user.myIsNotNull()) {
			if (user.isMe(temp.uid)) {
				mViewHolder.x.setVisibility(View.VISIBLE);
				mViewHolder.x.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						new Builder(activity)
								.setMessage(
										activity.getResources().getString(
												R.string.club_blogcomment_confirmdelete))
								.setTitle(
										activity.getResources().getString(
												R.string.club_blogcomment_prompt))
								.setPositiveButton(
										activity.getResources().getString(
												R.string.club_blogcomment_confirm),
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// The delete thread receives the position as bound
												// here and reports back with what code 0, 1 or 2.
												mDialog.show(activity);
												new delete(list.get(position).tid,
														position).start();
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
		} else {
			mViewHolder.x.setVisibility(View.GONE);
		}

		if (inList) {
			if (temp.touxiang != null) {
				mViewHolder.touxiang.setImageBitmap(temp.touxiang);
			}
		}
		// Visibility follows the small-photo URL, but the tap listener is attached only once the
		// small bitmap has been loaded into the Topic.
		if (tool.isStrEmpty(temp.photo_smallUrl)) {
			mViewHolder.photo.setVisibility(View.GONE);
		} else {
			mViewHolder.photo.setVisibility(View.VISIBLE);
			if (temp.photo_small != null) {
				mViewHolder.photo.setImageBitmap(temp.photo_small);
				mViewHolder.photo.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (NetCheckReceiver.isConn(activity)) {
							
							// Message 3 starts the download; the worker then posts message 4,
							// which opens the full-size image.
							mHandler.sendMessage(mHandler.obtainMessage(3,
									list.get(position).photo_bigUrl));
						}
					}
				});
			}
		}
		mViewHolder.username.setText(temp.username);
		LinkText.old(mViewHolder.content, temp.content, inList);
		mViewHolder.replys.setText(new StringBuilder(temp.replys + "").toString());
		mViewHolder.forwards.setText(new StringBuilder(temp.forwards + "").toString());
		if (inList) {
			// In feed mode, tapping a row opens WeiboActivity with a copy of the topic rather than
			// the list's own object.
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					it.setClass(activity, WeiboActivity.class);
					it.putExtra("topic", list.get(position).copy());
					activity.startActivity(it);
				}
			});
			mViewHolder.touxiang.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only a logged-in viewer tapping someone else's avatar navigates anywhere;
					// the other flag chooses the topic page over that user's centre page.
					if (user.hasLogin(activity)) {
						if (!user.isMe(list.get(position).uid)) {
							if (other) {
								Intent it = new Intent();
								it.setClass(activity, WeiboActivity.class);
								it.putExtra("topic", list.get(position).copy());
								activity.startActivity(it);
							} else {
								if (!user.isMe(list.get(position).uid)) {
									Intent it = new Intent();
									it.setClass(activity,
											OthercenterActivityNew.class);
									it.putExtra("uid", list.get(position).uid);
									it.putExtra("name",
											list.get(position).username);
									it.putExtra("touxiang",
											list.get(position).touxiang);
									activity.startActivity(it);
								}
							}
						}
					}

				}
			});
		}
		// The decimal point becomes an apostrophe and a double quote is appended, so a duration of
		// "12.5" displays as 12'5".
		mViewHolder.voice.setText(new StringBuilder(temp.voice_timelong
				.replace(".", "'")).append("\"").toString());
		// A missing duration or "0" hides the whole voice line.
		if (tool.isStrEmpty(temp.voice_timelong)
				|| temp.voice_timelong.equalsIgnoreCase("0")) {
			mViewHolder.void_line.setVisibility(View.GONE);
		} else {
			mViewHolder.void_line.setVisibility(View.VISIBLE);
			// The row whose own clip is playing shows the voiceplay drawable and stops on tap.
			// Every other row shows voicestop and, when connected, plays its own clip.
			if (playing == position && playListVoice) {
				mViewHolder.voice_play
						.setBackgroundResource(R.drawable.personcenter_list_line_voiceplay);

				mViewHolder.voice_play.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						stop();

					}
				});
			} else {
				mViewHolder.voice_play
						.setBackgroundResource(R.drawable.personcenter_list_line_voicestop);

				mViewHolder.voice_play.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (NetCheckReceiver.isConn(activity)) {
							play(position, true);
						}
					}
				});
			}
		}

		mViewHolder.comment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (user.hasLogin(activity)) {
					Intent it = new Intent();
					it.setClass(activity, ReleaseActivity.class);
					it.putExtra("title",
							activity.getResources().getString(
									R.string.club_btn_comment));
					it.putExtra("totid", list.get(position).tid);
					// A roottid of 0 means the topic is its own root, so its tid is sent instead:
					// tid 42 with roottid 0 sends roottid 42, while a reply with roottid 7 sends
					// 7.
					if (list.get(position).roottid != 0) {
						it.putExtra("roottid", list.get(position).roottid);
					} else {
						it.putExtra("roottid", list.get(position).tid);
					}
					it.putExtra("type", "reply");
					it.putExtra("cls", WeiboActivity.class);
					it.putExtra("topic", list.get(position).copy());
					activity.startActivity(it);
				}

			}
		});
		// The nested row uses the same layout inside the root TableRow. It is inflated once, then
		// reused through its ViewHolder tag while the outer view is recycled.
		if (temp.root_topic != null) {

			mViewHolder.root.setVisibility(View.VISIBLE);
			ViewHolder rootHolder;
			if (mViewHolder.root.getChildCount() == 0) {
				View root = mInflater.inflate(R.layout.personcenter_list_line,
						null);
				// The nested copy drops the divider and takes the reply background. Through
				// root(), it hides the avatar and action bar but shows the username.
				root.findViewById(R.id.xian).setVisibility(View.GONE);
				root.setBackgroundResource(R.drawable.reply_back);
				rootHolder = new ViewHolder(root);
				rootHolder.root();
				root.setTag(rootHolder);
				mViewHolder.root.addView(root);
			} else {
				rootHolder = (ViewHolder) mViewHolder.root
						.getChildAt(0).getTag();
			}
			// Date and delete cross never show for the original topic.
			rootHolder.dateline.setVisibility(View.GONE);
			rootHolder.x.setVisibility(View.GONE);
			rootHolder.username.setText(temp.root_topic.username);
			LinkText.old(rootHolder.content, temp.root_topic.content, inList);
			// In detail mode, web URLs in the original topic's text become links.
			if (!inList) {
				rootHolder.content.setAutoLinkMask(Linkify.WEB_URLS);
			}
			if (tool.isStrEmpty(temp.root_topic.photo_smallUrl)) {
				rootHolder.photo.setVisibility(View.GONE);
			} else {
				rootHolder.photo.setVisibility(View.VISIBLE);
				if (temp.root_topic.photo_small != null) {
					rootHolder.photo.setImageBitmap(temp.root_topic.photo_small);
				}
			}
			// Only detail mode makes the original topic's photo and voice button tappable.
			if (!inList) {
				rootHolder.photo.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (NetCheckReceiver.isConn(activity)) {
							
							mHandler.sendMessage(mHandler.obtainMessage(3,
									list.get(position).root_topic.photo_bigUrl));

						}
					}
				});
			}
			rootHolder.voice.setText(new StringBuilder(temp.root_topic.voice_timelong
					.replace(".", "'")).append("\"").toString());
			if (tool.isStrEmpty(temp.root_topic.voice_timelong)
					|| temp.root_topic.voice_timelong.equalsIgnoreCase("0")) {
				rootHolder.void_line.setVisibility(View.GONE);

			} else {
				rootHolder.void_line.setVisibility(View.VISIBLE);
				if (!inList) {
					// The drawables are the reverse of the outer row's: the root clip that is
					// playing shows voicestop, and playListVoice false marks the root clip as the
					// one playing.
					if (playing == position && !playListVoice) {
						rootHolder.voice_play
								.setBackgroundResource(R.drawable.personcenter_list_line_voicestop);
						rootHolder.voice_play
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										stop();

									}
								});
					} else {
						rootHolder.voice_play
								.setBackgroundResource(R.drawable.personcenter_list_line_voiceplay);
						rootHolder.voice_play
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										if (NetCheckReceiver.isConn(activity)) {
											play(position, false);
										}
									}
								});
					}
				}
			}
		} else {
			// Clearing the nested row means the next topic with a root_topic bound to this
			// recycled view inflates a fresh one.
			mViewHolder.root.removeAllViews();
			mViewHolder.root.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Caches a row's child views; the same class also serves the nested original-topic row.
	 */
	class ViewHolder {
		TextView dateline;
		ImageView x;
		RelativeLayout reply_forward;
		RelativeLayout void_line;
		TextView forwards;
		TextView replys;
		TextView content;
		TextView username;
		ImageView touxiang;
		ImageView photo;
		LinearLayout info;
		TextView voice;
		Button comment;
		ImageButton voice_play;
		TableRow root;
		RelativeLayout function;

		public ViewHolder(View convertView) {
			dateline = (TextView) convertView.findViewById(R.id.topic_dateline);
			x = (ImageView) convertView.findViewById(R.id.x);
			reply_forward = (RelativeLayout) convertView
					.findViewById(R.id.communitycenter_info);
			void_line = (RelativeLayout) convertView
					.findViewById(R.id.topic_voice_line);
			forwards = (TextView) convertView.findViewById(R.id.topic_forwards);
			replys = (TextView) convertView.findViewById(R.id.topic_replys);
			content = (TextView) convertView.findViewById(R.id.topic_content);
			username = (TextView) convertView.findViewById(R.id.topic_username);
			touxiang = (ImageView) convertView.findViewById(R.id.topic_touxiang);
			photo = (ImageView) convertView.findViewById(R.id.topic_photo_small);
			info = (LinearLayout) convertView.findViewById(R.id.topic_info);
			voice = (TextView) convertView.findViewById(R.id.topic_voice);
			comment = (Button) convertView
					.findViewById(R.id.personcenter_list_line_comment);
			voice_play = (ImageButton) convertView
					.findViewById(R.id.topic_voice_play);
			root = (TableRow) convertView.findViewById(R.id.topic_root);
			function = (RelativeLayout) convertView
					.findViewById(R.id.relativeLayout3);
			// Reads the adapter's inList, so holders built in detail mode hide avatar and username
			// from the start.
			if (!inList) {
				touxiang.setVisibility(View.GONE);
				username.setVisibility(View.GONE);
			}
		}

		public void root() {
			touxiang.setVisibility(View.GONE);
			function.setVisibility(View.GONE);
			username.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Records which clip plays and redraws before preparing, so the button switches at once. The
	 * worker reads playing and playListVoice again to choose between the row's voice URL and its
	 * root_topic's.
	 */
	void play(final int position, boolean listVoice) {
		playListVoice = listVoice;
		playing = position;
		update();
		new Thread() {
			@Override
			public void run() {
				try {
					Uri uri;
					if (playListVoice) {
						uri = Uri.parse(list.get(playing).voice);
					} else {
						uri = Uri.parse(list.get(playing).root_topic.voice);
					}
					Log.d("play", uri.toString());
					// setDataSource and the blocking prepare() run on this worker thread, off the
					// UI thread. Each failure becomes a what=1 toast through mHandler. reset()
					// first ends a voice that played to its end or still plays.
					mp.reset();
					mp.setDataSource(activity.getBaseContext(), uri);
					mp.prepare();
					mp.start();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					mHandler.sendMessage(mHandler.obtainMessage(
							1,
							activity.getResources().getString(
									R.string.topicadapter_play_illegalitypara)));
				} catch (SecurityException e) {
					e.printStackTrace();
					mHandler.sendMessage(mHandler
							.obtainMessage(
									1,
									activity.getResources()
											.getString(
													R.string.topicadapter_play_safetyerror)));
				} catch (IllegalStateException e) {
					e.printStackTrace();
					mHandler.sendMessage(mHandler
							.obtainMessage(
									1,
									activity.getResources()
											.getString(
													R.string.topicadapter_play_invalidlink)));
				} catch (IOException e) {
					e.printStackTrace();
					mHandler.sendMessage(mHandler
							.obtainMessage(
									1,
									activity.getResources()
											.getString(
													R.string.topicadapter_play_IOunusual)));
				}
			}
		}.start();

	}

	/**
	 * Stops and resets the shared player so the next play() starts from an idle player, then
	 * clears playing and redraws.
	 */
	void stop() {
		mp.stop();
		mp.reset();
		playing = -1;
		update();
	}

	void update() {
		notifyDataSetChanged();
	}

	/**
	 * Fetches the bitmap off the UI thread and posts it as what=4; MHandler then closes the
	 * progress dialog and opens the image.
	 */
	class downBitmap extends Thread {
		String url;

		public downBitmap(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			super.run();
			mHandler.sendMessage(mHandler.obtainMessage(4,
					tool.getBitmap(url)));
		}
	}

	/**
	 * Shows the bitmap in a full-screen dialog, with MulitPointTouchListener handling touches on
	 * the image.
	 */
	void showBig1(Bitmap photo_big) {
		View v = LayoutInflater.from(activity).inflate(R.layout.photo_big, null);
		ImageView iv = (ImageView) v.findViewById(R.id.imageView1);
		iv.setImageBitmap(photo_big);
		iv.setOnTouchListener(new MulitPointTouchListener());
		Dialog dialog = new Dialog(activity, R.style.Dialog_Fullscreen);
		dialog.setContentView(v);
		dialog.show();

	}

	/**
	 * Loads the URL in a WebView inside an alert dialog, using the narrow-column layout and the
	 * FAR default zoom level.
	 */
	void showBig2(String url) {
		Log.d("photo_big", url);
		LinearLayout ll = new LinearLayout(activity);
		ll.setOrientation(LinearLayout.VERTICAL);
		WebView wv = new WebView(activity);
		wv.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		wv.loadUrl(url);

		wv.getSettings().setSupportZoom(true); // 是否支持缩放
		wv.getSettings().setBuiltInZoomControls(true); // 是否显示缩放工具条
		wv.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		ll.addView(wv);
		new AlertDialog.Builder(activity).setView(ll).show();

	}

	/**
	 * Deletes topic tid on the server off the UI thread. A null result from delete_topic posts
	 * what=0, the generic error toast. A returned NetWorkError posts what=2, so the row at
	 * position is removed and its message shown. A thrown one posts what=1 with its message.
	 */
	class delete extends Thread {
		int tid;
		int position;

		public delete(int tid, int position) {
			this.tid = tid;
			this.position = position;
		}

		@Override
		public void run() {
			try {
				NetWorkError e = NetWorkGetter.delete_topic(tid);
				if (e == null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendMessage(mHandler.obtainMessage(2, position, 0,
							e.message));
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(1, e.message));
			}
		}
	}
}
