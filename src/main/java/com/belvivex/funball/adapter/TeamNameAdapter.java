/*
 * Lists EliminateRank entries by their eliminateName, one text view per row, and inflates the row
 * layout only when no recycled view is given.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.EliminateRank;

import java.util.ArrayList;
import java.util.List;

public class TeamNameAdapter extends ArrayAdapter {
    /**
     * This is the same list passed to super, and the cast requires callers to pass an ArrayList.
     */
    private ArrayList items;

    public TeamNameAdapter(Context context, List categories) {
        super(context, 1, categories);
        this.items = (ArrayList) categories;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(getContext(), R.layout.teamname_list_item, null);
        }
        ((TextView) ViewHolder.getCachedView(view, R.id.team_list_item1)).setText(((EliminateRank) getItem(position)).eliminateName);
        return view;
    }
}
