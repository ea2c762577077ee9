/*
 * Opens AlbumActivity with the full-size URLs of every image in the loaded album, not just the
 * three or fewer shown in the grid. Each URL is built by putting a fixed host prefix before
 * originalAddress.
 */
package com.belvivex.funball.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.AlbumActivity;
import com.belvivex.funball.model.AlbumImage;

import java.util.ArrayList;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final LoadPhotosCallback callback;

	PhotoItemClickListener(LoadPhotosCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// URLs keep album order, so entry i of the list matches album image i.
		ArrayList<String> paths = new ArrayList<String>();
		for (int i = 0; i < callback.loader.activity.albumImages.albums.size(); i++) {
			paths.add("http://www.sportsapp.example/" + ((AlbumImage)callback.loader.activity.albumImages.albums.get(i)).originalAddress);
		}
		Intent intent = new Intent(callback.loader.activity.activityContext, AlbumActivity.class);
		intent.putExtra("photoUrls", paths);
		callback.loader.activity.startActivity(intent);
	}
}
