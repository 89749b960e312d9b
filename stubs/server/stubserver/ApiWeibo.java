package stubserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in backend's endpoints for one area (see StubServer). Posts and member profiles. */
class ApiWeibo {

	static void register(final StubServer s) {
		// add_topic, kept minimal (issue 6, the event chat room): stores the post's text fields; the
		// photo and voice parts are not kept here.
		s.route("/weibo/api/api_m.php", r -> {
			Map<String, String> f = parts(r);
			JSONObject u = s.user(Integer.parseInt(f.getOrDefault("uid", "0")));
			if (!r.q("ac").equals("add_topic") || u == null) {
				return StubServer.error("请先登录");
			}
			JSONArray topics = s.list("topics");
			int tid = 1;
			for (int i = 0; i < topics.length(); i++) {
				tid = Math.max(tid, topics.getJSONObject(i).getInt("tid") + 1);
			}
			topics.put(new JSONObject().put("tid", tid).put("roottid", Integer.parseInt(f.getOrDefault("roottid", "0")))
					.put("totid", Integer.parseInt(f.getOrDefault("totid", "0"))).put("type", f.getOrDefault("type", "first"))
					.put("uid", u.getInt("uid")).put("content", f.getOrDefault("text", "")).put("photo_small", "")
					.put("photo_big", "").put("voice", "").put("voice_timelong", "").put("replys", 0).put("forwards", 0)
					.put("dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
			return StubServer.ok(new JSONObject().put("message", "发布成功"));
		});
	}

	/** The text parts of a multipart/form-data body (file parts left out). */
	static Map<String, String> parts(StubServer.Req r) {
		Map<String, String> out = new HashMap<String, String>();
		String body = new String(r.body, StandardCharsets.ISO_8859_1);
		String boundary = "--" + r.contentType.replaceAll(".*boundary=", "");
		for (String part : body.split(boundary)) {
			int end = part.indexOf("\r\n\r\n");
			if (end < 0 || part.substring(0, end).contains("filename=")) {
				continue;
			}
			String name = part.substring(0, end).replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
			String value = part.substring(end + 4, part.length() - 2);
			out.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
		return out;
	}
}
