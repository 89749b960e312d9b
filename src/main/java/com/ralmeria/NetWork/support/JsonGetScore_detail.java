/*
 * Turns a scorecard detail response into one Score_list. JsonGet.general sees the raw string
 * first. The outer detail_data object then supplies an inner detail_data with the card's own
 * fields, a list_data array of companion cards, and a list_pinglun array of comments, which
 * JsonGet_Weibo.getWeibo turns into Topic objects. Missing keys fall back to org.json defaults, 0
 * for ints and empty text for strings, while malformed JSON is logged and yields null.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Score_list;
import com.ralmeria.vo.Topic;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetScore_detail {
    public static Score_list getData(String jsonStr) throws NetWorkError {
        try {
            JsonGet.general(jsonStr);

            JSONObject j = new JSONObject(jsonStr);
            Score_list score_list = new Score_list();

            JSONObject jo=j.optJSONObject("detail_data");
            // Without the outer detail_data the card comes back bare: none of its fields are read,
            // and tongzu and list_pinglun are not assigned here. The path that reaches the final
            // return always gives both lists.
            if(jo==null)
                return score_list;

            JSONObject jo1=jo.optJSONObject("detail_data");
            if(jo1!=null) {
                score_list.id = jo1.optInt("id");
                score_list.uid = jo1.optInt("uid");
                score_list.fuid = jo1.optInt("fuid");
                score_list.par = stringTool.array2list(jo1, "par");
                score_list.pars = stringTool.array2list(jo1, "pars");
                score_list.score = stringTool.array2list(jo1, "score");
                score_list.dong_names = stringTool.array2list(jo1, "dong_names");
                score_list.sais_id = jo1.optInt("sais_id");
                score_list.sais_name = jo1.optString("sais_name");
                score_list.field_name = jo1.optString("field_name");
                score_list.datetime = jo1.optString("dateline");
                score_list.uploadimgUrl = jo1.optString("uploadimg");
                score_list.uploadimg_smallUrl = jo1.optString("uploadimg_small");
                score_list.tuigan=stringTool.array2list(jo1, "tuigan");
                score_list.tongzu_num=jo1.optInt("tongzu_num");
                // is_edit is only ever set to true, for "Y" in either case; any other value leaves
                // whatever Score_list holds by default.
                if(jo1.optString("is_edit").equalsIgnoreCase("Y"))
                    score_list.is_edit=true;
                score_list.realname=jo1.optString("realname");
                score_list.tid=jo1.optInt("tid");
            }

            JSONArray ja = jo.optJSONArray("list_data");
            // tongzu is created even when list_data is missing, so callers get an empty list on
            // this path rather than none.
            score_list.tongzu= new ArrayList<Score_list>();
            if (ja != null) {
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo2 = ja.optJSONObject(i);
                    // Each companion card keeps only id, uid, realname and score; par, hole names
                    // and the rest stay unset.
                    Score_list temp=new Score_list();
                    temp.id = jo2.optInt("id");
                	temp.uid = jo2.optInt("uid");
                    temp.realname=jo2.optString("realname");
                	temp.score = stringTool.array2list(jo2,"score");
                	score_list.tongzu.add(temp);
                }
            }

            score_list.list_pinglun = new ArrayList<Topic>();
            if(!tool.isStrEmpty(jo.optString("list_pinglun"))) {
                JSONArray topic_list = jo.optJSONArray("list_pinglun");
                for (int i = 0; i < topic_list.length(); i++) {
                    JSONObject jo2 = topic_list.optJSONObject(i);
                    // getWeibo can throw JSONException, for example when a comment's root_topic
                    // has text but is not an object. The catch below then discards the whole card
                    // and returns null.
                    Topic topic= JsonGet_Weibo.getWeibo(jo2);
                    score_list.list_pinglun.add(topic);
                }
            }

            return score_list;
        }  catch (JSONException e) {
            // Only JSONException is caught; NetWorkError is declared and propagates to the caller.
            e.printStackTrace();
            mDebugTool.write(JsonGetScore_detail.class.toString(), e.getMessage());
        }
        return null;
    }
}
