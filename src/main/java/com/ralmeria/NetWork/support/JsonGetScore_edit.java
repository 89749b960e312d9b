/*
 * Builds the Score rows for editing a scorecard. The inner detail_data card comes first, with its
 * hole scores, pars and hole names, followed by each list_data entry in array order with scores
 * only. A row whose uid matches user.my.uid gets the static me text as its name, and every other
 * row gets realname.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.stringTool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Score;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetScore_edit {
    /**
     * Display name for the signed-in user's rows. It must be assigned before getData is called,
     * because its value, null included, is copied into username as is.
     */
    public static String me;

    public static List<Score> getData(String jsonStr) throws NetWorkError {
        try {
            JsonGet.general(jsonStr);
            List<Score> list=new ArrayList<Score>();

            JSONObject j = new JSONObject(jsonStr);
            // The response nests detail_data twice; j now points at the outer object, which also
            // holds list_data.
            j=j.optJSONObject("detail_data");

            JSONObject jo=j.optJSONObject("detail_data");
            Score temp1=new Score();
            temp1.id=jo.optInt("id");
            temp1.shibadong = stringTool.array2list(jo,"score");
            temp1.par = stringTool.array2list(jo,"par");
            temp1.dong_name = stringTool.array2list(jo,"dong_names");
            temp1.uid = jo.optInt("uid");
            if(temp1.uid== user.my.uid)
                temp1.username=me;
            else
                temp1.username = jo.optString("realname");
            list.add(temp1);

            // A missing list_data leaves just the first row, so on success index 0 is always the
            // edited card.
            JSONArray ja = j.optJSONArray("list_data");
            if (ja != null)
                for (int i = 0; i < ja.length(); i++) {
                    Score temp = new Score();
                    JSONObject jo1 = ja.optJSONObject(i);
                    temp.id = jo1.optInt("id");
                    temp.shibadong = stringTool.array2list(jo1,"score");
                    temp.uid = jo1.optInt("uid");
                    if(temp.uid== user.my.uid)
                        temp.username=me;
                    else
                        temp.username = jo1.optString("realname");
                    list.add(temp);
                }
            return list;
        }  catch (JSONException e) {
            // Malformed JSON is logged with the class name, and null is returned instead of a
            // partial list.
            e.printStackTrace();
            mDebugTool.write(JsonGetScore_edit.class.toString(), e.getMessage());
        }
        return null;
    }
}
