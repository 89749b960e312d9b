/*
 * Shows one news article. onCreate reads the "blogid" extra and, when the network is up, shows a
 * loading dialog and starts BlogDetailLoader on a worker thread. That thread stores the result in
 * ebd and posts a code to MHandler, which closes the dialog and on success calls init to fill the
 * title, date, WebView, reply count and related-article lines. Links tapped inside the article are
 * routed by URL prefix to video playback, another article, NewsPhotoActivity or AddActivity.
 * comment, other and weixin read ebd and show a loading toast while it is still null. other and
 * weixin also dismiss menuDialog, so they rely on menu having opened it first.
 */
package com.ralmeria.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralmeria.AdView.AddActivity;
import com.ralmeria.NetWork.Method;
import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.VoidCallback;
import com.ralmeria.tool.activityTool;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.EventBlogDetail;
import com.ralmeria.wxapi.argument;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.lang.ref.WeakReference;

/**
 * 新闻详情
 *
 */
public class NewsDetailActivity extends Activity {
	
	TextView reply;
	Mathcenter_3_1Adapter adapter;
	/**
	 * Created while the activity is constructed on the main thread, so its handleMessage runs
	 * there and may touch views.
	 */
	MHandler mHandler=new MHandler(this);
	ScrollView sv;IWXAPI api;
	/**
	 * Thumbnail size in pixels for the WeChat share in weixin.
	 */
	private static final int width = 120;
	private static final int height = 80;
	
