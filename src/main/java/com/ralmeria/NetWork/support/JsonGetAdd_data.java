/*
 * Reads the "add_data" object's message and id after JsonGet.general validates the reply. When
 * that object is absent, a fresh Add_data is returned with neither field set.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.card.Add_data;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetAdd_data {

	public static Add_data getData(String JSONString)throws NetWorkError{
		try {
			JsonGet.general(JSONString);
			JSONObject j = new JSONObject(JSONString);
			Add_data add_data = new Add_data();
			
			if(!tool.isStrEmpty(j.optString("add_data"))){
				
				JSONObject jo = j.optJSONObject("add_data");
				add_data.message = jo.optString("message");
				// A missing id reads as 0.
				add_data.id = jo.optInt("id");
				
			}
			return add_data;
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetAdd_data.class.toString(), e.getMessage());
			// Null here signals malformed JSON, unlike an empty result.
			return null;
		}
	}
}
