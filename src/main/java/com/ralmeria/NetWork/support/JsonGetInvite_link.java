/*
 * Returns the link string inside the data object of a response. It gives an empty string when data
 * has no link, and null when data itself is missing, because getJSONObject then throws.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetInvite_link {
	public static String getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);
			return j.getJSONObject("data").optString("link");

		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetInvite_link.class.toString(),
					e.getMessage());
			return null;
		}
	}
}
