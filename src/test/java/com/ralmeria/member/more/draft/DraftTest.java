/*
 * Checks the draft box and the preference helper that keeps the invitation link. Drafts are
 * written straight into the "draftsDit" preferences before the box is opened from the More screen:
 * a "num" count, then title, content, dateline and extras keys whose names start with the draft's
 * number, counting from 1.
 */
package com.ralmeria.member.more.draft;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import com.ralmeria.R;
import com.ralmeria.member.MemberBase;
import com.ralmeria.member.weibo.ReleaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DraftTest extends MemberBase {

	/** The invitation link that writeLocalLink stores is the one readLocalLink returns. */
	@Test
	public void localLinkIsReadBack() {
		Activity a = start(Activity.class);
		PreferencesTool.writeLocalLink(a, "http://www.golfapp.example/app");
		assertEquals("http://www.golfapp.example/app", PreferencesTool.readLocalLink(a));
	}

	/** Saved drafts are listed; an unreadable one stays with a toast, a good one reopens in the editor and leaves the box. */
	@Test
	public void draftReopensInEditor() throws Exception {
		SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("draftsDit", 0);
		// Draft 1's extras are not JSON, so it cannot be reopened; draft 2's extras carry the
		// reply target the editor needs.
		sp.edit().putInt("num", 2).putString("1title", "发微博").putString("1content", "旧稿").putString("1dateline", "2024-3-5 9:5")
				.putString("1extras", "坏").putString("2title", "评论").putString("2content", "下次一起").putString("2dateline", "2024-3-6 10:30")
				.putString("2extras", "{\"title\":\"评论\",\"totid\":101,\"roottid\":101,\"type\":\"reply\",\"jianghu\":false}").commit();
		DraftACtivity a = (DraftACtivity) fromMore("草稿箱");
		ListView lv = a.findViewById(R.id.communitycenter_draft_list);
		assertEquals(View.GONE, a.findViewById(R.id.empty).getVisibility());
		// A row's text is title, content and dateline, each followed by a newline.
		assertEquals("评论\n下次一起\n2024-3-6 10:30\n", row(lv, 1));
		lv.performItemClick(null, 0, 0);
		assertEquals("草稿无法打开", toast());
		// The "@" extra checked below carries the draft's content into the editor.
		lv.performItemClick(null, 1, 0);
		Intent it = started();
		assertEquals(ReleaseActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("评论 101 101 reply 下次一起", it.getStringExtra("title") + " " + it.getIntExtra("totid", 0) + " "
				+ it.getIntExtra("roottid", 0) + " " + it.getStringExtra("type") + " " + it.getStringExtra("@"));
		// Reopening draft 2 removes it from the list, and the count drops to 1 while draft 1 keeps
		// its slot and content.
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("1 旧稿", sp.getInt("num", 0) + " " + sp.getString("1content", ""));
	}
}
