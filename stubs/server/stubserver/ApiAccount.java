package stubserver;

import org.json.JSONObject;

/** The stand-in backend's endpoints for one area (see StubServer). Account: login, register, password, profile, VIP card (issue: account). */
class ApiAccount {

	static void register(final StubServer s) {
		s.route("login/", r -> {
			JSONObject u = s.userByLogin(r.q("username"));
			if (u == null || !u.getString("password").equals(r.q("password"))) {
				return StubServer.error("用户名或密码错误");
			}
			return StubServer.ok(new JSONObject().put("message", "登录成功").put("userinfo", new JSONObject()
					.put("uid", u.getInt("uid")).put("username", u.getString("username")).put("password", "")
					.put("touxiang", u.getString("touxiang")).put("email", u.getString("email"))
					.put("chadian", u.getInt("chadian"))));
		});
	}
}
