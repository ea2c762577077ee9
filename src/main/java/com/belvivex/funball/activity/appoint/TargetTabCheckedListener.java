/*
 * Applies one fragment transaction per tab change: every visible fragment is hidden, then the
 * chosen fragment is shown or, on first selection, created with its adapter and added. The commit
 * happens once at the end.
 */
package com.belvivex.funball.activity.appoint;

import android.widget.RadioGroup;

import com.belvivex.funball.R;
import com.belvivex.funball.fragment.ListViewFragment;

class TargetTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final AppointTargetActivity activity;

	TargetTabCheckedListener(AppointTargetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		android.support.v4.app.FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
		activity.hideFragments(transaction);
		switch (checkedId) {
		case R.id.appoint_radio_first:
			// The circle fragment can be shown directly because initViews already added it.
			transaction.show(activity.circleFragment);
			break;

		case R.id.appoint_radio_second:
			if (activity.teamFragment == null) {
				activity.teamFragment = new ListViewFragment();
				activity.teamFragment.setAdapter(activity.teamAdapter);
				// add() puts the new fragment in place; later selections take the show() branch
				// instead.
				transaction.add(R.id.appoint_target_fragment, activity.teamFragment);
			}
			else {
				transaction.show(activity.teamFragment);
			}
			break;

		case R.id.appoint_target_person:
			if (activity.personFragment == null) {
				activity.personFragment = new ListViewFragment();
				activity.personFragment.setAdapter(activity.personAdapter);
				transaction.add(R.id.appoint_target_fragment, activity.personFragment);
			}
			else {
				transaction.show(activity.personFragment);
			}
			break;

		case R.id.appoint_target_club:
			if (activity.clubFragment == null) {
				activity.clubFragment = new ListViewFragment();
				activity.clubFragment.setAdapter(activity.clubAdapter);
				transaction.add(R.id.appoint_target_fragment, activity.clubFragment);
			}
			else {
				transaction.show(activity.clubFragment);
			}
			break;

		default:
			break;
		}
		transaction.commit();
	}
}
