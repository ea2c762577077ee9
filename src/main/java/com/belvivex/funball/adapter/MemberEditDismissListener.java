/*
 * Closes the group rename dialog when its negative button is tapped, if one is open, reaching the
 * TeamGroupAdapter through the outer click listener.
 */
package com.belvivex.funball.adapter;

import android.view.View;

class MemberEditDismissListener implements View.OnClickListener {
    final MemberEditClickListener outer;

    MemberEditDismissListener(MemberEditClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (MemberEditDismissListener.this.outer.outer.dialog != null) {
            MemberEditDismissListener.this.outer.outer.dialog.dismiss();
        }
    }
}
