/*
 * Shows one venue category's introduction: an image gallery with a row of position dots and
 * back/forward buttons, a text description, a phone label and a comment count, plus handlers that
 * post or list comments. onCreate reads the type extra and, when a connection is reported, starts
 * a background fetch. The fetch posts numbered messages to MHandler, which runs init and setFocus
 * on the main thread. setFocus builds the gallery from the current ad list and starts a thread
 * that downloads each ad image, posting a message after each one so the adapter redraws.
 */
package com.ralmeria.club;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.VoidCallback;
import com.ralmeria.home.GalleryAdapter;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Ad;
import com.ralmeria.vo.Field_intro;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ClubSuperActivity extends Activity {
	RadioGroup rg;
	Gallery gallery;
	/**
	 * Starts as the local placeholder and is replaced by the fetch thread's result, which is null
	 * when the fetch returns nothing; later handlers check for null for that reason.
	 */
	Field_intro fieldIntro;

	GalleryAdapter adapter;

	TextView comment_num;
	/**
	 * Category key from the type extra, passed unchanged to the fetch; empty or missing skips the
	 * fetch.
	 */
	String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club_super);
		rg = (RadioGroup) findViewById(R.id.radioGroup1);
		gallery = (Gallery) findViewById(R.id.gallery);
		type = getIntent().getStringExtra("type");
		// A placeholder with one local image lets the gallery and the point row show before the
		// network answers. setFocus later rebuilds both from the fetched list. It is set up before
		// the fetch starts, so the fetch can't add it to the fetched list.
		fieldIntro = new Field_intro();
		fieldIntro.ads = new ArrayList<Ad>();
		Bitmap img = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.club_jiaodian);
		fieldIntro.ads.add(new Ad(img));
		setFocus();
		// With no type, only a toast is shown and nothing is fetched. The placeholder image above
		// is still shown.
		if (tool.isStrEmpty(type)) {
			mToast.show(this, this.getResources().getString(
					R.string.supernotinit));
		} else if (NetCheckReceiver.isConn(this)) {
			// MHandler dismisses this dialog on every message it handles, whatever the message's
			// kind.
			mDialog.show(this);
			fetchThread.start();

		}
		// Handler messages run only after onCreate returns, so init finds this view already looked
		// up even though the fetch started earlier.
		comment_num = (((TextView) findViewById(R.id.club_comment_num)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (fieldIntro != null)
			setTitle(fieldIntro.arc_name);
	}

	/**
	 * This overload takes a String, so it does not replace Activity.setTitle. It forwards the
	 * title to the parent activity when hosted in a tab, and fills this page's own title view if
	 * the layout has one.
	 */
	public void setTitle(String title) {
		if (getParent() != null)
			getParent().setTitle(title);
		TextView titleView = (TextView) findViewById(R.id.title);
		if (titleView != null)
			titleView.setText(title);
	}

	/**
	 * 全角转换为半角
	 */
	public static String ToDBC(String input) {

		// A full-width space becomes an ASCII space, and codes 65281 to 65374 move down by 65248
		// to the matching ASCII character, e.g. 65281 becomes 33, '!'; every other char passes
		// through.
		char[] c = input.toCharArray();

		for (int i = 0; i < c.length; i++) {

			if (c[i] == 12288) {

				c[i] = (char) 32;

			} else if (c[i] > 65280 && c[i] < 65375) {

				c[i] = (char) (c[i] - 65248);

			}

		}

		return new String(c);

	}

	/**
	 * 把【】！， 换成半角符号，并去掉『』
	 * 
	 * @throws PatternSyntaxException
	 */
	public static String StringFilter(String str) throws PatternSyntaxException {
		// The comma rule matches only a full-width comma followed by a space, so a lone full-width
		// comma is left for ToDBC to convert.
		str = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!")
				.replaceAll("， ", ",");

		// 清除掉『』
		String regEx = "[『』]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();
	}

	/**
	 * Runs from MHandler after a successful fetch, before setFocus; the phone number is appended
	 * to the button's existing label text.
	 */
	void init() {

		((TextView) findViewById(R.id.club_info)).setText(ToDBC(StringFilter(fieldIntro.content)));

		setTitle(fieldIntro.arc_name);
		// The reply count is stored as label text; comment and list later parse it back as an
		// integer.
		comment_num.setText(fieldIntro.arc_replynum+"");

		TextView call1 = (TextView) findViewById(R.id.button1);
		if (!tool.isStrEmpty(fieldIntro.tel))
			call1.setText(call1.getText().toString() + fieldIntro.tel);

	}

	/**
	 * Rebuilds the gallery and dot row from fieldIntro.ads; runs once for the placeholder in
	 * onCreate and again after the fetch.
	 */
	void setFocus() {

		// Show images
		adapter = new GalleryAdapter(this, fieldIntro.ads);
		gallery.setAdapter(adapter);

		rg.removeAllViews();
		rg.setOrientation(RadioGroup.HORIZONTAL);// 设置RadioGroup为水平显示
		// Read after the new adapter is set; the dot at this index starts checked.
		int temp = gallery.getSelectedItemPosition();
		LayoutInflater mInflater = LayoutInflater.from(this);
		if (fieldIntro.ads != null) {
			if (fieldIntro.ads.size() == 1) {
				findViewById(R.id.button3).setVisibility(View.GONE);
				findViewById(R.id.button4).setVisibility(View.GONE);
			} else {
				findViewById(R.id.button3).setVisibility(View.VISIBLE);
				findViewById(R.id.button4).setVisibility(View.VISIBLE);
			}

			for (int i = 0; i < fieldIntro.ads.size(); i++)

			{
				RadioButton rb = (RadioButton) mInflater.inflate(
						R.layout.mgallery_point, null);
				if (temp == i)
					rb.setChecked(true);
				// Each dot's id is its index, so rg.check(position) and checkedId map straight to
				// gallery positions.
				rb.setId(i);
				rb.setWidth(18);
				rb.setHeight(15);
				rg.addView(rb);
			}

			gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					rg.check(position); // 根据位置ID来找相应的RadioButton，并把它check
										// =true
					if (fieldIntro.ads != null) {
						// The first item hides the back button and the last hides the forward one;
						// e.g. with 3 images, position 2 hides button4 and shows button3.
						if (position == 0) {
							findViewById(R.id.button3).setVisibility(
									View.GONE);
						} else if (fieldIntro.ads.size() != 1) {
							findViewById(R.id.button3).setVisibility(
									View.VISIBLE);
						}
						if (position == fieldIntro.ads.size() - 1) {
							findViewById(R.id.button4).setVisibility(
									View.GONE);
						} else if (fieldIntro.ads.size() != 1) {
							findViewById(R.id.button4).setVisibility(
									View.VISIBLE);
						}
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}

			});

			rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					gallery.setSelection(checkedId);
				}
			});
			new downImg().start();
		} else {
			rg.setVisibility(View.GONE);
			gallery.setVisibility(View.GONE);
			findViewById(R.id.button3).setVisibility(View.GONE);
			findViewById(R.id.button4).setVisibility(View.GONE);
		}

	}

	/**
	 * Started from onCreate; it replaces fieldIntro on a background thread and reports through
	 * mHandler instead of touching views.
	 */
	Thread fetchThread = new Thread() {

		@Override
		public void run() {
			try {
				fieldIntro = NetWorkGetter.field_intro(type);
				if (fieldIntro != null) {
					// Both messages are queued in order on one handler, so init runs before
					// setFocus.
					mHandler.sendEmptyMessage(0);
					mHandler.sendEmptyMessage(1);
				} else
					mHandler.sendEmptyMessage(2);
			} catch (NetWorkError e) {
				// The NetWorkError's text travels in msg.obj and is shown as a toast.
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}

	};

	MHandler mHandler = new MHandler(this);

	/**
	 * Codes: 0 init, 1 setFocus, 2 generic error toast, 3 error text toast, 4 one image
	 * downloaded; the weak reference does not keep the activity reachable.
	 */
	static class MHandler extends Handler {
		WeakReference<ClubSuperActivity> mActivity;

		MHandler(ClubSuperActivity clubActivity) {
			mActivity = new WeakReference<ClubSuperActivity>(clubActivity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ClubSuperActivity activity = mActivity.get();
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				activity.setFocus();
				break;
			case 2:
				mToast.error(activity);
				break;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;

			case 4:
				activity.adapter.notifyDataSetChanged();
				break;
			}

		}

	}

	class downImg extends Thread {
		@Override
		public void run() {
			// Sets each Ad's img in place and asks for a redraw after every image, so pictures
			// appear one at a time.
			for (int i = 0; i < fieldIntro.ads.size(); i++) {
				fieldIntro.ads.get(i).img = tool
						.getBitmap(fieldIntro.ads.get(i).ad_file);
				mHandler.sendEmptyMessage(4);
			}
		}

	}

	public void comment(View v) {
		// A blogid of 0 counts as not loaded yet, so a loading toast is shown instead.
		if (fieldIntro == null || fieldIntro.blogid == 0) {
			mToast.loading(ClubSuperActivity.this);
			return;
		}
		if (user.hasLogin(this)) {
			new ClubBlogSimpleComment(ClubSuperActivity.this, fieldIntro.blogid,
					new VoidCallback() {

						@Override
						public void comment_success() {
							// The count is parsed from the label and incremented, e.g. "4" becomes
							// "5".
							comment_num.setText(Integer.parseInt(comment_num
									.getText().toString()) + 1 + "");
						}

					});
		}
	}

	public void list(View v) {
		try {
			if (fieldIntro == null) {
				mToast.loading(ClubSuperActivity.this);
				return;
			}
			// A count of 0 opens nothing; a label that isn't a number lands in the catch below.
			if (Integer.parseInt(comment_num.getText().toString()) != 0) {
				Intent it = new Intent(ClubSuperActivity.this,
						ClubCommentActivity.class);
				it.putExtra("blogid", fieldIntro.blogid);
				startActivity(it);
			}
		} catch (NumberFormatException ex) {
			mToast.show(
					this,
					ClubSuperActivity.this
							.getResources()
							.getString(R.string.clubsuperactivity_commenterror));
		}
	}

	public void jia(View v) {
		// setSelection fires onItemSelected, which moves the dots and updates the buttons.
		if (gallery.getSelectedItemPosition() < gallery.getCount() - 1)
			gallery.setSelection(gallery.getSelectedItemPosition() + 1);
	}

	public void jian(View v) {
		if (gallery.getSelectedItemPosition() >= 1)
			gallery.setSelection(gallery.getSelectedItemPosition() - 1);
	}
}
