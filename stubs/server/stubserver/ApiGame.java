package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in backend's endpoints for one area (see StubServer). Game: events, live scores, sign-up, rankings, tickets, the BMW form. */
class ApiGame {
	static final int PAGE_SIZE = 10;

	static void register(final StubServer s) {
		signup(s);
		live(s);
	}

	/** Sign-up (apply_events, event_baoming), champion records (field_events), handicap ranking, tickets and the BMW form. */
	static void signup(final StubServer s) {
		s.route("event/apply_ing", r -> {
			JSONArray out = new JSONArray();
			JSONArray evs = s.list("apply_events");
			for (int i = 0; i < evs.length(); i++) {
				JSONObject e = new JSONObject(evs.getJSONObject(i).toString());
				e.remove("form");
				out.put(e);
			}
			return StubServer.ok(new JSONObject().put("list_data", out));
		});
		s.route("event/event_baoming", r -> {
			JSONObject e = StubServer.find(s.list("apply_events"), "event_id", r.q("event_id"));
			return e == null ? StubServer.error("赛事不存在") : StubServer.ok(new JSONObject().put("data", e.getJSONArray("form")));
		});
		s.route("event/event_baoming_action", r -> {
			String id = r.form.getOrDefault("event_id", "");
			JSONObject e = StubServer.find(s.list("apply_events"), "event_id", id);
			int uid = StubServer.num(r.form.get("uid"));
			if (e == null) {
				return StubServer.error("赛事不存在");
			}
			if (s.user(uid) == null || uid != r.uid()) {
				return StubServer.error("请先登录");
			}
			JSONArray regs = s.list("event_baoming");
			for (int i = 0; i < regs.length(); i++) {
				if (regs.getJSONObject(i).getInt("uid") == uid && regs.getJSONObject(i).getString("event_id").equals(id)) {
					return StubServer.error("您已报名该赛事");
				}
			}
			JSONObject values = new JSONObject();
			JSONArray form = e.getJSONArray("form");
			for (int i = 0; i < form.length(); i++) {
				JSONObject f = form.getJSONObject(i);
				String v = StubServer.dec(r.form.get(f.getString("name"))).trim();
				if (v.isEmpty()) {
					return StubServer.error("请填写" + f.getString("name_cn"));
				}
				values.put(f.getString("name"), v);
			}
			regs.put(new JSONObject().put("event_id", e.getInt("event_id")).put("uid", uid).put("values", values));
			return StubServer.ok(new JSONObject().put("message", "报名成功"));
		});
		s.route("manage_event/filedevent", r -> StubServer.ok(new JSONObject().put("fieldevent",
				StubServer.page(s.list("field_events"), Math.max(1, r.n("page")), PAGE_SIZE))));
		s.route("manage_event/eventsort", r -> {
			if (StubServer.find(s.list("field_events"), "field_event_id", r.q("field_eventid")) == null) {
				return StubServer.error("赛事不存在");
			}
			JSONArray out = new JSONArray();
			for (JSONObject k : StubServer.filter(s.list("field_event_ranks"), "field_event_id", r.q("field_eventid"))) {
				JSONObject u = s.user(k.getInt("uid"));
				out.put(new JSONObject(k.toString()).put("username", u.getString("username")).put("touxiang", u.getString("touxiang")));
			}
			return StubServer.ok(new JSONObject().put("event", new JSONObject().put("member_sort", sorted(out, "field_event_rank_score"))));
		});
		s.route("score/chadian_rank", r -> {
			JSONArray users = sorted(s.list("users"), "chadian");
			JSONArray out = new JSONArray();
			for (int i = 0; i < users.length(); i++) {
				JSONObject u = users.getJSONObject(i);
				out.put(new JSONObject().put("uid", u.getInt("uid")).put("realname", u.getString("realname"))
						.put("chadian", u.getInt("chadian")).put("rank_number", i + 1));
			}
			return StubServer.ok(new JSONObject().put("list_data", StubServer.page(out, Math.max(1, r.n("page")), PAGE_SIZE)));
		});
		s.route("event/dz_ticket_event_list", r -> {
			JSONArray evs = s.list("ticket_events");
			JSONArray out = new JSONArray();
			for (int i = 0; i < evs.length(); i++) {
				JSONObject e = evs.getJSONObject(i);
				out.put(new JSONObject().put("event_id", e.getInt("event_id")).put("event_name", e.getString("event_name"))
						.put("event_logo", e.getString("event_logo")).put("event_starttime", e.getString("event_starttime"))
						.put("event_ticket_status", e.getInt("event_ticket_status")).put("wab_url", e.getString("wab_url"))
						.put("ad_list", new JSONObject().put("ad_file", e.getString("ad_file"))));
			}
			return StubServer.ok(new JSONObject().put("event_list", out));
		});
		s.route("event/select_event_all", r -> {
			JSONArray evs = s.list("ticket_events");
			JSONArray out = new JSONArray();
			for (int i = 0; i < evs.length(); i++) {
				JSONObject e = evs.getJSONObject(i);
				if (e.getInt("event_ticket_status") == 1) {
					out.put(new JSONObject().put("event_id", e.getInt("event_id")).put("event_name", e.getString("event_name"))
							.put("event_starttime", e.getString("event_starttime")).put("event_pic", e.getString("event_logo"))
							.put("ad_list", new JSONArray().put(new JSONObject().put("ad_file", e.getString("ad_file")))));
				}
			}
			return StubServer.ok(new JSONObject().put("list_data", out));
		});
		s.route("event/event_ticket_list", r -> {
			JSONObject e = StubServer.find(s.list("ticket_events"), "event_id", r.q("event_id"));
			if (e == null) {
				return StubServer.error("赛事不存在");
			}
			JSONObject a = application(s, e.getInt("event_id"), r.q("sn"));
			JSONObject data = new JSONObject();
			if (a != null) {
				data.put("apply_status", 1).put("apply_pic", a.getString("ticket_pic")).put("ticket_name", a.getString("ticket_name"));
			} else if (!e.getString("apply_open").equals("Y")) {
				data.put("apply_status", 0).put("apply_message", "本场门票已领完");
			} else {
				data.put("apply_status", 2).put("apply_message", "每台手机限领一次").put("list_data", e.getJSONArray("tickets"));
			}
			return StubServer.ok(new JSONObject().put("data", data));
		});
		s.route("manage_event/free_ticket2", r -> {
			JSONObject e = null, t = null;
			JSONArray evs = s.list("ticket_events");
			for (int i = 0; i < evs.length() && t == null; i++) {
				e = evs.getJSONObject(i);
				t = StubServer.find(e.getJSONArray("tickets"), "ticket_id", r.form.getOrDefault("ticket_id", ""));
			}
			String sn = r.form.getOrDefault("phone_imei", ""), nums = r.form.getOrDefault("ticket_nums", "");
			if (t == null || !e.getString("apply_open").equals("Y")) {
				return StubServer.error("门票不存在或已领完");
			}
			if (sn.isEmpty() || application(s, e.getInt("event_id"), sn) != null) {
				return StubServer.error("该手机已领取过门票");
			}
			if (!nums.matches("\\d+") || Integer.parseInt(nums) < 1 || Integer.parseInt(nums) > t.getInt("max_nums")) {
				return StubServer.error("每人限领" + t.getInt("max_nums") + "张");
			}
			JSONObject a = new JSONObject().put("event_id", e.getInt("event_id")).put("sn", sn).put("ticket_id", t.getInt("ticket_id"))
					.put("ticket_type", r.form.getOrDefault("ticket_type", "")).put("ticket_nums", Integer.parseInt(nums))
					.put("phone", r.form.getOrDefault("phone", ""));
			String[] text = t.getString("company_flag").equals("Y") ? new String[] { "realname", "sex", "address", "company", "company_post", "age" }
					: new String[] { "realname", "sex", "address" };
			for (String k : text) {
				String v = StubServer.dec(r.form.get(k)).trim();
				if (v.isEmpty()) {
					return StubServer.error("信息填写不完整");
				}
				a.put(k, v);
			}
			JSONArray apps = s.list("ticket_applications");
			a.put("ticket_pic", "http://img.golfapp.example/game/gameapply_qr.png?code=" + e.getInt("event_id") + "-" + (apps.length() + 1))
					.put("ticket_name", t.getString("ticket_name") + " ×" + nums);
			apps.put(a);
			return StubServer.ok(new JSONObject().put("message", "领取成功")
					.put("erweima", new JSONObject().put("ticket_pic", a.getString("ticket_pic")).put("ticket_name", a.getString("ticket_name"))));
		});
		s.route("district/list", r -> {
			JSONArray ds = s.list("districts");
			JSONArray out = new JSONArray();
			for (int i = 0; i < ds.length(); i++) {
				out.put(new JSONObject().put(String.valueOf(i + 1), ds.getJSONObject(i).getString("province"))
						.put("name", new JSONArray().put(ds.getJSONObject(i).getJSONArray("cities"))));
			}
			return StubServer.ok(new JSONObject().put("area", out));
		});
		s.route("bwm_reg/bwm_reg", r -> {
			JSONObject reg = new JSONObject();
			for (String k : new String[] { "qiancheng", "family_name", "name", "year", "month", "day", "phone", "email", "province", "city",
					"address", "postcode", "watch_date", "is_owners", "bwm_cars", "buy_car_date", "learn_channels", "is_contact" }) {
				reg.put(k, StubServer.dec(r.form.get(k)).trim());
			}
			for (String k : new String[] { "family_name", "name", "phone", "email", "province", "city", "address", "postcode", "watch_date" }) {
				if (reg.getString(k).isEmpty()) {
					return StubServer.error("信息填写不完整");
				}
			}
			JSONArray regs = s.list("bmw_regs");
			if (StubServer.find(regs, "phone", reg.getString("phone")) != null) {
				return StubServer.error("该手机号已登记");
			}
			regs.put(reg);
			return StubServer.ok(new JSONObject().put("message", reg.getString("family_name") + reg.getString("qiancheng") + "，登记成功，感谢您的参与"));
		});
	}