	private LinearLayout alert_layout;
	Dialog menuDialog;
	/**
	 * Article to load. It is 0 when the starting intent carries no "blogid" extra.
	 */
	int blogid;
	/**
	 * Stays null until BlogDetailLoader succeeds. It is written on the worker thread and read on
	 * the main thread only after message 0 arrives.
	 */
	EventBlogDetail ebd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail);
		blogid = getIntent().getIntExtra("blogid", 0);
		reply=(TextView) findViewById(R.id.personcenter_list_line_comment);
		// When offline nothing is loaded and ebd stays null, so the actions below keep showing the
		// loading toast.
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new BlogDetailLoader().start();
		}
		
	}
	
	@Override
		protected void onResume() {
			super.onResume();
			
		}
	public void finish(View v){
		finish();
	}
	public void mathcenter_3_1_1(View v){
		// Reads the count back from the text that init and comment_success write, and opens the
		// comment list only when it is above zero.
		if(Integer.parseInt(reply.getText().toString())>0){
			Intent it=new Intent(this, NewsCommentActivity.class);
			it.putExtra("blogid", ebd.blogid);
			startActivity(it);
		}
	}
	
	public void comment(View v) {
		// Does nothing when hasLogin returns false.
		if (user.hasLogin(this)) {
			if (ebd==null) {
				mToast.loading(this);
			} else {
				new NewsBlogSimpleComment(this,ebd.blogid, new VoidCallback() {
					
					@Override
					public void comment_success() {
						// Bumps the shown count locally without reloading, e.g. "3" becomes "4".
						reply.setText(Integer.parseInt(reply.getText().toString())+1+"");
					}
				});
			}
			
		}
	}

	/**
	 * Static and holding only a weak reference, so a queued message does not keep a closed
	 * activity alive. Once the activity has been collected, messages are ignored.
	 */
	static class MHandler extends Handler {
		WeakReference<NewsDetailActivity> mActivity;

		MHandler(NewsDetailActivity activity) {
			mActivity = new WeakReference<NewsDetailActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			NewsDetailActivity activity = mActivity.get();
			if (activity == null) return;
			// The loading dialog is closed for every result code.
			mDialog.dismiss(activity);
			// Codes come from BlogDetailLoader: 0 means loaded, 1 means an empty response, 2 means
			// a NetWorkError whose message is in obj.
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
			}
		}
	}
	class BlogDetailLoader extends Thread {
		@Override
		public void run() {
			try {
				ebd=NetWorkGetter.news_detail(blogid);
				if (ebd!=null) {
					// 成功
					mHandler.sendEmptyMessage(0);
				} else { // 页面为空
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg = mHandler.obtainMessage();
				msg.what = 2;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
			}
		}
	}
    
	void init() {
		 sv=(ScrollView) findViewById(R.id.scrollView1);
		TextView subject=(TextView) findViewById(R.id.mathcenter_3_1_title);
		subject.setText(ebd.subject);
		TextView dateline=(TextView) findViewById(R.id.mathcenter_3_1_dateline);
		dateline.setText(ebd.dateline);
		WebView wv=(WebView) findViewById(R.id.mathcenter_3_1_wv);
		wv.getSettings().setDefaultTextEncodingName("utf-8");
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// While a finger is down or moving, the ScrollView is told not to intercept, so
				// the WebView gets the gesture; lifting the finger hands control back. Returning
				// false lets the WebView still process the event.
				if (event.getAction() == MotionEvent.ACTION_UP) 
					sv.requestDisallowInterceptTouchEvent(false);
				else
		              sv.requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		
		wv.setWebViewClient(new WebViewClient() {
		   @Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.e("link", url);
		    Log.d("news_detail", url);
		    view.setInitialScale(100);
			// Comparing lengths after replace is a contains test: the prefix may appear anywhere
			// in the URL.
			if (url.replace("http://www.newsapp.example/uploadvideo/video", "").length()!=url.length()) { // 视频
				tool.playVideo(NewsDetailActivity.this,url);
		    }else if (url.replace("http://www.newsapp.example/blog-", "").length()!=url.length()) { // blog跳转
		    	// The id is the text between the last '-' and the last '.'. For example,
		    	// ".../blog-345.html" gives 345. A link without them, or with no number there, is
		    	// refused as the picture links are.
		    	try {
		    		String temp=url.substring(url.lastIndexOf("-")+1,url.lastIndexOf("."));
		    		int blogid=Integer.parseInt(temp);
		    		Intent it=new Intent();
		    		it.setClass(NewsDetailActivity.this, NewsDetailActivity.class);
		    		// Same extras as the related-article lines use, plus an empty title.
		    		it.putExtra("title", "");
		    		it.putExtra("blogid", blogid);
		    		startActivity(it);
		    	} catch (NumberFormatException | IndexOutOfBoundsException e) {
		    		mToast.show(NewsDetailActivity.this, "非法参数");
		    	}
			}else if(url.length()!=url.replace("http://www.newsapp.example/news_detail_pic", "").length()){ //图片列表
				try {
					// The text after the prefix is a 1-based picture number, and empty means the
					// first. For example, "...news_detail_pic3" gives 3, which pic_list turns into
					// index 2.
					String temp=url.replace("http://www.newsapp.example/news_detail_pic", "");
					if (tool.isStrEmpty(temp)) {
						temp="1";
					}
					int picNumber=Integer.parseInt(temp);
					pic_list(picNumber,ebd.subject);
				} catch (NumberFormatException e) {
					mToast.show(NewsDetailActivity.this, "非法参数");
				}
			}
			else {
				// Any other link opens in AddActivity, with the address in the "url" extra.
				Intent it=new Intent();
				it.putExtra("url", url);
				it.setClass(NewsDetailActivity.this, AddActivity.class);
				startActivity(it);
			}
			return true;
		}
		});
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// No base URL, so the article HTML is rendered from the string alone.
		wv.loadDataWithBaseURL(null, ebd.content, "text/html",
				"UTF-8", null);
		Log.e("内容", ebd.content);
		// With zero replies the count line is made unclickable.
		reply.setText(ebd.replynum+"");
		if (ebd.replynum==0) 
			reply.setClickable(false);
		
		TextView bloglist1=(TextView) findViewById(R.id.mathcenter_3_1_bloglist1);
		// blog_list holds up to two related articles, entries 0 and 1; a missing one leaves its
		// line empty.
		if (ebd.blog_list.size() > 0) {
			bloglist1.setText(ebd.blog_list.get(0).subject);
			bloglist1.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					Intent it=new Intent();
			    	it.setClass(NewsDetailActivity.this, NewsDetailActivity.class);
			    	it.putExtra("blogid", ebd.blog_list.get(0).blogid);
			    	startActivity(it);
			    	// Finishing makes the related article replace this screen instead of stacking
			    	// on it.
			    	finish();
				}
			});
		}
		TextView bloglist2=(TextView) findViewById(R.id.mathcenter_3_1_bloglist2);
		if (ebd.blog_list.size() > 1) {
			bloglist2.setText(ebd.blog_list.get(1).subject);
			bloglist2.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					Intent it=new Intent();
			    	it.setClass(NewsDetailActivity.this, NewsDetailActivity.class);
			    	it.putExtra("blogid", ebd.blog_list.get(1).blogid);
			    	startActivity(it);
			    	finish();
				}
			});
		}
		
		// The thumbnail download starts only after a successful load, since it reads ebd.picUrl.
		new downImg().start();
	}
	public void menu(View v) {
		// Each call builds a new Dialog and overwrites menuDialog; dismiss clears it again.
		menuDialog = new Dialog(this, R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.alert, null);
		menuDialog.setContentView(view);
		menuDialog.show();
	}

	public void dismiss(View v) {
		if (menuDialog != null) {
			menuDialog.dismiss();
			menuDialog = null;
		}
	}
	/**
	 * 通过系统分享面板分享
	 */
	public void other(View view) {
		if (ebd==null) {
			mToast.loading(this);
		}else {
			String str = "";
			// The username is prepended only when both checks pass; otherwise the text starts with
			// the fixed phrases.
			if (user.showNameInShare&&user.myIsNotNull()) {
				str += user.my.username;
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, ebd.subject);
			intent.putExtra(Intent.EXTRA_TEXT,
					str +
					getResources()
							.getString(R.string.new_share_just)
							+ getResources().getString(R.string.app_name)
							+ getResources().getString(R.string.new_share_word)
							+ ebd.subject
							+Method.BaseUrl.replace("a", "wap").replace("www", "wap")+"/index.php?mod=news&do=details&id="+ebd.blogid+"&uid="+ebd.uid+"&field_uid="+Method.client_id
					);
			// NEW_TASK is set before the chooser is handed to activityTool.startSysActivity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activityTool.startSysActivity(this, Intent.createChooser(intent, "分享"));
		}
		menuDialog.dismiss();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	void pic_list(int current,String title){
		// Converts the 1-based number from the link to a 0-based index, e.g. 1 becomes 0.
		current--;
		if (ebd==null) {
			mToast.loading(this);
		}else{
			Intent it=new Intent(this,NewsPhotoActivity.class);
			it.putExtra("title", title);
			it.putExtra("current", current);
			it.putStringArrayListExtra("list", ebd.pic_list);
			startActivity(it);
		}
		
	}
	class downImg extends Thread{
		@Override
		public void run() {
			super.run();
			// ebd.pic stays null until this returns. weixin waits for it whenever picUrl is
			// non-empty.
			ebd.pic=tool.getBitmap(ebd.picUrl);
		}
	}
	public void weixin(View view){
		if (ebd==null) {
			mToast.loading(this);
		}else if(tool.isStrEmpty(ebd.picUrl)==false&&ebd.pic==null){
			mToast.loading(this);
		}else{
			api = WXAPIFactory.createWXAPI(NewsDetailActivity.this, "YOUR_WECHAT_APP_ID");
	        WXWebpageObject webpage = new WXWebpageObject();
	  		webpage.webpageUrl = Method.BaseUrl.replace("a", "wap").replace("www", "wap")+"/index.php?mod=news&do=details&id="+ebd.blogid+"&uid="+ebd.uid+"&field_uid="+Method.client_id;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = ebd.subject;
			if (tool.isStrEmpty(ebd.picUrl)==false) {
				Log.e("picUrl", ebd.picUrl);
				// The downloaded picture is scaled to the fixed 120×80 thumbnail.
				Bitmap thumb = Bitmap.createScaledBitmap(ebd.pic, width, height, true);
				msg.thumbData = argument.bmpToByteArray(thumb, false);
			} else {
				Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				msg.thumbData = argument.bmpToByteArray(thumb, true);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = argument.buildTransaction("webpage");
			req.message = msg;
			req.scene = 1;
			api.sendReq(req);
			menuDialog.dismiss();
		}
	}
}
