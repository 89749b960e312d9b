/*
 * Turns the top-level list_data array, in array order, into Fieldevent objects holding the event
 * id, name, start time and picture, plus one ad file URL when present. A missing or empty
 * list_data yields an empty list, while a JSONException is logged and yields null.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Fieldevent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSelect_event_all {
    public static List<Fieldevent> getData(String jsonStr) throws NetWorkError {
        try {
            JsonGet.general(jsonStr);

            List<Fieldevent> list = new ArrayList<Fieldevent>();

            JSONObject j = new JSONObject(jsonStr);
            if(!tool.isStrEmpty(j.optString("list_data"))){
                JSONArray ja = j.optJSONArray("list_data");
                for (int i = 0; i < ja.length(); i++) {
                    Fieldevent temp=new Fieldevent();
                    JSONObject jo = ja.optJSONObject(i);
                    temp.field_event_id=jo.optInt("event_id");
                    temp.field_event_name=jo.optString("event_name");
                    // The start time is copied as raw text into field_event_date, with no parsing
                    // or format check.
                    temp.field_event_date=jo.optString("event_starttime");
                    temp.field_event_logoUrl=jo.optString("event_pic");
                    // Only the first entry of ad_list is read; later ads are ignored. Without one,
                    // ad_fileUrl stays null.
                    JSONArray ja1 = jo.optJSONArray("ad_list");
                    // Both checks are needed: optJSONArray gives null when ad_list is missing, and
                    // optJSONObject(0) gives null for an empty array or a first item that is not
                    // an object.
                    if (ja1 != null && ja1.optJSONObject(0) != null) {
                        temp.ad_fileUrl = ja1.optJSONObject(0).optString("ad_file");
                    }
                    list.add(temp);
                }
            }
            return list;
        }  catch (JSONException e) {
            e.printStackTrace();
            mDebugTool.write(JsonGetSelect_event_all.class.toString(), e.getMessage());
        }
        return null;
    }
}
