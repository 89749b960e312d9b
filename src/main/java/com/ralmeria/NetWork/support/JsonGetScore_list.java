/*
 * Maps each object of the top-level list_data array, in array order, to a summary Score_list after
 * JsonGet.general has seen the raw string. A missing list_data gives an empty list, while a
 * JSONException is logged and gives null, so callers must tell the two apart.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.vo.Score_list;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetScore_list {
    public static List<Score_list> getData(String jsonStr) throws NetWorkError {
        try {
            JsonGet.general(jsonStr);

            JSONObject j = new JSONObject(jsonStr);
            List<Score_list> list = new ArrayList<Score_list>();

            JSONArray ja = j.optJSONArray("list_data");
            if (ja != null) {
                for (int i = 0; i < ja.length(); i++) {
                    Score_list score_list = new Score_list();
                    JSONObject jo = ja.optJSONObject(i);
                    score_list.id = jo.optInt("id");
                    score_list.uid = jo.optInt("uid");
                    score_list.sais_id = jo.optInt("sais_id");
                    score_list.sais_name = jo.optString("sais_name");
                    score_list.fuid = jo.optInt("fuid");
                    score_list.field_name = jo.optString("field_name");
                    score_list.realname = jo.optString("realname");
                    // total_score is kept as text and not parsed, so a missing value becomes empty
                    // text rather than 0.
                    score_list.total_score = jo.optString("total_score");
                    score_list.addtime = jo.optString("addtime");
                    // The list's icon field is stored in uploadimg_smallUrl, the same field the
                    // detail parser fills from uploadimg_small.
                    score_list.uploadimg_smallUrl = jo.optString("icon");

                    list.add(score_list);
                }
            }
            return list;
        }  catch (JSONException e) {
            e.printStackTrace();
            mDebugTool.write(JsonGetScore_list.class.toString(), e.getMessage());
        }
        return null;
    }
}
