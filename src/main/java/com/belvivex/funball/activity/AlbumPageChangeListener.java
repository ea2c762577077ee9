/*
 * Keeps the album page counter in step with the ViewPager; only page selection is handled, and the
 * scroll callbacks do nothing.
 */
package com.belvivex.funball.activity;

import android.support.v4.view.ViewPager;

class AlbumPageChangeListener implements ViewPager.OnPageChangeListener {

	final AlbumActivity albumActivity;
	
	AlbumPageChangeListener(AlbumActivity albumActivity) {
		this.albumActivity = albumActivity;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Positions are zero-based but the label is one-based, so selecting position 2 of 5 photos
		// shows "3/5".
		albumActivity.pageIndicator.setText((position + 1) + "/" + albumActivity.photoUrls.size());
	}
}
