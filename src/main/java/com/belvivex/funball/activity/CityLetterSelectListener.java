/*
 * Jumps the city list to the first entry for a letter picked on the letter index bar.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.view.sortlistview.OnLetterChangedListener;

class CityLetterSelectListener implements OnLetterChangedListener {

	final CityListActivity activity;
	
	CityLetterSelectListener(CityListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLetterChanged(String s) {
		// The letter is ignored while the activity has no adapter. Only the first character of s
		// is used, and -1 means no entry starts with that letter.
		if (activity.adapter != null) {
			int position = activity.adapter.getPositionForLetter(s.charAt(0));
			if(position != -1) {
				activity.listView.setSelection(position);
			}
		}
	}
}
