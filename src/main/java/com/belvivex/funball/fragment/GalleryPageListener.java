package com.belvivex.funball.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class GalleryPageListener implements AdapterView.OnItemSelectedListener {
	final HomeFragment home;
	
	GalleryPageListener(HomeFragment home){
		this.home=home;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		int i = position % home.bannerImages.size();
		((ImageView) home.bannerDots.get(home.bannerIndex)).setImageResource(2130837560);
		((ImageView) home.bannerDots.get(i)).setImageResource(2130837561);
		home.bannerIndex = i;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
