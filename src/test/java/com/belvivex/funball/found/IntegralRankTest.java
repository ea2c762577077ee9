/*
 * Walks from the ranking main screen to one rule's list, and from there to the ranking under that
 * rule, checking the order by integral. The test seeds rule R9 and two users scored under it, Zhao
 * with 30 and Wu with 12, so Zhao must come first. next builds whatever activity the previous
 * screen started, taking the class from the intent's component. cell reads a field from a data
 * row, counting positions after the header views.
 */
package com.belvivex.funball.found;

import static com.belvivex.funball.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.Gateway;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.found.IntegralRankMainActivity;
import com.belvivex.funball.gateway.GatewayStandIn.Store;
import com.belvivex.funball.gateway.UserCodes;
import com.belvivex.funball.login.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntegralRankTest {

	private static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Class.forName with asSubclass turns the started component's name into an Activity class
		// that Robolectric can build with the same intent.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private static String cell(ListView list, int position, int id) {
		// Shifts the data position past the header views, so position 0 is the first data row.
		View row = list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void score(Store store, String nick, int integral) throws Exception {
		// The store's next number with an empty prefix makes the phone unique within the run.
		JSONObject u = UserCodes.addPhoneUser(store, "1390000" + store.nextNbr(""), "pw").put("nickName", nick);
		store.table("integral").add(new JSONObject().put("userNbr", u.get("userNbr")).put("integraMatchCustomNbr", "R9").put("integral", integral));
	}

	@Test
	public void browseTheRankingListsThenOneRulesRanking() throws Exception {
		Screens.freshProcess();
		Store store = Gateway.get().store;
		// The rule's name, Judian, is what the rule list must show in its first row.
		store.table("integralRule").add(new JSONObject().put("nbr", "R9").put("name", "Judian").put("ownerNbr", "201506242138340030000000000115"));
		score(store, "Wu", 12);
		score(store, "Zhao", 30);

		IntegralRankMainActivity main = Robolectric.buildActivity(IntegralRankMainActivity.class).setup().get();
		// This item on the main screen opens the rule list, which is built from the started
		// intent.
		main.findViewById(R.id.rl_item_judian).performClick();
		Activity rules = next(main);
		ListView ruleList = (ListView) rules.findViewById(R.id.listView);
		waitFor(() -> ruleList.getAdapter() != null && ruleList.getAdapter().getCount() > 0);
		assertEquals("Judian", cell(ruleList, 0, R.id.txt_zheping_name));

		ruleList.performItemClick(null, 0, 0);
		Activity ranking = next(rules);
		ListView rankList = (ListView) ranking.findViewById(R.id.listView);
		// Waits for at least one data row beyond the header and footer views.
		waitFor(() -> rankList.getAdapter() != null && rankList.getAdapter().getCount() > rankList.getHeaderViewsCount() + rankList.getFooterViewsCount());
		// Ranked by integral, highest first: Zhao's 30 comes before Wu's 12, and the points column
		// shows 30.
		assertEquals("Zhao", cell(rankList, 0, R.id.txt_rank_team_name));
		assertEquals("30", cell(rankList, 0, R.id.txt_rank_points));
		assertEquals("Wu", cell(rankList, 1, R.id.txt_rank_team_name));
	}
}
