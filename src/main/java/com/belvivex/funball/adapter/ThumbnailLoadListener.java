/*
 * Receives the result of one ImageLoader.loadImage call started by DragGridAdapter.getView. A
 * completed load is shrunk to a thumbnail, stored in the adapter's bitmapCache and shown in the
 * image view captured when the load began. Cancelled and failed loads do nothing, so the view
 * keeps what it had.
 */
package com.belvivex.funball.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.belvivex.funball.util.ImageLoader2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 活动照片列表缩略图加载监听器
 */
class ThumbnailLoadListener implements ImageLoadingListener {
	
	/**
	 * The cache key, typed as Object to match the raw HashMap.
	 */
	private final Object url;
	private final ImageView imageView;
	final DragGridAdapter adapter;
	
	ThumbnailLoadListener(DragGridAdapter adapter, Object url, ImageView imageView) {
		
		this.adapter = adapter;
		this.url = url;
		this.imageView = imageView;
	}
	
	@Override
	public void onLoadingCancelled(String url, View v) {}
	
	@Override
	public void onLoadingFailed(String url, View v, FailReason r) {}
	
	@Override
	public void onLoadingStarted(String url, View v) {}
	
	@Override
	public void onLoadingComplete(String url, View v, Bitmap bmp) {
		
		// 生成缩略图，缓存并显示
		Bitmap thumbnail = ImageLoader2.createThumbnail(bmp, 30);
		// Keyed by the URL stored at construction, which is the string getView looks up, rather
		// than by the url argument the loader passes in.
		adapter.bitmapCache.put(this.url, thumbnail);
		imageView.setImageBitmap(thumbnail);
	}
}
