package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in backend's endpoints for one area (see StubServer). Score cards: a card per player in
 * "scorecards"; partners' cards point at the owner's card through parent_id; the owner's card has a
 * companion topic (tid, in "topics") whose replies are the card's comments.
 */
class ApiCard {
	static final int PAGE = 10;

	static void register(final StubServer s) {
		s.route("score/score_add", r -> {
			JSONObject u = s.user(r.uid());
			String[] outPar = r.q("out_par").split("\\|"), inPar = r.q("in_par").split("\\|");
			if (u == null || u.getInt("uid") != r.n("uid")) {
				return StubServer.error("请先登录");
			}
			String field = s.data.getJSONObject("score_fields").optString(r.q("field_uid"), null);
			if (field == null || r.q("out").isEmpty() || r.q("out").equals(r.q("in")) || outPar.length != 9 || inPar.length != 9) {
				return StubServer.error("球场参数错误");
			}
			JSONArray names = new JSONArray(), par = new JSONArray();
			for (int i = 0; i < 18; i++) {
				names.put((i < 9 ? r.q("out") : r.q("in")) + (i % 9 + 1));
				par.put(i < 9 ? outPar[i] : inPar[i - 9]);
			}
			JSONObject topic = new JSONObject().put("tid", s.nextId("topics", "tid")).put("roottid", 0).put("totid", 0)
					.put("uid", u.getInt("uid")).put("username", u.getString("username")).put("touxiang", u.getString("touxiang"))
					.put("content", "记录了一张成绩卡：" + r.q("out") + "/" + r.q("in")).put("photo_small", "").put("photo_big", "")
					.put("voice", "").put("voice_timelong", "").put("replys", 0).put("forwards", 0).put("dateline", today())
					.put("type", "first").put("from", "android");
			s.list("topics").put(topic);
			JSONObject c = newCard(s, u.getInt("uid"), u.getString("realname"), r.q("tee"))
					.put("field_uid", r.n("field_uid")).put("field_name", field)
					.put("dong_names", names).put("par", par).put("tid", topic.getInt("tid"));
			return StubServer.ok(new JSONObject().put("message", String.valueOf(c.getInt("id"))));
		});
		s.route("score/add_friend", r -> {
			JSONObject parent = card(s, r.q("parent_id"));
			if (parent == null || parent.getInt("parent_id") != 0 || parent.getInt("uid") != r.uid()
					|| !r.q("from_uid").equals(String.valueOf(r.uid()))) {
				return StubServer.error("成绩卡不存在");
			}
			if (group(s, parent).size() >= 4) {
				return StubServer.error("每张成绩卡最多四人");
			}
			int uid = 0;
			if (r.q("source").equals("lornenex")) {
				JSONObject f = s.user(r.n("mobile"));
				if (f == null) {
					return StubServer.error("球友不存在");
				}
				uid = f.getInt("uid");
			}
			JSONObject c = newCard(s, uid, r.q("realname"), r.q("tee")).put("parent_id", parent.getInt("id"))
					.put("mobile", r.q("mobile")).put("source", r.q("source"));
			for (String k : new String[] { "field_uid", "field_name", "dong_names", "par" }) {
				c.put(k, parent.get(k));
			}
			return StubServer.ok(new JSONObject().put("add_data", new JSONObject().put("message", "添加成功").put("id", c.getInt("id"))));
		});
		s.route("score/score_link", r -> {
			String link = s.data.getJSONObject("score_link").optString(r.q("source"), null);
			// A known source whose template is empty has none to give: the reply carries no data.
			return link == null ? StubServer.error("未知来源") : StubServer.ok(link.isEmpty() ? null : new JSONObject().put("data", new JSONObject().put("link", link)));
		});
		s.route("score/score_save", r -> {
			JSONArray in = new JSONArray(r.form.get("score"));
			for (int i = 0; i < in.length(); i++) {
				JSONObject c = card(s, in.getJSONObject(i).optString("id"));
				if (c == null || owner(s, c).getInt("uid") != r.uid() || in.getJSONObject(i).getJSONArray("score").length() != 18) {
					return StubServer.error("成绩卡不存在");
				}
			}
			for (int i = 0; i < in.length(); i++) {
				card(s, in.getJSONObject(i).getString("id")).put("score", in.getJSONObject(i).getJSONArray("score"));
			}
			return StubServer.ok(new JSONObject().put("message", "保存成功"));
		});
		s.route("score/score_edit", r -> {
			JSONObject c = card(s, r.q("id"));
			if (c == null || owner(s, c).getInt("uid") != r.uid()) {
				return StubServer.error("没有权限修改");
			}
			List<JSONObject> g = group(s, owner(s, c));
			JSONArray others = new JSONArray();
			for (int i = 1; i < g.size(); i++) {
				others.put(brief(g.get(i)));
			}
			JSONObject o = brief(g.get(0)).put("par", g.get(0).get("par")).put("dong_names", g.get(0).get("dong_names"));
			return StubServer.ok(new JSONObject().put("detail_data", new JSONObject().put("detail_data", o).put("list_data", others)));
		});
		s.route("score/score_delete", r -> {
			JSONObject c = card(s, r.q("id"));
			if (c == null || owner(s, c).getInt("uid") != r.uid()) {
				return StubServer.error("没有权限删除");
			}
			StubServer.remove(s.list("scorecards"), c.getInt("parent_id") == 0 ? group(s, c) : List.of(c));
			return StubServer.ok(new JSONObject().put("message", "删除成功"));
		});
		s.route("score/up_pic", r -> {
			JSONObject c = card(s, r.text("id"));
			if (c == null || owner(s, c).getInt("uid") != r.uid()) {
				return StubServer.error("成绩卡不存在");
			}
			if (!(r.parts().get("image") instanceof byte[])) {
				return StubServer.error("请选择图片");
			}
			String url = s.keep("/card/up" + c.getInt("id") + "_" + System.nanoTime() + ".jpg", (byte[]) r.parts().get("image"));
			c.put("uploadimg", url).put("uploadimg_s", url);
			return StubServer.ok(new JSONObject().put("message", "上传成功"));
		});
		s.route("score/score_list", r -> {
			JSONArray all = s.list("scorecards"), out = new JSONArray();
			for (int i = all.length() - 1; i >= 0; i--) {
				JSONObject c = all.getJSONObject(i);
				if (c.getInt("uid") == r.n("uid") && (r.q("sid").isEmpty() || r.q("sid").equals(c.optString("sais_id")))) {
					out.put(brief(c).put("sais_id", c.getInt("sais_id")).put("sais_name", c.getString("sais_name"))
							.put("fuid", c.getInt("parent_id")).put("field_name", c.getString("field_name"))
							.put("total_score", String.valueOf(total(c))).put("addtime", c.getString("addtime"))
							.put("icon", c.optString("uploadimg_s")));
				}
			}
			return StubServer.ok(new JSONObject().put("list_data", StubServer.page(out, Math.max(1, r.n("page")), PAGE)));
		});
		s.route("score/score_detail", r -> {
			JSONObject c = card(s, r.q("id"));
			if (c == null) {
				return StubServer.error("成绩卡不存在");
			}
			JSONObject o = owner(s, c);
			List<JSONObject> g = group(s, o);
			JSONArray others = new JSONArray(), tuigan = new JSONArray(), comments = new JSONArray(), topics = s.list("topics");
			for (JSONObject x : g) {
				if (x != c) {
					others.put(brief(x));
				}
			}
			for (int i = 0; i < 18; i++) {
				String[] v = c.getJSONArray("score").getString(i).split("/");
				tuigan.put(v.length > 1 ? v[1] : "");
			}
			for (int i = 0; i < topics.length(); i++) {
				if (topics.getJSONObject(i).optInt("totid") == o.getInt("tid") && o.getInt("tid") != 0) {
					comments.put(topics.getJSONObject(i));
				}
			}
			JSONObject d = brief(c).put("fuid", c.getInt("parent_id")).put("field_name", c.getString("field_name"))
					.put("dateline", c.getString("addtime")).put("sais_id", c.getInt("sais_id")).put("sais_name", c.getString("sais_name"))
					.put("par", c.get("par")).put("pars", new JSONArray()).put("dong_names", c.get("dong_names")).put("tuigan", tuigan)
					.put("uploadimg", c.optString("uploadimg")).put("uploadimg_small", c.optString("uploadimg_s"))
					.put("tongzu_num", g.size()).put("is_edit", o.getInt("uid") == r.uid() ? "Y" : "N").put("tid", o.getInt("tid"));
			return StubServer.ok(new JSONObject().put("detail_data",
					new JSONObject().put("detail_data", d).put("list_data", others).put("list_pinglun", comments)));
		});
	}

