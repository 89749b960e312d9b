/*
 * Parses the ticket-list response into a Ticket_list whose list is non-null even when data or
 * list_data is missing. The method returns null only when the JSON cannot be parsed.
 */
package com.ralmeria.game.ticket;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.support.JsonGet;
import com.ralmeria.NetWork.support.JsonGetAd;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_ticket_list {
	public static Ticket_list getData(String json) throws NetWorkError {
		try {
			// Runs the shared JsonGet check on the raw text first. A NetWorkError from it reaches
			// the caller, while a JSONException makes this method return null.
			JsonGet.general(json);
			Ticket_list ticket_list = new Ticket_list();
			ticket_list.list = new ArrayList<Ticket>();
			JSONObject j = new JSONObject(json);
			// Without a data object, apply_status keeps the int default of 0, not -1, and the
			// string fields stay null.
			if (!tool.isStrEmpty(j.optString("data"))) {
				JSONObject data = j.optJSONObject("data");
				ticket_list.apply_status = data.optInt("apply_status",-1);
				ticket_list.apply_message = data.optString("apply_message");
				ticket_list.apply_pic = data.optString("apply_pic");
				ticket_list.ticket_name = data.optString("ticket_name");
                if (!tool.isStrEmpty(data.optString("list_data"))) {
                	JSONArray ja =  data.optJSONArray("list_data");
                	for (int i = 0; i < ja.length(); i++) {
                		Ticket temp = new Ticket();
                		JSONObject jo = ja.optJSONObject(i);
                		temp.ticket_id = jo.optInt("ticket_id");
	                	temp.ticket_name = jo.optString("ticket_name");
	                	temp.ticket_type = jo.optString("ticket_type");
	                	// Only "Y", in any letter case, sets company_flag; a missing or different
	                	// value leaves it false.
	                	if (jo.optString("company_flag","").equalsIgnoreCase("Y")){
	                		temp.company_flag = true;
	                	};
	                	ticket_list.list.add(temp);
					}
				}
			}
			return ticket_list;
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetAd.class.toString(), e.getMessage());
			return null;
		}
	}
}
