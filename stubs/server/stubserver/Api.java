package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in backend's endpoints (see StubServer), registered by area. */
public class Api {

	static void register(StubServer s) {
		system(s);
		ApiAccount.register(s);
		ApiNews.register(s);
		ApiClub.register(s);
		ApiGame.register(s);
		ApiPlay.register(s);
		ApiCard.register(s);
		ApiMember.register(s);
		ApiWeibo.register(s);
		ApiPush.register(s);
	}

	/** Ads by page, the version check and the weather. */
	static void system(final StubServer s) {
		s.route("ad/ad", r -> StubServer.ok(new JSONObject().put("data", new JSONArray(StubServer.filter(s.list("ads"), "page", r.q("page"))))));
		s.route("system/update", r -> StubServer.ok(new JSONObject().put("data", s.data.getJSONObject("app_version"))));
		s.route("/data/101010100.html", r -> new JSONObject().put("weatherinfo", s.data.getJSONObject("weather")));
	}
}
