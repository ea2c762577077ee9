/*
 * Applies the server's reply to a submitted match result.
 */
package com.belvivex.funball.adapter;

import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.Match;
import com.belvivex.funball.util.DialogUtils;

class SubmitMatchCallback extends ApiResponseHandler {
    private final String result;
    private final Match match;
    final SubmitMatchTask outer;
    private final TextView view;

    SubmitMatchCallback(SubmitMatchTask outer, TextView view, String result, Match match) {
        this.outer = outer;
        this.view = view;
        this.result = result;
        this.match = match;
    }

    @Override
    public void onResult(String data) {
        DialogUtils.dismissProgressDialog();
        // On success the entry dialog closes and the row shows the result label followed by the
        // result. The Match also keeps the result, so a later rebind of the row shows it too.
        if (this.outer.outer.dialog != null) {
            this.outer.outer.dialog.dismiss();
        }
        view.setText(this.outer.outer.context.getString(R.string.result) +result);
        this.match.result = this.result;
    }

    @Override
    public void onError(String errCode, String errMsg) {
        // On error the entry dialog stays open so the user can try again, and the server's message
        // is shown.
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(this.outer.outer.context, errMsg);
    }
}
