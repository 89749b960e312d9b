/*
 * Fetches a user's push message list over HTTP, parses it into PushMessage objects and turns the
 * new ones into notifications. chech_push drives the flow: push_message puts the uid into the
 * request URL, get downloads the body as text, and JsonGet parses it, returning null on any
 * failure. chech_push then compares message ids with the caller's last seen id and returns the new
 * highest id for the caller to store.
 */
package com.lornenex.push;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Push_Network {
	/**
	 * Token inside the request URL that push_message replaces with the uid, so uid 42 gives
	 * uid=42.
	 */
	private final static String uid_key = "%_UID_%";
	private final static String url = "http://www.golfapp.example/bw_api.php?mod=club&ac=push_msg_list&uid=%_UID_%&field_uid=1186&type=android&no_token=1";

	public static String get(String url) {
		Log.d("get", url);
		try {
			URL url1 = new URL(url);
			URLConnection urlConnection = url1.openConnection();
			urlConnection.setConnectTimeout(60000);
			InputStream is = urlConnection.getInputStream();
			ByteArrayBuffer baf = new ByteArrayBuffer(50);
			int current = 0;
			// Reads one byte at a time until the end of the stream; the buffer starts at 50 bytes
			// and grows as needed.
			while ((current = is.read()) != -1) {
				baf.append((byte) current);
			}
			return EncodingUtils.getString(baf.toByteArray(), "UTF-8");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A malformed URL or an IO failure ends here with null, which JsonGet treats as no data.
		return null;
	}

	private static List<PushMessage> push_message(int uid) {
		String json = get(url.replace(uid_key, new StringBuilder().append(uid)
				.toString()));
		return JsonGet(json);
	}

	private static List<PushMessage> JsonGet(String json) {
		List<PushMessage> list;
		if (json != null
				&& (json != "" && json.equalsIgnoreCase("null") == false)) {
			JSONObject j;
			try {
				j = new JSONObject(json);
				// A missing error field counts as 0; any non-zero value discards the whole
				// response.
				int temp_error = j.optInt("error", 0);
				if (temp_error != 0) {
					return null;
				}
				list = new ArrayList<PushMessage>();

				// optString gives "" for a missing key, so an absent list_data yields an empty
				// list rather than null.
				String temp_ja = j.optString("list_data");
				if (temp_ja != null
						&& (temp_ja != "" && temp_ja.equalsIgnoreCase("null") == false)) {

					JSONArray ja = j.optJSONArray("list_data");
					if (ja == null) {
						return null;
					}
					for (int i = 0; i != ja.length(); i++) {
						JSONObject jo = ja.optJSONObject(i);
						if (jo != null) {
							PushMessage message = new PushMessage();
							message.message_id = jo.optInt("message_id");
							String temp_message_info = jo
									.optString("message_info");
							if (temp_message_info != null
									&& (temp_message_info != ""
											&& temp_message_info
													.equalsIgnoreCase("null") == false)) {
								JSONObject message_info = jo
										.optJSONObject("message_info");

								if (message_info != null) {
									message.n_title = message_info.optString(
											"n_title", "");
									message.n_content = message_info.optString(
											"n_content", "");
									// Without extras, action and title are "" and id 0.
									JSONObject n_extras = message_info.optJSONObject("n_extras");
									if (n_extras == null) {
										n_extras = new JSONObject();
									}
									message.action = n_extras.optString("action", "");
									message.id = n_extras.optInt("id", 0);
									message.title = n_extras.optString("title", "");
								}
							}
							// A message is added even when message_info is missing or is not an
							// object, keeping only its message_id.
							list.add(message);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				list = null;
			}
		} else {
			list = null;
		}
		return list;
	}

	public static int chech_push(Context context, int uid, int _new) {
		List<PushMessage> list = push_message(uid);
		if (list == null || list.size() == 0) {
			return _new;
		}
		if (_new != 0) {
			// Walks backwards so that removing index i never shifts an entry not yet visited.
			// Example: with _new 5 and ids 7, 5 and 3, only 7 is left; it is notified and 7 is
			// returned.
			for (int i = list.size() - 1; i >= 0; i--) {
				if (list.get(i).message_id <= _new) {
					list.remove(i);
				}
			}
		}

		// With _new at 0, as on the first run, nothing is notified; ids 4 and 9 just set the
		// baseline to 9.
		if (_new != 0) {
			for (int i = 0; i < list.size(); i++) {
				PushNotif.notif(context, list.get(i));
			}
		}
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).message_id > _new) {
				_new = list.get(i).message_id;
			}
		}
		return _new;
	}
}
