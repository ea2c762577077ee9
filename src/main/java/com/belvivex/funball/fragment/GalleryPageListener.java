/*
 * Moves the banner dot highlight to follow the gallery selection, using HomeFragment's banner
 * fields.
 */
package com.belvivex.funball.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.belvivex.funball.R;

class GalleryPageListener implements AdapterView.OnItemSelectedListener {
	final HomeFragment home;
	
	GalleryPageListener(HomeFragment home){
		this.home=home;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Wraps the position onto the image count, e.g. position 5 with two images gives dot 1;
		// the old dot is cleared before bannerIndex moves.
		int i = position % home.bannerImages.size();
		((ImageView) home.bannerDots.get(home.bannerIndex)).setImageResource(R.drawable.banner_dot_normal);
		((ImageView) home.bannerDots.get(i)).setImageResource(R.drawable.banner_dot_selected);
		home.bannerIndex = i;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
