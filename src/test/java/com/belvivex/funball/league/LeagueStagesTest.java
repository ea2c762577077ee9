/*
 * Tests the stages of a league the logged-in user organises: the group schedule, results entry,
 * standings and judge confirmation, the knockout brackets, and the final podium. Leagues are
 * seeded as rows in the gateway's store. They are moved forward by calling gateway handlers
 * directly by transaction code (leagueGroup, sureRoundResult, sureScheduleResult,
 * lookUpEliminateGroup) with JSON requests, and the screens are then opened on the result. players
 * records the enrolled user numbers in enrolment order, and assertions index into it. Checks
 * compare what the screens show with the schedule, standing and eliminate rows in the store.
 */
package com.belvivex.funball.league;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.league.LeagueResultActivity;
import com.belvivex.funball.activity.league.LeagueRoundGroupActivity;
import com.belvivex.funball.gateway.GatewayStandIn.Store;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Group stage, standings, knockout and podium (C3 to C6) of a league I organise, drawn as C1 sends it. */
@RunWith(RobolectricTestRunner.class)
public class LeagueStagesTest {

	private final Store store = Gateway.get().store;
	/**
	 * The organiser's user number, written as creatorNbr on each league and sent as
	 * currentUserNbr.
	 */
	private String me;
	/**
	 * Enrolled players in enrolment order, so players.get(0) is the first nick passed to league.
	 * JUnit builds a new instance for each test, so the list starts empty every time.
	 */
	private final ArrayList<String> players = new ArrayList<String>();

	@Before
	public void start() throws Exception {
		Screens.freshProcess();
		me = Screens.login("1374000" + System.nanoTime() % 10000, "pw").getString("userNbr");
	}

	/** A league I organise with the players enrolled and drawn by the stand-in's leagueGroup. */
	private String league(int groups, String... nicks) throws Exception {
		String nbr = store.nextNbr("L");
		// A LEAGUE_BALL activity whose creator is the logged-in user, so the screens treat that
		// user as organiser.
		store.table("activity").add(new JSONObject().put("nbr", nbr).put("activityTypeNbr", "LEAGUE_BALL").put("creatorNbr", me));
		for (String nick : nicks) {
			// Each player gets a phone made of 1375 plus the nanosecond clock modulo 10000000, and
			// an enroll row in this league.
			JSONObject u = UserCodes.addPhoneUser(store, "1375" + System.nanoTime() % 10000000, "pw").put("nickName", nick);
			store.table("enroll").add(new JSONObject().put("activityNbr", nbr).put("userNbr", u.get("userNbr")));
			players.add(u.getString("userNbr"));
		}
		// Draws the groups through the leagueGroup handler with the requested group count and
		// topPositionNum 2, before any screen is opened.
		answer("leagueGroup", new JSONObject().put("activityNbr", nbr).put("groupNum", groups).put("topPositionNum", 2));
		return nbr;
	}

	/** Four players in two groups (A: 0 and 2, B: 1 and 3), the judge's positions confirmed: semi-finals A1-B2, B1-A2. */
	private String knockout() throws Exception {
		String nbr = league(2, "Ann", "Bo", "Cy", "Di");
		JSONArray scores = new JSONArray();
		for (int i = 0; i < 4; i++) {
			// The worked numbers for Ann, Bo, Cy and Di are groupIntegral 6, 5, 4, 3 and position
			// i/2+1 = 1, 1, 2, 2. Group A holds Ann in first and Cy in second; group B holds Bo in
			// first and Di in second. That is why the first semi-final below pairs Ann with Di.
			scores.put(new JSONObject().put("parterNbr", players.get(i)).put("groupIntegral", 6 - i).put("position", i / 2 + 1));
		}
		// Confirms the positions as the organiser, which the knockout tests need before brackets
		// exist.
		answer("sureRoundResult", new JSONObject().put("currentUserNbr", me).put("activityNbr", nbr).put("roundMemberScores", scores));
		return nbr;
	}

