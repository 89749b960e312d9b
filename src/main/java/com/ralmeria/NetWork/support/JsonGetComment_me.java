/*
 * Reads Topic entries from the nested list_data.list_info array after JsonGet.general validates
 * the reply. Each element is converted by JsonGet_Weibo.getWeibo.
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

public class JsonGetComment_me {

	public static List<Topic> getData(String JSONString) throws NetWorkError{
		try{
			JsonGet.general(JSONString);
		
			List<Topic> list = new ArrayList<Topic>();
			JSONObject j = new JSONObject(JSONString);
		
			// list_info sits inside the list_data object, not at the top level.
			if(!tool.isStrEmpty(j.optJSONObject("list_data").optString("list_info"))){
				JSONArray ja = j.optJSONObject("list_data").optJSONArray("list_info");
				for(int i=0; i<ja.length(); i++){
					JSONObject jo = ja.optJSONObject(i);
					list.add(JsonGet_Weibo.getWeibo(jo));
				}
			}
		
			// An absent list_info gives an empty list.
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetComment_me.class.toString(), e.getMessage());
			// A JSONException from parsing or getWeibo ends with null.
			return null;
		}
	}
}
