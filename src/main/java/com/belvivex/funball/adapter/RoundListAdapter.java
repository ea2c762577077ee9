/*
 * Lists a round's groups by name, marks the selected group with a qualification flag, and adds one
 * final entry for the round itself.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.MatchGroup;

import java.util.ArrayList;
import java.util.List;

public class RoundListAdapter extends ArrayAdapter {
    private ArrayList items;

    /**
     * getView calls equals on this value, so it must never be null. The empty default marks no
     * group unless a group's nbr is also empty.
     */
    private String selectedGroupNbr = "";

    public RoundListAdapter(Context context, List categories) {
        super(context, 1, categories);
        this.items = (ArrayList) categories;
    }

    public void setSelectedGroupNbr(String groupNbr) {
        this.selectedGroupNbr = groupNbr;
    }

    // One extra row after the groups for the round entry
    @Override
    public int getCount() {
        // Three groups give a count of 4, with the round entry at position 3; a null or empty list
        // gives no rows at all, not even the round entry.
        return (this.items == null || this.items.size() == 0) ? 0 : this.items.size() + 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(getContext(), R.layout.teamname_list_item, null);
        }
        TextView teamName = ViewHolder.getCachedView(view, R.id.team_list_item1);
        // Only the last position skips getItem, since the list has no element there.
        if (position != getCount() - 1) {
            MatchGroup p = (MatchGroup) getItem(position);
            if (this.selectedGroupNbr.equals(p.nbr)) {
                teamName.setText(p.groupName + getContext().getString(R.string.team_text) + getContext().getString(R.string.league_qualification_flag));
            } else {
                teamName.setText(p.groupName + getContext().getString(R.string.team_text));
            }
        } else {
            teamName.setText(R.string.league_round);
        }
        return view;
    }
}
