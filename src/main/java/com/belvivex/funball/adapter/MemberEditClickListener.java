/*
 * Opens a dialog for renaming a group from a TeamGroupAdapter row, with a title built from the
 * member's nickname and the current group name.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.ActivityGroupMember;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

class MemberEditClickListener implements View.OnClickListener {
    final TeamGroupAdapter outer;
    private final ActivityGroupMember matchItem;
    private final ArrayList members;
    private final int position;
    private final TextView view;

    MemberEditClickListener(TeamGroupAdapter outer, ActivityGroupMember matchItem, ArrayList members, int position, TextView view) {
        this.outer = outer;
        this.matchItem = matchItem;
        this.members = members;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        View view = View.inflate(this.outer.context, R.layout.group_score_dialog, null);
        // position holds the group's entry count from TeamGroupAdapter, so members.get(position +
        // 3) in the title reads the group-name slot after the rank and score; with 4 entries that
        // is index 7.
        EditText editXinge = (EditText) view.findViewById(R.id.new_xinge);
        ((TextView) view.findViewById(R.id.group_message_title)).setText(this.outer.context.getString(R.string.group_score_title, this.matchItem.parterNickName, this.members.get(this.position + 3)));
        view.findViewById(R.id.positive).setOnClickListener(new MemberEditSubmitListener(this, editXinge, this.view, this.members, this.position));
        view.findViewById(R.id.negative).setOnClickListener(new MemberEditDismissListener(this));
        // Stored on the adapter so the submit and dismiss listeners can close it.
        this.outer.dialog = DialogUtils.showDialog(this.outer.context, view);
    }
}
