/*
 * Applies a search term to the find-person screen. It stores the text as the keyword and as the
 * request note, then calls autoRefresh, so the note is set before any reload reads the request.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.view.OnSearchListener;

class FindPersonSearchListener implements OnSearchListener {
	final FindPersonListActivity activity;

	FindPersonSearchListener(FindPersonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearch(String txt) {
        activity.keyword = txt;
        activity.requestModel.note = txt;
        activity.listView.autoRefresh();
	}
}
