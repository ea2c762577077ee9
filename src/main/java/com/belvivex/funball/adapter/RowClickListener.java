/*
 * Makes a tap anywhere on a row select it. The row's box is checked, which fires
 * CheckChangeListener to record the position if the box was unchecked. Then the row's Tally is
 * reported to the adapter's SelectionListener, if one was given.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.belvivex.funball.bean.Tally;

class RowClickListener implements View.OnClickListener {

	final CheckableListAdapter adapter;
	private final CheckBox cb;
	private final Tally tally;

	RowClickListener(CheckableListAdapter adapter, CheckBox cb, Tally tally) {
		this.adapter = adapter;
		this.cb = cb;
		this.tally = tally;
	}

	@Override
	public void onClick(View v) {
		cb.setChecked(true);
		if (adapter.selectionListener != null) {
			adapter.selectionListener.onSelected(tally);
		}
	}
}