	/** This device's ticket application for the event, or null. */
	static JSONObject application(StubServer s, int eventId, String sn) throws JSONException {
		JSONArray apps = s.list("ticket_applications");
		for (int i = 0; i < apps.length(); i++) {
			if (apps.getJSONObject(i).getInt("event_id") == eventId && apps.getJSONObject(i).getString("sn").equals(sn)) {
				return apps.getJSONObject(i);
			}
		}
		return null;
	}

	/** A copy of the array ordered by an int key, smallest first. */
	static JSONArray sorted(JSONArray a, String key) throws JSONException {
		java.util.List<JSONObject> l = new java.util.ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) {
			l.add(a.getJSONObject(i));
		}
		l.sort((x, y) -> Integer.compare(x.optInt(key), y.optInt(key)));
		return new JSONArray(l);
	}

	/** Live scores: the events in progress, an event's scoreboard and its chat room. */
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
			JSONObject viewer = s.user(r.n("login_uid"));
			JSONObject sr = new JSONObject().put("sid", id).put("event_id", id).put("realname", viewer == null ? "" : viewer.getString("realname"))
					.put("lun", "" + luns)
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
			JSONArray out = StubServer.page(new JSONArray(topics(s, e)), Math.max(1, Integer.parseInt(r.q("page"))), PAGE_SIZE);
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
		return StubServer.find(s.list("events"), "event_id", id);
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
