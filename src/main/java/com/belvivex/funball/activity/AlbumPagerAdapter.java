/*
 * Feeds a ViewPager one inflated gallery view per image URL. The constructor inflates every page
 * view up front. instantiateItem loads that page's image and attaches the view, and destroyItem
 * only detaches the same view so it can be reused.
 */
package com.belvivex.funball.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvivex.funball.R;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;

class AlbumPagerAdapter extends PagerAdapter {

	final AlbumActivity activity;
	private ArrayList imageUrls = new ArrayList();
	/**
	 * Filled once in the constructor with one entry per URL, so index i here matches URL i.
	 */
	private ArrayList pageViews = new ArrayList();
	
	public AlbumPagerAdapter(AlbumActivity activity, ArrayList images) {
		this.activity = activity;
		this.imageUrls = images;
		
		for (int i = 0; i < this.imageUrls.size(); i++) {
			pageViews.add(View.inflate(activity.activityContext, R.layout.gallery_view, null));
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view stays in pageViews after removal and is added back by instantiateItem.
		container.removeView((View)pageViews.get(position));
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = (View)pageViews.get(position);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		// The image is loaded again each time the page is instantiated.
		ImageLoader2.displayImage(activity.activityContext, (String) imageUrls.get(position), image);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

}
