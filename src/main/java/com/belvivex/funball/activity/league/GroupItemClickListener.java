/*
 * Moves a tapped team from the left list of LeagueGroupActivity to the right list, removing it
 * from the left adapter and appending it to the right one, the reverse of
 * OpponentItemClickListener.
 */
package com.belvivex.funball.activity.league;

import android.view.View;
import android.widget.AdapterView;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
  final LeagueGroupActivity activity;

  GroupItemClickListener(LeagueGroupActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.activity.rightAdapter.addItem(this.activity.leftAdapter.removeAt(position));
  }
}
