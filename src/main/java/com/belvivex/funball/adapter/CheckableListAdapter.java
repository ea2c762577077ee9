/*
 * A single-choice list of Tally items, each shown as a checkbox with note text. The first
 * selection comes from matching selectedValue against each label. Once a box is checked,
 * CheckChangeListener stores its position in selectedPosition and refreshes the list.
 * RowClickListener turns a tap anywhere on a row into a check and reports the Tally to the
 * SelectionListener.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.bean.Tally;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.view.RoundBackgroundDrawable;
import com.belvivex.funball.view.SelectionListener;

import java.util.List;

public class CheckableListAdapter extends ArrayAdapter {

	SelectionListener selectionListener;
	private String selectedValue;
	/**
	 * -1 means no box has been checked in this list yet, so the label match alone decides.
	 */
	int selectedPosition = -1;

	public CheckableListAdapter(Context context, List items, SelectionListener selectionListener, String selectedValue) {
		super(context, 1, items);
		this.selectionListener = selectionListener;
		this.selectedValue = selectedValue;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final Tally tally = (Tally) getItem(position);

		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_check_list, null);
		}

		final CheckBox cb = ViewHolder.getCachedView(convertView, R.id.cb_age);
		TextView tv = ViewHolder.getCachedView(convertView, R.id.tv_age);
		View layout_row = ViewHolder.getCachedView(convertView, R.id.layout_row);

		// The old listener is detached first. Otherwise the setChecked calls below on a recycled
		// box would fire the previous row's listener and overwrite selectedPosition.
		cb.setOnCheckedChangeListener(null);
		layout_row.setOnClickListener(new RowClickListener(this, cb, tally));

		// When selectedValue is empty and selectedPosition is -1, the box keeps whatever state the
		// recycled view last had.
		if (!CommonUtil.isNullOrEmpty(selectedValue)) {
			if (tally.label.equals(selectedValue)) {
				cb.setChecked(true);
			} else {
				cb.setChecked(false);
			}
		}

		// This runs after the label match and overrides it. For example, if selectedValue matches
		// row 2 and selectedPosition is 4, only row 4 ends up checked.
		if (selectedPosition != -1) {
			if (selectedPosition == position) {
				cb.setChecked(true);
			} else {
				cb.setChecked(false);
			}
		}

		cb.setOnCheckedChangeListener(new CheckChangeListener(this, position));

		tv.setText(tally.note);

		// The custom drawable is set only when both counts are above zero. Otherwise the
		// background is left as it is.
		if (tally.successCount > 0 && tally.failCount > 0) {
			cb.setBackgroundDrawable(new RoundBackgroundDrawable(
					getContext(), tally.successCount, tally.failCount));
		}

		return convertView;
	}
}
