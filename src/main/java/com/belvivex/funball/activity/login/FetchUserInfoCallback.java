/*
 * Stores the extended user ("more base") reply on the in-memory session user and in preferences,
 * then lets the login activity continue with syncAccount. On error it closes the progress dialog
 * and shows the server message as a toast.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.util.DialogUtils;

class FetchUserInfoCallback extends ApiResponseHandler {

    final FetchUserInfoTask owner;

    FetchUserInfoCallback(FetchUserInfoTask task) {
        super();
        owner = task;
    }

    @Override
    public void onResult(String response) {
        UserSession.getInstance().loadState().setMoreBase(response);
        UserPrefs.saveMoreBase(response);
        // syncAccount is called only after both copies have been written.
        owner.activity.syncAccount();
    }

    @Override
    public void onError(String resultCode, String resultMessage) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.activity.activityContext, resultMessage);
    }

}
