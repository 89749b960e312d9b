/*
 * Exercises posting and reading weibo posts: ReleaseActivity as the editor, RecordActivity for
 * voice clips, MemberQiuyou for picking a friend to mention, WeiboActivity for a post with its
 * replies, and TopicAdapter for the posts on a profile. Screens started for a result are run by
 * hand, and their result code and intent are passed back to the editor with receiveResult. New
 * posts land in the stub server's "topics" array, which lastTopic reads. The screen is 2000dp tall
 * so that more list rows are laid out at once, and the media player reports every clip as 12
 * seconds long.
 */
package com.ralmeria.member.weibo;

import static com.ralmeria.othercenter.OthercenterTest.profile;
import static com.ralmeria.othercenter.OthercenterTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.AppTestBase;
import com.ralmeria.R;
import com.ralmeria.XListView.XListView;
import com.ralmeria.member.MemberQiuyou;
import com.ralmeria.othercenter.OthercenterActivityNew;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@Config(qualifiers = "h2000dp")
public class WeiboTest extends AppTestBase {

	/** Every clip lasts 12 s to the player. */
	@Before
	public void clips() {
		// MediaInfo(12000, 0) means a duration of 12000 ms and no preparation delay, so durations
		// and the end of playback are predictable.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(12000, 0));
	}

