package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in backend's endpoints for one area (see StubServer). Member area: messages, the
 * manager's mailbox, fans and following, friends, invitations, the message centre and my feed.
 * Data: "messages" (private messages from/to, the club's manager is "club_ceo"), "follows" (read
 * here; fensi_list, guanzhu_list and guanzhu_add are ApiWeibo's),
 * "member_places" (each member's course, city and events, for the friend suggestions), "topics"
 * (posts; totid = the post replied to), "notices" (unread counts per user as the data sets them;
 * message/send raises newpm, and message/list, comment_me, at_me and blog_comment_me clear their
 * count when read), "invite_link".
 * Comments for blog_comment_me come from "field_intro_comments" and "news_comments".
 */
class ApiMember {
	static final int PAGE = 10;

	static void register(final StubServer s) {
		s.route("message/send", r -> {
			int to = Integer.parseInt(r.q("send_to_uid"));
			if (s.user(r.uid()) == null || Integer.parseInt(r.q("uid")) != r.uid()) {
				return StubServer.error("请先登录");
			}
			if (party(s, to) == null || to == r.uid()) {
				return StubServer.error("收信人不存在");
			}
			if (r.q("content").trim().isEmpty()) {
				return StubServer.error("内容不能为空");
			}
			s.list("messages").put(new JSONObject().put("pmid", s.nextId("messages", "pmid")).put("from", r.uid()).put("to", to)
					.put("message", r.q("content")).put("dateline", StubServer.now()));
			count(s, to, "newpm", 1);
			return StubServer.ok(new JSONObject().put("message", "发送成功"));
		});
		s.route("message/list", r -> {
			int me = r.uid();
			List<JSONObject> last = new ArrayList<JSONObject>();
			List<Integer> seen = new ArrayList<Integer>();
			List<JSONObject> ms = between(s, me, -1);
			for (int i = ms.size() - 1; i >= 0; i--) {
				int other = other(ms.get(i), me);
				if (!seen.contains(other)) {
					seen.add(other);
					last.add(row(ms.get(i), other).put("to_uid", other).put("realname", party(s, other).getString("realname"))
							.put("touxiang", party(s, other).getString("touxiang")));
				}
			}
			if (r.q("page").equals("1")) {
				count(s, me, "newpm", 0);
			}
			return StubServer.ok(new JSONObject().put("list_data", StubServer.page(new JSONArray(last), Integer.parseInt(r.q("page")), PAGE)));
		});
		s.route("message/view", r -> party(s, Integer.parseInt(r.q("to_uid"))) == null ? StubServer.error("用户不存在")
				: StubServer.ok(new JSONObject().put("list_data", thread(s, r.uid(), Integer.parseInt(r.q("to_uid")),
						Integer.parseInt(r.q("page"))))));
		s.route("message/ceo_message", r -> {
			JSONObject ceo = s.data.getJSONObject("club_ceo");
			return StubServer.ok(new JSONObject().put("data", new JSONObject().put("photo", ceo.getString("photo"))
					.put("list_data", thread(s, r.uid(), ceo.getInt("uid"), Integer.parseInt(r.q("page"))))));
		});
		s.route("message/delete_huihua", r -> {
			List<JSONObject> ms = between(s, r.uid(), Integer.parseInt(r.q("deluids")));
			if (ms.isEmpty()) {
				return StubServer.error("会话不存在");
			}
			StubServer.remove(s.list("messages"), ms);
			return StubServer.ok(new JSONObject().put("message", "删除成功"));
		});
		s.route("club/system_msg", r -> {
			if (s.user(r.uid()) == null) {
				return StubServer.error("请先登录");
			}
			JSONObject n = count(s, r.uid(), null, 0);
			n.remove("uid");
			return StubServer.ok(new JSONObject().put("detail_data", n));
		});
		s.route("club/friend", r -> {
			int me = r.uid();
			JSONObject mine = place(s, me);
			List<String> notin = List.of(r.q("notinuid").split(","));
			List<JSONObject> out = new ArrayList<JSONObject>();
			JSONArray us = s.list("users");
			for (int i = 0; i < us.length(); i++) {
				JSONObject u = us.getJSONObject(i), p = place(s, u.getInt("uid"));
				if (u.getInt("uid") == me || notin.contains(u.getString("uid"))) {
					continue;
				}
				String t = r.q("type");
				boolean fit = t.equals("suiji") || mine != null && p != null && (t.equals("qiuchang") && same(mine, p, "field")
						|| t.equals("city") && same(mine, p, "city") || t.equals("saishi") && shared(mine, p));
				if (fit) {
					out.add(friend(s, me, u));
				}
			}
			if (r.q("type").equals("suiji")) {
				Collections.shuffle(out);
			}
			return StubServer.ok(new JSONObject().put("list", new JSONObject().put("list_data", new JSONArray(out.subList(0, Math.min(6, out.size()))))));
		});
		s.route("club/friend_search", r -> {
			JSONArray out = new JSONArray(), us = s.list("users");
			for (int i = 0; i < us.length(); i++) {
				JSONObject u = us.getJSONObject(i);
				if (u.getInt("uid") != r.uid() && !r.q("k").isEmpty()
						&& (u.getString("realname").contains(r.q("k")) || u.getString("mobile").contains(r.q("k")))) {
					out.put(friend(s, r.uid(), u));
				}
			}
			return StubServer.ok(new JSONObject().put("list", new JSONObject().put("list_data", out)));
		});
		s.route("club/invite_link", r -> StubServer.ok(new JSONObject().put("data", new JSONObject().put("link", s.data.getString("invite_link")))));
		s.route("club/comment_me", r -> {
			List<JSONObject> out = topics(s, t -> topic(s, t.getInt("totid")) != null
					&& topic(s, t.getInt("totid")).getInt("uid") == r.uid() && t.getInt("uid") != r.uid());
			count(s, r.uid(), "topic_new", 0);
			return StubServer.ok(new JSONObject().put("list_data", new JSONObject().put("list_info", new JSONArray(out))));
		});
		s.route("club/at_me", r -> {
			String at = "@" + s.user(r.uid()).getString("username");
			List<JSONObject> out = topics(s, t -> (t.getString("content") + " ").contains(at + " "));
			count(s, r.uid(), "at_new", 0);
			return StubServer.ok(new JSONObject().put("list_data", new JSONArray(out)));
		});
		s.route("club/my_detail", r -> StubServer.ok(new JSONObject().put("detail_data", new JSONObject()
				.put("list_info", StubServer.page(new JSONArray(topics(s, t -> t.getInt("uid") == r.uid())), Integer.parseInt(r.q("page")), PAGE)))));
		s.route("club/blog_comment_me", r -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			comments(s, "field_intro_comments", "field_about_id", r.uid(), out);
			comments(s, "news_comments", "blogid", r.uid(), out);
			out.sort((a, b) -> b.optString("dateline").compareTo(a.optString("dateline")));
			count(s, r.uid(), "comment_new", 0);
			return StubServer.ok(new JSONObject().put("list", new JSONArray(out)));
		});
	}

	interface Test {
		boolean fits(JSONObject o) throws Exception;
	}

	/** The member or the club's manager: realname and touxiang; null when neither. */
	static JSONObject party(StubServer s, int uid) throws Exception {
		JSONObject ceo = s.data.getJSONObject("club_ceo");
		return uid == ceo.getInt("uid") ? ceo : s.user(uid);
	}

	/** Messages between me and other (anyone when other is -1), oldest first. */
	static List<JSONObject> between(StubServer s, int me, int other) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONArray ms = s.list("messages");
		for (int i = 0; i < ms.length(); i++) {
			JSONObject m = ms.getJSONObject(i);
			if ((m.getInt("from") == me || m.getInt("to") == me) && (other == -1 || other(m, me) == other)) {
				out.add(m);
			}
		}
		out.sort((a, b) -> a.optInt("pmid") - b.optInt("pmid"));
		return out;
	}

	static int other(JSONObject m, int me) throws Exception {
		return m.getInt("from") == me ? m.getInt("to") : m.getInt("from");
	}

	static JSONObject row(JSONObject m, int plid) throws Exception {
		String[] d = m.getString("dateline").split(" ");
		return new JSONObject().put("pmid", m.getInt("pmid")).put("plid", plid).put("to_uid", m.getInt("to"))
				.put("message", m.getString("message")).put("date", d[0]).put("time", d[1]);
	}

	/** Page n of a conversation: the n-th newest ten, oldest first; each with its sender's name and avatar. */
	static JSONArray thread(StubServer s, int me, int other, int page) throws Exception {
		List<JSONObject> ms = between(s, me, other);
		JSONArray out = new JSONArray();
		for (int i = Math.max(0, ms.size() - PAGE * page); i < ms.size() - PAGE * (page - 1); i++) {
			JSONObject from = party(s, ms.get(i).getInt("from"));
			out.put(row(ms.get(i), other).put("realname", from.getString("realname")).put("touxiang", from.getString("touxiang")));
		}
		return out;
	}

	/** The user's unread counts; key set to n (0 clears it) or raised by n (1); null key only reads. */
	static JSONObject count(StubServer s, int uid, String key, int n) throws Exception {
		JSONArray ns = s.list("notices");
		JSONObject c = StubServer.find(ns, "uid", uid);
		if (c == null) {
			ns.put(c = new JSONObject().put("uid", uid));
		}
		for (String k : new String[] { "fans_new", "topic_new", "at_new", "comment_new", "newpm", "push_new" }) {
			c.put(k, c.optInt(k));
		}
		if (key != null) {
			c.put(key, n == 0 ? 0 : c.getInt(key) + n);
		}
		return new JSONObject(c.toString());
	}

	static boolean follows(StubServer s, int uid, int buddy) throws Exception {
		JSONArray fs = s.list("follows");
		for (int i = 0; i < fs.length(); i++) {
			if (fs.getJSONObject(i).getInt("uid") == uid && fs.getJSONObject(i).getInt("buddyid") == buddy) {
				return true;
			}
		}
		return false;
	}

	static JSONObject place(StubServer s, int uid) throws Exception {
		return StubServer.find(s.list("member_places"), "uid", uid);
	}

	static boolean same(JSONObject a, JSONObject b, String key) throws Exception {
		return !a.getString(key).isEmpty() && a.getString(key).equals(b.getString(key));
	}

	static boolean shared(JSONObject a, JSONObject b) throws Exception {
		for (int i = 0; i < a.getJSONArray("events").length(); i++) {
			if (b.getJSONArray("events").toString().contains(a.getJSONArray("events").get(i).toString())) {
				return true;
			}
		}
		return false;
	}

	static JSONObject friend(StubServer s, int me, JSONObject u) throws Exception {
		return new JSONObject().put("uid", u.getInt("uid")).put("realname", u.getString("realname"))
				.put("touxiang", u.getString("touxiang")).put("is_guanzhu", follows(s, me, u.getInt("uid")) ? 1 : 0);
	}

	static JSONObject topic(StubServer s, int tid) throws Exception {
		return StubServer.find(s.list("topics"), "tid", tid);
	}

	/** The topics that pass, newest first, each with its author's name and avatar and the post it answers. */
	static List<JSONObject> topics(StubServer s, Test test) throws Exception {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONArray ts = s.list("topics");
		for (int i = ts.length() - 1; i >= 0; i--) {
			JSONObject t = ts.getJSONObject(i);
			if (test.fits(t)) {
				JSONObject o = new JSONObject(t.toString()), u = s.user(t.getInt("uid"));
				o.put("username", u.getString("username")).put("touxiang", u.getString("touxiang"));
				JSONObject root = t.getInt("totid") == 0 ? null : topic(s, t.getInt("totid"));
				if (root != null) {
					o.put("root_topic", new JSONObject(root.toString()).put("username", s.user(root.getInt("uid")).getString("username")));
				}
				out.add(o);
			}
		}
		return out;
	}

	/** Comments addressed to me (mine and the replies to mine) from one list, with their avatars. */
	static void comments(StubServer s, String list, String idtype, int me, List<JSONObject> out) throws Exception {
		JSONArray cs = s.data.optJSONArray(list);
		for (int i = 0; cs != null && i < cs.length(); i++) {
			JSONObject c = cs.getJSONObject(i), u = s.user(c.getInt("authorid"));
			if (c.getInt("uid") == me) {
				out.add(new JSONObject(c.toString()).put("idtype", idtype).put("touxiang", u == null ? "" : u.getString("touxiang")));
			}
		}
	}
}
