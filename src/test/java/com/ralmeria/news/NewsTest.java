/*
 * Covers the news section: the tabbed lists in HomeNewsActivity, NewsActivity listing one type,
 * NewsDetailActivity with links handled by its WebViewClient, the NewsPhotoActivity gallery with
 * saving and sharing, and NewsCommentActivity. The helpers detail, photo and comments start a
 * screen and wait until its asynchronous loads have filled the fields the tests read; photo goes
 * through an article's in-page picture link, so it depends on detail. find and click walk the view
 * tree for a visible view by text or class. WeChat sharing is checked through the requests
 * recorded in WXAPIFactory.sent, which each sharing test clears first.
 */
package com.ralmeria.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmeria.AdView.AddActivity;
import com.ralmeria.AppTestBase;
import com.ralmeria.NetWork.support.JsonGetEvent_blog_detail;
import com.ralmeria.R;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.user.LoginActivity;
import com.ralmeria.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class NewsTest extends AppTestBase {
	/**
	 * W is the base the in-article links are built on; P is the picture base used to locate a
	 * cached picture file.
	 */
	static final String W = "http://www.newsapp.example/", P = "http://img.golfapp.example/news/";

	/**
	 * Both tabs list their news with pictures; pull-up pages until an empty page, and one that fails can be tried
	 * again; a reused row hides the picture its item lacks; a row opens the article.
	 */
	@Test
	public void listsPagesAndOpens() throws Exception {
		HomeNewsActivity h = start(HomeNewsActivity.class);
		NewsSuperActivity a = (NewsSuperActivity) h.getCurrentActivity();
		// Waits until the list exists and the picture of item 4 has arrived.
		assertTrue(waitUntil(() -> a.list != null && a.list.get(4).pic != null));
		// A row's text is subject, summary, date and reply count, each followed by a newline.
		assertEquals("球童服务升级\n球童服务全面升级。\n2024-03-11\n0\n", texts(a.adapter.getView(0, null, a.lv)));
		assertEquals(View.VISIBLE, a.adapter.getView(4, null, a.lv).findViewById(R.id.event_blog_pic).getVisibility());
		View footer = footer(a.lv);
		// With the server stopped the footer's page request fails; after the restart the same
		// footer must retry and load that page.
		server.stop();
		footer.performClick();
		assertTrue(waitUntil(() -> "无法连接服务器".equals(toast())));
		// The new StubServer replaces the field, so the remaining steps talk to it.
		server = StubServer.start();
		footer.performClick();
		// The second page brings the list to 7 items, and item 5 is shown as a big picture row.
		assertTrue(waitUntil(() -> a.list.size() == 7 && a.list.get(5).pic != null));
		View big = a.adapter.getView(5, null, a.lv);
		assertEquals("球场改造完成\n", texts(big));
		// The big row is passed back as convertView for item 0, which has no big picture, so the
		// reused row must hide it.
		assertEquals(View.GONE, a.adapter.getView(0, big, a.lv).findViewById(R.id.big).getVisibility());
		footer.performClick();
		// A third page that comes back empty hides the footer.
		assertTrue(waitUntil(() -> footer.getVisibility() == View.GONE));
		a.lv.performItemClick(null, 7, 0);
		// The clicked row opens the article with its id in the "blogid" extra.
		assertEquals(300, next().getIntent().getIntExtra("blogid", 0));

		// The second tab hosts another NewsSuperActivity listing the field news.
		h.getTabWidget().getChildTabViewAt(1).performClick();
		NewsSuperActivity f = (NewsSuperActivity) h.getCurrentActivity();
		assertTrue(waitUntil(() -> f.list != null));
		assertEquals("练习场夜间开放 会所新菜单 春季会员杯开赛", subjects(f.list));
	}

	/** NewsActivity: started with a type, it lists that type's news. */
	@Test
	public void newsActivityListsByType() throws Exception {
		NewsActivity n = start(NewsActivity.class, new Intent(app(), NewsActivity.class).putExtra("type", "field_news"));
		assertTrue(waitUntil(() -> n.adapter != null));
		assertEquals("练习场夜间开放 会所新菜单 春季会员杯开赛", subjects(n.list));
	}

	/** Title, date, body, reply count, related articles; the in-article links. */
	@Test
	public void readsArticleAndFollowsLinks() throws Exception {
		NewsDetailActivity a = detail(300);
		// The scroll view starts with title and date, then the titles of the two related articles.
		assertTrue(texts(a.findViewById(R.id.scrollView1)).startsWith("春季会员杯开赛\n2024-03-05\n球场改造完成\n会所新菜单\n"));
		assertEquals("2", ((TextView) a.findViewById(R.id.personcenter_list_line_comment)).getText().toString());
		WebView wv = a.findViewById(R.id.mathcenter_3_1_wv);
		// The body is loaded as HTML data with a base URL, so the text is searched in that data.
		assertTrue(shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("春季会员杯本周六开赛"));
		// Links are tested by calling the WebViewClient directly; an article page link opens that
		// article.
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, W + "blog-301.html");
		assertEquals(301, next().getIntent().getIntExtra("blogid", 0));
		// A link outside the news pages opens AddActivity with the URL as its "url" extra.
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "http://www.golfapp.example/page/spring.html");
		assertEquals("http://www.golfapp.example/page/spring.html", ((AddActivity) next()).getIntent().getStringExtra("url"));
		// Each of these looks like an in-app link but its number is missing or not a number, and
		// each must end in the 非法参数 toast.
		for (String bad : new String[] { "news_detail_picx", "blog-301", "blog-x.html" }) {
			shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, W + bad);
			assertEquals("非法参数", toast());
		}
		// The second related article opens article 302 and finishes the current one.
		a.findViewById(R.id.mathcenter_3_1_bloglist2).performClick();
		assertEquals(302, next().getIntent().getIntExtra("blogid", 0));
		assertTrue(a.isFinishing());
	}

	/** An article with one related article shows it and leaves the second line empty. */
	@Test
	public void oneRelatedArticle() throws Exception {
		JSONArray news = server.list("news");
		// Keeping only the first two news items leaves article 300 with a single related article.
		while (news.length() > 2) {
			news.remove(2);
		}
		NewsDetailActivity a = detail(300);
		assertEquals("球场改造完成", ((TextView) a.findViewById(R.id.mathcenter_3_1_bloglist1)).getText().toString());
		assertEquals("", ((TextView) a.findViewById(R.id.mathcenter_3_1_bloglist2)).getText().toString());
	}

	/** A picture link opens the gallery at that picture; the counter follows the selected picture. */
	@Test
	public void browsesPictures() throws Exception {
		NewsPhotoActivity p = photo(2);
		// photo(2) opens the gallery at the second of three pictures, so the counter reads 2/3.
		assertTrue(waitUntil(() -> "2/3".equals(((TextView) p.findViewById(R.id.info)).getText().toString())));
		assertEquals("春季会员杯开赛", ((TextView) p.findViewById(R.id.title)).getText().toString());
		// The selection index is zero-based, so 2 selects the third picture.
		p.gallery.setSelection(2);
		assertTrue(waitUntil(() -> "3/3".equals(((TextView) p.findViewById(R.id.info)).getText().toString())));
	}

	/** The picture is saved under the name given; a second save gets a new name. */
	@Test
	public void savesPicture() throws Exception {
		NewsPhotoActivity p = photo(1);
		// The second save of the same picture proposes the name with (1) before the extension, so
		// the first file is not overwritten.
		for (String name : new String[] { "news1.png", "news1(1).png" }) {
			click(p.getWindow().getDecorView(), "保存图片");
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals(name, ((EditText) d.findViewById(R.id.file_name)).getText().toString());
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			assertTrue(waitUntil(() -> "图片已保存".equals(toast())));
			assertTrue(new File(tool.getSDPath() + "/newsapp/" + name).isFile());
		}
		assertEquals("news4", stringTool.getFileName("news4")); // a picture URL without an extension
	}

	/** Share an article by the system chooser and to WeChat Moments. */
	@Test
	public void sharesArticle() throws Exception {
		WXAPIFactory.sent.clear();
		NewsDetailActivity a = detail(300);
		click(a.getWindow().getDecorView(), "分享");
		click(dialog(), "其他方式分享");
		// The system chooser wraps the send intent in its EXTRA_INTENT extra.
		Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("刚刚通过高尔夫俱乐部分享了一篇文章：春季会员杯开赛http.*id=300.*"));
		click(a.getWindow().getDecorView(), "分享");
		click(dialog(), "分享到微信朋友圈");
		SendMessageToWX.Req r = (SendMessageToWX.Req) WXAPIFactory.sent.get(0);
		// In the WeChat SDK scene 1 is the timeline, which is Moments.
		assertEquals(1, r.scene);
		assertEquals("春季会员杯开赛", r.message.title);
		assertTrue(((WXWebpageObject) r.message.mediaObject).webpageUrl.contains("mod=news&do=details&id=300"));
		// A thumbnail must be attached to the shared web page.
		assertTrue(r.message.thumbData.length > 0);
	}

	/** Share a picture by the chooser and to WeChat; WXEntryActivity shows the result and returns, once. */
	@Test
	public void sharesPicture() throws Exception {
		WXAPIFactory.sent.clear();
		NewsPhotoActivity p = photo(1);
		click(p.getWindow().getDecorView(), "分享");
		click(dialog(), "其他方式分享");
		Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		// The chooser shares the cached file of the picture's URL as a file URI.
		assertEquals(Uri.fromFile(new File(tool.fileCache.url2filepath(P + "news1.png"))),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
		click(p.getWindow().getDecorView(), "分享");
		click(dialog(), "分享到微信朋友圈");
		SendMessageToWX.Req r = (SendMessageToWX.Req) WXAPIFactory.sent.get(0);
		assertTrue(r.message.mediaObject instanceof WXImageObject);
		assertEquals(1, r.scene);
		// An error code of 0 leads to the 分享成功 toast.
		start(WXEntryActivity.class, new Intent(app(), WXEntryActivity.class).putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0));
		assertEquals("分享成功", toast());
		// WXEntryActivity then returns to the gallery it was reached from, which reloads its three
		// pictures.
		assertEquals(3, ((NewsPhotoActivity) next()).pic_list.size());
		start(WXEntryActivity.class, new Intent(app(), WXEntryActivity.class).putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0));
		// A second entry finds no screen to return to and starts nothing.
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	/** The reply count opens the comments, with quoted parents; a zero count opens nothing. */
	@Test
	public void readsComments() throws Exception {
		// Article 301 has no replies, so its count opens nothing.
		detail(301).findViewById(R.id.personcenter_list_line_comment).performClick();
		assertNull(shadowOf(app()).getNextStartedActivity());
		detail(300).findViewById(R.id.personcenter_list_line_comment).performClick();
		NewsCommentActivity c = (NewsCommentActivity) next();
		assertTrue(waitUntil(() -> c.adapter != null && c.list.get(1).touxiang != null));
		View row = c.adapter.getView(1, null, null);
		// A comment row reads author, time, message, a dashed separator, the quoted parent and the
		// reply button.
		assertTrue(texts(row).matches("张三\n2024-03-05 11:00\n期待比赛\n(- )+\n一起报名\n回复\n"));
		// Nobody is logged in here, so no row shows the delete button.
		assertEquals(View.GONE, row.findViewById(R.id.x).getVisibility());
	}

	/** Comment when logged in (login first otherwise), also as a post; the count goes up. */
	@Test
	public void commentsOnArticle() throws Exception {
		NewsDetailActivity a = detail(300);
		click(a.getWindow().getDecorView(), "评论");
		// Without a login the comment button starts LoginActivity instead of the dialog.
		assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		login();
		AlertDialog d = commentDialog(a.getWindow().getDecorView(), "评论", "好文章");
		((CheckBox) find(d.getWindow().getDecorView(), CheckBox.class)).setChecked(true);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(() -> "评论成功".equals(toast())));
		// The reply count goes from 2 to 3.
		assertEquals("3", ((TextView) a.findViewById(R.id.personcenter_list_line_comment)).getText().toString());
		JSONObject c = last(server.list("news_comments"));
		assertEquals("好文章 张三 12 300 1", c.get("message") + " " + c.get("author") + " " + c.get("authorid") + " "
				+ c.get("id") + " " + c.get("is_feed"));
	}

	/** Reply to a comment; the list reloads with the reply quoting its parent. */
	@Test
	public void repliesToComment() throws Exception {
		login();
		NewsCommentActivity c = comments();
		AlertDialog d = commentDialog(c.adapter.getView(0, null, null), "回复", "同感");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(() -> c.list.size() == 3));
		assertTrue(texts(c.adapter.getView(2, null, null)).matches("张三\n.*\n期待比赛\n(- )+\n同感\n回复\n"));
		JSONObject r = last(server.list("news_comments"));
		// The reply records the parent comment's id, the parent author's uid and that author's
		// name.
		assertEquals("1 34 李四", r.get("parent_cid") + " " + r.get("uid") + " " + r.get("realname_parent"));
	}

	/** Only my comment has the delete button; confirming removes it here and on the server. */
	@Test
	public void deletesMyComment() throws Exception {
		login();
		NewsCommentActivity c = comments();
		// Row 0 belongs to another member and hides delete; row 1 is the logged-in user's and
		// shows it.
		assertEquals(View.GONE, c.adapter.getView(0, null, null).findViewById(R.id.x).getVisibility());
		View x = c.adapter.getView(1, null, null).findViewById(R.id.x);
		assertEquals(View.VISIBLE, x.getVisibility());
		x.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(() -> c.list.size() == 1 && "删除成功".equals(toast())));
		// One comment is left on the server after the deletion.
		assertEquals(1, server.list("news_comments").length());
	}

	/** The comment and reply dialogs count the whole text, wherever it is typed. */
	@Test
	public void overlongCommentIsRefused() throws Exception {
		login();
		overlongAtStart(commentDialog(detail(300).getWindow().getDecorView(), "评论", ""));
		overlongAtStart(commentDialog(comments().adapter.getView(0, null, null), "回复", ""));
	}

	/** A missing article and a refused comment show the server's message; the count stays. */
	@Test
	public void serverErrorsAreShown() throws Exception {
		// Article 999 does not exist on the stub server.
		start(NewsDetailActivity.class, new Intent(app(), NewsDetailActivity.class).putExtra("blogid", 999));
		assertTrue(waitUntil(() -> "文章不存在".equals(toast())));
		login();
		NewsDetailActivity a = detail(300);
		// The empty comment is sent, and the server's refusal text is shown while the count stays
		// at 2.
		commentDialog(a.getWindow().getDecorView(), "评论", "").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(() -> "评论内容不能为空".equals(toast())));
		assertEquals("2", ((TextView) a.findViewById(R.id.personcenter_list_line_comment)).getText().toString());
	}

	static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static NewsDetailActivity detail(int id) throws Exception {
		NewsDetailActivity a = start(NewsDetailActivity.class, new Intent(app(), NewsDetailActivity.class).putExtra("blogid", id));
		// Returns only after the article, its picture and the reply count text are all loaded.
		assertTrue(waitUntil(() -> a.ebd != null && a.ebd.pic != null && a.reply.length() > 0));
		return a;
	}

	static NewsPhotoActivity photo(int n) throws Exception {
		WebView wv = detail(300).findViewById(R.id.mathcenter_3_1_wv);
		// The picture link ends with the picture's number, counting from 1.
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, W + "news_detail_pic" + n);
		NewsPhotoActivity p = (NewsPhotoActivity) next();
		// Picture n sits in slot n - 1 of the gallery's list.
		assertTrue(waitUntil(() -> p.list.get(n - 1) != null));
		return p;
	}

	static NewsCommentActivity comments() throws Exception {
		NewsCommentActivity c = start(NewsCommentActivity.class, new Intent(app(), NewsCommentActivity.class).putExtra("blogid", 300));
		assertTrue(waitUntil(() -> c.adapter != null));
		return c;
	}

	/** Clicks the control that opens a comment dialog and types the text into it. */
	static AlertDialog commentDialog(View root, String button, String text) {
		click(root, button);
		// The latest dialog is taken as the one the click just opened.
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) find(d.getWindow().getDecorView(), EditText.class)).setText(text);
		return d;
	}

	static View dialog() {
		// The decor view of the latest dialog lets click find its buttons by label.
		Dialog d = ShadowDialog.getLatestDialog();
		return d.getWindow().getDecorView();
	}


	static String subjects(java.util.List<com.ralmeria.vo.Bloglist> list) {
		StringBuilder sb = new StringBuilder();
		for (com.ralmeria.vo.Bloglist b : list) {
			// A space goes only between subjects, so three items "a", "b", "c" give "a b c".
			sb.append(sb.length() > 0 ? " " : "").append(b.subject);
		}
		return sb.toString();
	}

	static JSONObject last(JSONArray a) throws Exception {
		return a.getJSONObject(a.length() - 1);
	}

	static void click(View root, String text) {
		View v = find(root, text);
		// The label is the assertion message, so a failure names the missing control.
		assertTrue(text, v != null);
		v.performClick();
	}

	/** The first visible view showing that text, or of that class. */
	static View find(View v, Object what) {
		// A view that is not visible, and everything under it, is skipped.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The class must match exactly, not as a subclass; any TextView, buttons included, matches
		// when its whole text equals the string.
		if (what.equals(v.getClass()) || v instanceof TextView && what.equals(((TextView) v).getText().toString())) {
			return v;
		}
		// Children are searched depth first in order, and the first match wins.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), what);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	/** An article answer without related articles (no blog_list) reads as none. */
	@Test
	public void detailWithoutRelatedReadsNone() throws Exception {
		// The answer has detail_info but no blog_list, and the parser must give an empty list, not
		// null.
		assertEquals(0, JsonGetEvent_blog_detail.getData("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"detail_info\":{\"blogid\":300}}}")
				.blog_list.size());
	}
}
