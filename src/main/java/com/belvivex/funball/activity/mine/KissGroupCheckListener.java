/*
 * Switches which fragment is shown in KissGroupActivity's fragment_layout as the radio selection
 * changes. The official and team tabs each create a ListViewFragment, using adapter2 or adapter3,
 * the first time they are picked, and only show it after that. Every branch calls hideFragments in
 * the same transaction before showing its fragment, so only one fragment is left visible.
 */
package com.belvivex.funball.activity.mine;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.belvivex.funball.R;
import com.belvivex.funball.fragment.ListViewFragment;

class KissGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
	
	final KissGroupActivity activity;
	
	KissGroupCheckListener(KissGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId) {
		case R.id.friends_button:
			// fragmentOne is only shown here and never created, so it must already have been added
			// before this tab is picked.
			FragmentTransaction trans = activity.fragmentManager.beginTransaction();
			activity.hideFragments(trans);
			trans.show(activity.fragmentOne).commit();
			break;
		case R.id.official_button:
			// The adapter is set on the new fragment before it is added, so the fragment has its
			// data when it first appears.
			if (activity.fragmentTwo == null) {
				trans = activity.fragmentManager.beginTransaction();
				activity.hideFragments(trans);
				activity.fragmentTwo = new ListViewFragment();
				activity.fragmentTwo.setAdapter(activity.adapter2);
				
				trans.add(R.id.fragment_layout, activity.fragmentTwo).commit();
			} else {
				trans = activity.fragmentManager.beginTransaction();
				activity.hideFragments(trans);
				trans.show(activity.fragmentTwo).commit();
			}
			
			break;
		case R.id.team_button:
			if (activity.fragmentThree == null) {
				trans = activity.fragmentManager.beginTransaction();
				activity.hideFragments(trans);
				activity.fragmentThree = new ListViewFragment();
				activity.fragmentThree.setAdapter(activity.adapter3);
				
				trans.add(R.id.fragment_layout, activity.fragmentThree).commit();
			} else {
				trans = activity.fragmentManager.beginTransaction();
				activity.hideFragments(trans);
				trans.show(activity.fragmentThree).commit();
			}
			
			// An id not listed here starts no transaction.
			break;
		}
	}

}
