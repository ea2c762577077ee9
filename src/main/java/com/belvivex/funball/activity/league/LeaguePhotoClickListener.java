/*
 * Opens the album viewer when a league photo is tapped and hands it full URLs built from every
 * image's original address.
 */
package com.belvivex.funball.activity.league;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.AlbumActivity;
import com.belvivex.funball.model.AlbumImage;

import java.util.ArrayList;

class LeaguePhotoClickListener implements AdapterView.OnItemClickListener {
	final LeagueDetailActivity owner;

	LeaguePhotoClickListener(LeagueDetailActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		ArrayList<String> photoUrls = new ArrayList<String>();
		for (int i = 0; i < this.owner.league.images.size(); i++) {
			// Each relative original-file address gets the site's base address in front; the cast
			// relies on images holding AlbumImage entries.
			photoUrls.add("http://www.ballclub.example/" + ((AlbumImage) this.owner.league.images.get(i)).originalAddress);
		}
		Intent intent = new Intent(this.owner.activityContext, AlbumActivity.class);
		intent.putExtra("photoUrls", photoUrls);
		this.owner.startActivity(intent);
	}
}
