/*
 * Pulls the link string out of a response's data object. The result is null when data has no text
 * or parsing fails, and empty text when data exists without a link key.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetScore_link {
    public static String getData(String jsonStr) throws NetWorkError {
        String link=null;
        try {
            JsonGet.general(jsonStr);

            JSONObject j = new JSONObject(jsonStr);
            if(!tool.isStrEmpty(j.optString("data")))
                link=j.optJSONObject("data").optString("link");
        }  catch (JSONException e) {
            e.printStackTrace();
            mDebugTool.write(JsonGetScore_link.class.toString(),e.getMessage());
        }
        return link;
    }
}
