/*
 * Maps one post object to a Topic and serves both the score detail and topic detail parsers.
 * Scalar fields use opt getters and default to 0 or empty text. A nested root_topic becomes a
 * second Topic that holds only its name, content, pictures and voice fields.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.tool.tool;
import com.ralmeria.vo.Topic;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGet_Weibo {
    public static Topic getWeibo(JSONObject jo) throws JSONException {
        Topic temp=new Topic();
        temp.dateline= jo.optString("dateline");
        temp.roottid= jo.optInt("roottid");
        temp.tid= jo.optInt("tid");
        temp.uid = jo.optInt("uid");
        temp.username=jo.optString("username");
        temp.content=jo.optString("content");
        temp.replys=jo.optInt("replys");
        temp.forwards=jo.optInt("forwards");
        temp.photo_bigUrl =jo.optString("photo_big");
        temp.photo_smallUrl =jo.optString("photo_small");
        temp.voice=jo.optString("voice");
        temp.voice_timelong=jo.optString("voice_timelong");
        temp.touxiangUrl=jo.optString("touxiang");
        temp.dateline=jo.optString("dateline");
        // root_topic is checked for text first and then fetched with getJSONObject, which throws
        // JSONException if the value is not an object. The exception is declared here and left to
        // the caller's catch.
        if( !tool.isStrEmpty(jo.optString("root_topic"))) {
            JSONObject jo2 = jo.getJSONObject("root_topic");
            // root_topic stays unassigned when the key has no text, so callers must check it
            // before use.
            temp.root_topic=new Topic();
            temp.root_topic.username=jo2.optString("username");
            temp.root_topic.content=jo2.optString("content");
            temp.root_topic.photo_smallUrl = jo2.optString("photo_small");
            temp.root_topic.photo_bigUrl =jo2.optString("photo_big");
            temp.root_topic.voice=jo2.optString("voice");
            temp.root_topic.voice_timelong =jo2.optString("voice_timelong");
        }
        return temp;
    }
}