	private static void answer(String transCode, JSONObject request) throws Exception {
		// Looks up the gateway handler for the transaction code and answers the request. The
		// return value is ignored; only the store changes matter.
		Gateway.get().handler(transCode).answer(request);
	}

	private static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private static ListView list(Activity a, int id, int count) {
		ListView list = (ListView) a.findViewById(id);
		// Waits for the exact adapter count. For a ListView with header or footer views, that
		// count includes them.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		// The decor view lets the view-based helper reach any view in the activity's window.
		return text(a.getWindow().getDecorView(), id);
	}

	/** Fills the open score dialog with the two scores and sends it. */
	private static void enterScore(String a, String b) {
		// The score dialog is the most recent one shown. Its team_name and score fields take the
		// two sides' scores.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.team_name)).setText(a);
		((EditText) d.findViewById(R.id.score)).setText(b);
		d.findViewById(R.id.positive).performClick();
		// The dialog closes once the score has been sent, and the row text is checked only after
		// that.
		waitFor(() -> !d.isShowing());
	}

	private Activity groups(String nbr, int rows) throws Exception {
		Activity a = Robolectric.buildActivity(LeagueRoundGroupActivity.class, new Intent().putExtra("activityNbr", nbr)).setup().get();
		// Waits until the group list holds the expected number of rows before returning.
		list(a, R.id.pull_refresh_list, rows);
		return a;
	}

	@Test
	public void viewAGroupScheduleThenEnterAResult() throws Exception {
		String nbr = league(1, "Ann", "Bo");
		Activity groups = groups(nbr, 2);
		((ListView) groups.findViewById(R.id.pull_refresh_list)).performItemClick(null, 0, 0);
		Activity schedule = next(groups);
		// A one-group, two-player league has a single match, Ann against Bo.
		ListView matches = list(schedule, R.id.list_view, 1);
		View row = matches.getAdapter().getView(0, null, matches);
		assertEquals("Ann", text(row, R.id.team_name1));
		assertEquals("Bo", text(row, R.id.team_name2));
		row.findViewById(R.id.result_text).performClick();
		enterScore("3", "1");
		// After 3:1 the row shows the result label followed by the score. The schedule row's
		// winner is Ann, the first enrolled player.
		assertEquals(schedule.getString(R.string.result) + "3:1", text(row, R.id.result_text));
		assertEquals(players.get(0), store.find("schedule", "activityNbr", nbr).getString("winnerNbr"));
	}

	@Test
	public void aJudgeGivesTheGroupPositionsThenConfirms() throws Exception {
		String nbr = league(1, "Ann", "Bo");
		// Enters 2:0 for the only match through the handler, so the standings already have a score
		// when the screens open.
		answer("sureScheduleResult", new JSONObject().put("scheduleNbr", store.find("schedule", "activityNbr", nbr).get("nbr")).put("result", "2:0"));
		Activity groups = groups(nbr, 2);
		((ListView) groups.findViewById(R.id.pull_refresh_list)).performItemClick(null, 0, 0);
		Activity schedule = next(groups);
		schedule.findViewById(R.id.title_right_text).performClick();
		Activity standings = next(schedule);
		ListView rows = list(standings, R.id.list_view, 2);
		// The confirm button is visible because the logged-in user organises the league.
		assertEquals(View.VISIBLE, standings.findViewById(R.id.confirm_button).getVisibility());
		// The first standings row is expected to show a group score of 3 after the 2:0 result.
		assertEquals("3", text(rows.getAdapter().getView(0, null, rows), R.id.group_score));
		standings.findViewById(R.id.confirm_button).performClick();
		// Confirming before any positions are given is refused with the missing-positions toast,
		// formatted with group 1.
		assertEquals(standings.getString(R.string.missing_round_group_tips, "1"), ShadowToast.getTextOfLatestToast());
		// Gives rows 0 and 1 positions 1 and 2 through each row's position dialog.
		for (int i = 0; i < 2; i++) {
			rows.getAdapter().getView(i, null, rows).findViewById(R.id.group_info).performClick();
			Dialog d = ShadowDialog.getLatestDialog();
			((EditText) d.findViewById(R.id.new_xinge)).setText(String.valueOf(i + 1));
			d.findViewById(R.id.positive).performClick();
		}
		standings.findViewById(R.id.confirm_button).performClick();
		waitFor(standings::isFinishing);
		assertTrue(standings.isFinishing());
		// Once confirmed, the standings screen finishes and Bo's standing row holds position 2.
		assertEquals("2", store.table("standing").stream().filter(s -> s.optString("parterNbr").equals(players.get(1))).findFirst().get()
				.getString("position"));
	}

