/*
 * Backs an editable, reorderable photo grid: each dataList item is an image path shown as a tile,
 * followed by one extra tile with a default photo. moveItem and clearDragState implement the
 * BaseDragAdapter hooks, and the tile at dragPosition is drawn with its photo hidden. Each photo
 * tile gets a DeleteClickListener. After the first photo tile, images are fetched through
 * ImageLoader, shrunk by ThumbnailLoadListener and kept in bitmapCache.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvivex.funball.R;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.view.draggridview.BaseDragAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 活动图片编辑适配器
 */
public class DragGridAdapter extends BaseDragAdapter {

	
	/**
	 * Maps each full image URL to the thumbnail built for it; ThumbnailLoadListener fills it,
	 * getView reads it, and nothing in this adapter removes entries.
	 */
	HashMap bitmapCache = new HashMap();
	/**
	 * Stays true until the first photo tile is bound, so only that one tile goes through
	 * ImageLoader2.displayImage.
	 */
	private boolean firstLoad = true;
	public List dataList;
	
	private Context context;
	/**
	 * -1 means that no tile is hidden.
	 */
	private int dragPosition = -1;
	/**
	 * 附加列表，删除图片时与 dataList 同步移除
	 */
	public List extraList;
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public DragGridAdapter(Context context, List list) {
		
		super(context, 1, list);
		this.context = context;
		this.dataList = list;
	}
	
	@Override
	public void clearDragState() {
		
		dragPosition = -1;
		notifyDataSetChanged();
	}
	
	@Override
	public void moveItem(int startPosition, int endPosition) {
		
        dragPosition = endPosition;
        Object draggedItem = getItem(startPosition);
        
        // Inserting before removing shifts the indexes, and the two branches correct for that.
        // Moving [A,B,C,D] from 0 to 2 inserts A at 3, giving [A,B,C,A,D], then removes index 0,
        // giving [B,C,A,D]. Moving from 2 to 0 inserts C at 0, giving [C,A,B,C,D], then removes
        // index 3, giving [C,A,B,D].
        if (startPosition < endPosition) {
            dataList.add(endPosition + 1, draggedItem);
            dataList.remove(startPosition);
        } else {
            dataList.add(endPosition, draggedItem);
            dataList.remove(startPosition + 1);
        }
        
        notifyDataSetChanged();
  	}
	
	@Override
	public int getCount() {
		// One more than the list size, for the trailing default tile; a null list still shows that
		// tile.
		return dataList == null ? 1 : (dataList.size() + 1);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A fresh view is inflated on every call and convertView is never reused, so no state
		// carries over from a previous row.
		View view = LayoutInflater.from(this.context).inflate(R.layout.photo_edit_item, null);
        ImageView photo = (ImageView) view.findViewById(R.id.activity_photo);
        ImageView clear = (ImageView) view.findViewById(R.id.clear_image);
        
        if (position == this.dragPosition) {
        	photo.setVisibility(View.INVISIBLE);
        } else {
        	photo.setVisibility(View.VISIBLE);
        }
       
        // The tile at index dataList.size() is the trailing tile; it has no remove button and no
        // listener.
        if (dataList == null || position == dataList.size()) {
        	
        	// 最后一张图片使用默认图片
        	photo.setImageResource(R.drawable.default_activity_photo);
        	clear.setVisibility(View.GONE);
        	
        } else {
        	
            clear.setVisibility(View.VISIBLE);
            clear.setOnClickListener(new DeleteClickListener(this, position));
            
            // Items are paths appended to the server base, and this same string is the bitmapCache
            // key.
            String url = "http://www.appserver.example/" + getItem(position);
            
            if (firstLoad) {
            	
            	// 首次显示时直接加载图片
            	ImageLoader2.displayImage(context, url + "", photo);
            	firstLoad = false;
            	
            } else {
            	
            	// On a miss, an asynchronous load starts, and its listener stores the thumbnail
            	// and sets it on this photo view; on a hit, the cached thumbnail is shown at once.
            	Object thumbnail = bitmapCache.get(url);
            	
            	if (thumbnail == null) {
            		ImageLoader.getInstance().loadImage(url + "", new ThumbnailLoadListener(this, url, photo));	            	
            	} else {
            		photo.setImageBitmap((Bitmap) thumbnail);
            	}
            }
        }
		
		return view;
	}
}
