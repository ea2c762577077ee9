/*
 * Pull-to-refresh listener that only calls autoRefresh on the find-person list view.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.view.refreshlistview.OnRefreshListener;

class FindPersonRefreshListener implements OnRefreshListener {
	final FindPersonListActivity activity;

	FindPersonRefreshListener(FindPersonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
        activity.listView.autoRefresh();
	}
}
