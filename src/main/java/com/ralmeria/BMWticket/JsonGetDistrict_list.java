/*
 * Turns a server reply into Province entries: JsonGet.general first validates the common fields,
 * then each element of "area" becomes one Province with its name and city list.
 */
package com.ralmeria.BMWticket;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.support.JsonGet;
import com.ralmeria.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetDistrict_list {

	public static List<Province> getData(String JSONString) throws NetWorkError{
		try {
			JsonGet.general(JSONString);
			JSONObject j = new JSONObject(JSONString);
			List<Province> list = new ArrayList<Province>();
			
			if(!tool.isStrEmpty(j.optString("area"))){
				JSONArray ja = j.optJSONArray("area");
				for(int i=0; i<ja.length(); i++){
					JSONObject jo = ja.optJSONObject(i);
					
					Province temp = new Province();
					
					// The name key is the element's 1-based position as a string, so element 0
					// reads key "1" and element 2 reads key "3".
					temp.name = jo.optString(i+1+"");
					
					temp.city = new ArrayList<String>();
					// Only the first inner array of "name" is read. When it exists, a fixed prompt
					// string is added first, so real cities start at index 1; otherwise city stays
					// an empty list.
					JSONArray city = jo.optJSONArray("name").optJSONArray(0);
					if(city != null){
						temp.city.add("请选择");
						for(int k=0; k<city.length(); k++){
							temp.city.add(city.getString(k));
						}
					}
					
					list.add(temp);
				}
			}

			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			// Any JSONException turns the whole result into null, not a partial list.
			return null;
		}
	}
}
