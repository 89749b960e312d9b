package stubserver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in backend's endpoints for one area (see StubServer). Push messages. */
class ApiPush {

	static void register(final StubServer s) {
		// Both callers (the push service on /bw_api.php, the member area's history on /api/field.php):
		// the uid's messages, newest first, in the full envelope.
		s.route("club/push_msg_list", r -> {
			String uid = r.q("uid");
			if (!uid.matches("\\d+") || s.user(Integer.parseInt(uid)) == null) {
				return StubServer.error("用户不存在");
			}
			List<JSONObject> mine = StubServer.filter(s.list("push_messages"), "uid", Integer.parseInt(uid));
			mine.sort((a, b) -> b.optInt("message_id") - a.optInt("message_id"));
			JSONArray out = new JSONArray();
			for (JSONObject m : mine) {
				out.put(new JSONObject().put("message_id", m.getInt("message_id")).put("message_info", new JSONObject()
						.put("n_title", m.getString("n_title")).put("n_content", m.getString("n_content"))
						.put("n_extras", m.optJSONObject("n_extras"))));
			}
			return StubServer.ok(new JSONObject().put("list_data", out));
		});
	}
}
