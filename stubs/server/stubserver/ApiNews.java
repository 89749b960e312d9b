package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in backend's endpoints for one area (see StubServer). News: lists, articles, comments.
 * Data: "news" (articles; "category" all_news/field_news, "summary" for the list, "content" HTML
 * for the article) and "news_comments" (COMMENT entries, "id" = the article's blogid).
 */
class ApiNews {
	static final int PAGE = 5;

	static void register(final StubServer s) {
		for (String type : new String[] { "all_news", "field_news" }) {
			s.route("field/" + type, r -> {
				List<JSONObject> all = new ArrayList<JSONObject>();
				JSONArray news = s.list("news");
				for (int i = 0; i < news.length(); i++) {
					JSONObject n = news.getJSONObject(i);
					if (type.equals("all_news") || type.equals(n.getString("category"))) {
						all.add(n);
					}
				}
				all.sort((a, b) -> b.optInt("blogid") - a.optInt("blogid"));
				JSONArray out = new JSONArray();
				for (JSONObject n : all) {
					out.put(new JSONObject().put("blogid", n.getInt("blogid")).put("uid", n.getInt("uid"))
							.put("subject", n.getString("subject")).put("replynum", replies(s, n.getInt("blogid")))
							.put("pic", n.getString("pic")).put("dateline", n.getString("dateline"))
							.put("content", n.getString("summary")).put("view_type", n.getString("view_type")));
				}
				return StubServer.ok(new JSONObject().put("list_data", StubServer.page(out, Integer.parseInt(r.q("page")), PAGE)));
			});
		}
		s.route("field/news_detail", r -> {
			JSONObject n = article(s, r.q("blogid"));
			if (n == null) {
				return StubServer.error("文章不存在");
			}
			int id = n.getInt("blogid");
			JSONObject info = new JSONObject(n.toString()).put("replynum", replies(s, id));
			// The two related articles: the ones with the nearest ids.
			List<JSONObject> others = new ArrayList<JSONObject>();
			JSONArray news = s.list("news");
			for (int i = 0; i < news.length(); i++) {
				if (news.getJSONObject(i).getInt("blogid") != id) {
					others.add(news.getJSONObject(i));
				}
			}
			others.sort((a, b) -> Math.abs(a.optInt("blogid") - id) - Math.abs(b.optInt("blogid") - id));
			JSONArray related = new JSONArray();
			for (JSONObject o : others.subList(0, Math.min(2, others.size()))) {
				related.put(new JSONObject().put("blogid", o.getInt("blogid")).put("subject", o.getString("subject"))
						.put("dateline", o.getString("dateline")));
			}
			return StubServer.ok(new JSONObject().put("detail_data",
					new JSONObject().put("detail_info", info).put("blog_list", related)));
		});
		s.route("field/news_detail_comment", r -> StubServer.ok(new JSONObject().put("list",
				new JSONArray(StubServer.filter(s.list("news_comments"), "id", r.q("blogid"))))));
		s.route("field/news_detail_comment_add", r -> {
			JSONObject n = article(s, r.form.get("blogid"));
			JSONObject author = s.user(Integer.parseInt(r.form.get("authorid")));
			// author and message come url-encoded once more by the app (see StubServer.dec).
			String message = StubServer.dec(r.form.get("message"));
			int parentCid = Integer.parseInt(r.form.get("parent_cid"));
			JSONObject parent = comment(s, parentCid);
			if (n == null) {
				return StubServer.error("文章不存在");
			}
			if (author == null || author.getInt("uid") != r.uid()) {
				return StubServer.error("请先登录");
			}
			if (parentCid != 0 && parent == null) {
				return StubServer.error("评论不存在");
			}
			message = message.replaceFirst("^<div class=\"quote\">.*?</div>", "");
			if (message.trim().isEmpty()) {
				return StubServer.error("评论内容不能为空");
			}
			s.list("news_comments").put(new JSONObject().put("cid", s.nextId("news_comments", "cid")).put("uid", Integer.parseInt(r.form.get("uid")))
					.put("id", n.getInt("blogid")).put("idtype", "blogid").put("authorid", author.getInt("uid"))
					.put("author", StubServer.dec(r.form.get("author"))).put("dateline", StubServer.now())
					.put("message", message).put("touxiang", author.getString("touxiang")).put("parent_cid", parentCid)
					.put("message_parent", parent == null ? "" : parent.getString("message"))
					.put("realname_parent", parent == null ? "" : parent.getString("author"))
					.put("is_feed", Integer.parseInt(r.form.get("is_feed"))));
			return StubServer.ok(new JSONObject().put("message", "评论成功"));
		});
		s.route("field/news_comment_delete", r -> {
			JSONObject c = comment(s, Integer.parseInt(r.q("cid")));
			if (c == null || !String.valueOf(c.getInt("id")).equals(r.q("blogid"))) {
				return StubServer.error("评论不存在");
			}
			if (!String.valueOf(c.getInt("authorid")).equals(r.q("uid")) || c.getInt("authorid") != r.uid()) {
				return StubServer.error("只能删除自己的评论");
			}
			StubServer.remove(s.list("news_comments"), List.of(c));
			return StubServer.ok(new JSONObject().put("message", "删除成功"));
		});
	}

	static JSONObject article(StubServer s, String blogid) throws Exception {
		return StubServer.find(s.list("news"), "blogid", blogid);
	}

	static JSONObject comment(StubServer s, int cid) throws Exception {
		return StubServer.find(s.list("news_comments"), "cid", cid);
	}

	static int replies(StubServer s, int blogid) throws Exception {
		return StubServer.filter(s.list("news_comments"), "id", blogid).size();
	}
}
