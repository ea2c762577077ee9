/*
 * Handles the unread message count reply by reading messageCount from the D object and saving it
 * as text in preferences; errors are shown as a toast.
 */
package com.belvivex.funball.user;

import com.belvivex.funball.MyApplication;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UnreadCountCallback extends ApiResponseHandler {

    final UnreadCountTask task;

    UnreadCountCallback(UnreadCountTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // optInt returns 0 when messageCount is absent or not numeric, so a D of {} saves "0".
            int messageCount = json.optJSONObject("D").optInt("messageCount");
            UserPrefs.saveUnreadCount(messageCount + "");

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorCode, String errorText) {
        DialogUtils.showToastText(MyApplication.appContext, errorText);
    }
}
