package stubserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in backend's endpoints for one area (see StubServer). Account: login, register, password, profile, VIP card. */
class ApiAccount {

	static final String[][] STATEMENTS = { { "user_nianfei_mingxi", "年费明细" }, { "user_nianfei_huikui", "年费回馈" },
			{ "user_quan", "优惠券" }, { "user_yucunkuan", "预存款" } };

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
		// SMS gateway, plain text: c=1&s=phone counts today's codes, m=phone sends one, sm=phone&s=code checks it.
		s.route("/msg.php", r -> {
			JSONArray sms = s.list("sms");
			String today = LocalDate.now(ZoneId.of("GMT+8")).toString();
			String phone = r.q("c").isEmpty() ? r.q(r.q("m").isEmpty() ? "sm" : "m") : r.q("s");
			int sent = 0;
			JSONObject last = null;
			for (int i = 0; i < sms.length(); i++) {
				JSONObject o = sms.getJSONObject(i);
				if (o.getString("phone").equals(phone)) {
					last = o;
					sent += o.getString("day").equals(today) ? 1 : 0;
				}
			}
			if (!r.q("c").isEmpty()) {
				return String.valueOf(sent);
			}
			if (!r.q("m").isEmpty()) {
				if (!phone.matches("1\\d{10}")) {
					return "10102";
				}
				if (s.userByLogin(phone) != null) {
					return "10109";
				}
				String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
				sms.put(new JSONObject().put("phone", phone).put("code", code).put("day", today).put("verified", false));
				return "0#1";
			}
			if (last == null || !last.getString("code").equals(r.q("s"))) {
				return "10101";
			}
			last.put("verified", true);
			return "0";
		});
		s.route("register/", r -> {
			String phone = r.q("username");
			boolean verified = false;
			JSONArray sms = s.list("sms");
			for (int i = 0; i < sms.length(); i++) {
				verified |= sms.getJSONObject(i).getString("phone").equals(phone) && sms.getJSONObject(i).getBoolean("verified");
			}
			if (!verified) {
				return StubServer.error("手机号码未通过验证");
			}
			if (s.userByLogin(phone) != null) {
				return StubServer.error("该手机号已注册");
			}
			int uid = s.nextId("users", "uid");
			s.list("users").put(new JSONObject().put("uid", uid).put("login", phone).put("password", r.q("password"))
					.put("username", r.q("realname")).put("realname", r.q("realname")).put("mobile", r.q("mobile"))
					.put("email", "").put("touxiang", "").put("sex", 0).put("chadian", 0).put("content", "").put("groupid", 0));
			if (r.q("is_auto_guanzhu").equals("1")) {
				s.list("follows").put(new JSONObject().put("uid", uid).put("buddyid", s.data.getJSONObject("club_ceo").getInt("uid")));
			}
			return StubServer.ok(new JSONObject().put("message", "注册成功"));
		});
		s.route("finance/updpwd", r -> {
			JSONObject u = s.user(Integer.parseInt(r.q("uid")));
			if (u == null || !u.getString("password").equals(r.q("oldpwd"))) {
				return StubServer.error("原密码错误");
			}
			if (r.q("newpwd1").isEmpty() || !r.q("newpwd1").equals(r.q("newpwd2"))) {
				return StubServer.error("两次输入的新密码不一致");
			}
			u.put("password", r.q("newpwd1"));
			return StubServer.ok(new JSONObject().put("message", "密码修改成功"));
		});
		s.route("finance/app", r -> {
			if (s.user(Integer.parseInt(r.q("uid"))) == null || r.q("card").isEmpty() || r.q("phone").isEmpty()) {
				return StubServer.error("申请资料不完整");
			}
			s.list("vip_applications").put(new JSONObject().put("uid", Integer.parseInt(r.q("uid"))).put("card", r.q("card"))
					.put("phone", r.q("phone")).put("intime", r.q("intime")));
			return StubServer.ok(new JSONObject().put("message", "申请已提交，我们会尽快与您联系"));
		});
		s.route("manage_event/uidtomobile", r -> {
			JSONObject u = s.user(Integer.parseInt(r.q("uid")));
			return u == null ? StubServer.error("用户不存在") : StubServer.ok(new JSONObject().put("mobile", u.getString("mobile")));
		});
		// Multipart: uid, realname (url-encoded once more), email, chadian and an optional part "image" (the avatar).
		s.route("club/update_member_info", r -> {
			JSONObject u = s.user(StubServer.num(r.text("uid")));
			if (u == null) {
				return StubServer.error("用户不存在");
			}
			String name = StubServer.dec(r.text("realname"));
			if (name.isEmpty() || !r.text("chadian").matches("\\d+")) {
				return StubServer.error("姓名不能为空，差点须为整数");
			}
			u.put("username", name).put("realname", name).put("email", r.text("email"))
					.put("chadian", Integer.parseInt(r.text("chadian")));
			byte[] img = (byte[]) r.parts().get("image");
			if (img != null && img.length > 0) {
				u.put("touxiang", s.keep("/account/a" + u.getInt("uid") + ".jpg", img));
			}
			return StubServer.ok(new JSONObject().put("message", "资料已更新"));
		});
		// The four account statements (WebView pages): the viewer's rows of that kind from "statements".
		for (final String[] st : STATEMENTS) {
			s.route("wap/" + st[0], r -> {
				StringBuilder rows = new StringBuilder();
				JSONArray all = s.list("statements");
				for (int i = 0; i < all.length(); i++) {
					JSONObject o = all.getJSONObject(i);
					if (o.getString("kind").equals(st[0]) && String.valueOf(o.getInt("uid")).equals(r.q("uid"))) {
						rows.append("<tr><td>").append(o.getString("date")).append("</td><td>").append(o.getString("item"))
								.append("</td><td>").append(o.getString("amount")).append("</td></tr>");
					}
				}
				return "<html><body><h3>" + st[1] + "</h3><table>" + (rows.length() == 0 ? "<tr><td>暂无记录</td></tr>" : rows)
						+ "</table></body></html>";
			});
		}
	}
}
