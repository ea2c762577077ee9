/*
 * Listens for an image load. When the load completes, it blurs the picture, stores the result in
 * DragGridAdapter2's bitmapCache under the given key and shows it in the target view. Start,
 * failure and cancel do nothing, so in those cases the target keeps whatever it already showed.
 */
package com.belvivex.funball.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.belvivex.funball.util.ImageLoader2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BlurImageLoadingListener implements ImageLoadingListener {

	final DragGridAdapter2 adapter;
	private final String imageKey;
	private final ImageView target;

	BlurImageLoadingListener(DragGridAdapter2 adapter, String imageKey, ImageView target) {
		this.adapter = adapter;
		this.imageKey = imageKey;
		this.target = target;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		Bitmap bitmap = ImageLoader2.blurBitmap(loadedImage, 30);
		// Stored before display, so later lookups by this key in bitmapCache get the blurred
		// bitmap and not the raw one.
		adapter.bitmapCache.put(imageKey, bitmap);
		target.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
