/*
 * Covers starting a team from a sport, creating it, viewing its detail screen, joining it, editing
 * it and uploading its pictures and voice, checking the results in the gateway's store. Before
 * every test, start resets the process and logs in a new user. createScreen builds the create form
 * for football; create fills in the name, intro and place, confirms, waits for the form to finish
 * and opens the detail screen from the intent the form started. That detail screen is ready only
 * once its name and recent-photo grid have loaded. Media tests answer each picker and crop request
 * in turn, then find the uploaded rows in the store by the user's number.
 */
package com.belvivex.funball.team;

import static com.belvivex.funball.login.Screens.text;
import static com.belvivex.funball.login.Screens.picked;
import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.AlbumActivity;
import com.belvivex.funball.activity.TeamCircleDynamicListActivity;
import com.belvivex.funball.activity.TeamCircleMemberListActivity;
import com.belvivex.funball.activity.mine.MyUserInfoActivity;
import com.belvivex.funball.activity.team.TeamChoiceSportActivity;
import com.belvivex.funball.activity.team.TeamCreateActivity;
import com.belvivex.funball.activity.team.TeamDetailActivity;
import com.belvivex.funball.activity.team.TeamFeatureActivity;
import com.belvivex.funball.gateway.GatewayStandIn.Store;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.model.SportsRanking;
import com.belvivex.funball.model.UserTag;
import com.belvivex.funball.storage.MediaStorage;
import com.belvivex.funball.view.AudioView;
import com.belvivex.funball.view.LocationView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {

	/**
	 * Read when the test instance is built, which happens before start runs.
	 */
	private final Store store = Gateway.get().store;
	private JSONObject me;

	@Before
	public void start() throws Exception {
		Screens.freshProcess();
		// A nanoTime of 123456789 leaves the suffix 6789, giving the number 13500006789.
		me = Screens.login("1350000" + System.nanoTime() % 10000, "pw");
	}


	private static TeamCreateActivity createScreen() {
		// The form needs a sportsType extra; only its type number is set, to FOOTBALL.
		SportsRanking sport = new SportsRanking();
		sport.sportsTypeNbr = "FOOTBALL";
		return Robolectric.buildActivity(TeamCreateActivity.class, new Intent().putExtra("sportsType", sport)).setup().get();
	}

	/** Creates a team through T2 and opens the detail screen it starts (T4). */
	private static TeamDetailActivity create(String name) {
		return create(createScreen(), name);
	}

	private static TeamDetailActivity create(TeamCreateActivity create, String name) {
		((EditText) create.findViewById(R.id.nameEdit)).setText(name);
		((EditText) create.findViewById(R.id.introEdit)).setText("Five a side");
		// The location view needs a province, an address and coordinates before the form can be
		// confirmed.
		LocationView place = (LocationView) create.findViewById(R.id.locationView);
		place.setProvince("Zhejiang");
		place.setAddress("Park pitch");
		place.setLatLng(new LatLng(30.3, 120.2));
		create.findViewById(R.id.confirmButton).performClick();
		waitFor(create::isFinishing);
		// The form finishes after a successful create; the detail screen is built from the intent
		// it started, which carries the teamNbr.
		return open(shadowOf(create).getNextStartedActivity());
	}

	private static TeamDetailActivity open(Intent intent) {
		TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, intent).setup().get();
		// Waits for both the name and the recent-photo grid's adapter, so callers can read either
		// one right away.
		waitFor(() -> !text(detail, R.id.nameText).isEmpty() && ((GridView) detail.findViewById(R.id.recentGrid)).getAdapter() != null);
		return detail;
	}

	@Test
	public void chooseASportToStartATeam() throws Exception {
		// Seeds a football row for the user so the sport chooser has a sport to offer.
		store.table("integral").add(new JSONObject().put("userNbr", me.get("userNbr")).put("sportsTypeNbr", "FOOTBALL").put("sportsTypeName", "Football"));
		TeamChoiceSportActivity a = Robolectric.buildActivity(TeamChoiceSportActivity.class).setup().get();
		waitFor(() -> ((GridView) a.findViewById(R.id.circleGrid)).getAdapter() != null);
		a.findViewById(R.id.nextButton).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(TeamCreateActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("FOOTBALL", ((SportsRanking) next.getSerializableExtra("sportsType")).sportsTypeNbr);
		// Both pictures are filled in from the chosen sport's type.
		assertEquals("pic/football.jpg", next.getStringExtra("bgPic"));
		assertEquals("pic/football.jpg", next.getStringExtra("logoPic"));
	}

	@Test
	public void createATeamThenSeeItsDetail() throws Exception {
		TeamDetailActivity detail = create("Red Lions");
		assertEquals("Red Lions", text(detail, R.id.nameText));
		assertEquals("Five a side", text(detail, R.id.introText));
		// A new team counts its creator as its one member.
		assertEquals("1/9999", text(detail, R.id.memberCountText));
		// The team's creator sees the edit action instead of join.
		assertEquals(detail.getString(R.string.txt_edit), text(detail, R.id.actionButton));
	}

	@Test
	public void creatingWithoutANameIsRefused() {
		TeamCreateActivity create = createScreen();
		create.findViewById(R.id.confirmButton).performClick();
		assertEquals(create.getString(R.string.err_input_team_name), ShadowToast.getTextOfLatestToast());
		// A missing name only shows a toast; the form stays open.
		assertFalse(create.isFinishing());
	}

	@Test
	public void chooseTeamFeatures() throws Exception {
		// nextNbr supplies a new TT-prefixed number for the football tag.
		store.table("teamTag").add(new JSONObject().put("nbr", store.nextNbr("TT")).put("tagName", "Friendly").put("sportsTypeNbr", "FOOTBALL"));
		TeamFeatureActivity a = Robolectric.buildActivity(TeamFeatureActivity.class, new Intent().putExtra("sportsTypeNbr", "FOOTBALL")).setup().get();
		GridView available = (GridView) a.findViewById(R.id.availableFeatureGrid);
		waitFor(() -> available.getAdapter() != null);
		assertEquals("Friendly", ((TextView) available.getAdapter().getView(0, null, available).findViewById(R.id.tag_name)).getText().toString());
		available.performItemClick(null, 0, 0);
		a.findViewById(R.id.finishButton).performClick();
		// finishButton leaves the chosen tags in the result intent as an ArrayList of UserTag
		// under featureData.
		ArrayList<?> chosen = (ArrayList<?>) shadowOf(a).getResultIntent().getSerializableExtra("featureData");
		assertEquals("Friendly", ((UserTag) chosen.get(0)).tagName);
	}

	@Test
	public void joinAndFollowATeam() throws Exception {
		String teamNbr = create("Blue Stars").getIntent().getStringExtra("teamNbr");
		// Logging in a second user makes it the current session, so the detail screen opened next
		// sees someone who is not a member.
		JSONObject other = Screens.login("1340000" + System.nanoTime() % 10000, "pw");
		TeamDetailActivity detail = open(new Intent().putExtra("teamNbr", teamNbr));
		assertEquals(detail.getString(R.string.control_join_team_title), text(detail, R.id.actionButton));
		detail.findViewById(R.id.actionButton).performClick();
		// Confirming the dialog sends the join request, which should add a teamMember row for the
		// second user.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> detail.getString(R.string.send_join_request_ok).equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(store.table("teamMember").stream().filter(m -> m.optString("userNbr").equals(other.optString("userNbr"))).findFirst().orElse(null));
		detail.findViewById(R.id.chatLayout).performClick();
		// After the chat tap, the hint text is expected to read 1.
		waitFor(() -> "1".equals(text(detail, R.id.hintText)));
		assertEquals("1", text(detail, R.id.hintText));
	}


	@Test
	public void addAnAlbumPhotoThenBrowseIt() throws Exception {
		TeamCreateActivity create = createScreen();
		GridView grid = (GridView) create.findViewById(R.id.photoGrid);
		// The last cell of the photo grid starts adding a picture, so the test taps position count
		// - 1.
		grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.from_gallery).performClick();
		Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
		shadowOf(create).receiveResult(pick, Activity.RESULT_OK, picked(create.getCacheDir() + "/a.jpg"));
		Intent crop = shadowOf(create).getNextStartedActivityForResult().intent;
		// The crop is answered with the path from its EXTRA_OUTPUT URI, as if the cropper had
		// written that file.
		shadowOf(create).receiveResult(crop, Activity.RESULT_OK, picked(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		// The upload runs asynchronously; the grid grows from one cell to two once it lands.
		waitFor(() -> grid.getAdapter().getCount() == 2);
		TeamDetailActivity detail = create(create, "Album FC");
		GridView recent = (GridView) detail.findViewById(R.id.recentGrid);
		// The album photo added on the form becomes the team's one recent photo.
		assertEquals(1, recent.getAdapter().getCount());
		recent.performItemClick(null, 0, 0);
		Intent album = shadowOf(detail).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(1, album.getStringArrayListExtra("photoUrls").size());
	}

	/**
	 * Takes the form's next request-for-result from the queue and answers it with OK and the given
	 * path.
	 */
	private static void pick(TeamCreateActivity create, String path) throws Exception {
		shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(path));
	}

	/**
	 * The rows of a table that belong to the logged-in user, in table order; the media test uses
	 * that order to tell the logo row from the background row.
	 */
	private List<JSONObject> mine(String table) {
		return store.table(table).stream().filter(p -> p.optString("userNbr").equals(me.optString("userNbr"))).collect(Collectors.toList());
	}

	@Test
	public void uploadLogoBackgroundAndVoiceThenPlayTheVoice() throws Exception {
		TeamCreateActivity create = createScreen();
		create.findViewById(R.id.logoImg).performClick();
		pick(create, create.getCacheDir() + "/logo.jpg");
		// peek leaves the crop request in the queue, so pick can take it and answer it.
		Intent crop = shadowOf(create).peekNextStartedActivityForResult().intent;
		pick(create, ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// Waiting for the logo upload before the background is picked keeps the two picture rows
		// in that order.
		waitFor(() -> mine("picture").size() == 1);
		create.findViewById(R.id.bgLayout).performClick();
		pick(create, create.getCacheDir() + "/bg.jpg");
		View record = create.findViewById(R.id.audio_record);
		// Pressing starts recording; a few bytes are written to the temp audio path before
		// release, so the release finds a file to upload.
		record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		new File(MediaStorage.tempAudioPath).getParentFile().mkdirs();
		Files.write(Paths.get(MediaStorage.tempAudioPath), "#!AMR".getBytes());
		record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		AudioView audio = (AudioView) create.findViewById(R.id.audioView);
		// Waits for the background picture row and for the audio view to hold a path, which means
		// the voice upload is done.
		waitFor(() -> mine("picture").size() == 2 && !audio.getAudioPath().isEmpty());
		TeamDetailActivity detail = create(create, "Loud FC");
		JSONObject team = store.find("team", "nbr", detail.getIntent().getStringExtra("teamNbr"));
		assertEquals(mine("picture").get(0).getString("fileAddr"), team.getString("teamLogo"));
		assertEquals(mine("picture").get(1).getString("fileAddr"), team.getString("bgPic"));
		// The expected URL joins the fixed host prefix with the voice row's fileAddr.
		String voice = "http://www.sportsteam.example/" + mine("voice").get(0).getString("fileAddr");
		// ShadowMediaPlayer needs media info registered for a data source before a player can
		// prepare it: 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Records the shadow of every player created from here on, so the first one can be
		// inspected.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		detail.findViewById(R.id.contactLayout).performClick();
		// Idling lets the player prepare and start before its state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DataSource.toDataSource(voice), players.get(0).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	/**
	 * Takes the next started intent from the queue and checks which screen it targets.
	 */
	private static Intent next(Activity a, Class<?> screen) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void browseMembersDynamicsAndLeader() throws Exception {
		TeamDetailActivity detail = create("Open FC");
		detail.findViewById(R.id.seeMembersLayout).performClick();
		assertEquals(me.getString("userNbr"), next(detail, TeamCircleMemberListActivity.class).getStringExtra("mensNbr"));
		// A bare ACTION_UP on the member grid also opens the member list for the same user.
		detail.findViewById(R.id.memberGrid).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(me.getString("userNbr"), next(detail, TeamCircleMemberListActivity.class).getStringExtra("mensNbr"));
		detail.findViewById(R.id.readDynamicText).performClick();
		assertEquals(detail.getIntent().getStringExtra("teamNbr"), next(detail, TeamCircleDynamicListActivity.class).getStringExtra("teamNbr"));
		detail.findViewById(R.id.ownerLayout).performClick();
		assertEquals(me.getString("userNbr"), next(detail, MyUserInfoActivity.class).getStringExtra("userNbr"));
		detail.findViewById(R.id.contactLayout).performClick();
		// A team created without a voice shows the no-audio toast when contact is tapped.
		assertEquals(detail.getString(R.string.err_no_audio_file), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leaderEditsTheTeam() throws Exception {
		TeamDetailActivity detail = create("Old Boys");
		detail.findViewById(R.id.actionButton).performClick();
		// The edit form is built from the intent the leader's action tap started, so it opens with
		// the team's current fields.
		TeamCreateActivity edit = Robolectric.buildActivity(TeamCreateActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		assertEquals("Old Boys", ((EditText) edit.findViewById(R.id.nameEdit)).getText().toString());
		((EditText) edit.findViewById(R.id.nameEdit)).setText("New Boys");
		edit.findViewById(R.id.confirmButton).performClick();
		waitFor(edit::isFinishing);
		// The edit form finishes with result code 10, and the store row gets the new name.
		assertEquals(10, shadowOf(edit).getResultCode());
		assertEquals("New Boys", store.find("team", "nbr", detail.getIntent().getStringExtra("teamNbr")).optString("teamName"));
	}
}
