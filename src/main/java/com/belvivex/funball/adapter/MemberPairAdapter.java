/*
 * Lists one member per row, with that member's points shown beside the name.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;

import java.util.List;

public class MemberPairAdapter extends ArrayAdapter {
    public MemberPairAdapter(Context context, List categories) {
        super(context, 1, categories);
    }

    // Each item is "member,points"
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(getContext(), R.layout.list_member_points, null);
        }
        // Each item must contain a comma with text after it, because split drops trailing empty
        // pieces. "A,12" shows "A" and "12", and any pieces after the second are ignored.
        String[] points = ((String) getItem(position)).split(",");
        TextView member = ViewHolder.getCachedView(view, R.id.member);
        TextView points2 = ViewHolder.getCachedView(view, R.id.result_text);
        member.setText(points[0]);
        points2.setText(points[1]);
        return view;
    }
}
