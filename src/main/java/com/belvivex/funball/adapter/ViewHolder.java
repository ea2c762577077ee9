/*
 * Caches child views per row, so looking up an id again on the same row skips findViewById after
 * the first time.
 */
package com.belvivex.funball.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
	// 子视图按 id 缓存在 convertView 的 tag 中的 SparseArray 里
	public static <T extends View> T getCachedView(View convertView, int resId) {
		SparseArray<View> viewHolder = (SparseArray<View>) convertView
				.getTag();
		// The tag must be null or a SparseArray; any other tag object throws ClassCastException.
		if (null == viewHolder) {
			viewHolder = new SparseArray<View>();
			convertView.setTag(viewHolder);
		}
		View v = viewHolder.get(resId);
		// A missing id is stored as null, so that id is searched again on every call.
		if (null == v) {
			v = convertView.findViewById(resId);
			viewHolder.put(resId, v);
		}
		// Unchecked cast: asking for the wrong view type fails with ClassCastException where the
		// result is assigned.
		return (T) v;
	}
}
