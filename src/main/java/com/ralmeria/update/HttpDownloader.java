/*
 * Streams a URL into a file in the lornenex folder while publishing progress in two static fields
 * that pb polls from another thread. downloadFile blocks, so it has to run off the main thread,
 * where Android refuses network calls. Each call resets current before it starts.
 */
package com.ralmeria.update;

import com.ralmeria.tool.tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update to the SD path's /lornenex/ folder. current and contentLength are the
 * progress that pb shows; on failure current is set past any contentLength so pb's loop ends.
 */
public class HttpDownloader {
	public static int current = 0;
	public static int contentLength = 0;

	/**
	 * @return 0 下载成功，-1 下载失败
	 */
	public static int downloadFile(String fileName, String url) {
		current = 0;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(60000);
			InputStream is = conn.getInputStream();
			// getContentLength is -1 when the server sends no length; it is read after connecting
			// and before any bytes arrive.
			contentLength = conn.getContentLength();
			tool.creatRootFile();
			FileOutputStream fos = new FileOutputStream(new File(tool.getSDPath() + "/lornenex/" + fileName));
			byte[] buf = new byte[4096];
			int len;
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
				// Progress counts the bytes written so far; for example, after three full reads
				// current is 12288.
				current += len;
			}
			fos.close();
			is.close();
			// 长度未知时也结束进度条
			contentLength = current;
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			// 也可能早于 pb 把 contentLength 置 1，取最大值保证进度循环结束
			current = Integer.MAX_VALUE;
			return -1;
		}
	}
}
