/*
 * Drives the circle screens under Robolectric: choosing a sport, creating a circle through the map
 * picker, viewing its detail, joining it, following the links out of the detail screen, and
 * editing it. Each test starts from Screens.freshProcess and a newly logged-in user. It seeds data
 * by adding JSON rows to the gateway's store, which the screens then load. createScreen builds the
 * create screen for sport RUN. create fills that screen in, routes the map picker's result back
 * into it, and passes the started intent to open. open waits until the detail screen has shown its
 * name and attached its photo grid adapter. Assertions check both the text on screen and the rows
 * left in the store.
 */
package com.belvivex.funball.circle;

import static com.belvivex.funball.login.Screens.text;
import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.AlbumActivity;
import com.belvivex.funball.activity.MapActivity;
import com.belvivex.funball.activity.TeamCircleDynamicListActivity;
import com.belvivex.funball.activity.TeamCircleMemberListActivity;
import com.belvivex.funball.activity.circle.CircleChoiceSportActivity;
import com.belvivex.funball.activity.circle.CircleCreateActivity;
import com.belvivex.funball.activity.circle.CircleDetailActivity;
import com.belvivex.funball.gateway.GatewayStandIn.Store;
import com.belvivex.funball.activity.mine.MyUserInfoActivity;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.model.SportsRanking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {

	/**
	 * The gateway's shared store: tests add rows to it before opening screens and read rows from
	 * it afterwards to check what the screens sent.
	 */
	private final Store store = Gateway.get().store;
	/**
	 * The logged-in user's JSON, whose userNbr is compared against member and avatar intents.
	 */
	private JSONObject me;

	@Before
	public void start() throws Exception {
		Screens.freshProcess();
		// The phone number is a fixed prefix plus the nanosecond clock modulo 10000, so it is not
		// zero-padded: a remainder of 42 gives 133000042, and 4821 gives 13300004821.
		me = Screens.login("1330000" + System.nanoTime() % 10000, "pw");
	}


	/**
	 * The create screen reads a SportsRanking from the sportsType extra, and only its
	 * sportsTypeNbr is filled here. setup() takes the activity through create, start and resume
	 * before the view lookups.
	 */
	private static CircleCreateActivity createScreen() {
		SportsRanking sport = new SportsRanking();
		sport.sportsTypeNbr = "RUN";
		return Robolectric.buildActivity(CircleCreateActivity.class, new Intent().putExtra("sportsType", sport)).setup().get();
	}

	/** Creates a circle through C2, its place picked on the map picker (a tap on the map), and opens the detail screen it starts (C3). */
	private static CircleDetailActivity create(String name) {
		CircleCreateActivity create = createScreen();
		((EditText) create.findViewById(R.id.nameEdit)).setText(name);
		((EditText) create.findViewById(R.id.introEdit)).setText("Morning runs");
		// Tapping the location region starts the map picker for a result, and the test builds that
		// MapActivity from the very intent the create screen sent.
		create.findViewById(R.id.location_region).performClick();
		Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
		MapActivity map = Robolectric.buildActivity(MapActivity.class, pick).setup().get();
		// A click on the map picks a place. Idling the main looper lets any work the click posted
		// run before the title button confirms the pick.
		map.findViewById(R.id.map).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		map.findViewById(R.id.title_other).performClick();
		// Feeds the map's result code and data back to the create screen, matched to the same
		// intent, just as Android would on return.
		shadowOf(create).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		create.findViewById(R.id.confirmButton).performClick();
		// The confirm runs asynchronously, so the detail intent can only be read once the create
		// screen has finished.
		waitFor(create::isFinishing);
		return open(shadowOf(create).getNextStartedActivity());
	}

	private static CircleDetailActivity open(Intent intent) {
		CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
		// Both conditions are needed: tests read the name text, and the album test taps the photo
		// grid, which has no adapter until its data arrives.
		waitFor(() -> !text(detail, R.id.circle_detail_name).isEmpty() && ((GridView) detail.findViewById(R.id.circle_detail_photos)).getAdapter() != null);
		return detail;
	}

	@Test
	public void chooseASportToStartACircle() throws Exception {
		// A RUN integral row for the user gives the sport grid something to offer. The intent
		// checked below carries RUN even though no grid cell is tapped before next.
		store.table("integral").add(new JSONObject().put("userNbr", me.get("userNbr")).put("sportsTypeNbr", "RUN").put("sportsTypeName", "Running"));
		CircleChoiceSportActivity a = Robolectric.buildActivity(CircleChoiceSportActivity.class).setup().get();
		waitFor(() -> ((GridView) a.findViewById(R.id.grid)).getAdapter() != null);
		a.findViewById(R.id.next).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CircleCreateActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("RUN", ((SportsRanking) next.getSerializableExtra("sportsType")).sportsTypeNbr);
		// Both the background and the logo extras are expected to be the same picture path for
		// RUN.
		assertEquals("pic/run.jpg", next.getStringExtra("bgPic"));
		assertEquals("pic/run.jpg", next.getStringExtra("logoPic"));
	}

	@Test
	public void createACircleThenSeeItsDetail() {
		CircleDetailActivity detail = create("Dawn Runners");
		assertEquals("Dawn Runners", text(detail, R.id.circle_detail_name));
		assertEquals("Morning runs", text(detail, R.id.circle_detail_description));
		// For the circle's creator, the join button shows the edit label instead of join.
		assertEquals(detail.getString(R.string.circle_detail_edit), text(detail, R.id.circle_detail_join));
		JSONObject circle = Gateway.get().store.find("team", "nbr", detail.getIntent().getStringExtra("circleNbr"));
		// The place picked on the map is stored as separate province, city and area fields on the
		// team row. They are joined with spaces so one assert covers all three.
		assertEquals("浙江省 杭州市 上城区", circle.optString("province") + " " + circle.optString("city") + " " + circle.optString("area"));
	}

	@Test
	public void creatingWithoutAProvinceIsRefused() {
		CircleCreateActivity create = createScreen();
		((EditText) create.findViewById(R.id.nameEdit)).setText("No place");
		// No place was picked, so the confirm is refused with the province toast and the screen
		// stays open.
		create.findViewById(R.id.confirmButton).performClick();
		assertEquals(create.getString(R.string.province_can_not_be_empty), ShadowToast.getTextOfLatestToast());
		assertFalse(create.isFinishing());
	}

	@Test
	public void joinACircle() throws Exception {
		String circleNbr = create("Open Runners").getIntent().getStringExtra("circleNbr");
		// Logs in a second user after creating the circle as the first. The same circle is then
		// opened by someone who is not a member, so the button shows join.
		JSONObject other = Screens.login("1320000" + System.nanoTime() % 10000, "pw");
		CircleDetailActivity detail = open(new Intent().putExtra("circleNbr", circleNbr));
		assertEquals(detail.getString(R.string.join), text(detail, R.id.circle_detail_join));
		detail.findViewById(R.id.circle_detail_join).performClick();
		// Joining asks for confirmation in an alert, and only its positive button sends the
		// request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> detail.getString(R.string.team_join_submit_msg).equals(ShadowToast.getTextOfLatestToast()));
		// Exactly one teamMember row must link the new user to the circle; a duplicate join row
		// would make the count 2.
		assertEquals(1, store.table("teamMember").stream()
				.filter(m -> m.optString("teamNbr").equals(circleNbr) && m.optString("userNbr").equals(other.optString("userNbr"))).count());
	}

	/**
	 * Takes the next started intent off the activity's queue and checks its target class. Each
	 * call consumes one intent, so the taps below must come in the same order as the asserts.
	 */
	private static Intent next(Activity a, Class<?> screen) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void browseAlbumMembersDynamicsLeaderAndVoice() throws Exception {
		String circleNbr = create("Photo Runners").getIntent().getStringExtra("circleNbr"), userNbr = me.getString("userNbr");
		// The album row and the voice path are put on the circle before the detail screen is
		// opened, so the screen loads them on its first fetch.
		store.table("album").add(new JSONObject().put("belongsNbr", circleNbr).put("originalAddress", "pic/run.jpg").put("thumbnailAddress", "pic/run.jpg"));
		store.find("team", "nbr", circleNbr).put("voiceAmr", "voice/V9.amr");
		CircleDetailActivity detail = open(new Intent().putExtra("circleNbr", circleNbr));
		((GridView) detail.findViewById(R.id.circle_detail_photos)).performItemClick(null, 0, 0);
		// The stored relative address pic/run.jpg is expected back in the photoUrls extra,
		// prefixed with the app's picture host.
		assertEquals(Arrays.asList("http://www.sportsapp.example/pic/run.jpg"), next(detail, AlbumActivity.class).getStringArrayListExtra("photoUrls"));
		detail.findViewById(R.id.circle_detail_members_bar).performClick();
		assertEquals(userNbr, next(detail, TeamCircleMemberListActivity.class).getStringExtra("mensNbr"));
		// The member strip is opened by a raw ACTION_UP touch event rather than a click. It must
		// start the same member-list intent as the members bar.
		detail.findViewById(R.id.circle_detail_members).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(userNbr, next(detail, TeamCircleMemberListActivity.class).getStringExtra("mensNbr"));
		detail.findViewById(R.id.circle_detail_dynamic_bar).performClick();
		assertEquals(circleNbr, next(detail, TeamCircleDynamicListActivity.class).getStringExtra("teamNbr"));
		detail.findViewById(R.id.circle_detail_avatar_bar).performClick();
		assertEquals(userNbr, next(detail, MyUserInfoActivity.class).getStringExtra("userNbr"));
		String voice = "http://www.sportcircle.example/voice/V9.amr";
		// Registers media info for the voice source (duration 1000 ms, no preparation delay), so
		// the shadow player knows the source the screen hands it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// The screen creates its own MediaPlayer, so a create listener is the way to capture its
		// shadow.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		detail.findViewById(R.id.circle_detail_play).performClick();
		// Idling lets the player's preparation and start, posted to the main looper, run before
		// its state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		assertEquals(DataSource.toDataSource(voice), players.get(0).getDataSource());
	}

	@Test
	public void creatorEditsTheCircle() {
		CircleDetailActivity detail = create("Slow Runners");
		// For the creator, the join button opens the create screen again, this time in edit mode.
		detail.findViewById(R.id.circle_detail_join).performClick();
		CircleCreateActivity edit = Robolectric.buildActivity(CircleCreateActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		((EditText) edit.findViewById(R.id.nameEdit)).setText("Fast Runners");
		edit.findViewById(R.id.confirmButton).performClick();
		waitFor(edit::isFinishing);
		// The edit screen is expected to finish with result code 10, and the renamed team row is
		// checked in the store.
		assertEquals(10, shadowOf(edit).getResultCode());
		assertEquals("Fast Runners", store.find("team", "nbr", detail.getIntent().getStringExtra("circleNbr")).optString("teamName"));
	}
}
