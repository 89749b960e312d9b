/*
 * Builds a Topic for a single post. The detail object's detail_info goes through
 * JsonGet_Weibo.getWeibo, then each reply_list entry is copied into a Reply and appended to
 * reply_list. A JSONException, including one thrown by getWeibo, is logged and yields null.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Reply;
import com.ralmeria.vo.Topic;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetTopic_detail {
    public static Topic getData(String jsonStr) throws NetWorkError {
        try {
            JsonGet.general(jsonStr);
            JSONObject j = new JSONObject(jsonStr).optJSONObject("detail");
            JSONObject jo = j.optJSONObject("detail_info");
            Topic weibo= JsonGet_Weibo.getWeibo(jo);
            // reply_list is created before the check, so a post without replies has an empty list,
            // not none.
            weibo.reply_list = new ArrayList<Reply>();
            if(!tool.isStrEmpty(j.optString("reply_list"))){
            	 JSONArray ja = j.optJSONArray("reply_list");
                 for (int i = 0; i < ja.length(); i++) {
                 	Reply r=new Reply();
                 	// jo is reused for each reply; detail_info is no longer needed once getWeibo
                 	// has returned.
                 	jo=ja.optJSONObject(i);
                     r.tid=jo.optInt("tid");
               	 	 r.uid=jo.optInt("uid");
               	 	 r.username=jo.optString("username");
               	 	 r.content=jo.optString("content");
               	 	 r.replys=jo.optInt("replys");
               	 	 r.forwards=jo.optInt("forwards");
               	 	 r.dateline=jo.optString("dateline");
               	 	 r.type=jo.optString("type");
               	 	 r.photoUrl =jo.optString("photo");
               	 	weibo.reply_list.add(r);
                 }
            } 	
            return weibo;
        }  catch (JSONException e) {
            e.printStackTrace();
            mDebugTool.write(JsonGetTopic_detail.class.toString(), e.getMessage());
        }
        return null;
    }
}
