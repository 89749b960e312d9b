/*
 * Shows the logged-in user's profile and lets them edit the name, email and chadian and pick a new
 * avatar. The avatar comes from the camera or gallery and goes through the system crop screen into
 * a fixed file on external storage. save starts the update thread, which reads and checks the
 * fields and calls update_member_info. When that call returns a NetWorkError, the thread copies
 * the new values into user.my and deletes the file. Results reach MHandler as numbered messages,
 * and it shows toasts, finishes the screen or sets the avatar on the main thread.
 */
package com.ralmeria.member.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.activityTool;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class MoreSettingActivity extends Activity {
	/**
	 * Avatar view, set from the cache in onCreate, from a crop in setPicToView, or by handler
	 * message 2 after downImg.
	 */
	ImageView icon;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.setting);

		((TextView) this.findViewById(R.id.name)).setText(user.my.username);
		if (user.my.email
				.replace("@mail.example", "").length() == user.my.email
				.length()) {
			((TextView) this.findViewById(R.id.email)).setText(user.my.email);
		}
		((TextView) this.findViewById(R.id.chadian)).setText(user.my.chadian
				+ "");
		icon = (ImageView) this.findViewById(R.id.imageView1);
		// The cached bitmap is used when present. Otherwise it is downloaded only when connected;
		// if not, the view keeps its layout image.
		if (user.my.touxiang != null) {
			icon.setImageBitmap(user.my.touxiang);
		} else if (NetCheckReceiver.isConn(this)) {
			new downImg().start();
		}

	}

	public void finish(View v) {
		this.finish();
	}

	/**
	 * The progress dialog stays until the update thread posts a handler message, which dismisses
	 * it.
	 */
	public void save(View v) {
		mDialog.show(this);
		new update().start();
	}

	/*********************** camera ********************************/
	String bitmapFilePath;
	/**
	 * Cropped avatar picked in this screen. Null means none, which also chooses the three-item
	 * menu in camera.
	 */
	Bitmap bitmap = null;

	public void camera(View v) {
		if (bitmap == null) {
			new AlertDialog.Builder(this)
					.setItems(
							new String[] {
									getResources().getString(
											R.string.addcamera_onActivityResult_title),
									getResources().getString(
											R.string.releaseactivity_album),
									getResources().getString(
											R.string.cancle), }, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									switch (which) {
									case 0:
										camera_make();
										break;
									case 1:
										camera_get();
										break;
									case 2:
										dialog.dismiss();
										break;
									}
								}
							}).show();
		} else {
			new AlertDialog.Builder(this)
					.setItems(
							new String[] {
									getResources().getString(
											R.string.addcamera_onActivityResult_title),
									getResources().getString(
											R.string.releaseactivity_album),
									getResources().getString(
											R.string.v2history_detail_delete),
									getResources().getString(
											R.string.cancle), }, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									switch (which) {
									case 0:
										camera_make();
										break;
									case 1:
										camera_get();
										break;
									case 2:
										// Removing the picture clears both fields, so update
										// uploads a null path and stores a null touxiang.
										bitmap = null;
										bitmapFilePath = null;
										((ImageView) findViewById(R.id.imageView1))
												.setImageBitmap(bitmap);
										break;
									case 3:
										dialog.dismiss();
										break;
									}
								}
							}).show();
		}

	}

	void camera_make() {
		bitmapFilePath = "";
		tool.creatRootFile();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The same fixed file serves as camera output, crop source and the saved avatar uploaded
		// by update. Any old copy is deleted first so the camera writes a fresh one.
		File f = new File(tool.getSDPath() + "/lornenex", "superspace.jpg");
		if (f.exists()) {
			f.delete();
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		activityTool
				.startSysActivityForResult(MoreSettingActivity.this, intent, 2);
	}

	void camera_get() {
		bitmapFilePath = "";
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/jpeg");
		activityTool
				.startSysActivityForResult(MoreSettingActivity.this, intent, 1);
	}

	/**
	 * Request codes chain: 1 (gallery pick) and 2 (capture) both lead to startPhotoZoom, whose
	 * result comes back as 3 for setPicToView. Cases 1 and 3 check only that data is non-null, not
	 * resultCode.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1:
			if (data != null)
				startPhotoZoom(data.getData());
			break;
		case 2:
			// This is the same fixed file passed as EXTRA_OUTPUT in camera_make, so the image is
			// read from it rather than from data. A cancelled capture leaves no file to crop.
			File f2 = new File((tool.getSDPath() + "/lornenex")
					+ "/superspace.jpg");
			if (resultCode == RESULT_OK)
				startPhotoZoom(Uri.fromFile(f2));
			break;
		case 3:
			if (data != null)
				setPicToView(data);
			break;
		}
	}

	/**
	 * Asks the crop activity for a square 220×220 image returned inline ("return-data"), so it
	 * arrives in the "data" extra that setPicToView reads.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/jpeg");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 220);
		intent.putExtra("outputY", 220);
		intent.putExtra("return-data", true);
		activityTool
				.startSysActivityForResult(MoreSettingActivity.this, intent, 3);
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param picdata
	 */
	private void setPicToView(Intent picdata) {
		// Shows the cropped bitmap at once, then writes it over the fixed file and records that
		// path for update. An IOException is only printed.
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			bitmap = extras.getParcelable("data");
			Drawable drawable = new BitmapDrawable(bitmap);

			icon.setImageDrawable(drawable);

			try {
				tool.creatRootFile();
				bitmapFilePath = tool.getSDPath() + "/lornenex/"
						+ "superspace.jpg";
				tool.saveFile(bitmap, bitmapFilePath);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/************** http ******************/
	class update extends Thread {
		@Override
		public void run() {
			super.run();

			// The three values are read from the views on this worker thread when save runs, not
			// when the screen opened.
			String realname = ((TextView) MoreSettingActivity.this
					.findViewById(R.id.name)).getText().toString();
			String email = ((TextView) MoreSettingActivity.this
					.findViewById(R.id.email)).getText().toString();
			String chadian = ((TextView) MoreSettingActivity.this
					.findViewById(R.id.chadian)).getText().toString();
			// Empty fields are checked before the chadian format, and each failure posts message 0
			// with a toast text.
			if (realname.length() == 0 || email.length() == 0
					|| chadian.length() == 0) {
				mHandler.sendMessage(mHandler.obtainMessage(
						0,
						getResources().getString(
								R.string.moreapplyvipactivity_apply_cannotnull)));
			} else if (!chadian.matches("\\d{1,9}")) {
				// chadian must be an int, up to 9 digits; anything else asks for it again.
				mHandler.sendMessage(mHandler.obtainMessage(0,
						getResources().getString(R.string.setting_inputchadian)));
			} else {
				try {
					// Only realname goes through tool.urlCode. Email and chadian are sent as
					// typed, and bitmapFilePath may be null when no avatar was picked.
					NetWorkError e = NetWorkGetter.update_member_info(tool.urlCode(realname), email, chadian,
							bitmapFilePath);
					// In this branch a non-null return updates user.my, clears the avatar cache,
					// removes the local file and sends its text as message 1, which closes the
					// screen. A null return posts message 3, the generic error toast.
					if (e != null) {
						user.my.username = realname;
						user.my.email = email;
						// chadian was checked above to be decimal integer text that fits an int.
						user.my.chadian = Integer.parseInt(chadian);
						user.my.touxiang = bitmap;

						tool.deleTouxiangCache();

						if (!tool.isStrEmpty(bitmapFilePath)) {
							File temp = new File(bitmapFilePath);
							if (temp.exists()) {
								temp.delete();
							}
						}

						mHandler.sendMessage(mHandler.obtainMessage(1, e.message));
					} else {
						mHandler.sendEmptyMessage(3);
					}
				} catch (NetWorkError e) {
					mHandler.sendMessage(mHandler.obtainMessage(0, e.message));
				}
			}
		}
	}

	/**
	 * Stores the downloaded avatar in user.my.touxiang, so later visits use it from memory, then
	 * message 2 puts it in the view.
	 */
	class downImg extends Thread {
		public void run() {
			super.run();
			user.my.touxiang = tool.getBitmap(user.my.touxiangUrl);
			mHandler.sendEmptyMessage(2);
		}
	}

	/*********** handler **********/
	MHandler mHandler = new MHandler(this);

	/**
	 * Holds the activity weakly and ignores messages once it is gone. Every message dismisses the
	 * progress dialog before its case runs.
	 */
	static class MHandler extends Handler {
		WeakReference<MoreSettingActivity> mActivity;

		MHandler(MoreSettingActivity activity) {
			mActivity = new WeakReference<MoreSettingActivity>(activity);
		}

		public void handleMessage(Message msg) {
			MoreSettingActivity activity = mActivity.get();
			if (activity == null) return;
			super.handleMessage(msg);
			mDialog.dismiss(activity);

			switch (msg.what) {
			case 0:
				mToast.show(activity, msg.obj.toString());
				break;
			// Shows the server text and closes the screen, which only the update branch that wrote
			// user.my sends.
			case 1:
				mToast.show(activity, msg.obj.toString());
				activity.finish();
				break;
			case 2:
				activity.icon.setImageBitmap(user.my.touxiang);
				break;
			case 3:
				mToast.error(activity);
				break;
			default:
				break;
			}
		}
	}

}
