/*
 * Builds the sign-up form fields as Event_baoming entries from "data" after JsonGet.general
 * validates the reply. Each entry carries a name, a display name, a type and a size limit, plus
 * optional extra type values.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Event_baoming;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取报名信息json解析类
 */
public class JsonGetEvent_baoming {

	public static List<Event_baoming> getData(String JSONString) throws NetWorkError{
		try {
			JsonGet.general(JSONString);
			JSONObject j = new JSONObject(JSONString);
			
			List<Event_baoming> list = new ArrayList<Event_baoming>();
			
			if(!tool.isStrEmpty(j.optString("data"))){
				JSONArray ja = j.optJSONArray("data");
				
				for(int i=0; i<ja.length(); i++){
					Event_baoming temp = new Event_baoming();
					JSONObject jo = ja.optJSONObject(i);
					
					temp.name = jo.optString("name");
					temp.name_cn = jo.optString("name_cn");
					temp.type = jo.optString("type");
					// A missing max_size reads as 0.
					temp.max_size = jo.optInt("max_size");
					
					// type_more is assigned only when the key holds an array; otherwise it is not
					// set.
					JSONArray ja2 =  jo.optJSONArray("type_more");
					if(ja2 != null){
						temp.type_more = new ArrayList<String>();
						for(int k=0; k<ja2.length(); k++){
							// Each extra value is read as text in array order.
							temp.type_more.add(ja2.optString(k));
						}
					}
					
					list.add(temp);
				}
			}

			// Empty when data is absent.
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetEvent_baoming.class.toString(), e.getMessage());
			// The failure is logged before null is returned.
			return null;
		}
	}
}
