/*
 * Sends blocking HTTP requests and turns the reply into a string. get only escapes pipes and hands
 * the URL to Push_Network; post and uploadFile both configure the connection through open, write
 * their body, then drain the reply through read. Any exception in the POST paths is printed and
 * ends in a null result.
 */
package com.ralmeria.NetWork;

import android.util.Log;

import com.lornenex.push.Push_Network;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Blocking HTTP for worker threads. Each method returns the UTF-8 body, or null on any failure.
 * <p>
 * uploadFile sends multipart/form-data: one text part per param, then the picture in the part
 * named "image" and the recording in the part named "voice" (the server reads these names).
 * A file whose path is null or empty is left out.
 */
public class DownLoadData {
	/**
	 * Connect timeout in milliseconds (60 s); only the connect timeout is set from it, not a read
	 * timeout.
	 */
	private static final int timeout = 60000;

	/** A raw '|' (score_add's pars) goes as %7C: '|' is not allowed in a URL, and servers may refuse it. */
	public static String get(String url) {
		return Push_Network.get(url.replace("|", "%7C"));
	}

	/**
	 * application/x-www-form-urlencoded POST of the pairs, each name and value URL-encoded once
	 * (UTF-8).
	 */
	public static String post(String url, List<NameValuePair> params) {
		Log.d("post", url);
		try {
			StringBuilder sb = new StringBuilder();
			for (NameValuePair p : params) {
				// An ampersand goes only between pairs, so the body never starts or ends with one;
				// for example pairs (a,1) and (b,2) give a=1&b=2.
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(p.getName(), "UTF-8"));
				// A pair with a null value is sent as the bare name, with no equals sign.
				if (p.getValue() != null) {
					sb.append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
				}
			}
			// The body is built completely before the connection is opened, so an encoding error
			// never opens one.
			HttpURLConnection conn = open(url, "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream os = conn.getOutputStream();
			os.write(sb.toString().getBytes("UTF-8"));
			os.close();
			return read(conn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * multipart/form-data POST: the text params, then imagePath as part "image" and voicePath as
	 * part "voice", each skipped when its path is null or empty.
	 */
	public static String uploadFile(String url, Map<String, String> params, String imagePath, String voicePath) {
		Log.d("uploadFile", url);
		// The current time in milliseconds makes the boundary differ from one request to the next.
		String boundary = "----lornenex" + System.currentTimeMillis();
		try {
			HttpURLConnection conn = open(url, "multipart/form-data; boundary=" + boundary);
			OutputStream os = conn.getOutputStream();
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Each text part is a boundary line, a Content-Disposition header naming the
				// field, a blank line, then the value and CRLF; for example key uid and value 7
				// give the header name="uid" followed by an empty line and 7.
				os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
			}
			writeFile(os, boundary, "image", imagePath);
			writeFile(os, boundary, "voice", voicePath);
			// The closing boundary with two trailing dashes ends the body; it must come after
			// every part, including both file parts.
			os.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
			os.close();
			return read(conn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void writeFile(OutputStream os, String boundary, String name, String path) throws Exception {
		// Returning here writes no part at all with that name.
		if (path == null || path.length() == 0) {
			return;
		}
		File file = new File(path);
		// Only the file's name, not its directory, goes into the filename attribute, and the
		// content type is always generic binary.
		os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
				+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
		copy(new FileInputStream(file), os);
		// The CRLF after the file bytes separates the data from the next boundary line.
		os.write("\r\n".getBytes("UTF-8"));
	}

	private static HttpURLConnection open(String url, String contentType) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		// setDoOutput must be set before getOutputStream; both callers write their body right
		// after open returns.
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", contentType);
		return conn;
	}

	private static String read(HttpURLConnection conn) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// getInputStream throws for an error status code, so an error reply ends in the caller's
		// catch and a null result.
		copy(conn.getInputStream(), bos);
		conn.disconnect();
		// The whole body is decoded at once, so a multi-byte UTF-8 character split across two
		// reads stays intact.
		return new String(bos.toByteArray(), "UTF-8");
	}

	/** Copies the stream into os and closes it. */
	private static void copy(InputStream is, OutputStream os) throws Exception {
		// Reads in 4 KB chunks until read returns -1 at the end of the stream.
		byte[] buf = new byte[4096];
		int len;
		while ((len = is.read(buf)) != -1) {
			os.write(buf, 0, len);
		}
		is.close();
	}
}
