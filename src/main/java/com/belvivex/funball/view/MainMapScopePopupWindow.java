/*
 * Half-screen popup listing the sport codes from the main_map_sports array. Each code is wrapped
 * in a Tally and shown by CheckableListAdapter, which is given selectedCode and the listener to
 * report picks.
 */
package com.belvivex.funball.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.CheckableListAdapter;
import com.belvivex.funball.bean.Tally;
import com.belvivex.funball.constant.ResourceMapper;

import java.util.ArrayList;

/**
 * 地图页的运动选择：label 为运动代码，note 为名称，选中后交给 SelectionListener
 */
public class MainMapScopePopupWindow extends PopupWindow {

	public MainMapScopePopupWindow(Context context, SelectionListener listener, String selectedCode) {
		// Full width and half the display height in pixels, with a bare ListView as content.
		super(new ListView(context), ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 2);
		ArrayList<Tally> sports = new ArrayList<Tally>();
		for (String code : context.getResources().getStringArray(R.array.main_map_sports)) {
			Tally tally = new Tally();
			tally.label = code;
			// ResourceMapper supplies the display name for each code.
			tally.note = ResourceMapper.getName(code);
			sports.add(tally);
		}
		((ListView) getContentView()).setAdapter(new CheckableListAdapter(context, sports, listener, selectedCode));
		// A background drawable is needed for touches outside the popup to dismiss it.
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}
}
