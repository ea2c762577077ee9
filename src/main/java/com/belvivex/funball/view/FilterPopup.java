/*
 * Popup holding a keyword box prefilled with the current keyword. Tapping search closes the popup
 * and passes the typed text to the OnSearchListener.
 */
package com.belvivex.funball.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belvivex.funball.R;

/**
 * 筛选框：输入关键字，点搜索后交给 OnSearchListener
 */
public class FilterPopup extends PopupWindow implements View.OnClickListener {

	private final EditText input;
	private final OnSearchListener listener;

	public FilterPopup(Context context, String keyword, OnSearchListener listener) {
		// Full width, wrapped height and focusable, so the EditText can take keyboard input and
		// touches outside dismiss the popup.
		super(View.inflate(context, R.layout.popup_filter, null), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.listener = listener;
		input = (EditText) getContentView().findViewById(R.id.filter_input);
		input.setText(keyword);
		getContentView().findViewById(R.id.filter_search).setOnClickListener(this);
		// A background drawable is required for outside touches and the back key to dismiss a
		// PopupWindow on older platforms.
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	@Override
	public void onClick(View v) {
		// Dismisses first so the listener runs with the popup already closed; the text is still
		// read from the EditText afterwards.
		dismiss();
		listener.onSearch(input.getText().toString());
	}
}
