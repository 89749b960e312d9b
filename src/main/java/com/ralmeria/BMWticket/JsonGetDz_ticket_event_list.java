/*
 * Parses the event list used by BMWListActivity: after JsonGet.general checks the reply, each
 * element of "event_list" becomes an Event. A JSONException returns null, which the list screen
 * reports as an error.
 */
package com.ralmeria.BMWticket;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.support.JsonGet;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetDz_ticket_event_list {

	public static List<Event> getData(String JSONString) throws NetWorkError{
		try {
			JsonGet.general(JSONString);
			JSONObject j = new JSONObject(JSONString);
			List<Event> list = new ArrayList<Event>();
			
			if(!tool.isStrEmpty(j.optString("event_list"))){
				JSONArray ja = j.optJSONArray("event_list");
				for(int i=0; i<ja.length(); i++){
					JSONObject jo = ja.optJSONObject(i);
					
					Event temp = new Event();
					
					temp.event_id = jo.optInt("event_id");
					temp.event_name = jo.optString("event_name");
					// event_logo becomes the picture URL that downImg later downloads.
					temp.event_picUrl = jo.optString("event_logo");
					temp.event_starttime = jo.optString("event_starttime");
					// Defaults to 1 when the key is absent, so the list screen opens the ticket
					// detail page for such an event.
					temp.event_ticket_status = jo.optInt("event_ticket_status", 1);
					// The key is read as "wab_url".
					temp.event_url = jo.optString("wab_url");
					//加广告
					if(jo.optJSONObject("ad_list") != null){
						temp.ad_file = jo.optJSONObject("ad_list")
							.optString("ad_file");
					}
					list.add(temp);
				}
			}

			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
