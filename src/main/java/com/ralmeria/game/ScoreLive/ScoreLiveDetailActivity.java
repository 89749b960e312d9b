/*
 * Shows one event's score details, identified by the "sid" extra. RankFetcher loads a Scorerank on
 * a worker thread into the static field sr, and MHandler then runs init on the UI thread. init
 * embeds child activities as views in frame in a fixed order: leaderboard 0, intro 1, rounds 2 to
 * 5, total 6, schedule 7. Radio button ids are reset to their indexes, so checking button i shows
 * frame child i. Landscape shows the round and total buttons and selects total; portrait hides
 * them, shows the bottom area and selects the leaderboard or the intro.
 */
package com.ralmeria.game.ScoreLive;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.ralmeria.AdView.AddView;
import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.tool.viewTool;
import com.ralmeria.vo.Scorerank;

import java.lang.ref.WeakReference;

public class ScoreLiveDetailActivity extends Activity {
	/**
	 * Hosts the embedded child activities; its lifecycle calls are forwarded from onCreate,
	 * onResume, onPause and onDestroy.
	 */
	LocalActivityManager mlam;
	/**
	 * Static, so it outlives this instance and is replaced by each RankFetcher run; init,
	 * onConfigurationChanged and downImg read it.
	 */
	public static Scorerank sr;
	RadioGroup rg;
	FrameLayout frame;
	FrameLayout bottom;
	Animation radiobutton;
	MHandler mHandler = new MHandler(this);
	private Button scorelive_detail_btn;
	int sid;// 赛事id
	boolean paused=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 由于不知道加载的是哪个activity的内部窗口，故这里需要将父本传过去，如果本身就是父本

		mlam = new LocalActivityManager(this.getParent(), false);
		// 则直接创建，避免空指针异常
		if (this.getParent() == null)
			mlam = new LocalActivityManager(this, false);
		// dispatchCreate must run before init, because init starts the child activities through
		// mlam.
		mlam.dispatchCreate(savedInstanceState);
		setContentView(R.layout.scorelive_detail);
		
