/*
 * Reads a ticket response into a Ticket_result. The picture URL and name come from the erweima
 * object when it is present, and message is copied from the top level in every case, as an empty
 * string when it is missing. A JSONException gives null.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.game.ticket.Ticket_result;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetFree_ticket {
	public static Ticket_result getData(String json) throws NetWorkError {
		try {
			JsonGet.general(json);
			JSONObject j = new JSONObject(json);
			Ticket_result ticket_result = new Ticket_result();
			if (!tool.isStrEmpty(j.optString("erweima"))) {
				JSONObject jo = j.optJSONObject("erweima");
				ticket_result.url = jo.optString("ticket_pic");
				ticket_result.ticket_name = jo.optString("ticket_name");
			}
			ticket_result.message = j.optString("message", "");
			return ticket_result;
		} catch (JSONException e1) {
			e1.printStackTrace();
			mDebugTool.write(JsonGetFree_ticket.class.toString(),
					e1.getMessage());
			return null;
		}
	}
}
