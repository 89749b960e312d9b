/*
 * Parses a scorerank reply into one Scorerank holding event details, the leaderboard, a
 * total-score table, per-round score grids and a topic list. Each player in score_list is read
 * once and produces three views that share order, username and uid: a Scorelive_Leaderboard in sl,
 * a Scorelive_Total in st and one Scorelive_Round per round slot in the r grid. Topics go through
 * JsonGet_Weibo.getWeibo. Null is returned only after a JSONException.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Scorelive_Leaderboard;
import com.ralmeria.vo.Scorelive_Round;
import com.ralmeria.vo.Scorelive_Total;
import com.ralmeria.vo.Scorerank;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetRank
{

	public static Scorerank getData(String json) throws NetWorkError
	{
		try
		{
			JsonGet.general(json);
			Scorerank sr = new Scorerank();

			JSONObject jObject = new JSONObject(json);

			{
				// 排序
				jObject = jObject.optJSONObject("scorerank");

				sr.sid = jObject.optInt("sid");
				sr.realname = jObject.optString("realname");
				// Defaults apply when a key is missing: lun reads as "1", lun_num as 1 and
				// event_baoming_state as 0.
				sr.lun = jObject.optString("lun", "1");
				sr.event_id = jObject.optInt("event_id");
				sr.event_picUrl = jObject.optString("event_pic");
				sr.event_content = jObject.optString("event_content");
				sr.event_is_baoming = jObject.optString("event_is_baoming");
				sr.event_baoming_state = jObject
						.optInt("event_baoming_state", 0);
				sr.event_baoming_pic = jObject.optString("event_baoming_pic");
				sr.event_logo = jObject.optString("event_logo");
				sr.lun_num = jObject.optInt("lun_num", 1);
				// st and topic_list are created on every parse, while sl is assigned only when
				// score_list has content.
				sr.st = new ArrayList<Scorelive_Total>();

				if (!tool.isStrEmpty(jObject.optString("score_list")))
				{
					sr.sl = new ArrayList<Scorelive_Leaderboard>();
					JSONArray scores = jObject.optJSONArray("score_list");

					for (int i = 0; i < scores.length(); i++)
					{
						JSONObject player = scores.optJSONObject(i);

						Scorelive_Leaderboard sl = new Scorelive_Leaderboard();
						// Text fields pass through stringTool.fallback with a placeholder, which
						// is "-" for most fields and "F*" for score_status.
						sl.order = stringTool
								.fallback(player.optString("order"), "-");
						sl.username = player.optString("username");
						sl.pars = stringTool.fallback(player.optString("ju_par_total"),
								"-");
						sl.score_status = stringTool.fallback(
								player.optString("score_status"), "F*");
						sl.total_score = stringTool.fallback(player.optString("total_score"),
								"-");
						sl.uid = player.optInt("uid");
						sr.sl.add(sl);

						// 总成绩
						Scorelive_Total st = new Scorelive_Total();
						st.order = sl.order;
						st.username = sl.username;
						st.score_status = sl.score_status;
						st.pars = stringTool.fallback(player.optString("ju_par_total"), "-");
						st.r1 = stringTool.fallback(player.optString("lun_1"), "-");
						st.r2 = stringTool.fallback(player.optString("lun_2"), "-");
						st.r3 = stringTool.fallback(player.optString("lun_3"), "-");
						st.r4 = stringTool.fallback(player.optString("lun_4"), "-");
						st.total_score = sl.total_score;
						st.uid = sl.uid;
						sr.st.add(st);

						// 逐轮
						for (int r = 0; r < sr.r.length; r++)
						{
							// A round row that is still null is allocated on the first player and
							// sized to the score_list length, then reused for later players, so
							// index i fits.
							if (sr.r[r] == null)
							{
								sr.r[r] = new Scorelive_Round[scores.length()];
							}

							if (sr.r[r][i] == null)
								sr.r[r][i] = new Scorelive_Round();

							sr.r[r][i].order = sl.order;
							sr.r[r][i].usernmae = sl.username;

							// Round index r maps to key suffix r + 1, so r = 0 reads score_1,
							// color_1 and ju_par_1.
							JSONArray ja = player.optJSONArray("score_" + (r + 1));
							// The slot count comes from the Scorelive_Round arrays, not from the
							// JSON. With a score_1 array of 3 entries, slots 0 to 2 get those
							// values and every later slot gets "-".
							for (int j = 0; j < sr.r[r][i].score.length; j++)
							{
								if (ja != null && j < ja.length())
									sr.r[r][i].score[j] = stringTool.fallback(
											ja.optString(j), "-");
								else
									sr.r[r][i].score[j] = "-";
							}

							ja = player.optJSONArray("color_" + (r + 1));
							// A missing or short color array is padded with 0 in the same way.
							for (int j = 0; j < sr.r[r][i].color.length; j++)
							{
								if (ja != null && j < ja.length())
									sr.r[r][i].color[j] = ja.optInt(j);
								else
									sr.r[r][i].color[j] = 0;
							}

							sr.r[r][i].lun_score = stringTool.fallback(
									player.optString("ju_par_" + (r + 1)), "-");
							sr.r[r][i].total = sl.total_score;
							sr.r[r][i].uid = sl.uid;
						}
					}
				}

				sr.topic_list = new ArrayList<>();

				if (!tool.isStrEmpty(jObject.optString("topic_list")))
				{
					JSONArray topics = jObject.optJSONArray("topic_list");

					for (int i = 0; i < topics.length(); i++)
					{
						JSONObject topic = topics.optJSONObject(i);

						sr.topic_list.add(JsonGet_Weibo.getWeibo(topic));
					}
				}
			}

			return sr;

		} catch (JSONException e)
		{
			e.printStackTrace();
			mDebugTool.write(JsonGetRank.class.toString(), e.getMessage());
		}
		return null;
	}

}
