package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in backend's endpoints for one area (see StubServer). Posts and member profiles.
 * Data: "topics" (one post a line: tid, uid, totid, roottid, type first/reply/both, content,
 * photo_small, photo_big, voice, voice_timelong, dateline; the author's username and touxiang and
 * the replys and forwards counts are kept in the row for the lists of other areas, and counted
 * afresh from the posts whose totid points at it here), "follows" (uid follows buddyid) and "match_results" (a star
 * member's event cards, uid = the member); a profile's msg_num is the member's unread private
 * messages (newpm in ApiMember's "notices"). A member's feed is his posts that answer nothing
 * (totid 0) plus his forwards (type both). Pictures and clips sent with add_topic are served
 * back at the URLs the post stores.
 */
class ApiWeibo {
	static final int PAGE = 10;

	static void register(final StubServer s) {
		s.route("/weibo/api/api_m.php", r -> {
			Map<String, Object> p = r.parts();
			int uid = StubServer.num(r.text("uid"));
			JSONObject u = s.user(uid);
			if (u == null || uid != r.uid()) {
				return StubServer.error("请先登录");
			}
			String text = r.text("text");
			if (text.trim().isEmpty() && p.values().stream().noneMatch(v -> v instanceof byte[])) {
				return StubServer.error("内容不能为空");
			}
			int totid = StubServer.num(r.text("totid")), roottid = StubServer.num(r.text("roottid"));
			JSONObject to = StubServer.find(s.list("topics"), "tid", totid);
			if (totid != 0 && to == null) {
				return StubServer.error("原微博不存在");
			}
			if (totid != 0 && roottid == 0) {
				roottid = to.optInt("roottid") != 0 ? to.optInt("roottid") : totid;
			}
			int tid = s.nextId("topics", "tid", 100);
			JSONObject t = new JSONObject().put("tid", tid).put("uid", uid).put("username", u.getString("username"))
					.put("touxiang", u.getString("touxiang")).put("replys", 0).put("forwards", 0).put("totid", totid).put("roottid", roottid)
					.put("type", p.containsKey("type") ? r.text("type") : "first").put("content", text)
					.put("photo_small", "").put("photo_big", "").put("voice", "").put("voice_timelong", "")
					.put("dateline", StubServer.now()).put("from", r.text("from"));
			if (p.get("image") instanceof byte[]) {
				String url = s.keep("/weibo/up_" + tid + ".jpg", (byte[]) p.get("image"));
				t.put("photo_small", url).put("photo_big", url);
			}
			if (p.get("voice") instanceof byte[]) {
				t.put("voice", s.keep("/weibo/up_" + tid + ".amr", (byte[]) p.get("voice"))).put("voice_timelong", r.text("voice_timelong"));
			}
			s.list("topics").put(t);
			if (to != null) {
				to.put("replys", to.optInt("replys") + 1).put("forwards", to.optInt("forwards") + ("both".equals(t.getString("type")) ? 1 : 0));
			}
			return StubServer.ok(new JSONObject().put("message", "发布成功"));
		});
		s.route("club/topic_detail", r -> {
			JSONObject t = StubServer.find(s.list("topics"), "tid", r.n("tid"));
			if (t == null) {
				return StubServer.error("微博不存在");
			}
			JSONArray replies = new JSONArray();
			for (JSONObject c : topics(s, "totid", t.getInt("tid"))) {
				JSONObject o = topic(s, c);
				o.remove("root_topic");
				replies.put(o.put("type", "both".equals(c.optString("type")) ? "user" : "notuser").put("photo", c.optString("photo_big")));
			}
			return StubServer.ok(new JSONObject().put("detail", new JSONObject().put("detail_info", topic(s, t)).put("reply_list", replies)));
		});
		s.route("club/delete_topic", r -> {
			JSONArray ts = s.list("topics");
			for (int i = 0; i < ts.length(); i++) {
				JSONObject t = ts.getJSONObject(i);
				if (t.getInt("tid") == r.n("tid")) {
					if (t.getInt("uid") != r.n("uid") || t.getInt("uid") != r.uid()) {
						return StubServer.error("只能删除自己的微博");
					}
					ts.remove(i);
					return StubServer.ok(new JSONObject().put("message", "删除成功"));
				}
			}
			return StubServer.error("微博不存在");
		});
		s.route("club/member_detail", r -> {
			int uid = r.n("uid");
			JSONObject u = s.user(uid);
			if (u == null) {
				return StubServer.error("用户不存在");
			}
			List<JSONObject> feed = feed(s, uid);
			JSONArray posts = new JSONArray();
			for (JSONObject t : feed) {
				posts.put(topic(s, t));
			}
			JSONArray cards = new JSONArray(StubServer.filter(s.list("match_results"), "uid", uid));
			JSONObject info = new JSONObject().put("uid", uid).put("username", u.getString("username"))
					.put("touxiang", u.getString("touxiang")).put("chadian", u.getInt("chadian"))
					.put("content", u.optString("content")).put("groupid", u.optInt("groupid"))
					.put("msg_num", ApiMember.count(s, uid, null, 0).getInt("newpm"))
					.put("guanzhu_num", follows(s, "uid", uid).size()).put("fensi_num", follows(s, "buddyid", uid).size())
					.put("dongtai_num", feed.size()).put("is_guanzhu", follows(s, "uid", r.n("login_uid")).contains(uid) ? 1 : 0);
			return StubServer.ok(new JSONObject().put("detail_data", new JSONObject().put("user_info", info)
					.put("list_info", StubServer.page(posts, Math.max(1, r.n("page")), PAGE))
					.put("score_list", StubServer.page(cards, Math.max(1, r.n("page2")), Math.max(1, r.n("page_size2"))))));
		});
		s.route("club/guanzhu_add", r -> {
			int uid = r.n("uid"), buddy = r.n("buddyid");
			if (s.user(uid) == null || uid != r.uid()) {
				return StubServer.error("请先登录");
			}
			if (s.user(buddy) == null) {
				return StubServer.error("用户不存在");
			}
			if (buddy == uid) {
				return StubServer.error("不能关注自己");
			}
			if (!follows(s, "uid", uid).contains(buddy)) {
				s.list("follows").put(new JSONObject().put("uid", uid).put("buddyid", buddy));
			}
			return StubServer.ok(new JSONObject().put("message", "关注成功"));
		});
		s.route("club/fensi_list", r -> users(s, r, "buddyid"));
		s.route("club/guanzhu_list", r -> users(s, r, "uid"));
	}

	/** fensi_list (who follows uid: by buddyid) or guanzhu_list (whom uid follows: by uid), paged. */
	static JSONObject users(StubServer s, StubServer.Req r, String by) throws Exception {
		int uid = r.n("uid");
		if (s.user(uid) == null) {
			return StubServer.error("用户不存在");
		}
		JSONArray out = new JSONArray();
		for (int id : follows(s, by, uid)) {
			JSONObject u = s.user(id);
			if (u != null) {
				out.put(new JSONObject().put("uid", u.getInt("uid")).put("username", u.getString("username"))
						.put("touxiang", u.getString("touxiang")).put("mobile", u.getString("mobile"))
						.put("chadian", u.getInt("chadian")).put("sex", u.getInt("sex")).put("email", u.getString("email")));
			}
		}
		return StubServer.ok(new JSONObject().put("list", new JSONObject().put("list_info", StubServer.page(out, Math.max(1, r.n("page")), PAGE))));
	}

	/** The other side of each follow whose key ("uid" or "buddyid") is uid. */
	static List<Integer> follows(StubServer s, String key, int uid) throws Exception {
		List<Integer> out = new ArrayList<Integer>();
		for (JSONObject f : StubServer.filter(s.list("follows"), key, uid)) {
			out.add(f.getInt("uid".equals(key) ? "buddyid" : "uid"));
		}
		return out;
	}

	/** The member's posts and forwards, newest first. */
	static List<JSONObject> feed(StubServer s, int uid) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject t : topics(s, "uid", uid)) {
			if (t.optInt("totid") == 0 || "both".equals(t.optString("type"))) {
				out.add(t);
			}
		}
		return out;
	}

	/** The posts whose key equals v, newest first. */
	static List<JSONObject> topics(StubServer s, String key, int v) throws Exception {
		List<JSONObject> out = StubServer.filter(s.list("topics"), key, v);
		out.sort((a, b) -> b.optInt("tid") - a.optInt("tid"));
		return out;
	}

	/** A stored post as the app reads it: author, counts, and the quoted root for an answer. */
	static JSONObject topic(StubServer s, JSONObject t) throws Exception {
		JSONObject u = s.user(t.getInt("uid"));
		int forwards = 0;
		List<JSONObject> answers = topics(s, "totid", t.getInt("tid"));
		for (JSONObject a : answers) {
			forwards += "both".equals(a.optString("type")) ? 1 : 0;
		}
		JSONObject o = new JSONObject(t.toString()).put("username", u.getString("username")).put("touxiang", u.getString("touxiang"))
				.put("replys", answers.size()).put("forwards", forwards);
		JSONObject root = StubServer.find(s.list("topics"), "tid", t.optInt("roottid"));
		if (t.optInt("totid") != 0 && root != null) {
			JSONObject ru = s.user(root.getInt("uid"));
			o.put("root_topic", new JSONObject().put("username", ru.getString("username")).put("content", root.optString("content"))
					.put("photo_small", root.optString("photo_small")).put("photo_big", root.optString("photo_big"))
					.put("voice", root.optString("voice")).put("voice_timelong", root.optString("voice_timelong")));
		}
		return o;
	}

}
