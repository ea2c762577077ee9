/*
 * Shows each AlbumImage as a photo_item tile whose picture is loaded from the server using the
 * item's thumbnail path.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.ImageLoader2;

import java.util.List;

/**
 * 活动照片列表适配器
 */
public class PhotoAdapter extends ArrayAdapter {

	public PhotoAdapter(Context context, List list) {
		super(context, 1, list);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Only a new row is inflated; a recycled one keeps its image view.
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.photo_item, null);
		}
		
		AlbumImage item = (AlbumImage) getItem(position);

		ImageView imageView = ViewHolder.getCachedView(convertView, R.id.activity_photo);
		// The image is requested on every bind, so a recycled tile is given the new item's
		// picture.
		ImageLoader2.displayImage(getContext(), "http://www.appserver.example/" + item.thumbnailAddress, imageView);
		
		return convertView;
	}
}
