/*
 * Returns the top-level mobile value of a response. The explicit "" default means a missing key
 * gives empty text, while a parse failure leaves mobile at null.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUidtomobile {
    public static String getData(String jsonStr) throws NetWorkError {
        String mobile=null;
        try {
            JsonGet.general(jsonStr);

            JSONObject j = new JSONObject(jsonStr);
            mobile=j.optString("mobile","");
        }  catch (JSONException e) {
            e.printStackTrace();
            mDebugTool.write(JsonGetUidtomobile.class.toString(),e.getMessage());
        }
        return mobile;
    }
}
