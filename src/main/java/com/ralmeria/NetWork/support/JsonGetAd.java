/*
 * Reads ad entries from "data" after JsonGet.general validates the reply. Each array element is
 * mapped field by field into an Ad.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Ad;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetAd {

	public static List<Ad> getData(String JSONString) throws NetWorkError{
		try {
			JsonGet.general(JSONString);
			List<Ad> list = new ArrayList<Ad>();
			JSONObject j = new JSONObject(JSONString);
			
			if(!tool.isStrEmpty(j.optString("data"))){
				// Uses the strict getters, so a "data" value that is not an array, or an element
				// that is not an object, throws JSONException and the method returns null.
				JSONArray ja = j.getJSONArray("data");
				for(int i=0; i<ja.length(); i++){
					Ad temp = new Ad();
					
					JSONObject jo = ja.getJSONObject(i);
					temp.ad_url = jo.optString("ad_url");
					temp.ad_file = jo.optString("ad_file");
					// Missing width or height read as 0.
					temp.ad_width = jo.optInt("ad_width");
					temp.ad_height = jo.optInt("ad_height");
					temp.ad_action = jo.optString("ad_action");
					temp.ad_action_id = jo.optString("ad_action_id");
					temp.ad_action_text = jo.optString("ad_action_text");
					temp.event_url = jo.optString("event_url");
					
					list.add(temp);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetAd.class.toString(), e.getMessage());
			// The failure is logged through mDebugTool before null is returned.
			return null;
		}
	}
}
