/*
 * Click handler that closes the album screen by finishing the AlbumActivity it was built with.
 */
package com.belvivex.funball.activity;

import android.view.View;

class AlbumCloseClickListener implements View.OnClickListener {

	final AlbumActivity activity;
	
	AlbumCloseClickListener(AlbumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
