/*
 * Horizontal adapter view that creates one child per adapter item, without recycling, and lays
 * them left to right shifted by a scroll offset. A GestureDetector turns drags into offset changes
 * and taps into item clicks. fillViews rebuilds every child on setAdapter and on each data change.
 * onLayout recomputes maxOffset, which onScroll uses to clamp the offset, and each scroll requests
 * a new layout.
 */
package com.belvivex.funball.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向滚动的列表。手势在 dispatchTouchEvent 中处理，调用方的 OnTouchListener 返回 true 也不影响滚动与点击
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	/**
	 * offset is the pixels scrolled from the left edge; maxOffset is the total child width minus
	 * the view width, and 0 when everything fits.
	 */
	private int offset, maxOffset;
	private final GestureDetector detector;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillViews();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true from onDown makes the detector follow the rest of the gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// For example, with offset 100 and maxOffset 300, a 50 px leftward drag gives
				// distanceX +50 and an offset of 150. Dragging right past the start clamps to 0.
				offset = Math.max(0, Math.min(maxOffset, offset + (int) distanceX));
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						// The child index equals the adapter position, because fillViews adds
						// exactly one child per item in order.
						performItemClick(child, i, adapter.getItemId(i));
						break;
					}
				}
				return true;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		// adapter must be non-null. The offset is reset so the new content starts at the left
		// edge.
		adapter.registerDataSetObserver(observer);
		offset = 0;
		fillViews();
	}

	private void fillViews() {
		removeAllViewsInLayout();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing a null convertView means every item is inflated again on each refresh.
			View child = adapter.getView(i, null, this);
			LayoutParams lp = child.getLayoutParams();
			// Children without layout params get wrap-content width and match-parent height.
			addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
		}
		requestLayout();
		invalidate();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = child.getLayoutParams();
			// A child is measured exactly when it has a positive fixed width, and otherwise
			// unbounded so it takes its natural width; its height follows the parent spec.
			child.measure(lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED,
					getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
			height = Math.max(height, child.getMeasuredHeight());
		}
		// An EXACTLY height spec is used as given; otherwise the view is as tall as its tallest
		// child.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int x = -offset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// Adding offset back makes the total independent of the current scroll. For example, five
		// 200 px children in a 600 px view give 1000 - 600 = 400.
		maxOffset = Math.max(0, x + offset - (right - left));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Normal dispatch runs first so children and any OnTouchListener see the event. The result
		// is true if either that dispatch or the detector handled it.
		boolean handled = super.dispatchTouchEvent(ev);
		return detector.onTouchEvent(ev) || handled;
	}
}
