/*
 * Reads the "list_data" array after JsonGet.general validates the reply and hands each element to
 * JsonGet_Weibo.getWeibo, collecting the resulting Topic objects in server order.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Topic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetAt_me {

	public static List<Topic> getData(String JSONString) throws NetWorkError{
		try {
			JsonGet.general(JSONString);
			
			List<Topic> list = new ArrayList<Topic>();
			JSONObject j = new JSONObject(JSONString);
			
			// With no list_data the result is an empty list.
			if(!tool.isStrEmpty(j.optString("list_data"))){
				JSONArray ja = j.optJSONArray("list_data");
				for(int i=0; i<ja.length(); i++){
					JSONObject jo = ja.optJSONObject(i);
					list.add(JsonGet_Weibo.getWeibo(jo));
				}
			}
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetAt_me.class.toString(), e.getMessage());
			// A JSONException from this method or from getWeibo ends with null.
			return null;
		}
	}
}
