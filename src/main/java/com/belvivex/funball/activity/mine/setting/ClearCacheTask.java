/*
 * Runs as the action of the clear-cache confirm dialog: empties the image loader's disk and memory
 * caches, resets the MediaStorage directories, then toasts that the cache is cleared.
 */
package com.belvivex.funball.activity.mine.setting;

import com.belvivex.funball.R;
import com.belvivex.funball.storage.MediaStorage;
import com.belvivex.funball.util.DialogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class ClearCacheTask implements Runnable {

	final MySettingActivity activity;

	ClearCacheTask(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ImageLoader imageLoader = ImageLoader.getInstance();
		
		imageLoader.clearDiskCache();
		imageLoader.clearMemoryCache();
		
		MediaStorage.resetDirectories();
		
		DialogUtils.showToast(activity.activityContext, R.string.cache_cleared);
	}

}
