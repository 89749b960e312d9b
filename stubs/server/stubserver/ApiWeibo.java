package stubserver;

import java.util.Map;

import org.json.JSONObject;

/** The stand-in backend's endpoints for one area (see StubServer). Posts and member profiles. */
class ApiWeibo {

	static void register(final StubServer s) {
		// add_topic (multipart): a new post, or with totid a reply to that topic (a score card's
		// comment is sent with type "first" and the card's tid as totid).
		s.route("/weibo/api/api_m.php", r -> {
			Map<String, Object> m = ApiCard.multipart(r);
			JSONObject u = s.user(r.uid());
			String text = String.valueOf(m.get("text")), totid = String.valueOf(m.get("totid"));
			JSONObject to = null;
			for (int i = 0; i < s.list("topics").length(); i++) {
				if (totid.equals(String.valueOf(s.list("topics").getJSONObject(i).getInt("tid")))) {
					to = s.list("topics").getJSONObject(i);
				}
			}
			if (u == null) {
				return StubServer.error("请先登录");
			}
			if (m.get("text") == null || text.trim().isEmpty()) {
				return StubServer.error("内容不能为空");
			}
			if (to == null && !"0".equals(totid)) {
				return StubServer.error("话题不存在");
			}
			int tid = ApiCard.nextId(s.list("topics"), "tid");
			String photo = m.get("image") instanceof byte[] ? ApiCard.keep(s, "weibo/p" + tid + ".jpg", (byte[]) m.get("image")) : "";
			s.list("topics").put(new JSONObject().put("tid", tid).put("totid", to == null ? 0 : to.getInt("tid"))
					.put("roottid", to == null ? 0 : to.getInt("roottid") == 0 ? to.getInt("tid") : to.getInt("roottid"))
					.put("uid", u.getInt("uid")).put("username", u.getString("username")).put("touxiang", u.getString("touxiang"))
					.put("content", text).put("photo_small", photo).put("photo_big", photo).put("voice", "")
					.put("voice_timelong", String.valueOf(m.get("voice_timelong"))).put("replys", 0).put("forwards", 0)
					.put("dateline", ApiCard.today()).put("type", String.valueOf(m.get("type"))).put("from", "android"));
			if (to != null) {
				to.put("replys", to.getInt("replys") + 1);
			}
			return StubServer.ok(new JSONObject().put("message", "发布成功"));
		});
	}
}
