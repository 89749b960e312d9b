/*
 * Shows another member's profile: uid, name and an optional avatar bitmap come from the launching
 * intent, and MemberDetailLoader threads fetch the member detail and topic pages away from the UI
 * thread. Each loader posts to mHandler, whose what codes route results into init, toasts, image
 * refreshes and list-loading resets on the UI thread. downImg threads then fill in missing bitmaps
 * while running is true, which onResume and onPause switch. For members with groupid 24, 8 or 10,
 * two more pages are added to the ViewFlipper and horizontal flings move between them, with which
 * tracking the shown page.
 */
package com.ralmeria.othercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.XListView.XListView;
import com.ralmeria.card.HistoryActivity;
import com.ralmeria.member.MemberQiuyou;
import com.ralmeria.member.more.MoreDirectMessageDetailActivity;
import com.ralmeria.member.weibo.ReleaseActivity;
import com.ralmeria.member.weibo.TopicAdapter;
import com.ralmeria.tool.guanzhu_add;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.MemberDetail;
import com.ralmeria.vo.Topic;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OthercenterActivityNew extends Activity implements
		GestureDetector.OnGestureListener {
	int uid;
	String name;
	ViewFlipper flipper;
	View view1, view2, view3;
	boolean isStar = false;
	/**
	 * True only between onResume and onPause; downImg stops its loop as soon as this turns false.
	 */
	boolean running = false;
	MemberDetail memberDetail;
	Bitmap touxiang, touxiang_big;
	/**
	 * page counts lv1's topic pages: load-more raises it, refresh resets it to 1, and a failed
	 * load rolls it back. page2 is sent along with it to every loader.
	 */
	int page = 1, page2 = 1;
	GestureDetector detector;
	XListView lv1;
	TopicAdapter adapter1;
	MathresultAdapter adapter2;
	/**
	 * Set from the "change" extra; when true, a multi-page profile opens on its second page.
	 */
	boolean changePage = false;
	/**
	 * When true, flinging past the last or first page wraps around instead of stopping.
	 */
	boolean xunhuan = false;
	XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {

		@Override
		public void onRefresh() {
			// Offline, the spinner is stopped at once because no loader will run to post the 2 or
			// 7 message that would otherwise end it.
			if (NetCheckReceiver.isConn(OthercenterActivityNew.this)) {
				page = 1;
				MemberDetailLoader memberDetailLoader = new MemberDetailLoader(
						page, page2);
				memberDetailLoader.start();
			} else {
				lv1.stopRefresh();
			}
		}

		@Override
		public void onLoadMore() {
			if (NetCheckReceiver.isConn(OthercenterActivityNew.this)) {
				page++;
				MemberDetailLoader memberDetailLoader = new MemberDetailLoader(
						page, page2);
				memberDetailLoader.start();
			} else {
				lv1.stopLoadMore();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_othercenter);
		// uid falls back to 0 when the extra is missing.
		uid = getIntent().getIntExtra("uid", 0);
		name = getIntent().getStringExtra("name");
		changePage = getIntent().getBooleanExtra("change", false);
		// An empty name keeps later concatenations such as "@" + name from showing "null".
		if (name == null) {
			name = "";
		}
		touxiang = getIntent().getParcelableExtra("touxiang");
		((TextView) findViewById(R.id.event_blog_subject)).setText(name);

		// This activity is its own OnGestureListener, so flings reach onFling below.
		detector = new GestureDetector(this);
		flipper = (ViewFlipper) findViewById(R.id.communitycenter_othercenter_viewflipper);
		view1 = LayoutInflater.from(this).inflate(
				R.layout.communitycenter_othercenter_1, null);
		flipper.addView(view1);
		lv1 = (XListView) view1
				.findViewById(R.id.communitycenter_othercenter_1_list);
		lv1.setPullLoadEnable(true);
		lv1.setXListViewListener(listViewListener);
		((TextView) findViewById(R.id.event_blog_content)).setText(name);
		if (touxiang != null) {
			((ImageView) findViewById(R.id.event_blog_pic))
					.setImageBitmap(touxiang);
		}
		TableRow touch = (TableRow) findViewById(R.id.communitycenter_othercenter_touch);
		// Touches on this row go to the same detector, so swipes over it also flip pages.
		touch.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent e) {
				return detector.onTouchEvent(e);
			}
		});
		// Offline, no dialog is shown and no loader starts, so memberDetail stays null and nothing
		// more is filled in.
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			MemberDetailLoader memberDetailLoader = new MemberDetailLoader(page,
					page2);
			memberDetailLoader.start();
		}

	}

	/**
	 * Ends both refresh and load-more, then stamps the time without zero padding: 9:05:07 shows as
	 * "9:5:7".
	 */
	public void onLoad1() {
		lv1.stopRefresh();
		lv1.stopLoadMore();
		Calendar c = Calendar.getInstance();
		lv1.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":"
				+ c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}

	public void onLoad2() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.detector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	int which = 0;

	/**
	 * Only multi-page profiles (isStar) react; which holds the page index 0 to 2, matching the
	 * three flipper children.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (isStar) {
			// A leftward drag of more than 120 px moves forward: start x 400, end x 250 gives 150
			// > 120, so the next page shows.
			if (e1.getX() - e2.getX() > 120) {
				this.flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.left_in));
				this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.left_out));
				if (which < 2) {
					which++;
					this.flipper.showNext();
				} else if (xunhuan) {
					which = 0;
					this.flipper.showNext();
				}
				Log.d("which", "" + which);
				return true;
			} else if (e1.getX() - e2.getX() < -120) {
				this.flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.right_in));
				this.flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.right_out));
				if (which > 0) {
					which--;
					this.flipper.showPrevious();
				} else if (xunhuan) {
					which = 2;
					this.flipper.showPrevious();
				}
				Log.d("which", "" + which);
				return true;
			}
			// Smaller flings are still consumed while paging is active.
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {

	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		running = true;
		// downImg is restarted for the whole list because onPause ends its loop; items that
		// already have bitmaps are skipped, so only the missing ones are fetched.
		if (memberDetail != null) {
			downImg di = new downImg(0, memberDetail.topic_list.size());
			di.start();
		}
	}

	@Override
	protected void onPause() {
		running = false;
		super.onPause();
	}

	public void finish(View v) {
		finish();
	}

	public void dynamic(View v) {
		Intent it = new Intent();
		it.setClass(this, OthercenterDynamicActivity.class);
		it.putExtra("uid", uid);
		startActivity(it);
	}

	public void fans(View v) {
		Intent it = new Intent();
		it.setClass(this, MemberQiuyou.class);
		it.putExtra("title",
				name
						+ getResources()
								.getString(
										R.string.communityothercenteractivitynew_fans));
		it.putExtra("uid", uid);
		it.putExtra("kind", "fensi");
		startActivity(it);
	}

	public void focus(View v) {
		Intent it = new Intent();
		it.setClass(this, MemberQiuyou.class);
		it.putExtra(
				"title",
				name
						+ getResources()
								.getString(
										R.string.communityothercenteractivitynew_focus));
		it.putExtra("uid", uid);
		it.putExtra("kind", "guanzhu");
		startActivity(it);
	}

	public void atTa(View v) {
		Intent it = new Intent();
		it.setClass(this, ReleaseActivity.class);
		it.putExtra("@", "@" + name);
		startActivity(it);
	}

	public void direct_message(View v) {
		if (user.hasLogin(this)) {
			Intent it = new Intent(this,
					MoreDirectMessageDetailActivity.class);
			it.putExtra("send_to_uid", uid);
			it.putExtra("title", name);
			startActivity(it);
		}
	}

	public void card(View v) {// 查看比分
		startActivity(new Intent(this, HistoryActivity.class).putExtra("uid",
				uid).putExtra(
				"title",
				getResources().getString(
						R.string.communitycenter_othercenter_1_score)));
	}

	/**
	 * Runs on the UI thread and dismisses the progress dialog for every message, including the 4s
	 * sent while images download.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			mDialog.dismiss(OthercenterActivityNew.this);
			// 0 shows server error text, 1 a generic error, 2 hands loaded data to init, 3 shows
			// the big avatar, 4 and 5 redraw the two lists, 6 sets the header avatar, and 7 and 8
			// end list loading.
			switch (msg.what) {
			case 0:
				mToast.show(OthercenterActivityNew.this, msg.obj.toString());
				break;
			case 1:
				mToast.error(OthercenterActivityNew.this);
				break;
			case 2:
				init(msg.arg1, (MemberDetail) msg.obj);
				break;
			case 3:
				showTouxiang_big();
				break;
			case 4:
				adapter1.notifyDataSetChanged();
				break;
			case 5:
				adapter2.notifyDataSetChanged();
				break;
			case 6:
				((ImageView) findViewById(R.id.event_blog_pic))
						.setImageBitmap(memberDetail.info.touxiang);
				break;
			case 7:
				onLoad1();
				break;
			case 8:
				onLoad2();
				break;
			}
		}
	};

	/**
	 * kind 0 is the first load and builds the whole screen; 1 appends a topic page; 3 replaces the
	 * topics after a refresh; 2 and 4 only end loading for the second list.
	 */
	void init(int kind, MemberDetail temp) {
		Log.e("test", temp.info.chadian + "");
		if (kind == 0) {
			memberDetail = temp;
			LayoutInflater mInflater = LayoutInflater
					.from(OthercenterActivityNew.this);
			// These three group ids turn on the extra flipper pages and fling paging.
			if (memberDetail.info.groupid == 24
					|| memberDetail.info.groupid == 8
					|| memberDetail.info.groupid == 10) {
				isStar = true;
			}
			Button focus = (Button) findViewById(R.id.topic_voice_play);
			// Already followed: the button is made unclickable and shows the followed text;
			// otherwise guanzhu_add is handed the button together with both user ids.
			if (memberDetail.info.is_guanzhu > 0) {
				focus.setClickable(false);
				focus.setText(getResources().getString(
						R.string.communityothercenteractivitynew_init_attentioned));
			} else {
				new guanzhu_add(focus, user.my.uid, uid, this);
			}
			((TextView) findViewById(R.id.communitycenter_othercenter_chadian))
					.setText("差点："+memberDetail.info.chadian);
			((TextView) findViewById(R.id.personcenter_list_line_comment))
					.setText(getResources()
							.getString(
									R.string.communityothercenteractivitynew_init_TAdynamic)
							+ memberDetail.info.dongtai_num + "");
			((ImageView) findViewById(R.id.event_blog_pic))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (NetCheckReceiver
									.isConn(OthercenterActivityNew.this)) {
								mDialog.show(OthercenterActivityNew.this);
								// The avatar URL is rewritten to its big variant, e.g.
								// ".../small/a.jpg" or ".../middle/a.jpg" becomes ".../big/a.jpg".
								new photo_big(memberDetail.info.touxiangUrl
										.replace("small", "big").replace(
												"middle", "big")).start();
							}
						}
					});
			// Views 2 and 3 exist only for multi-page profiles; adapter2 and lv2 are set up only
			// in that case too.
			if (isStar) {
				view2 = mInflater.inflate(
						R.layout.communitycenter_othercenter_2, null);
				flipper.addView(view2);
				view3 = mInflater.inflate(
						R.layout.communitycenter_othercenter_3, null);
				flipper.addView(view3);
			}
			((TextView) view1.findViewById(R.id.communitycenter_message_line_del))
					.setText(getResources()
							.getString(
									R.string.communitycenter_othercenter_1_qiuyou)
							+ memberDetail.info.fengsi_num);// 粉丝
			((TextView) view1.findViewById(R.id.menu2))
					.setText(getResources()
							.getString(
									R.string.communityothercenteractivitynew_init_TAfindqiuyou)
							+ memberDetail.info.guanzhu_num);// 他找到的球友
			adapter1 = new TopicAdapter(OthercenterActivityNew.this,
					memberDetail.topic_list, true, true);
			lv1.setAdapter(adapter1);
			if (isStar) {
				ListView lv2 = (ListView) view2
						.findViewById(R.id.communitycenter_othercenter_2_list);
				adapter2 = new MathresultAdapter(OthercenterActivityNew.this,
						memberDetail.card_info, memberDetail.info.username);
				lv2.setAdapter(adapter2);
				if (tool.isStrEmpty(memberDetail.info.content)) {
					memberDetail.info.content = getResources()
							.getString(
									R.string.communityothercenteractivitynew_init_nointroduction);
				}
				((TextView) view3.findViewById(R.id.event_blog_subject))
						.setText(memberDetail.info.content);
				// which is raised together with showNext so that fling tracking matches the page
				// actually shown.
				if (changePage) {
					flipper.showNext();
					which++;
				}
			}
			downImg di = new downImg(0, memberDetail.topic_list.size());
			di.start();
			onLoad1();
			onLoad2();
		} else if (kind == 1) {
			// Only the new items are downloaded: a list of 10 that gains 10 more gives downImg(10,
			// 20).
			int start = memberDetail.topic_list.size();
			memberDetail.topic_list.addAll(temp.topic_list);
			adapter1.notifyDataSetChanged();
			onLoad1();
			downImg di = new downImg(start, memberDetail.topic_list.size());
			di.start();
		} else if (kind == 2) {
			mHandler.sendEmptyMessage(8);
		} else if (kind == 3) {
			// The list object is kept and refilled rather than replaced, so adapter1, which holds
			// it, sees the new items.
			memberDetail.topic_list.clear();
			memberDetail.topic_list.addAll(temp.topic_list);
			adapter1.notifyDataSetChanged();
			onLoad1();
			downImg di = new downImg(0, memberDetail.topic_list.size());
			di.start();
		} else if (kind == 4) {
			mHandler.sendEmptyMessage(8);
		}
	}

	/**
	 * Shows the downloaded large avatar in a dialog; tapping the image closes it.
	 */
	void showTouxiang_big() {
		mDialog.dismiss(OthercenterActivityNew.this);
		ImageView big = new ImageView(OthercenterActivityNew.this);
		big.setImageBitmap(touxiang_big);
		big.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		final AlertDialog dialog = new AlertDialog.Builder(
				OthercenterActivityNew.this).setView(big).show();
		big.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Fetches one page of member detail on its own thread and reports through mHandler; page and
	 * page2 are copied at creation, so later changes to the activity fields do not affect a
	 * running load.
	 */
	class MemberDetailLoader extends Thread {
		int page, page2;

		public MemberDetailLoader(int page, int page2) {
			this.page = page;
			this.page2 = page2;
		}

		@Override
		public void run() {
			super.run();
			Message msg;
			try {
				msg = mHandler.obtainMessage();
				msg.what = 2;
				// No data yet means a first load (0); a page above 1 means load-more (1);
				// otherwise it is a refresh whose kind follows the page shown, 3 for the first and
				// 4 for the second.
				if (memberDetail == null) {
					msg.arg1 = 0;
				} else if (page > 1) {
					msg.arg1 = 1;
				} else if (page2 > 1) {
					msg.arg1 = 2;
				} else {
					if (which == 0) {
						msg.arg1 = 3;
					} else if (which == 1) {
						msg.arg1 = 4;
					}
				}
				// Only the first load asks the server for the full detail; later loads just use
				// the page numbers.
				boolean init = false;
				if (msg.arg1 == 0) {
					init = true;
				}
				MemberDetail temp = NetWorkGetter.member_detail(uid, page,
						page2, init);
				if (temp != null) {
					msg.obj = temp;
					mHandler.sendMessage(msg);
				} else {
					mHandler.sendEmptyMessage(1);
					// A failed load-more asks for the same page next time; 7 ends the list's loading.
					if (page > 1) OthercenterActivityNew.this.page = page - 1;
					mHandler.sendEmptyMessage(7);
				}
			} catch (NetWorkError e) {
				// Server-reported errors show their own message through code 0, then roll back the
				// page number like a null result.
				msg = mHandler.obtainMessage();
				msg.what = 0;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
				if (page > 1) OthercenterActivityNew.this.page = page - 1;
				mHandler.sendEmptyMessage(7);
			}
		}
	}

	/**
	 * Downloads missing bitmaps for topic_list indexes from start up to, but not including, end. It
	 * sends 4 after each one so the list redraws as images arrive.
	 */
	class downImg extends Thread {
		/**
		 * Half-open index range into list; start equals end when nothing new was added.
		 */
		int start = 0, end = 0;
		// The items as they are when the thread is made (on the UI thread): a refresh may clear
		// and refill topic_list while this thread runs.
		List<Topic> list = new ArrayList<Topic>(memberDetail.topic_list);

		public downImg(int start, int end) {
			this.start = start;
			this.end = end;
		}

		@Override
		public void run() {
			// The header avatar is downloaded only when the intent supplied none, and code 6 puts
			// it into the header image.
			if (touxiang == null) {
				memberDetail.info.touxiang = tool.getBitmap(memberDetail.info.touxiangUrl
						.replace("small", "middle"));
				mHandler.sendEmptyMessage(6);
			}
			for (int i = start; i < end && running; i++) {
				// Items that already hold a bitmap are skipped, so restarting the thread over the
				// same range does not download again.
				if (list.get(i).touxiang == null) {
					list.get(i).touxiang = tool
							.getBitmap(list.get(i).touxiangUrl
									.replace("small", "middle"));
					mHandler.sendEmptyMessage(4);
				}
				// List photos get their URL through stringTool.weiboListTouxiang, while avatars
				// and reposted photos use the "middle" replacement.
				if (list.get(i).photo_small == null
						&& !tool.isStrEmpty(list.get(i).photo_smallUrl)) {
					list.get(i).photo_small = tool
							.getBitmap(stringTool
									.weiboListTouxiang(list.get(i).photo_smallUrl));
					mHandler.sendEmptyMessage(4);
				}
				if (list.get(i).root_topic != null
						&& list.get(i).root_topic.photo_small == null
						&& !tool.isStrEmpty(list.get(i).root_topic.photo_smallUrl)) {
					list.get(i).root_topic.photo_small = tool
							.getBitmap(list.get(i).root_topic.photo_smallUrl
									.replace("small", "middle"));
					mHandler.sendEmptyMessage(4);
				}
			}
		}
	}

	/**
	 * Downloads the large avatar, then posts code 3 so the UI thread shows it in a dialog.
	 */
	class photo_big extends Thread {
		String url;

		public photo_big(String url) {
			Log.d("photo_big", url);
			this.url = url;
		}

		@Override
		public void run() {
			super.run();
			// Drops the previous large bitmap before the new download.
			if (touxiang_big != null) {
				touxiang_big = null;
			}
			touxiang_big = tool.getBitmap(url);
			mHandler.sendEmptyMessage(3);
		}
	}
}
