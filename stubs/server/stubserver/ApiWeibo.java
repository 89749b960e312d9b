package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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
 * member's event cards, uid = the member). A member's feed is his posts that answer nothing
 * (totid 0) plus his forwards (type both). Pictures and clips sent with add_topic are served
 * back at the URLs the post stores.
 */
class ApiWeibo {
	static final int PAGE = 10;

	static void register(final StubServer s) {
		s.route("/weibo/api/api_m.php", r -> {
			Map<String, byte[]> files = new HashMap<String, byte[]>();
			Map<String, String> f = multipart(r, files);
			int uid = num(f.get("uid"));
			JSONObject u = s.user(uid);
			if (u == null || uid != r.uid()) {
				return StubServer.error("请先登录");
			}
			String text = f.containsKey("text") ? f.get("text") : "";
			if (text.trim().isEmpty() && files.isEmpty()) {
				return StubServer.error("内容不能为空");
			}
			int totid = num(f.get("totid")), roottid = num(f.get("roottid"));
			JSONObject to = StubServer.find(s.list("topics"), "tid", totid);
			if (totid != 0 && to == null) {
				return StubServer.error("原微博不存在");
			}
			if (totid != 0 && roottid == 0) {
				roottid = to.optInt("roottid") != 0 ? to.optInt("roottid") : totid;
			}
			JSONArray ts = s.list("topics");
			int tid = 100;
			for (int i = 0; i < ts.length(); i++) {
				tid = Math.max(tid, ts.getJSONObject(i).getInt("tid"));
			}
			tid++;
			JSONObject t = new JSONObject().put("tid", tid).put("uid", uid).put("username", u.getString("username"))
					.put("touxiang", u.getString("touxiang")).put("replys", 0).put("forwards", 0).put("totid", totid).put("roottid", roottid)
					.put("type", f.containsKey("type") ? f.get("type") : "first").put("content", text)
					.put("photo_small", "").put("photo_big", "").put("voice", "").put("voice_timelong", "")
					.put("dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
					.put("from", f.containsKey("from") ? f.get("from") : "");
			if (files.containsKey("image")) {
				String url = serve(s, "/weibo/up_" + tid + ".jpg", files.get("image"));
				t.put("photo_small", url).put("photo_big", url);
			}
			if (files.containsKey("voice")) {
				t.put("voice", serve(s, "/weibo/up_" + tid + ".amr", files.get("voice")))
						.put("voice_timelong", f.containsKey("voice_timelong") ? f.get("voice_timelong") : "");
			}
			ts.put(t);
			if (to != null) {
				to.put("replys", to.optInt("replys") + 1).put("forwards", to.optInt("forwards") + ("both".equals(t.getString("type")) ? 1 : 0));
			}
			return StubServer.ok(new JSONObject().put("message", "发布成功"));
		});
		s.route("club/topic_detail", r -> {
			JSONObject t = StubServer.find(s.list("topics"), "tid", num(r.q("tid")));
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
				if (t.getInt("tid") == num(r.q("tid"))) {
					if (t.getInt("uid") != num(r.q("uid")) || t.getInt("uid") != r.uid()) {
						return StubServer.error("只能删除自己的微博");
					}
					ts.remove(i);
					return StubServer.ok(new JSONObject().put("message", "删除成功"));
				}
			}
			return StubServer.error("微博不存在");
		});
		s.route("club/member_detail", r -> {
			int uid = num(r.q("uid"));
			JSONObject u = s.user(uid);
			if (u == null) {
				return StubServer.error("用户不存在");
			}
			List<JSONObject> feed = feed(s, uid);
			JSONArray posts = new JSONArray();
			int page = Math.max(1, num(r.q("page")));
			for (int i = (page - 1) * PAGE; i < feed.size() && i < page * PAGE; i++) {
				posts.put(topic(s, feed.get(i)));
			}
			JSONArray cards = new JSONArray();
			int size = Math.max(1, num(r.q("page_size2"))), page2 = Math.max(1, num(r.q("page2")));
			List<JSONObject> results = topics(s.list("match_results"), "uid", uid);
			for (int i = (page2 - 1) * size; i < results.size() && i < page2 * size; i++) {
				cards.put(results.get(i));
			}
			JSONObject info = new JSONObject().put("uid", uid).put("username", u.getString("username"))
					.put("touxiang", u.getString("touxiang")).put("chadian", u.getInt("chadian"))
					.put("content", u.optString("content")).put("groupid", u.optInt("groupid")).put("msg_num", 0)
					.put("guanzhu_num", follows(s, "uid", uid).size()).put("fensi_num", follows(s, "buddyid", uid).size())
					.put("dongtai_num", feed.size()).put("is_guanzhu", follows(s, "uid", num(r.q("login_uid"))).contains(uid) ? 1 : 0);
			return StubServer.ok(new JSONObject().put("detail_data", new JSONObject().put("user_info", info)
					.put("list_info", posts).put("score_list", cards)));
		});
		s.route("club/guanzhu_add", r -> {
			int uid = num(r.q("uid")), buddy = num(r.q("buddyid"));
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
		int uid = num(r.q("uid")), page = Math.max(1, num(r.q("page")));
		if (s.user(uid) == null) {
			return StubServer.error("用户不存在");
		}
		List<Integer> ids = follows(s, by, uid);
		for (int i = ids.size() - 1; i >= 0; i--) {
			if (s.user(ids.get(i)) == null) {
				ids.remove(i);
			}
		}
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * PAGE; i < ids.size() && i < page * PAGE; i++) {
			JSONObject u = s.user(ids.get(i));
			out.put(new JSONObject().put("uid", u.getInt("uid")).put("username", u.getString("username"))
					.put("touxiang", u.getString("touxiang")).put("mobile", u.getString("mobile"))
					.put("chadian", u.getInt("chadian")).put("sex", u.getInt("sex")).put("email", u.getString("email")));
		}
		return StubServer.ok(new JSONObject().put("list", new JSONObject().put("list_info", out)));
	}

	/** The other side of each follow whose key ("uid" or "buddyid") is uid. */
	static List<Integer> follows(StubServer s, String key, int uid) throws Exception {
		List<Integer> out = new ArrayList<Integer>();
		for (JSONObject f : topics(s.list("follows"), key, uid)) {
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
		List<JSONObject> out = topics(s.list("topics"), key, v);
		out.sort((a, b) -> b.optInt("tid") - a.optInt("tid"));
		return out;
	}

	static List<JSONObject> topics(JSONArray a, String key, int v) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) {
			if (a.getJSONObject(i).optInt(key) == v) {
				out.add(a.getJSONObject(i));
			}
		}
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

	/** Serves the bytes at that path on the image host and gives its URL. */
	static String serve(StubServer s, String path, byte[] bytes) {
		s.route(path, r -> bytes);
		return "http://img.golfapp.example" + path;
	}

	static int num(String v) {
		return v == null || !v.matches("-?\\d+") ? 0 : Integer.parseInt(v);
	}

	/** The text parts of a multipart/form-data body; parts with a file name go into files. */
	static Map<String, String> multipart(StubServer.Req r, Map<String, byte[]> files) {
		Map<String, String> out = new HashMap<String, String>();
		for (Map.Entry<String, Object> e : r.parts().entrySet()) {
			if (e.getValue() instanceof byte[]) {
				files.put(e.getKey(), (byte[]) e.getValue());
			} else {
				out.put(e.getKey(), (String) e.getValue());
			}
		}
		return out;
	}

}
