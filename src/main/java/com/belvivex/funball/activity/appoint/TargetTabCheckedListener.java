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
		android.support.v4.app.y transaction = activity.fragmentManager.a();
		activity.hideFragments(transaction);
		switch (checkedId) {
		case R.id.appoint_radio_first:
			transaction.b(activity.circleFragment);
			break;

		case R.id.appoint_radio_second:
			if (activity.teamFragment == null) {
				activity.teamFragment = new ListViewFragment();
				activity.teamFragment.setAdapter(activity.teamAdapter);
				transaction.a(R.id.appoint_target_fragment, activity.teamFragment);
			}
			else {
				transaction.b(activity.teamFragment);
			}
			break;

		case R.id.appoint_target_person:
			if (activity.personFragment == null) {
				activity.personFragment = new ListViewFragment();
				activity.personFragment.setAdapter(activity.personAdapter);
				transaction.a(R.id.appoint_target_fragment, activity.personFragment);
			}
			else {
				transaction.b(activity.personFragment);
			}
			break;

		case R.id.appoint_target_club:
			if (activity.clubFragment == null) {
				activity.clubFragment = new ListViewFragment();
				activity.clubFragment.setAdapter(activity.clubAdapter);
				transaction.a(R.id.appoint_target_fragment, activity.clubFragment);
			}
			else {
				transaction.b(activity.clubFragment);
			}
			break;

		default:
			break;
		}
		transaction.a();
	}
}
