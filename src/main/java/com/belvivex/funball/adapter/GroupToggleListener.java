/*
 * Toggles one group row of TeamGroupAdapter between showing and hiding its member list. It records
 * the choice as a string position in the adapter's expandedIndexes list, so getView can restore it
 * when the row is rebound. The arrow image flips with each toggle.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvivex.funball.R;

class GroupToggleListener implements View.OnClickListener {
    final TeamGroupAdapter outer;
    private final ImageView arrow;
    private final int position;
    private final ListView memberListView;

    GroupToggleListener(TeamGroupAdapter outer, int position, ListView memberListView, ImageView arrow) {
        this.outer = outer;
        this.position = position;
        this.memberListView = memberListView;
        this.arrow = arrow;
    }

    @Override
    public void onClick(View v) {
        // Positions are stored as strings, so both the lookup and the removal compare against
        // String.valueOf(position), for example "2" for the third row.
        if (this.outer.isExpanded(String.valueOf(this.position))) {
            this.memberListView.setVisibility(View.GONE);
            this.arrow.setBackgroundResource(R.drawable.arrow_down);
            int i = 0;
            while (i < this.outer.expandedIndexes.size()) {
                if (((String) this.outer.expandedIndexes.get(i)).equals(String.valueOf(this.position))) {
                    this.outer.expandedIndexes.remove(i);
                    return;
                }
                i++;
            }
            return;
        }
        this.memberListView.setVisibility(View.VISIBLE);
        this.arrow.setBackgroundResource(R.drawable.arrow_up);
        this.outer.expandedIndexes.add(String.valueOf(this.position));
    }
}
