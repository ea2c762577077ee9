/*
 * Grid in which a long press on any cell except the last starts a drag. Each move onto another
 * non-last cell calls moveItem, and the tracked position follows the item. Lifting or cancelling
 * ends the drag. The adapter must be a BaseDragAdapter.
 */
package com.belvivex.funball.view.draggridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 长按后拖动可调整顺序的图片网格（最后一格为添加按钮，不参与拖动）
 */
public class DragGrid extends GridView {

	/**
	 * INVALID_POSITION when no drag is in progress; otherwise the dragged item's current cell.
	 */
	private int dragPosition = INVALID_POSITION;

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener((parent, view, position, id) -> {
			if (position >= getCount() - 1) {
				return false;
			}
			dragPosition = position;
			// Stops an enclosing scroll view from taking the following moves away from this grid.
			getParent().requestDisallowInterceptTouchEvent(true);
			// Passes equal positions, so the adapter learns a drag started without any net move.
			adapter().moveItem(position, position);
			return true;
		});
	}

	private BaseDragAdapter adapter() {
		return (BaseDragAdapter) getAdapter();
	}

	// 放在 ScrollView 中时展开全部行
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST height this large lets every row be measured at full height; the shift keeps
		// the value within the size bits a MeasureSpec can hold.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragPosition == INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE) {
			int to = pointToPosition((int) ev.getX(), (int) ev.getY());
			// The target must be a real cell, different from the current one, and not the last
			// cell. For example, with 6 cells, dragging from 1 onto 4 calls moveItem(1, 4) and
			// sets dragPosition to 4.
			if (to != INVALID_POSITION && to != dragPosition && to < getCount() - 1) {
				adapter().moveItem(dragPosition, to);
				dragPosition = to;
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			dragPosition = INVALID_POSITION;
			adapter().clearDragState();
		}
		// Consumes every event during a drag so GridView's own scrolling and click handling stay
		// out of it.
		return true;
	}
}
