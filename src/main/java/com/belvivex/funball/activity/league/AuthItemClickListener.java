/*
 * Opens LeagueChoiceActivity for the tapped rule row, reaching the activity through the callback
 * and then its task (owner.owner).
 */
package com.belvivex.funball.activity.league;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.model.IntegralRule;

class AuthItemClickListener implements AdapterView.OnItemClickListener
{
	final AuthCheckCallback owner;

	AuthItemClickListener(AuthCheckCallback callback)
	{
		owner = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The position indexes dataList directly, which matches the rows because
		// IntegralItemAdapter was built over that same list.
		IntegralRule matchCustom = (IntegralRule) owner.owner.activity.dataList.get(position);
		Intent intent = new Intent(owner.owner.activity.activityContext, LeagueChoiceActivity.class);
		// The rule travels under the key IntegralMatchCustomeVO, the same key CreateLeagueCallback
		// uses when it forwards the rule.
		intent.putExtra("IntegralMatchCustomeVO", matchCustom);
		intent.putExtra("SubActivityType", "integralLeague");
		owner.owner.activity.startActivity(intent);
	}
}