		bottom = (FrameLayout) findViewById(R.id.bottom);
		rg = (RadioGroup) findViewById(R.id.RadioGroup1);
		frame = (FrameLayout) findViewById(R.id.frame);
		scorelive_detail_btn=(Button)findViewById(R.id.scorelive_detail_btn);
		// The group must hold at least seven buttons; indexes 2 to 6 are the four round buttons
		// and the total button.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.d("orient", "now the screen orient is landscape");
			rg.getChildAt(2).setVisibility(View.VISIBLE);
			rg.getChildAt(3).setVisibility(View.VISIBLE);
			rg.getChildAt(4).setVisibility(View.VISIBLE);
			rg.getChildAt(5).setVisibility(View.VISIBLE);
			rg.getChildAt(6).setVisibility(View.VISIBLE);
			bottom.setVisibility(View.GONE);
			scorelive_detail_btn.setVisibility(View.VISIBLE);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.d("orient", "now the screen orient is portrait");
			rg.getChildAt(2).setVisibility(View.GONE);
			rg.getChildAt(3).setVisibility(View.GONE);
			rg.getChildAt(4).setVisibility(View.GONE);
			rg.getChildAt(5).setVisibility(View.GONE);
			rg.getChildAt(6).setVisibility(View.GONE);
			bottom.setVisibility(View.VISIBLE);
			scorelive_detail_btn.setVisibility(View.GONE);
		}

		sid = this.getIntent().getIntExtra("sid", 0);

		// Without a connection no fetch starts, so init never runs and frame stays empty.
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new RankFetcher(sid).start();
		}
		// Ids become indexes so that checkedId in the listener below, and the numbers passed to
		// rg.check, match frame child positions; this must happen before any check call.
		for (int i = 0; i < rg.getChildCount(); i++)
			rg.getChildAt(i).setId(i);

		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// Example: checking button 3 shows frame child 3, the second round page, and hides
				// all the others.
				for (int i = 0; i < frame.getChildCount(); i++) {
					if (i == checkedId)
						frame.getChildAt(i).setVisibility(View.VISIBLE);
					else
						frame.getChildAt(i).setVisibility(View.GONE);
				}

			}

		});
	}
	protected void onResume(){
		super.onResume();
		mlam.dispatchResume();
		// After any pause the screen restarts itself with the same sid and finishes, so every
		// return rebuilds the pages from a fresh fetch.
		if(paused){
			this.startActivity(new Intent(this,ScoreLiveDetailActivity.class).putExtra("sid", sid));
			this.finish();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		mlam.dispatchPause(isFinishing());
		paused=true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mlam.dispatchDestroy(isFinishing());
	}

	// 检测屏幕方向发生改变时，重新布局
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.e("==", "当前屏幕为横屏");
			// Only rounds that exist get their buttons back: with lun_num 2, buttons 2 and 3 are
			// shown and buttons 4 and 5 are left as they were.
			for (int i = 0; i < 4; i++)
				if (sr != null && i < this.sr.lun_num)
					this.rg.getChildAt(i + 2).setVisibility(View.VISIBLE);
			this.rg.getChildAt(6).setVisibility(View.VISIBLE);
			this.bottom.setVisibility(View.GONE);
			scorelive_detail_btn.setVisibility(View.VISIBLE);
			rg.check(6);
		} else {
			Log.e("==", "当前屏幕为竖屏");
			for (int i = 0; i < 4; i++)
				this.rg.getChildAt(i + 2).setVisibility(View.GONE);
			this.rg.getChildAt(6).setVisibility(View.GONE);
			this.bottom.setVisibility(View.VISIBLE);
			this.scorelive_detail_btn.setVisibility(View.GONE);
			// Same rule as init: the leaderboard when sr.sl has entries, otherwise the intro page.
			if (sr != null && sr.sl != null && sr.sl.size() != 0)
				rg.check(0);
			else
				rg.check(1);
		}
	}

	/**
	 * Runs only from MHandler, after RankFetcher has stored a non-null sr. The order of the
	 * addView calls fixes the frame indexes that the radio button ids refer to.
	 */
	void init() {
		// Clearing first keeps the indexes starting at 0 if init runs again.
		frame.removeAllViews();
		// 添加赛事排行榜
		frame
				.addView(viewTool.activity2view(mlam, new Intent(this,
						ScoreliveLeaderboardActivity.class).setAction(
						ScoreliveLeaderboardActivity.id).putExtra("sl",
						this.sr)));
		// 添加赛事介绍
		frame
				.addView(viewTool.activity2view(mlam, new Intent(this,
						ScoreLiveIntroActivity.class).setAction(
						ScoreLiveIntroActivity.id.toString()).
						putExtra("content", this.sr.event_content)
						.putExtra("event_is_baoming", this.sr.event_is_baoming)
						.putExtra("event_baoming_state", this.sr.event_baoming_state)
						.putExtra("event_id", this.sr.event_id)
						.putExtra("event_baoming_pic", this.sr.event_baoming_pic)
						));

		// 添加成绩详情
		for (int i = 0; i < 4; i++) {
			// All four round pages are added even when fewer rounds exist, so total always sits at
			// index 6; each page gets its own action string, the id plus the round digit.
			frame.addView(viewTool.activity2view(mlam, new Intent(this,
					ScoreLiveRoundActivity.class).setAction(
					ScoreLiveRoundActivity.id + i).putExtra("round", i)
					.putExtra("st", this.sr)));
			// With lun_num 3, only button 5 is hidden.
			if (i >= this.sr.lun_num)
				rg.getChildAt(i + 2).setVisibility(View.GONE);
		}
		// 添加总成绩
		frame.addView(viewTool.activity2view(mlam, new Intent(this,
				ScoreLiveTotalActivity.class).setAction(ScoreLiveTotalActivity.id)
				.putExtra("st", this.sr)));

		// 添加赛事日程
		frame.addView(viewTool.activity2view(mlam, new Intent(this,
				ScoreLiveStarttimeActivity.class).setAction(
				ScoreLiveStarttimeActivity.id).putExtra("url",
				this.sr.event_picUrl)));
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.d("orient", "now the screen orient is landscape");
			rg.check(6);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.e("==", "当前屏幕为竖屏");
			if (sr.sl != null && sr.sl.size() != 0)
				rg.check(0);// 调用rg对象。设置listview的级别为最高（即选中listview）
			else
				rg.check(1);
		}
		bottom.removeAllViews();
		bottom.addView(new AddView(this));
		// A null sr.sl disables the leaderboard button; an empty list leaves it enabled.
		if (this.sr.sl == null)
			rg.getChildAt(0).setEnabled(false);
		else
			rg.getChildAt(0).setEnabled(true);
		new downImg().start();
	}

	public void finish(View v) {
		this.finish();
	}

	/**
	 * Holds the activity only weakly so queued messages don't keep a closed screen alive. Every
	 * message dismisses the progress dialog; then what 0 runs init, 1 shows a generic error, 2
	 * shows msg.obj as text and 3 puts the downloaded logo on button 1.
	 */
	static class MHandler extends Handler {
		WeakReference<ScoreLiveDetailActivity> mActivity;

		MHandler(ScoreLiveDetailActivity activity) {
			mActivity = new WeakReference<ScoreLiveDetailActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			ScoreLiveDetailActivity activity = mActivity.get();
			if (activity == null) return;
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				mToast.show(activity, msg.obj.toString());
				break;
			case 3:// 下载图片
				((RadioButtonCenter) activity.rg.getChildAt(1))
						.setButton((Bitmap) msg.obj);
			default:
				break;
			}

		}
	}

	/**
	 * Writes sr before posting, so init sees the new value on the UI thread.
	 */
	class RankFetcher extends Thread {
		int sid;

		public RankFetcher(int sid) {
			this.sid = sid;
		}

		@Override
		public void run() {
			try {
				sr = NetWorkGetter.rank(sid);
				if (sr != null)
					mHandler.sendEmptyMessage(0);
				else
					mHandler.sendEmptyMessage(1);

			} catch (NetWorkError e) {
				// The NetWorkError's message travels as msg.obj to the toast in case 2.
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}

	/**
	 * Started by init once sr is set; it downloads sr.event_logo off the main thread and posts the
	 * bitmap as message 3.
	 */
	class downImg extends Thread {
		@Override
		public void run() {
			super.run();
			mHandler.sendMessage(mHandler.obtainMessage(3, tool
					.getBitmap(sr.event_logo)));
		}
	}
}
