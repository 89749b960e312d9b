/*
 * Splits an event-selection response into three Event lists, keyed in the returned map by the JSON
 * names zhutui_list, ing_list and apply_ing_list. Each list is read from the list_data object only
 * when its key has text and is otherwise left empty, so all three keys are present in any
 * successful result. The loops map slightly different fields. Only zhutui entries carry a separate
 * picture and a go action and value, and only ing entries carry content and take their picture
 * from event_logo.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSelect_event {
    public static Map<String, List<Event>> getData(String jsonStr) throws NetWorkError {
        try {
            JsonGet.general(jsonStr);

            JSONObject j = new JSONObject(jsonStr);
            j=j.optJSONObject("list_data");

            List<Event> list0 = new ArrayList<Event>();
            // The array is read only after tool.isStrEmpty passes on the key's text; optString
            // gives empty text for a missing key.
            if(!tool.isStrEmpty(j.optString("zhutui_list"))) {
                JSONArray ja0 = j.optJSONArray("zhutui_list");
                for (int i = 0; i < ja0.length(); i++) {
                    JSONObject jo0 = ja0.optJSONObject(i);
                    Event temp = new Event();
                    temp.event_id = jo0.optInt("event_id");
                    temp.event_name = jo0.optString("event_name");
                    temp.event_picUrl = jo0.optString("event_pic");
                    temp.uid = jo0.optInt("uid");
                    // event_is_zhutui becomes true only for "Y" in either case; anything else
                    // leaves the Event default.
                    if(jo0.optString("event_is_zhutui").equalsIgnoreCase("Y"))
                        temp.event_is_zhutui = true;
                    temp.event_zhutui_picUrl = jo0.optString("event_zhutui_pic");
                    // Fallback: when event_zhutui_pic is missing or empty, event_pic is used
                    // instead. A banner entry that sends only event_pic therefore gets the same
                    // image in both fields.
                    if(tool.isStrEmpty(temp.event_zhutui_picUrl))
                        temp.event_zhutui_picUrl = jo0.optString("event_pic");
                    temp.event_go_action = jo0.optString("event_go_action");
                    temp.event_go_value = jo0.optString("event_go_value");

                    list0.add(temp);
                }
            }

            List<Event> list1 = new ArrayList<Event>();
            if(!tool.isStrEmpty(j.optString("ing_list"))) {
                JSONArray ja1 = j.optJSONArray("ing_list");
                for (int i = 0; i < ja1.length(); i++) {
                    JSONObject jo1 = ja1.optJSONObject(i);
                    Event temp = new Event();
                    temp.event_id = jo1.optInt("event_id");
                    temp.event_name = jo1.optString("event_name");
                    // Current events send their image as event_logo, yet it lands in the same
                    // event_picUrl field that the other two lists fill from event_pic.
                    temp.event_picUrl = jo1.optString("event_logo");
                    temp.uid = jo1.optInt("uid");
                    temp.event_content = jo1.optString("event_content");
                    if(jo1.optString("event_is_zhutui").equalsIgnoreCase("Y"))
                        temp.event_is_zhutui = true;

                    list1.add(temp);
                }
            }

            List<Event> list2 = new ArrayList<Event>();
            if(!tool.isStrEmpty(j.optString("apply_ing_list"))) {
                JSONArray ja2 = j.optJSONArray("apply_ing_list");
                for (int i = 0; i < ja2.length(); i++) {
                    JSONObject jo2 = ja2.optJSONObject(i);
                    Event temp = new Event();
                    temp.event_id = jo2.optInt("event_id");
                    temp.event_name = jo2.optString("event_name");
                    temp.event_picUrl = jo2.optString("event_pic");
                    temp.uid = jo2.optInt("uid");
                    if(jo2.optString("event_is_zhutui").equalsIgnoreCase("Y"))
                        temp.event_is_zhutui = true;

                    list2.add(temp);
                }
            }

            // HashMap keeps no order, so callers fetch each list by these key names.
            Map<String,List<Event>> map=new HashMap<String,List<Event>>();
            map.put("zhutui_list",list0);
            map.put("ing_list",list1);
            map.put("apply_ing_list",list2);

            return map;
        }  catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException drops all three lists and returns null.
            mDebugTool.write(JsonGetSelect_event.class.toString(), e.getMessage());
        }
        return null;
    }
}