	@Test
	public void viewTheKnockoutBracketsThenEnterAScore() throws Exception {
		String nbr = knockout();
		// The knockout league's group screen is expected to show three rows, and the third opens
		// the brackets.
		Activity groups = groups(nbr, 3);
		((ListView) groups.findViewById(R.id.pull_refresh_list)).performItemClick(null, 2, 0);
		Activity brackets = next(groups);
		ListView rounds = list(brackets, R.id.pull_refresh_list, 2);
		// There are two knockout rounds, and the second row's label is compared with the fixed
		// final-round text.
		assertEquals("决赛", text(rounds.getAdapter().getView(1, null, rounds), R.id.team_list_item1));
		rounds.performItemClick(null, 0, 0);
		Activity semis = next(brackets);
		ListView matches = list(semis, R.id.pull_refresh_list, 2);
		View row = matches.getAdapter().getView(0, null, matches);
		assertEquals("Ann", text(row, R.id.team_name1));
		assertEquals("Di", text(row, R.id.team_name2));
		row.findViewById(R.id.result_text).performClick();
		enterScore("2", "1");
		assertEquals(semis.getString(R.string.result) + "2:1", text(row, R.id.result_text));
		// Winning the first semi-final must put Ann into the final: the final is the eliminate
		// group with eliminateOrder 2, and Ann becomes parter1 of its schedule.
		JSONObject fin = store.table("eliminate").stream().filter(e -> e.optString("activityNbr").equals(nbr) && e.optInt("eliminateOrder") == 2)
				.findFirst().get();
		assertEquals(players.get(0), store.find("schedule", "eliminateGroupNbr", fin.getString("nbr")).getString("parter1Nbr"));
	}

	@Test
	public void theFinalResultsShowThePodium() throws Exception {
		String nbr = knockout();
		// Builds the knockout groups and their schedules through the handler, so there are matches
		// to enter results for.
		answer("lookUpEliminateGroup", new JSONObject().put("activityNbr", nbr));
		// Loops over a copy of the schedule table, so the loop is not affected if the handlers add
		// rows while it runs.
		for (JSONObject s : new ArrayList<JSONObject>(store.table("schedule"))) {
			if (!s.optString("eliminateGroupNbr").isEmpty() && s.getString("activityNbr").equals(nbr)) {
				// Every knockout match of this league is entered as 2:1, so the first side wins
				// each one. That gives the podium asserted below: Ann, Bo, Di, Cy.
				answer("sureScheduleResult", new JSONObject().put("scheduleNbr", s.get("nbr")).put("result", "2:1").put("type", "eliminate"));
			}
		}
		LeagueResultActivity a = Robolectric.buildActivity(LeagueResultActivity.class, new Intent().putExtra("activityNbr", nbr)).setup().get();
		// The results screen fills its fourth section last; waiting for it means the whole podium
		// has been shown.
		waitFor(() -> a.findViewById(R.id.section_four).getVisibility() == View.VISIBLE);
		assertEquals("Ann", text(a, R.id.text_champion_name));
		// The champion's score is 6, Ann's groupIntegral from knockout.
		assertEquals(a.getString(R.string.score, 6), text(a, R.id.text_champion));
		assertEquals("Bo", text(a, R.id.text_second_name));
		assertEquals("Di", text(a, R.id.text_third_name));
		assertEquals("Cy", text(a, R.id.text_fourth_name));
	}
}
