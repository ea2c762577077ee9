/*
 * Handles a tap on one photo tile's remove button by removing that index from the adapter's
 * dataList, and from extraList when it is present, then redrawing the grid.
 */
package com.belvivex.funball.adapter;

import android.view.View;

/**
 * 活动照片列表移除按钮点击事件处理
 */
class DeleteClickListener implements View.OnClickListener {
	
	/**
	 * Fixed when the tile is bound; the redraw after a removal creates new listeners with fresh
	 * indexes.
	 */
	private final int position;
	
	final DragGridAdapter adapter;
	
	DeleteClickListener(DragGridAdapter dragGridAdapter, int position) {
		this.adapter = dragGridAdapter;
		this.position = position;
	}
	 
	@Override
	public void onClick(View v) {
		
		// 移除点击的图片
		adapter.dataList.remove(position);
        
		if (adapter.extraList != null) {
			// 同步移除附加列表中的对应项
			adapter.extraList.remove(position);
		}
		
		// 重绘UI
		adapter.notifyDataSetChanged();
	}
}
