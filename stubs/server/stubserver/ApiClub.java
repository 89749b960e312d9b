package stubserver;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in backend's endpoints for one area (see StubServer). Club, hotel and celebrity pages
 * and their comments. Data: "field_intros" (one article a line, keyed by "type") and
 * "field_intro_comments" (id = the article's blogid); an article's arc_replynum is its comment count.
 */
class ApiClub {
	static final Pattern QUOTE = Pattern.compile("^<div class=\"quote\"><blockquote><b>(.*?)</b>:(.*?)</blockquote></div>", Pattern.DOTALL);

	static void register(final StubServer s) {
		s.route("field/field_intro", r -> {
			JSONArray l = articles(s, r.q("type"));
			return l.length() == 0 ? StubServer.error("暂无介绍") : StubServer.ok(new JSONObject().put("detail_data", l.get(0)));
		});
		s.route("field/field_intro_list", r -> StubServer.ok(new JSONObject().put("list", articles(s, r.q("type")))));
		s.route("field/field_intro_comment", r -> {
			int blogid = Integer.parseInt(r.q("blogid"));
			if (article(s, blogid) == null) {
				return StubServer.error("内容不存在");
			}
			JSONArray out = new JSONArray();
			JSONArray cs = s.list("field_intro_comments");
			for (int i = cs.length() - 1; i >= 0; i--) {
				JSONObject c = cs.getJSONObject(i);
				if (c.getInt("id") == blogid) {
					JSONObject u = s.user(c.getInt("authorid"));
					out.put(new JSONObject(c.toString()).put("idtype", "field_about_id").put("touxiang", u == null ? "" : u.getString("touxiang")));
				}
			}
			return StubServer.ok(new JSONObject().put("list", out));
		});
		s.route("field/field_intro_comment_add", r -> {
			int blogid = Integer.parseInt(r.form.get("blogid"));
			int authorid = Integer.parseInt(r.form.get("authorid"));
			int parent = Integer.parseInt(r.form.get("parent_cid"));
			if (s.user(authorid) == null || authorid != r.uid()) {
				return StubServer.error("请先登录");
			}
			if (article(s, blogid) == null) {
				return StubServer.error("内容不存在");
			}
			// author and message come url-encoded twice (see StubServer.dec)
			String msg = StubServer.dec(r.form.get("message"));
			JSONObject c = new JSONObject().put("message_parent", "").put("realname_parent", "");
			Matcher m = QUOTE.matcher(msg);
			if (parent != 0) {
				if (comment(s, parent) == null || !m.find()) {
					return StubServer.error("评论不存在");
				}
				c.put("realname_parent", m.group(1)).put("message_parent", m.group(2));
				msg = msg.substring(m.end());
			}
			if (msg.trim().isEmpty()) {
				return StubServer.error("评论内容不能为空");
			}
			s.list("field_intro_comments").put(c.put("cid", s.nextId("field_intro_comments", "cid")).put("id", blogid)
					.put("uid", Integer.parseInt(r.form.get("uid"))).put("authorid", authorid)
					.put("author", StubServer.dec(r.form.get("author"))).put("message", msg)
					.put("dateline", StubServer.now()).put("parent_cid", parent)
					.put("is_feed", Integer.parseInt(r.form.get("is_feed"))));
			return StubServer.ok(new JSONObject().put("message", "评论成功"));
		});
		s.route("field/field_intro_comment_delete", r -> {
			JSONObject c = comment(s, Integer.parseInt(r.q("cid")));
			if (c == null || c.getInt("id") != Integer.parseInt(r.q("blogid"))) {
				return StubServer.error("评论不存在");
			}
			if (c.getInt("authorid") != Integer.parseInt(r.q("uid"))) {
				return StubServer.error("只能删除自己的评论");
			}
			StubServer.remove(s.list("field_intro_comments"), List.of(c));
			return StubServer.ok(new JSONObject().put("message", "删除成功"));
		});
	}

	/** The articles of that type, each with its comment count as arc_replynum. */
	static JSONArray articles(StubServer s, String type) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject a : StubServer.filter(s.list("field_intros"), "type", type)) {
			out.put(new JSONObject(a.toString()).put("arc_replynum", StubServer.filter(s.list("field_intro_comments"), "id", a.getInt("blogid")).size()));
		}
		return out;
	}

	static JSONObject article(StubServer s, int blogid) throws Exception {
		return StubServer.find(s.list("field_intros"), "blogid", blogid);
	}

	static JSONObject comment(StubServer s, int cid) throws Exception {
		return StubServer.find(s.list("field_intro_comments"), "cid", cid);
	}

}
