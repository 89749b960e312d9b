/*
 * Fetches weather JSON on a background thread and posts the "temp1" text and a downloaded icon
 * bitmap to the given views. The posting goes through a handler bound to the thread that built
 * this object. Either view may be null, and that view's update is then skipped. The thread starts
 * in the constructor and keeps retrying until a download returns data.
 */
package com.ralmeria.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.NetWork.DownLoadData;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class CallBackWeather {
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
			case 0:
				if(weather!=null)
				{
					weather.setText(msg.obj.toString());
					
				}
			break;
			case 1:
				if(icon!=null)
				{
					icon.setImageBitmap((Bitmap)msg.obj);
				}
			break;
			}
		};
		};
Thread weatherThread=new Thread(){
	
	@Override
	public void run() {
		String json;
		int time=0;
		String temp1;
		// 下载失败时重试，每次等待时间递增
		while(true)
		{
			json=DownLoadData.get("http://m.weather.com.cn/data/101010100.html");
			// Each pass sleeps one second longer than the last, even after a successful download.
			// The waits run 1 s, then 2 s, then 3 s, so a third-try success returns after 6 s of
			// sleeping.
			time+=1000;
			try {
				sleep(time);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(json!=null)
			{
				break;
			}
		}
		try {
			JSONObject jo=new JSONObject(json);
			jo=jo.getJSONObject("weatherinfo");
			temp1=jo.getString("temp1");
			mHandler.sendMessage(mHandler.obtainMessage(0,temp1));
			// optInt gives 0 when "img1" is missing or not numeric. Values above 31 are clamped,
			// so 40 requests b31.png.
			int img_num=jo.optInt("img1");
			if(img_num>31)
			{
				img_num=31;
			}
			Bitmap iconBitmap=getHttpBitmap("http://www.portal.example/images/tianqi/b"+img_num+".png");
			if(iconBitmap!=null)
			{
				mHandler.sendMessage(mHandler.obtainMessage(1,iconBitmap));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	
};
TextView weather;
ImageView icon;
public CallBackWeather(Activity activity,TextView weather,ImageView icon)
{
	this.weather=weather;
	this.icon=icon;
	weatherThread.start();
} 
/**
 * Downloads and decodes an image on the calling thread, so it must not run on the main thread. Any
 * failure, such as a bad URL or a timeout, yields null. The 6000 ms limit applies to connecting
 * only.
 */
public static Bitmap getHttpBitmap(String url) {
	URL myFileURL;
	Bitmap bitmap = null;
	try {
		myFileURL = new URL(url);
		// 获得连接
		HttpURLConnection conn = (HttpURLConnection) myFileURL
				.openConnection();
		// 设置超时时间为6000毫秒
		conn.setConnectTimeout(6000);
		// 连接设置获得数据流
		conn.setDoInput(true);
		// 不使用缓存
		conn.setUseCaches(false);
		// 得到数据流
		InputStream is = conn.getInputStream();
		// 解析得到图片
		bitmap = BitmapFactory.decodeStream(is);
		// 关闭数据流
		is.close();
	} catch (Exception e) {
		e.printStackTrace();
	}

	return bitmap;

}


}