	static ReleaseActivity editor() throws Exception {
		login();
		// The "发微博" title starts the editor for a new post; the reply tests pass "评论" with target
		// ids instead.
		return start(ReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class)
				.putExtra("title", "发微博"));
	}

	/** 拍照 → take a picture: the camera writes it where the app asked. */
	static void attachPhoto(ReleaseActivity a) throws Exception {
		click(a, "拍照");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent cam = shadowOf(a).getNextStartedActivityForResult().intent;
		// The camera intent's EXTRA_OUTPUT URI names the file the app will read, so the test
		// writes a 16 by 12 PNG there itself and then returns RESULT_OK with no data intent.
		try (FileOutputStream out = new FileOutputStream(((Uri) cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
			Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(a).receiveResult(cam, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, a.img.getVisibility());
	}

	static void release(ReleaseActivity a) throws Exception {
		click(a, "发布");
		// Posting is asynchronous and the editor finishes only after a successful answer.
		assertTrue(waitUntil(a::isFinishing));
		// The expected text includes the newline on each side of the app's toast message.
		assertEquals("\n发布成功\n", ShadowToast.getTextOfLatestToast());
	}

	JSONObject lastTopic() throws Exception {
		JSONArray ts = server.data.getJSONArray("topics");
		// The newest topic is always the last element of the array.
		return ts.getJSONObject(ts.length() - 1);
	}

	static XListView posts(Activity a) {
		return find(a.getWindow().getDecorView(), XListView.class, null);
	}

	/** A post with a picture, a recorded clip and a picked @friend; it then heads my profile. */
	@Test
	public void publishWithPhotoVoiceAndMention() throws Exception {
		ReleaseActivity a = editor();
		attachPhoto(a);
		a.record.performClick();
		Intent rec = shadowOf(a).getNextStartedActivityForResult().intent;
		// The record screen is started with the very intent the editor asked for, so its result
		// can be routed back to the editor.
		RecordActivity r = start(RecordActivity.class, rec);
		TextView mic = r.findViewById(R.id.menu2);
		mic.performClick();
		assertEquals("\n开始录音\n", ShadowToast.getTextOfLatestToast());
		File clip = new File(Environment.getExternalStorageDirectory(), "clubapp/audiorecord.mp3");
		clip.getParentFile().mkdirs();
		// Robolectric's recorder writes no file, so the test places bytes with an AMR header at
		// the path the screen uses.
		Files.write(clip.toPath(), "#!AMR\n clip".getBytes());
		mic.performClick();
		// After the second tap the label reads the start text again, showing recording has
		// stopped.
		assertEquals("开始录音", mic.getText().toString());
		click(r, "确定");
		shadowOf(a).receiveResult(rec, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
		click(a, "@");
		Intent at = shadowOf(a).getNextStartedActivityForResult().intent;
		MemberQiuyou q = start(MemberQiuyou.class, at);
		// Child 1 of the frame is the second page of the friend picker, whose list holds the
		// friend picked by name.
		XListView fans = find(((ViewGroup) q.findViewById(R.id.frame)).getChildAt(1), XListView.class, null);
		View wang = row(fans, "王五");
		fans.performItemClick(wang, fans.getPositionForView(wang), 0);
		// Passing the picker's result back makes the editor put the mention in front of the text
		// appended next.
		shadowOf(a).receiveResult(at, shadowOf(q).getResultCode(), shadowOf(q).getResultIntent());
		a.et.append("下午一起打球");
		release(a);
		JSONObject t = lastTopic();
		assertEquals("@王五 下午一起打球", t.getString("content"));
		// The 12000 ms clip is stored as 0 minutes and 12 seconds, "0.12", and shown as 0'12" in
		// the list.
		assertEquals("0.12", t.getString("voice_timelong"));
		assertEquals(12, t.getInt("uid"));
		OthercenterActivityNew mine = start(OthercenterActivityNew.class, new Intent(RuntimeEnvironment.getApplication(),
				OthercenterActivityNew.class).putExtra("uid", 12).putExtra("name", "张三"));
		XListView lv = posts(mine);
		assertTrue(waitUntil(() -> ((ImageView) row(lv, "下午一起打球").findViewById(R.id.topic_photo_small)).getDrawable() != null));
		View line = row(lv, "下午一起打球");
		assertEquals("0'12\"", ((TextView) line.findViewById(R.id.topic_voice)).getText().toString());
		// indexOf compares positions in the list's joined text, so the new post must come before
		// the older own post.
		assertTrue(texts(lv).indexOf("下午一起打球") < texts(lv).indexOf("周末有人约球吗"));
	}

	/** Forwarding with the box ticked and no text posts 转发微博, reposts it, and opens the post. */
	@Test
	public void forwardPost() throws Exception {
		XListView lv = posts(profile(34, "李四", false));
		// On another member's post, the comment control opens the editor with the 评论 title.
		row(lv, "今天打了78杆").findViewById(R.id.personcenter_list_line_comment).performClick();
		ReleaseActivity a = (ReleaseActivity) next();
		assertEquals("评论", ((TextView) a.findViewById(R.id.title)).getText().toString());
		((CheckBox) a.findViewById(R.id.checkBox1)).setChecked(true);
		release(a);
		JSONObject t = lastTopic();
		assertEquals("转发微博", t.getString("content"));
		assertEquals("both", t.getString("type"));
		assertEquals(111, t.getInt("totid"));
		// After posting, the app opens the post, whose reply list starts with the current user's
		// line.
		WeiboActivity w = (WeiboActivity) next();
		ListView replies = w.findViewById(R.id.communitycenter_weibo_list);
		assertTrue(waitUntil(() -> texts(replies).startsWith("张三:\n") && texts(replies).contains("\n转发微博\n")));
		XListView mine = posts(profile(12, "张三", false));
		assertTrue(texts(row(mine, "转发微博")).contains("李四\n今天打了78杆，果岭很快"));
	}

	/** A post with its replies; a quick reply to a reply is stored under it; a reply's author line opens that author. */
	@Test
	public void readPostAndQuickReply() throws Exception {
		row(posts(profile(34, "李四", false)), "今天打了78杆").performClick();
		WeiboActivity w = (WeiboActivity) next();
		assertEquals("李四", ((TextView) w.findViewById(R.id.event_blog_content)).getText().toString());
		assertTrue(texts(w.findViewById(R.id.topic_info)).contains("今天打了78杆，果岭很快"));
		ImageView pic = w.findViewById(R.id.event_blog_pic);
		// The view must show the very Bitmap held in sourceTopic.touxiang, so the test waits for
		// both the download and the binding.
		assertTrue(waitUntil(() -> w.sourceTopic.touxiang != null && ((BitmapDrawable) pic.getDrawable()).getBitmap() == w.sourceTopic.touxiang));
		ListView replies = w.findViewById(R.id.communitycenter_weibo_list);
		// The reply control on a reply row opens a quick-reply dialog holding one EditText.
		row(replies, "厉害").findViewById(R.id.communitycenter_reply).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		find(d.getWindow().getDecorView(), EditText.class, null).setText("谢谢");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(() -> "\n发布成功\n".equals(ShadowToast.getTextOfLatestToast())));
		JSONObject t = lastTopic();
		assertEquals("谢谢", t.getString("content"));
		// totid 116 is the reply's own id, so the quick reply is stored under that reply and not
		// under the root post.
		assertEquals(116, t.getInt("totid"));
		assertEquals("reply", t.getString("type"));
		// Tapping a reply's author area starts that author's profile with uid and name extras.
		row(replies, "厉害").findViewById(R.id.communitycenter_info).performClick();
		Intent author = started();
		assertEquals("12 张三", author.getIntExtra("uid", 0) + " " + author.getStringExtra("name"));
	}

	/** The x on my own post deletes it after the confirmation. */
	@Test
	public void deleteMyPost() throws Exception {
		XListView lv = posts(profile(12, "张三", false));
		View x = row(lv, "周末有人约球吗").findViewById(R.id.x);
		assertEquals(View.VISIBLE, x.getVisibility());
		x.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(() -> !texts(lv).contains("周末有人约球吗")));
		assertEquals("\n删除成功\n", ShadowToast.getTextOfLatestToast());
		// The serialized topics array no longer contains the text anywhere.
		assertFalse(server.data.getJSONArray("topics").toString().contains("周末有人约球吗"));
	}

	/** The voice button plays the post's clip from its URL; tapped again it stops. */
	@Test
	public void playVoicePost() throws Exception {
		XListView lv = posts(profile(34, "李四", false));
		View line = row(lv, "说说今天的第九洞");
		assertEquals("0'12\"", ((TextView) line.findViewById(R.id.topic_voice)).getText().toString());
		line.findViewById(R.id.topic_voice_play).performClick();
		// XListView wraps its adapter in a HeaderViewListAdapter; unwrapping reaches TopicAdapter
		// with its player mp and its playing index.
		TopicAdapter ad = (TopicAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
		ShadowMediaPlayer mp = shadowOf(ad.mp);
		assertTrue(waitUntil(() -> mp.getState() == ShadowMediaPlayer.State.STARTED));
		// The player's source must be the post's clip URL.
		assertEquals(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				Uri.parse("http://img.golfapp.example/weibo/weibo_v1.amr")), mp.getDataSource());
		row(lv, "说说今天的第九洞").findViewById(R.id.topic_voice_play).performClick();
		assertEquals(ShadowMediaPlayer.State.IDLE, mp.getState());
		// playing is -1 when no row is playing.
		assertEquals(-1, ad.playing);
	}

	/** A voice that played to its end plays again on the next tap. */
	@Test
	public void voicePlaysAgainAfterItsEnd() throws Exception {
		XListView lv = posts(profile(34, "李四", false));
		row(lv, "说说今天的第九洞").findViewById(R.id.topic_voice_play).performClick();
		TopicAdapter ad = (TopicAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
		ShadowMediaPlayer mp = shadowOf(ad.mp);
		assertTrue(waitUntil(() -> mp.getState() == ShadowMediaPlayer.State.STARTED));
		// Idling the main looper for 13 s passes the 12 s clip length set in clips(), so the
		// completion callback runs and resets playing to -1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
		assertEquals(-1, ad.playing);
		row(lv, "说说今天的第九洞").findViewById(R.id.topic_voice_play).performClick();
		// The same player must start again, so completion has to leave it reusable.
		assertTrue(waitUntil(() -> mp.getState() == ShadowMediaPlayer.State.STARTED));
	}

	/** Tapping a post's picture opens it full screen. */
	@Test
	public void photoFullSize() throws Exception {
		XListView lv = posts(profile(34, "李四", false));
		// The picture is tapped only once its thumbnail has loaded, so there is a picture to
		// enlarge.
		assertTrue(waitUntil(() -> ((ImageView) row(lv, "今天打了78杆").findViewById(R.id.topic_photo_small)).getDrawable() != null));
		row(lv, "今天打了78杆").findViewById(R.id.topic_photo_small).performClick();
		assertTrue(waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
		ImageView big = next().findViewById(R.id.imageView1);
		assertEquals(8, ((BitmapDrawable) big.getDrawable()).getBitmap().getWidth());
	}

	/** W1/W2's rules: empty text, over 140 characters, and a reply to a post deleted meanwhile. */
	@Test
	public void releaseRules() throws Exception {
		login();
		ReleaseActivity a = start(ReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class)
				.putExtra("title", "评论").putExtra("totid", 111).putExtra("roottid", 111).putExtra("type", "reply"));
		click(a, "发布");
		assertEquals("\n内容不能为空\n", ShadowToast.getTextOfLatestToast());
		// 141 copies of one character, one over the 140 limit, built by replacing the zero
		// characters of a new array.
		a.et.setText(new String(new char[141]).replace('\0', '好'));
		click(a, "发布");
		assertEquals("\n字数不能超过140字\n", ShadowToast.getTextOfLatestToast());
		JSONArray ts = server.data.getJSONArray("topics");
		// Topic 111 is removed on the stub server after the editor opened, so the reply target is
		// gone when the reply is sent.
		for (int i = 0; i < ts.length(); i++) {
			if (ts.getJSONObject(i).getInt("tid") == 111) {
				ts.remove(i);
			}
		}
		a.et.setText("好球好球");
		click(a, "发布");
		assertTrue(waitUntil(() -> "\n原微博不存在\n".equals(ShadowToast.getTextOfLatestToast())));
		// The editor stays open after the server's refusal.
		assertFalse(a.isFinishing());
	}

	/** A picture attached and then removed is not uploaded. */
	@Test
	public void removedPhotoIsNotUploaded() throws Exception {
		ReleaseActivity a = editor();
		attachPhoto(a);
		click(a, "拍照");
		// Item 2 of the photo dialog removes the attached picture.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(View.GONE, a.img.getVisibility());
		a.et.setText("只发文字");
		release(a);
		// The stored topic has an empty photo_small, so the removed picture was not uploaded.
		assertEquals("", lastTopic().getString("photo_small"));
	}

	/** W1/W2's rules: the count left is the whole text's, wherever the user types. */
	@Test
	public void limitCountsWholeText() throws Exception {
		ReleaseActivity a = editor();
		a.et.setText(new String(new char[139]).replace('\0', '好'));
		// 139 characters plus four inserted at the front make 143; 140 minus 143 gives -3, which
		// the counter shows only if it counts the whole text, not just the edited span.
		a.et.getText().insert(0, "今天天气");
		assertEquals("-3字", a.limit.getText().toString());
		click(a, "发布");
		assertEquals("\n字数不能超过140字\n", ShadowToast.getTextOfLatestToast());
	}

	/** A picture picked as a document with no row in the media store is still attached. */
	@Test
	public void pickedDocumentWithoutRowAttaches() throws Exception {
		ReleaseActivity a = editor();
		click(a, "拍照");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		Uri doc = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
		// The cursor has a DATA column but no rows, so no file path is found and the picture must
		// be read from the input stream registered for the URI.
		RoboCursor none = new RoboCursor();
		none.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		shadowOf(a.getContentResolver()).setCursor(doc, none);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(a.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(doc));
		assertEquals(View.VISIBLE, a.img.getVisibility());
	}

	/** A clip that can't be read leaves the play button ready to play. */
	@Test
	public void unreadableClipLeavesPlayReady() throws Exception {
		File clip = new File(Environment.getExternalStorageDirectory(), "clubapp/audiorecord.mp3");
		clip.getParentFile().mkdirs();
		// The file holds only a header, and addException makes the player throw an IOException
		// when given its path.
		Files.write(clip.toPath(), "#!AMR\n".getBytes());
		ShadowMediaPlayer.addException(DataSource.toDataSource(clip.getAbsolutePath()), new IOException("unreadable"));
		RecordActivity r = start(RecordActivity.class);
		r.findViewById(R.id.menu4).performClick();
		// mStartPlaying still true means the next tap starts playback again.
		assertTrue(r.mStartPlaying);
	}

	/** Leaving the record screen while recording frees the microphone. */
	@Test
	public void leavingWhileRecordingFreesRecorder() throws Exception {
		// setup() takes the activity through create, start and resume before recording begins.
		ActivityController<RecordActivity> c = Robolectric.buildActivity(RecordActivity.class).setup();
		c.get().findViewById(R.id.menu2).performClick();
		// mRecorder is private, so reflection reads the recorder that the tap created.
		MediaRecorder rec = ReflectionHelpers.getField(c.get(), "mRecorder");
		// Pausing, stopping and destroying while recording must release the recorder.
		c.pause().stop().destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(rec).getState());
	}
}
