package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in backend's endpoints for one area (see StubServer). Game: events, live scores, sign-up, rankings, tickets, the BMW form. */
class ApiGame {

	static void register(final StubServer s) {
		live(s);
	}

	/** Live scores (issue 6): the events in progress, an event's scoreboard and its chat room. */
	static void live(final StubServer s) {
		s.route("event/select_event", r -> {
			JSONArray zhutui = new JSONArray(), ing = new JSONArray(), apply = new JSONArray();
			JSONArray events = s.list("events");
			for (int i = 0; i < events.length(); i++) {
				JSONObject e = events.getJSONObject(i);
				if (e.optString("event_is_zhutui").equals("Y")) {
					zhutui.put(e);
				}
				if (e.optString("event_status").equals("ing")) {
					ing.put(new JSONObject(e.toString()).put("event_content", plain(e)));
				} else if (e.optString("event_status").equals("apply")) {
					apply.put(e);
				}
			}
			return StubServer.ok(new JSONObject().put("list_data",
					new JSONObject().put("zhutui_list", zhutui).put("ing_list", ing).put("apply_ing_list", apply)));
		});
		s.route("card/rank", r -> {
			JSONObject e = event(s, r.q("event_id"));
			if (e == null) {
				return StubServer.error("赛事不存在");
			}
			int id = e.getInt("event_id");
			int state = 0;
			JSONArray regs = s.list("event_baoming");
			for (int i = 0; i < regs.length(); i++) {
				if (regs.getJSONObject(i).getInt("event_id") == id
						&& String.valueOf(regs.getJSONObject(i).getInt("uid")).equals(r.q("login_uid"))) {
					state = 1;
				}
			}
			List<JSONObject> rows = scoreboard(s, e);
			int luns = 1;
			for (JSONObject p : rows) {
				luns = Math.max(luns, p.getInt("luns"));
			}
			JSONObject sr = new JSONObject().put("sid", id).put("event_id", id).put("realname", "").put("lun", "" + luns)
					.put("lun_num", luns).put("event_pic", e.optString("event_pic")).put("event_logo", e.optString("event_logo"))
					.put("event_content", e.optString("event_content")).put("event_is_baoming", e.optString("event_is_baoming"))
					.put("event_baoming_state", state).put("event_baoming_pic", e.optString("event_baoming_pic"))
					.put("score_list", new JSONArray(rows)).put("topic_list", new JSONArray(topics(s, e)));
			return StubServer.ok(new JSONObject().put("scorerank", sr));
		});
		s.route("event/event_detail", r -> {
			JSONObject e = event(s, r.q("event_id"));
			if (e == null) {
				return StubServer.error("赛事不存在");
			}
			List<JSONObject> all = topics(s, e);
			int page = Math.max(1, Integer.parseInt(r.q("page")));
			JSONArray out = new JSONArray();
			for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
				out.put(all.get(i));
			}
			JSONObject info = new JSONObject().put("event_id", e.getInt("event_id")).put("event_name", e.getString("event_name"))
					.put("event_content", plain(e))
					.put("event_pic", e.optString("event_pic"));
			return StubServer.ok(new JSONObject().put("detail_data", new JSONObject().put("detail_info", info).put("topic_list", out)));
		});
	}

	/** The event's intro as plain text (it is stored as HTML for the scoreboard). */
	static String plain(JSONObject e) {
		return e.optString("event_content").replaceAll("<[^>]*>", "");
	}

	static JSONObject event(StubServer s, String id) throws Exception {
		JSONArray events = s.list("events");
		for (int i = 0; i < events.length(); i++) {
			if (String.valueOf(events.getJSONObject(i).getInt("event_id")).equals(id)) {
				return events.getJSONObject(i);
			}
		}
		return null;
	}

	/** The event's posts (their text names "#event#"), newest first, with each author's name and avatar. */
	static List<JSONObject> topics(StubServer s, JSONObject e) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONArray all = s.list("topics");
		for (int i = 0; i < all.length(); i++) {
			JSONObject t = all.getJSONObject(i);
			JSONObject u = s.user(t.getInt("uid"));
			if (t.getString("content").contains("#" + e.getString("event_name") + "#") && u != null) {
				out.add(new JSONObject(t.toString()).put("username", u.getString("username")).put("touxiang", u.getString("touxiang")));
			}
		}
		out.sort((a, b) -> b.optInt("tid") - a.optInt("tid"));
		return out;
	}

	/**
	 * One row per player of the event, ranked by strokes to par, from the stored hole scores
	 * (event_scores: event_id, uid, a name for players without an account, lun, score[]) and the
	 * event's par. Hole colours: 1 eagle or better, 2 birdie, 0 par, 3 bogey, 4 double, 5 worse.
	 */
	static List<JSONObject> scoreboard(StubServer s, JSONObject e) throws Exception {
		JSONArray par = e.getJSONArray("par");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray cards = s.list("event_scores");
		for (int i = 0; i < cards.length(); i++) {
			JSONObject c = cards.getJSONObject(i);
			if (c.getInt("event_id") != e.getInt("event_id")) {
				continue;
			}
			JSONObject p = null;
			for (JSONObject q : rows) {
				if (q.getInt("uid") == c.getInt("uid") && q.getString("username").equals(name(s, c))) {
					p = q;
				}
			}
			if (p == null) {
				p = new JSONObject().put("uid", c.getInt("uid")).put("username", name(s, c)).put("toPar", 0)
						.put("total", 0).put("luns", 0);
				rows.add(p);
			}
			int lun = c.getInt("lun"), strokes = 0, toPar = 0;
			JSONArray score = c.getJSONArray("score"), shown = new JSONArray(), color = new JSONArray();
			for (int h = 0; h < score.length(); h++) {
				int d = score.getInt(h) - par.getInt(h);
				strokes += score.getInt(h);
				toPar += d;
				shown.put("" + score.getInt(h));
				color.put(d <= -2 ? 1 : d == -1 ? 2 : d == 0 ? 0 : d == 1 ? 3 : d == 2 ? 4 : 5);
			}
			p.put("score_" + lun, shown).put("color_" + lun, color).put("lun_" + lun, "" + strokes)
					.put("ju_par_" + lun, toPar(toPar)).put("toPar", p.getInt("toPar") + toPar)
					.put("total", p.getInt("total") + strokes);
			if (lun >= p.getInt("luns")) {
				p.put("luns", lun).put("score_status", score.length() == 18 ? "F" : "" + score.length());
			}
		}
		rows.sort((a, b) -> a.optInt("toPar") - b.optInt("toPar"));
		for (int i = 0; i < rows.size(); i++) {
			JSONObject p = rows.get(i);
			boolean tie = i > 0 && rows.get(i - 1).getInt("toPar") == p.getInt("toPar");
			p.put("order", tie ? rows.get(i - 1).getString("order") : "" + (i + 1))
					.put("ju_par_total", toPar(p.getInt("toPar"))).put("total_score", "" + p.getInt("total"));
		}
		return rows;
	}

	static String name(StubServer s, JSONObject card) throws Exception {
		JSONObject u = s.user(card.getInt("uid"));
		return u != null ? u.getString("username") : card.getString("username");
	}

	static String toPar(int n) {
		return n == 0 ? "E" : n > 0 ? "+" + n : "" + n;
	}
}
