/*
 * Applies a new group name from the rename dialog to the on-screen text view and to the row's
 * backing list, then closes the dialog.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivex.funball.util.CommonUtil;

import java.util.ArrayList;

class MemberEditSubmitListener implements View.OnClickListener {
    final MemberEditClickListener outer;
    private final int index;
    private final ArrayList members;
    private final EditText input;
    private final TextView view;

    MemberEditSubmitListener(MemberEditClickListener outer, EditText input, TextView view, ArrayList members, int position) {
        this.outer = outer;
        this.input = input;
        this.view = view;
        this.members = members;
        this.index = position;
    }

    @Override
    public void onClick(View v) {
        String text = MemberEditSubmitListener.this.input.getText().toString();
        // Empty input leaves the dialog open and changes nothing.
        if (!CommonUtil.isNullOrEmpty(text)) {
            MemberEditSubmitListener.this.view.setText(text);
            // index is the entry count, so index + 3 is the group-name slot. The list is the
            // adapter's own row, so a later rebind also shows the new name.
            MemberEditSubmitListener.this.members.set(MemberEditSubmitListener.this.index + 3, text);
            if (MemberEditSubmitListener.this.outer.outer.dialog != null) {
                MemberEditSubmitListener.this.outer.outer.dialog.dismiss();
            }
        }
    }
}
