package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in backend's endpoints for one area (see StubServer). Play: tee-time info, caddies, menu and food orders. */
class ApiPlay {

	static final int PAGE = 5;

	static void register(final StubServer s) {
		s.route("manage_event/get_orderinfo", r -> StubServer.ok(new JSONObject().put("return_data",
				new JSONObject(s.data.getJSONObject("play_orderinfo").toString()).put("info_list", s.list("play_orderinfo_list")))));
		s.route("manage_event/qiutong", r -> {
			JSONArray all = s.list("play_caddies"), out = new JSONArray();
			String key = r.q("search");
			for (int i = 0; i < all.length(); i++) {
				JSONObject q = all.getJSONObject(i);
				if (q.getString("qiutong_name").contains(key) || q.getString("qiutong_number").contains(key)) {
					out.put(q);
				}
			}
			return StubServer.ok(new JSONObject().put("qiutong_list", StubServer.page(out, Math.max(1, Integer.parseInt(r.q("page"))), PAGE)));
		});
		s.route("manage_event/order_qiutong", r -> {
			int id = Integer.parseInt(r.q("qiutong_id"));
			if (StubServer.find(s.list("play_caddies"), "qiutong_id", id) == null) {
				return StubServer.error("没有这个球童");
			}
			if (s.user(Integer.parseInt(r.q("uid"))) == null) {
				return StubServer.error("请先登录");
			}
			if (r.q("order_date").isEmpty() || r.q("teetime").isEmpty()) {
				return StubServer.error("请选择日期和时间");
			}
			JSONArray orders = s.list("play_caddie_orders");
			for (int i = 0; i < orders.length(); i++) {
				JSONObject o = orders.getJSONObject(i);
				if (o.getInt("qiutong_id") == id && o.getString("order_date").equals(r.q("order_date"))
						&& o.getString("teetime").equals(r.q("teetime"))) {
					return StubServer.error("该球童这个时间已被预约");
				}
			}
			orders.put(new JSONObject().put("qiutong_id", id).put("uid", Integer.parseInt(r.q("uid")))
					.put("order_date", r.q("order_date")).put("teetime", r.q("teetime")));
			return StubServer.ok(new JSONObject().put("message", "预约成功"));
		});
		s.route("manage_event/menulist1", r -> {
			JSONArray groups = s.list("play_menu_groups"), out = new JSONArray();
			for (int i = 0; i < groups.length(); i++) {
				JSONObject g = groups.getJSONObject(i);
				if (g.getInt("menu_type") == Integer.parseInt(r.q("menu_type"))) {
					JSONObject o = new JSONObject().put("field_1stmenu_id", g.getInt("field_1stmenu_id"))
							.put("field_1stmenu_name", g.getString("field_1stmenu_name"));
					out.put(out.length() == 0 ? o.put("menu_list", dishes(s, g.getInt("field_1stmenu_id"))) : o);
				}
			}
			return StubServer.ok(new JSONObject().put("menulist", out));
		});
		s.route("manage_event/menulist2", r -> StubServer.ok(new JSONObject().put("menulist",
				dishes(s, Integer.parseInt(r.q("up_id"))))));
		s.route("manage_event/ordermenu", r -> {
			JSONObject m = new JSONObject(r.form.get("menu_json"));
			if (s.user(m.getInt("uid")) == null) {
				return StubServer.error("请先登录");
			}
			JSONArray items = m.getJSONArray("menu_list");
			int total = 0;
			for (int i = 0; i < items.length(); i++) {
				JSONObject d = StubServer.find(s.list("play_dishes"), "field_2ndmenu_id", items.getJSONObject(i).getInt("menu_id"));
				if (d == null) {
					return StubServer.error("菜品不存在");
				}
				total += d.getInt("field_2ndmenu_price") * items.getJSONObject(i).getInt("menu_nums");
			}
			if (items.length() == 0) {
				return StubServer.error("还没有选择菜品");
			}
			s.list("play_food_orders").put(m.put("total", total));
			return StubServer.ok(new JSONObject().put("message", "下单成功，共" + total + "元"));
		});
	}

	/** The dishes of one first-level menu. */
	static JSONArray dishes(StubServer s, int upId) throws Exception {
		return new JSONArray(StubServer.filter(s.list("play_dishes"), "up_id", upId));
	}

}
