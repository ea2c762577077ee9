/*
 * Parses the album reply requested by LoadPhotosRunnable into the activity's albumImages, then
 * shows at most three images in photoGrid. It also installs PhotoItemClickListener so that a tap
 * opens the album. Errors only show a toast, and no progress dialog is touched here.
 */
package com.belvivex.funball.activity.circle;

import com.belvivex.funball.adapter.PhotoAdapter2;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.AlbumInfo;
import com.belvivex.funball.util.DialogUtils;

class LoadPhotosCallback extends ApiResponseHandler {
	
	final LoadPhotosRunnable loader;

	LoadPhotosCallback(LoadPhotosRunnable loader) {
		this.loader = loader;
	}

	@Override
	public void onResult(String result) {
		loader.activity.albumImages = new AlbumInfo();
		loader.activity.albumImages.parse(result);
		
		// With 5 images, the grid gets a subList view of indices 0 to 2. The full list stays in
		// albumImages, so the click listener can still pass all 5.
		if (loader.activity.albumImages.albums.size() > 3) {
			loader.activity.dynamicAdapter = new PhotoAdapter2(loader.activity.activityContext, loader.activity.albumImages.albums.subList(0, 3));
		} else {
			loader.activity.dynamicAdapter = new PhotoAdapter2(loader.activity.activityContext, loader.activity.albumImages.albums);
		}
		loader.activity.photoGrid.setAdapter(loader.activity.dynamicAdapter);
		loader.activity.photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
	}

	@Override
	public void onError(String errorCode, String msg) {
		DialogUtils.showToastText(loader.activity.activityContext, msg);
	}

}
