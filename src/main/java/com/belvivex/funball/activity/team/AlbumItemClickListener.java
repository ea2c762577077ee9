/*
 * Opens the full album viewer when any thumbnail in the team's recent-photo grid is tapped.
 */
package com.belvivex.funball.activity.team;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.AlbumActivity;
import com.belvivex.funball.model.AlbumImage;

import java.util.ArrayList;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

	final LoadAlbumCallback loadCallback;
	
	AlbumItemClickListener(LoadAlbumCallback loadCallback) {
		this.loadCallback = loadCallback;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position is ignored: every loaded album image goes into the list, each
		// original address prefixed with the server base URL, so the viewer gets the whole album
		// and not only the three grid previews.
		ArrayList<String> photos = new ArrayList<String>();
		for (int i = 0; i < loadCallback.loadTask.activity.albumImages.albums.size(); i++) {
			AlbumImage image = (AlbumImage) loadCallback.loadTask.activity.albumImages.albums.get(i);
			photos.add("http://www.sportsapp.example/" + image.originalAddress);
		}
		
		Intent intent = new Intent(loadCallback.loadTask.activity.activityContext, AlbumActivity.class);
		intent.putExtra("photoUrls", photos);
		loadCallback.loadTask.activity.startActivity(intent);
	}

}
