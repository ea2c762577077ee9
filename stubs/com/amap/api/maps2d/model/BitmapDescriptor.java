// Stand-in for AMap's BitmapDescriptor: a marker image, from a bitmap or a drawable resource.
package com.amap.api.maps2d.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapDescriptor {
	private final Bitmap bitmap;
	private final int resId;

	BitmapDescriptor(Bitmap bitmap, int resId) {
		this.bitmap = bitmap;
		this.resId = resId;
	}

	void showIn(ImageView view) {
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			view.setImageResource(resId);
		}
	}
}
