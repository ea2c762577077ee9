/*
 * Closes the simple score dialog of MatchListAdapter when its negative button is tapped, if a
 * dialog is open.
 */
package com.belvivex.funball.adapter;

import android.view.View;

class NameEditDismissListener implements View.OnClickListener {
    final ScoreEditClickListener outer;

    NameEditDismissListener(ScoreEditClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (this.outer.outer.dialog != null) {
            this.outer.outer.dialog.dismiss();
        }
    }
}
