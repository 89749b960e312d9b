/*
 * String helpers for the app: pinyin conversion and matching used by the contact search, an MD5
 * digest of the GMT+8 date used by the three token builders for request parameters, a free
 * file-name finder for downloads, and date and time pickers that report the choice through
 * StringCallback. search relies on equalsPinyin and equalsNum.
 */
package com.ralmeria.tool;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.ralmeria.R;
import com.ralmeria.user.user;
import com.ralmeria.vo.Userinfo;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class stringTool {
	/**
	 * 根据传递过来的int值，返回数组中对应的、编码后的字符串
	 */
	public static String num2Tee(Activity activity, int num) {
		// The index must lie within the stringtool array resource, or an
		// ArrayIndexOutOfBoundsException is thrown before urlCode runs.
		return tool.urlCode(activity.getResources().getStringArray(R.array.stringtool)[num]);
	}

	/**
	 * 将微博头像url的small替换成middle
	 */
	public static String weiboListTouxiang(String url) {
		// Every occurrence of "small" anywhere in the URL is replaced, not only the size segment.
		return url.replace("small", "middle");
	}

	/**
	 * 格式化 汉字到全拼音
	 */
	public static String hanzi2Pinyin(String hanzi) {
		String pinyin = "";
		ArrayList<HanziToPinyin.Token> _list = HanziToPinyin.getInstance().get(hanzi);
		for (int j = 0; j < _list.size(); j++) {
			// Token targets are joined with no separator, and the whole string is lowercased after
			// the loop.
			pinyin += _list.get(j).target;
		}
		pinyin = pinyin.toLowerCase();
		return pinyin;
	}

	/**
	 * 格式化 汉字到首字母
	 */
	public static String hanzi2shortPinyin(String hanzi) {
		String pinyin = "";
		ArrayList<HanziToPinyin.Token> _list = HanziToPinyin.getInstance().get(hanzi);
		for (int j = 0; j < _list.size(); j++) {
			// Empty targets are skipped so charAt(0) cannot throw; every other token adds exactly
			// one initial.
			if (_list.get(j).target.length() > 0) {
				pinyin += _list.get(j).target.charAt(0);
			}
		}
		pinyin = pinyin.toLowerCase();
		return pinyin;
	}

	/**
	 * 比较搜索的字母和汉字是否匹配
	 * 
	 * @return 匹配返回true，不匹配返回false
	 */
	public static boolean equalsPinyin(String str1, String hanzi) {
		// 获得汉字全拼，
		String pinyin = hanzi2Pinyin(hanzi);
		// A length change after removing the lowercased query means the query occurs in the
		// pinyin; if the full pinyin is "zhangsan", "san" matches here, while a query of "zs" can
		// only match the initials below.
		if (pinyin.length() != pinyin.replace(str1.toLowerCase(), "").length()) {
			return true;
		}
		// 获得汉字首字母
		pinyin = hanzi2shortPinyin(hanzi);
		if (pinyin.length() != pinyin.replace(str1.toLowerCase(), "").length()) {
			return true;
		}
		return false;
	}

	/**
	 * 判断str2中是否包含str1
	 * 
	 * @param str1
	 *            小
	 * @param str2
	 *            大
	 */
	public static boolean equalsNum(String str1, String str2) {
		// Uses the same removal trick as equalsPinyin but is case-sensitive and has no pinyin
		// step, so it suits digits in a mobile number; an empty str1 leaves the length unchanged
		// and gives false.
		if (str2.length() != str2.replace(str1, "").length()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 根据key名称，返回一个集合
	 */
	public static List<String> array2list(JSONObject jo, String key)
			throws JSONException {
		List<String> list = new ArrayList<String>();
		// A missing key yields an empty list, and a value that is present but is not an array
		// makes optJSONArray return null, which also leaves the list empty.
		if (!tool.isStrEmpty(jo.optString(key))) {
			JSONArray ja = jo.optJSONArray(key);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					list.add(ja.getString(i));
				}
			}
		}
		return list;
	}

	/**
	 * MD5 加密
	 */
	public static String MD5(String str) {
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			// If no MD5 digest can be obtained, an empty string is returned instead of a hash.
			return "";
		}
		char[] ch = str.toCharArray();
		byte[] bb = new byte[ch.length];
		for (int i = 0; i < ch.length; i++) {
			bb[i] = (byte) ch[i];
		}
		byte[] buff = md5.digest(bb);
		StringBuffer hexValue = new StringBuffer();
		for (int e = 0; e < buff.length; e++) {
			int val = buff[e] & 0xff;
			// Bytes below 16 get a leading zero, so every byte gives two hex digits and the result
			// is always 32 characters.
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}

	/**
	 * 获取token和language参数，token中带当前用户的uid
	 */
	public static String getToken() {
		Calendar car = Calendar.getInstance();
		car.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		int year = car.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1; month and day are padded to two digits, so
		// month 3 becomes "03" and the digest input is the year, then MMdd, then the fixed suffix.
		String month = car.get(Calendar.MONTH) + 1 + "";
		if (month.length() == 1) {
			month = "0" + month;
		}
		String day = car.get(Calendar.DATE) + "";
		if (day.length() == 1) {
			day = "0" + day;
		}
		String token = MD5(year + month + day + "clubapp.example");
		// With no logged-in user the token ends in 0; otherwise the user's uid is appended
		// directly after the 32-character hash.
		if (user.my == null) {
			token += 0;
		} else {
			token += user.my.uid;
		}
		// 语言代码，zh 替换为 cn
		return "&token=" + token + "&language="
				+ Locale.getDefault().getLanguage().toLowerCase().replace("zh", "cn");
	}

	/**
	 * 获取token，但是没有uid
	 * 
	 * @return token后追加0的参数字符串
	 */
	public static String getToken1() {
		Calendar car = Calendar.getInstance();
		car.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		int year = car.get(Calendar.YEAR);
		String month = car.get(Calendar.MONTH) + 1 + "";
		if (month.length() == 1)
			month = "0" + month;
		String day = car.get(Calendar.DATE) + "";
		if (day.length() == 1)
			day = "0" + day;
		String token = MD5(year + month + day + "clubapp.example");
		// The token always ends in 0, and unlike getToken the string also ends with "&" so further
		// parameters can follow directly.
		token += 0;

		// 语言代码，zh 替换为 cn
		return "&token=" + token + "&language="
				+ Locale.getDefault().getLanguage().toLowerCase().replace("zh", "cn") + "&";
	}

	/**
	 * 给集合中添加token和language
	 */
	public static void putToken(Map<String, String> params) {
		Calendar car = Calendar.getInstance();
		car.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		int year = car.get(Calendar.YEAR);
		String month = car.get(Calendar.MONTH) + 1 + "";
		if (month.length() == 1)
			month = "0" + month;
		String day = car.get(Calendar.DATE) + "";
		if (day.length() == 1)
			day = "0" + day;
		// Uses the same date digest and trailing 0 as getToken1, but stores the values as map
		// entries with no "&" separators.
		String token = MD5(year + month + day + "clubapp.example");
		token += 0;
		params.put("token", token);
		params.put("language", Locale.getDefault().getLanguage().toLowerCase().replace("zh", "cn"));
	}

	/**
	 * 下载前，获取一个在目录中还不存在的文件名称
	 */
	public static String getFileName(String file_name) {
		Log.d("getFileName", "try to get:" + file_name);
		// 保存文件到相应文件夹
		String path = tool.getSDPath() + "/newsapp/";
		// A name without a dot gets its number at the end.
		int dot = file_name.indexOf(".") == -1 ? file_name.length() : file_name.indexOf(".");
		for (int i = 0; i < Integer.MAX_VALUE; i++) {
			String temp = file_name.substring(0, dot)
					+ "(" + i + ")"
					+ file_name.substring(dot,
							file_name.length());
			// Removing "(0)" makes the first try the plain name: "report.pdf" is returned if it is
			// free, otherwise "report(1).pdf", then "report(2).pdf" and so on.
			temp = temp.replace("(0)", "");

			File f2 = new File(path + temp);
			if (!f2.exists()) {
				Log.d("getFileName", "find:" + temp);
				return temp;
			}
		}
		return "";
	}

	/**
	 * 返回list中与query匹配的userinfo，如果没有找到，就返回空集合
	 * 
	 */
	public static List<Userinfo> search(List<Userinfo> list, String query) {
		List<Userinfo> matches = new ArrayList<Userinfo>();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Userinfo item = list.get(i);
			// An item matches on the pinyin of the username, a raw substring of the username, or a
			// substring of the mobile number; matches keep the order of the input list.
			if (equalsPinyin(query, item.username)
					|| equalsNum(query, item.username)
					|| equalsNum(query, item.mobile)) {
				matches.add(item);
			}
		}

		return matches;
	}

	/**
	 * @return 系统目前的日期，年 月 日
	 */
	public static String getSysDate(Activity activity) {
		Calendar c = Calendar.getInstance();
		int nian = c.get(Calendar.YEAR);
		int yue = c.get(Calendar.MONTH) + 1;
		int ri = c.get(Calendar.DATE);

		// Year, month and day are not padded and are joined with the localized unit strings from
		// resources.
		return nian + activity.getResources().getString(R.string.stringtool_year) + yue
				+ activity.getResources().getString(R.string.stringtool_month) + ri
				+ activity.getResources().getString(R.string.stringtool_day);
	}

	/**
	 * 弹出日期选择框
	 */
	public static void chechDate(final Activity activity, final StringCallback call) {
		Calendar c = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(activity,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker dp, int year,
							int monthOfYear, int dayOfMonth) {
						// monthOfYear from the picker is zero-based, so 1 is added to match the
						// getSysDate format; the dialog opens on today's date.
						call.call_back(year
								+ activity.getResources().getString(R.string.stringtool_year)
								+ (monthOfYear + 1)
								+ activity.getResources().getString(R.string.stringtool_month)
								+ dayOfMonth
								+ activity.getResources().getString(R.string.stringtool_day));
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	/**
	 * 返回当前的时间，时:分
	 */
	public static String getSysTime() {
		Calendar c = Calendar.getInstance();
		// Neither field is padded, so 9 hours and 5 minutes give "9:5".
		return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
	}

	/**
	 * 弹出时间选择框
	 */
	public static void chechTime(final Activity activity, final StringCallback call) {
		Calendar c = Calendar.getInstance();
		TimePickerDialog dialog = new TimePickerDialog(activity,
				new TimePickerDialog.OnTimeSetListener() {

					@Override
					public void onTimeSet(TimePicker view, int hour,
							int minute) {
						// The false argument below selects a 12-hour picker, but hour arrives as 0
						// to 23, so the callback string uses the same unpadded format as
						// getSysTime.
						call.call_back(hour + ":" + minute);
					}
				}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
		dialog.show();
	}

	/**
	 * src为空时返回dest，否则返回src
	 */
	public static String fallback(String src, String dest) {
		// Emptiness is decided by tool.isStrEmpty, so any value it treats as empty yields dest.
		return tool.isStrEmpty(src) ? dest : src;
	}
}
