/*
 * Handles the reply to the extra user data request. On success it dismisses the progress dialog,
 * stores the reply in the shared session state and saves it to preferences; on failure it only
 * dismisses the dialog.
 */
package com.belvivex.funball.user;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.util.DialogUtils;

class RefreshCallback extends ApiResponseHandler {

    final RefreshTask task;

    RefreshCallback(RefreshTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissProgressDialog();
        UserSession.state.setMoreBase(response);
        UserPrefs.saveMoreBase(response);
    }

    @Override
    public void onError(String errorCode, String errorText) {
        DialogUtils.dismissProgressDialog();
    }
}
