/*
 * Loads the team album into the detail screen. The whole parsed AlbumInfo is kept on the activity,
 * while the grid shows only a preview, and a tap on the grid opens the full viewer through
 * AlbumItemClickListener.
 */
package com.belvivex.funball.activity.team;

import com.belvivex.funball.adapter.PhotoAdapter2;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.AlbumInfo;
import com.belvivex.funball.util.DialogUtils;

class LoadAlbumCallback extends ApiResponseHandler {

	final LoadAlbumRunnable loadTask;
	
	LoadAlbumCallback(LoadAlbumRunnable loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public void onResult(String result) {
		loadTask.activity.albumImages = new AlbumInfo();
		loadTask.activity.albumImages.parse(result);
		// Show at most the first three photos
		if (loadTask.activity.albumImages.albums.size() > 3) {
			// subList is a view over the full list, so seven photos show the first three in the
			// grid while albumImages still holds all seven for the viewer.
			loadTask.activity.dynamicAdapter = new PhotoAdapter2(loadTask.activity.activityContext, loadTask.activity.albumImages.albums.subList(0, 3));
		} else {
			loadTask.activity.dynamicAdapter = new PhotoAdapter2(loadTask.activity.activityContext, loadTask.activity.albumImages.albums);
		}
		loadTask.activity.recentGrid.setAdapter(loadTask.activity.dynamicAdapter);
		loadTask.activity.recentGrid.setOnItemClickListener(new AlbumItemClickListener(this));
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		// Unlike the other callbacks here, neither path of this callback dismisses a progress
		// dialog.
		DialogUtils.showToastText(loadTask.activity.activityContext, errorMessage);
	}

}
