/*
 * Robolectric tests that drive secondary screens against the in-process store from Gateway.get().
 * Each test seeds rows into store tables, builds an activity, waits for its list to fill, and then
 * checks row text, toasts and the intents the screen starts. setUp resets through
 * Screens.freshProcess and logs in before every test with a phone number not used earlier in the
 * run. A fake contacts provider supplies the address book for the invite flow, and the intent the
 * invite screen starts is used to build the contacts activity as it would be launched.
 */
package com.belvivex.funball.v2;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.league.LeagueDetailActivity;
import com.belvivex.funball.activity.mine.MyCreateAndJoinActivity;
import com.belvivex.funball.activity.v2.ActivityDetailActivity;
import com.belvivex.funball.activity.v2.ContactsActivity;
import com.belvivex.funball.activity.v2.GuideActivity;
import com.belvivex.funball.activity.v2.InviteActivity;
import com.belvivex.funball.activity.v2.MainMapActivity;
import com.belvivex.funball.activity.v2.MatchActivity;
import com.belvivex.funball.activity.v2.MyCenterActivity;
import com.belvivex.funball.activity.v2.MyCreateJoinActivity;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;
import com.belvivex.funball.model.ActivityDetail;
import com.belvivex.funball.user.UserSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	/**
	 * Counts logins across the run, so each test gets its own number: the first setUp logs in as
	 * "13510000" and leaves the counter at 1, and later reads in that test (such as "A-mine-" +
	 * phones) see that incremented value.
	 */
	private static int phones;
	/**
	 * The login result, with nickName added. Tests take userNbr from it to mark seeded rows as
	 * created or joined by this user.
	 */
	private JSONObject me;

	/** The phone's address book: two contacts. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[] { "Zed", "135 0000 0001" });
			c.addRow(new Object[] { "Amy", "13500000002" });
			return c;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void setUp() throws Exception {
		Screens.freshProcess();
		// JSONObject.put returns the same object, so me keeps the login fields plus nickName.
		me = Screens.login("1351000" + (phones++), "pw").put("nickName", "Me");
		// The session's nickName is set separately because the invite screen reads the displayed
		// name from the session, not from me.
		UserSession.getInstance().loadState().nickName = "Me";
	}

	/**
	 * Blocks until the adapter is set and holds more rows than headers plus footers, which means
	 * at least one data row has loaded, since the screens fill their lists after setup returns.
	 */
	private static ListView rows(android.app.Activity a, int id) {
		ListView list = (ListView) a.findViewById(id);
		waitFor(() -> list.getAdapter() != null && list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		return list;
	}

	@Test
	public void myCreatedAndJoinedActivities() throws Exception {
		// The row's creatorNbr is this user, so it belongs in the "created" list. The nbr includes
		// the phone counter, and the intent assertion below checks that same value.
		Gateway.get().store.table("activity").add(new JSONObject().put("nbr", "A-mine-" + phones).put("activityTypeNbr", "APPOINT_BALL")
				.put("creatorNbr", me.get("userNbr")).put("sportsTypeNbr", "RUN").put("activityName", "Morning run").put("area", "XH")
				.put("firstAddress", "Lake").put("activityEndTime", "2099-01-01 08:00:00").put("state", new JSONObject().put("description", "报名中")));
		MyCreateJoinActivity a = Robolectric.buildActivity(MyCreateJoinActivity.class, new Intent().putExtra("isCreate", true)).setup().get();
		ListView list = rows(a, R.id.listView1);
		// Row 1 must be the seeded activity, and a click on that same position must open
		// ActivityDetailActivity with its nbr.
		assertEquals("Morning run", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.row_title)).getText().toString());
		list.performItemClick(null, 1, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("A-mine-" + phones, detail.getStringExtra("activityNbr"));
		// With isCreate false the screen shows joined activities. This user joined none, so the
		// test waits for txt_title to become visible with the empty-list text instead of rows.
		MyCreateJoinActivity joined = Robolectric.buildActivity(MyCreateJoinActivity.class, new Intent().putExtra("isCreate", false)).setup().get();
		waitFor(() -> joined.findViewById(R.id.txt_title).getVisibility() == View.VISIBLE);
		assertEquals("还没有参加的活动", ((TextView) joined.findViewById(R.id.txt_title)).getText().toString());
	}

	@Test
	public void browseLeagues() throws Exception {
		// Moving 0.01 degree north of the session location is about 1.11 km, since one degree of
		// latitude is about 111 km. The distance cell must show exactly "1.11km".
		double lat = UserSession.getInstance().getLocation().latitude + 0.01, lng = UserSession.getInstance().getLocation().longitude;
		Gateway.get().store.table("activity").add(new JSONObject().put("nbr", "L-1").put("activityTypeNbr", "LEAGUE_BALL").put("sportsTypeNbr", "FOOTBALL")
				.put("activityName", "City league").put("nickName", "Org").put("stateAndJoinedDesc", "正在进行").put("lat", lat).put("lng", lng));
		// One enroll row for L-1 is what makes its count cell read "1".
		Gateway.get().store.table("enroll").add(new JSONObject().put("activityNbr", "L-1").put("userNbr", me.get("userNbr")));
		MatchActivity a = Robolectric.buildActivity(MatchActivity.class).setup().get();
		ListView list = rows(a, R.id.list_match);
		// Other activities can share the list, so the loop walks only the data positions between
		// headers and footers and checks the L-1 row wherever it lands. If L-1 is missing, nothing
		// is clicked and the intent below is null.
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			if ("L-1".equals(((ActivityDetail) list.getItemAtPosition(i)).nbr)) {
				View row = list.getAdapter().getView(i, null, list);
				assertEquals("1", ((TextView) row.findViewById(R.id.row_count)).getText().toString());
				assertEquals("1.11km", ((TextView) row.findViewById(R.id.row_distance)).getText().toString());
				list.performItemClick(null, i, 0);
			}
		}
		Intent league = shadowOf(a).getNextStartedActivity();
		assertEquals(LeagueDetailActivity.class.getName(), league.getComponent().getClassName());
		assertEquals("L-1", league.getStringExtra("activityNbr"));
	}

	@Test
	public void inviteFriendsBySocialNetworkAndSms() throws Exception {
		// Registers Amy's number as an app user, so her row shows the joined label while Zed's
		// shows the invite button.
		UserCodes.addPhoneUser(Gateway.get().store, "13500000002", "pw");
		// Binds the fake provider to the contacts authority, so the contacts screen's query
		// reaches it.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();
		assertEquals("Me", ((TextView) a.findViewById(R.id.nameTextView)).getText().toString());
		// The social share button is expected only to toast that the app is not installed, and to
		// start nothing.
		a.findViewById(R.id.wxSessionView).performClick();
		assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.contactsView).performClick();
		Intent contacts = shadowOf(a).getNextStartedActivity();
		ContactsActivity c = Robolectric.buildActivity(ContactsActivity.class, contacts).setup().get();
		ListView list = rows(c, R.id.list_view);
		// Amy is expected at position 0 and Zed at 1, the reverse of the provider's order.
		View amy = list.getAdapter().getView(0, null, list), zed = list.getAdapter().getView(1, null, list);
		assertEquals("已加入", ((TextView) amy.findViewById(R.id.row_invite_button)).getText().toString());
		assertEquals("邀请", ((TextView) zed.findViewById(R.id.row_invite_button)).getText().toString());
		zed.findViewById(R.id.row_invite_button).performClick();
		Intent sms = shadowOf(c).getNextStartedActivity();
		// Zed's "135 0000 0001" must arrive with its spaces removed in the smsto: uri.
		assertEquals("smsto:13500000001", sms.getDataString());
	}

	@Test
	public void guideAndMyCenterFromTheHost() throws Exception {
		GuideActivity g = Robolectric.buildActivity(GuideActivity.class).setup().get();
		// Four presses of startButton are expected to leave the guide and start the main map.
		for (int i = 0; i < 4; i++) {
			g.findViewById(R.id.startButton).performClick();
		}
		assertEquals(MainMapActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
		MyCenterActivity m = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
		m.findViewById(R.id.wait_org_mat).performClick();
		Intent next = shadowOf(m).getNextStartedActivity();
		assertEquals(MyCreateAndJoinActivity.class.getName(), next.getComponent().getClassName());
		// The pending-organisation entry must pass type 1000, and a missing extra would read as
		// the default 0.
		assertEquals(1000, next.getIntExtra("type", 0));
	}
}
