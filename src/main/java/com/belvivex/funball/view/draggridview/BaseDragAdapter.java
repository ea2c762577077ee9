/*
 * ArrayAdapter contract that DragGrid relies on. moveItem(from, to) reorders the data as a dragged
 * item crosses cells, and is first called with equal positions when a drag starts. clearDragState
 * ends the drag on release.
 */
package com.belvivex.funball.view.draggridview;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * DragGrid 的适配器：拖动时移动数据项，松手后清除拖动状态
 */
public abstract class BaseDragAdapter extends ArrayAdapter {

	public BaseDragAdapter(Context context, int resource, List list) {
		super(context, resource, list);
	}

	public abstract void moveItem(int startPosition, int endPosition);

	public abstract void clearDragState();
}
