/*
 * Copies the userinfo object of a response into a new Userinfo. When userinfo has no text, the
 * object comes back with its defaults instead of null. Only a JSONException, logged first, returns
 * null.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Userinfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetUserinfo {
    public static Userinfo getData(String jsonStr) throws NetWorkError {
        try {
            JsonGet.general(jsonStr);
            Userinfo userinfo=new Userinfo();
            JSONObject j = new JSONObject(jsonStr);
            if(!tool.isStrEmpty(j.optString("userinfo"))) {
            	JSONObject jo=j.optJSONObject("userinfo");
            	userinfo.uid=jo.optInt("uid");
            	userinfo.password=jo.optString("password");
            	userinfo.touxiangUrl=jo.optString("touxiang");
            	userinfo.email=jo.optString("email");
            	userinfo.username=jo.optString("username");
                // chadian is read with optInt, so a missing or non-numeric value becomes 0.
                userinfo.chadian =jo.optInt("chadian");
            }
            return userinfo;
        }  catch (JSONException e) {
            e.printStackTrace();
            mDebugTool.write(JsonGetUserinfo.class.toString(), e.getMessage());
        }
        return null;
    }
}
