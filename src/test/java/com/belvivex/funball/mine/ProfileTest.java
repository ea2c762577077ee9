/*
 * Drives the profile editor reached from the Mine tab's user-settings row, and checks that each
 * edit shows up both in the logged-in user's record and in the editor's own text. Before every
 * test, openEditor resets the process, logs in a new phone user and waits until the editor has
 * loaded. Text fields go through edit, which taps a field, fills the child screen, submits, waits
 * for the child to finish and then uses Mine.back to pass the child's result to the editor.
 * Picture tests answer the editor's pick and crop requests themselves with receiveResult, in the
 * order the editor starts them. The last test opens another user's profile twice to follow and
 * then unfollow.
 */
package com.belvivex.funball.mine;

import static com.belvivex.funball.login.Screens.picked;
import static com.belvivex.funball.login.Screens.waitFor;
import static com.belvivex.funball.mine.Mine.back;
import static com.belvivex.funball.mine.Mine.mineRow;
import static com.belvivex.funball.mine.Mine.next;
import static com.belvivex.funball.mine.Mine.open;
import static com.belvivex.funball.mine.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.mine.MyUserInfoActivity;
import com.belvivex.funball.activity.mine.MyUserInfoEditActivity;
import com.belvivex.funball.activity.v2.ImageActivity;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.user.UserSession;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/**
	 * The user record that login returns; the tests read fields from this same object after edits,
	 * so they expect it to reflect what the editor submitted.
	 */
	private JSONObject me;
	/**
	 * Rebuilt before every test; the tests read its views after each child screen's result has
	 * been handed back.
	 */
	private MyUserInfoEditActivity editor;

	@Before
	public void openEditor() throws Exception {
		// Reset before logging in, so no session or screen state carries over from an earlier
		// test.
		Screens.freshProcess();
		// The suffix is a random int from 0 to 9999 and is not padded: a draw of 0.4213 gives 4213
		// and the number 13804213... becomes 13800004213, while a draw giving 7 yields 13800007.
		me = Screens.login("1380000" + (int) (Math.random() * 10000), "pw");
		// mineRow returns whatever screen the row starts; the cast expects the user-settings row
		// to open the editor.
		editor = (MyUserInfoEditActivity) mineRow(R.id.ll_user_setting);
		// A grid adapter is the sign that the editor finished loading, so no test reads or taps a
		// half-built screen.
		waitFor(() -> ((GridView) editor.findViewById(R.id.feature_grid)).getAdapter() != null);
	}

	/** Taps a field of the editor, types into the screen it opens, submits, and hands the result back. */
	private Activity edit(int field, int input, String value) throws Exception {
		editor.findViewById(field).performClick();
		// next builds the child screen from the exact intent the editor sent, so the child
		// receives every extra it needs.
		Activity screen = next(editor);
		((EditText) screen.findViewById(input)).setText(value);
		screen.findViewById(R.id.btn_submit).performClick();
		// Finishing marks a successful submit; back is called only after that point, so it reads
		// the child's final result.
		waitFor(screen::isFinishing);
		back(screen, editor);
		return screen;
	}

	@Test
	public void editorShowsMyProfile() {
		// A new user has no gender set, so the editor shows the not-filled string.
		assertEquals(me.optString("mobile"), text(editor, R.id.phone_number_txt));
		assertEquals(editor.getString(R.string.not_filled), text(editor, R.id.gender_txt));
	}

	@Test
	public void changeNickname() throws Exception {
		edit(R.id.nick_name_txt, R.id.et_nick, "Ann");
		// Checks the user record first; the editor's row can only match after back has delivered
		// the child's result.
		assertEquals("Ann", me.getString("nickName"));
		assertEquals("Ann", text(editor, R.id.nick_name_txt));
	}

	@Test
	public void changeSignature() throws Exception {
		edit(R.id.sign_txt, R.id.et_signature, "Play hard");
		assertEquals("Play hard", me.getString("sign"));
		assertEquals("Play hard", text(editor, R.id.sign_txt));
	}

	@Test
	public void changeEmail() throws Exception {
		edit(R.id.email_txt, R.id.et_email, "ann@mail.example");
		// Only the editor's text is checked for email; the user record is not read here.
		assertEquals("ann@mail.example", text(editor, R.id.email_txt));
	}

	@Test
	public void changeGender() throws Exception {
		editor.findViewById(R.id.gender_txt).performClick();
		Activity screen = next(editor);
		screen.findViewById(R.id.rb_female).performClick();
		screen.findViewById(R.id.btn_submit).performClick();
		waitFor(screen::isFinishing);
		back(screen, editor);
		// The record stores gender as the constant FEMALE, while the editor shows the localized
		// string.
		assertEquals("FEMALE", me.getString("gender"));
		assertEquals(editor.getString(R.string.female), text(editor, R.id.gender_txt));
	}

	@Test
	public void changeAgeBracket() throws Exception {
		editor.findViewById(R.id.age_txt).performClick();
		Activity screen = next(editor);
		// The age row opens a dialog that holds a list; clicking position 1 chooses the second
		// bracket.
		screen.findViewById(R.id.ll_age).performClick();
		ListView ages = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
		ages.performItemClick(null, 1, 1);
		screen.findViewById(R.id.btn_submit).performClick();
		waitFor(screen::isFinishing);
		back(screen, editor);
		// The expected bracket comes from the same string array the list shows, so the test stays
		// valid whatever the brackets say.
		String bracket = screen.getResources().getStringArray(R.array.ageBlock)[1];
		assertEquals(bracket, me.getString("ageBlock"));
		assertEquals(bracket, text(editor, R.id.age_txt));
	}

	@Test
	public void changePhoneChecksTheNumberThenLogsInAgain() throws Exception {
		editor.findViewById(R.id.phone_number_txt).performClick();
		Activity screen = next(editor);
		((EditText) screen.findViewById(R.id.et_phone)).setText("12");
		screen.findViewById(R.id.btn_submit).performClick();
		// A two-digit number is rejected before any request is sent, so the toast is readable
		// right after the tap, without waiting.
		assertEquals(screen.getString(R.string.invalid_phone_number), ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.et_phone)).setText("13911112222");
		screen.findViewById(R.id.btn_submit).performClick();
		waitFor(screen::isFinishing);
		assertEquals(screen.getString(R.string.phone_bind_success), ShadowToast.getTextOfLatestToast());
		// The record's mobile is checked before back, because the change is expected as soon as
		// the child finishes.
		assertEquals("13911112222", me.getString("mobile"));
		back(screen, editor);
		assertEquals("13911112222", text(editor, R.id.phone_number_txt));
	}

	@Test
	public void editFeatureTags() throws Exception {
		// Adds tag T1 only if the store has no row with that number, so the tag is offered exactly
		// once.
		if (Gateway.get().store.find("userTag", "nbr", "T1") == null) {
			Gateway.get().store.table("userTag").add(new JSONObject().put("nbr", "T1").put("tagName", "Early bird"));
		}
		editor.findViewById(R.id.add_feature_btn).performClick();
		Activity screen = next(editor);
		waitFor(() -> ((GridView) screen.findViewById(R.id.gv_selected)).getAdapter() != null);
		GridView others = screen.findViewById(R.id.gv_selected);
		// gv_selected holds the tags not yet chosen; tapping position 0 is expected to move T1
		// into gv_feature, which then counts one.
		others.performItemClick(null, 0, 0);
		assertEquals(1, ((GridView) screen.findViewById(R.id.gv_feature)).getAdapter().getCount());
		screen.findViewById(R.id.btn_submit).performClick();
		waitFor(screen::isFinishing);
		// With a single chosen tag, the stored tagNbrs is just its number.
		assertEquals("T1", me.getString("tagNbrs"));
	}


	@Test
	public void changeAvatarUploadsThePicture() throws Exception {
		editor.findViewById(R.id.change_avatar_btn).performClick();
		// The first request is the picture picker; answering it makes the editor start a crop
		// request.
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked(editor.getCacheDir() + "/a.jpg"));
		Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
		// The crop writes to the URI in EXTRA_OUTPUT, so the test answers with that path as the
		// cropped file.
		Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, picked(out.getPath()));
		// The upload runs asynchronously: first wait for the record to gain headPic, then for the
		// session's saved state to match it, because the two update at different times.
		waitFor(() -> me.has("headPic"));
		assertTrue(me.getString("headPic").startsWith("pic/"));
		waitFor(() -> me.optString("headPic").equals(UserSession.getInstance().loadState().headPic));
		assertEquals(me.getString("headPic"), UserSession.getInstance().loadState().headPic);
	}

	@Test
	public void changeBackground() throws Exception {
		editor.findViewById(R.id.change_bg_btn).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked(editor.getCacheDir() + "/b.jpg"));
		// The background goes straight from the picker to upload with no crop step, so one answer
		// is enough; the test waits until the session holds a non-empty bgPic.
		waitFor(() -> !UserSession.getInstance().loadState().bgPic.isEmpty());
		assertEquals(me.getString("bgPic"), UserSession.getInstance().loadState().bgPic);
	}

	@Test
	public void addPhotoToTheGrid() throws Exception {
		GridView grid = editor.findViewById(R.id.photo_grid);
		// Tapping the first cell of the photo grid opens a dialog, and its album button starts the
		// picker.
		grid.performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.album_btn).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked(editor.getCacheDir() + "/c.jpg"));
		Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
		Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, picked(out.getPath()));
		// Starting from a new user, one cropped photo brings the grid's adapter to two entries.
		assertEquals(2, grid.getAdapter().getCount());
	}

	@Test
	public void viewMyAvatarFullSize() throws Exception {
		editor.findViewById(R.id.photo_img).performClick();
		Intent full = shadowOf(editor).getNextStartedActivity();
		assertEquals(ImageActivity.class.getName(), full.getComponent().getClassName());
		// The avatar opens the image viewer with a full http URL rather than a store path such as
		// pic/....
		assertTrue(full.getStringExtra("imageUrl").startsWith("http"));
	}

	/**
	 * Builds the profile inside Screens.answered for checkIsFans, then waits until the nickname
	 * the calling test set is shown, so the counts are loaded before any assertion.
	 */
	private static MyUserInfoActivity profile(JSONObject user) throws Exception {
		MyUserInfoActivity profile = Screens.answered("checkIsFans", () -> open(MyUserInfoActivity.class,
				new Intent().putExtra("userNbr", user.getString("userNbr"))));
		waitFor(() -> text(profile, R.id.nickname_text).equals("Bea"));
		return profile;
	}

	/** Follows a user; on the profile opened again the gateway's check reads as following, so the button unfollows. */
	@Test
	public void viewAnotherUserThenFollowAndUnfollow() throws Exception {
		// addPhoneUser returns the new record, and the nickname is written into it directly so the
		// profile screen shows it.
		JSONObject other = UserCodes.addPhoneUser(Gateway.get().store, "13822223333", "pw").put("nickName", "Bea");
		MyUserInfoActivity profile = profile(other);
		assertEquals("0", text(profile, R.id.follow_count));
		profile.findViewById(R.id.follow_button).performClick();
		waitFor(() -> text(profile, R.id.follow_count).equals("1"));
		// A second screen loads its follow state again from the gateway rather than reusing the
		// first screen.
		MyUserInfoActivity again = profile(other);
		assertEquals("1", text(again, R.id.follow_count));
		again.findViewById(R.id.follow_button).performClick();
		waitFor(() -> text(again, R.id.follow_count).equals("0"));
		// After unfollowing, no fans row may still have this user's number as fansNbr.
		assertEquals(0, Gateway.get().store.table("fans").stream().filter(f -> f.optString("fansNbr").equals(me.optString("userNbr"))).count());
	}
}
