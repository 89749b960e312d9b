/*
 * Builds a ranking list of Userinfo from "list_data" after JsonGet.general validates the reply,
 * keeping the server's order. Each entry carries uid, realname, chadian and rank_number.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Userinfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetChadian_rank {

	public static List<Userinfo> getData(String JSONString) throws NetWorkError{
		try {
			JsonGet.general(JSONString);
			
			List<Userinfo> list = new ArrayList<Userinfo>();
			JSONObject j = new JSONObject(JSONString);
			
			if(!tool.isStrEmpty(j.optString("list_data"))){
				JSONArray ja = j.optJSONArray("list_data");
				for(int i=0; i<ja.length(); i++){
					Userinfo temp = new Userinfo();
					JSONObject jo = ja.optJSONObject(i);
					
					// Missing numeric fields read as 0.
					temp.uid = jo.optInt("uid");
					temp.realname = jo.optString("realname");
					temp.chadian = jo.optInt("chadian");
					temp.rank_number = jo.optInt("rank_number");
					
					list.add(temp);
				}
			}

			// The list is empty when list_data is absent.
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetChadian_rank.class.toString(), e.getMessage());
			// The failure is logged before null is returned.
			return null;
		}
	}
}
