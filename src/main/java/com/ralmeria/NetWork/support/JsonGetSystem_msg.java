/*
 * Reads six unread counters from detail_data into a list in fixed order: fans_new, topic_new,
 * at_new, comment_new, newpm, push_new. When the list is filled, index 4 is therefore newpm.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetSystem_msg {
    public static List<Integer> getData(String jsonStr) throws NetWorkError {
        try {
            JsonGet.general(jsonStr);
            JSONObject j = new JSONObject(jsonStr);
            List<Integer> list = new ArrayList<Integer>();
            // Without detail_data the list stays empty, so callers must check its size before
            // reading by index. A counter missing from a present object reads as 0.
            if(!tool.isStrEmpty(j.optString("detail_data"))) {
                JSONObject jo = j.optJSONObject("detail_data");
                list.add(jo.optInt("fans_new"));
                list.add(jo.optInt("topic_new"));
                list.add(jo.optInt("at_new"));
                list.add(jo.optInt("comment_new"));
                list.add(jo.optInt("newpm"));
                list.add(jo.optInt("push_new"));
            }

            return list;
        }  catch (JSONException e) {
            e.printStackTrace();
            mDebugTool.write(JsonGetSystem_msg.class.toString(), e.getMessage());
        }
        return null;
    }
}
