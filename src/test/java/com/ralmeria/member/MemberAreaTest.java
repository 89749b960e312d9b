/*
 * Tests the member area's tab screen, opened through memberArea(). It checks the tab labels and
 * the activity each tab hosts, the four statement pages on the accounts tab with their URLs, and
 * logging out from the more tab. The header title belongs to the host activity, so each tab's
 * title is read from the host after switching to that tab. The logout test saves a name and
 * password in the user preferences before the area starts, so there is something to clear.
 */
package com.ralmeria.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.ralmeria.AdView.AddActivity;
import com.ralmeria.NetWork.DownLoadData;
import com.ralmeria.NetWork.Method;
import com.ralmeria.R;
import com.ralmeria.card.HistoryActivity;
import com.ralmeria.user.AccountTestBase;
import com.ralmeria.user.user;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MemberAreaTest extends AccountTestBase {

	/** The member area: four tabs, each opening its activity, which sets the header title. */
	@Test
	public void tabsOpenTheirActivities() throws Exception {
		HomeMemberActivity h = memberArea();
		assertEquals("会员互动\n会员账务\n成绩卡\n更多\n", texts(h.getTabHost().getTabWidget()));
		Class<?>[] opens = { MemberCeo.class, MemberZhangwu.class, HistoryActivity.class, MemberMore.class };
		String[] titles = { "会员互动", "会员账务", "历史记分卡", "更多" };
		// Going from tab 3 down to 0 makes every switch a real change, since the area opens on tab
		// 0, which hosts MemberCeo.
		for (int i = 3; i >= 0; i--) {
			assertEquals(opens[i], tab(h, i).getClass());
			assertEquals(titles[i], text(h, R.id.title));
		}
	}

	/** The four statements open the in-app page with the member's url and the title. */
	@Test
	public void statementsOpenTheirPages() throws Exception {
		Activity z = tab(memberArea(), 1);
		String[] acs = { "user_nianfei_mingxi", "user_nianfei_huikui", "user_quan", "user_yucunkuan" };
		String[] titles = { "年费明细", "年费回馈", "优惠券", "预存款" };
		for (int i = 0; i < 4; i++) {
			// Each title is also the button label on the accounts tab and the title the opened
			// page shows.
			click(z, titles[i]);
			AddActivity page = (AddActivity) next();
			assertEquals(titles[i], text(page, R.id.title));
			String url = shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
			// The URL must carry the statement's ac value and uid 12, the logged-in member; if the
			// check fails, the URL itself is the message.
			assertTrue(url, url.startsWith(Method.BaseUrl + "/api/field.php?mod=wap&ac=" + acs[i] + "&uid=12&"));
			if (i == 0) {
				// Only the first page's content is fetched, which checks that the server answers
				// that URL with the fee statement.
				assertTrue(DownLoadData.get(url).contains("2024年度会员年费"));
			}
		}
	}

	/** 退出登录 on the 更多 tab forgets the user and the saved name and password, and leaves the area. */
	@Test
	public void logoutForgetsUser() throws Exception {
		SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
		// commit writes synchronously, so the values are stored before the area starts.
		sp.edit().putString("name", "13800000001").putString("pwd", "123456").commit();
		HomeMemberActivity h = memberArea();
		click(tab(h, 3), "退出登录");
		assertNull(user.my);
		// Both keys must be removed, not just emptied.
		assertFalse(sp.contains("name") || sp.contains("pwd"));
		assertTrue(h.isFinishing());
	}
}