	static JSONObject newCard(StubServer s, int uid, String realname, String tee) throws JSONException {
		JSONArray score = new JSONArray();
		for (int i = 0; i < 18; i++) {
			score.put("");
		}
		JSONObject c = new JSONObject().put("id", s.nextId("scorecards", "id")).put("uid", uid).put("parent_id", 0)
				.put("realname", realname).put("tee", tee).put("score", score).put("addtime", today()).put("sais_id", 0)
				.put("sais_name", "").put("tid", 0);
		s.list("scorecards").put(c);
		return c;
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static JSONObject card(StubServer s, String id) throws JSONException {
		return StubServer.find(s.list("scorecards"), "id", id);
	}

	static JSONObject owner(StubServer s, JSONObject c) throws JSONException {
		return c.getInt("parent_id") == 0 ? c : card(s, String.valueOf(c.getInt("parent_id")));
	}

	/** The owner's card, then the partners' cards in the order they were added. */
	static List<JSONObject> group(StubServer s, JSONObject owner) throws JSONException {
		List<JSONObject> g = new ArrayList<JSONObject>();
		g.add(owner);
		JSONArray all = s.list("scorecards");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getInt("parent_id") == owner.getInt("id")) {
				g.add(all.getJSONObject(i));
			}
		}
		return g;
	}

	static JSONObject brief(JSONObject c) throws JSONException {
		return new JSONObject().put("id", c.getInt("id")).put("uid", c.getInt("uid")).put("realname", c.getString("realname"))
				.put("score", c.get("score"));
	}

	/** Total strokes: the first number of each "strokes/putts" cell. */
	static int total(JSONObject c) throws JSONException {
		int t = 0;
		JSONArray a = c.getJSONArray("score");
		for (int i = 0; i < a.length(); i++) {
			t += Integer.parseInt("0" + a.getString(i).split("/")[0].trim());
		}
		return t;
	}
}
