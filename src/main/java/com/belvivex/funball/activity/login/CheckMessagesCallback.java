/*
 * Handles the reply to the unread-message request that CheckMessagesTask starts. It saves the
 * count to preferences. It then either binds the signed-in account to the user number through the
 * login activity, or, when either value is empty, closes both progress dialogs and finishes the
 * activity. On failure it only dismisses the DialogUtils progress dialog.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CheckMessagesCallback extends ApiResponseHandler {

    final CheckMessagesTask owner;
    /**
     * Session user captured by the task when the request was sent; its user number decides whether
     * binding happens.
     */
    private final UserInfo user;

    CheckMessagesCallback(CheckMessagesTask task, UserInfo user) {
        super();
        owner = task;
        this.user = user;
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // For {"D":{"messageCount":3}} this yields 3; optInt gives 0 when messageCount is
            // absent or not numeric.
            int count = json.optJSONObject("D").optInt("messageCount");
            // Stored as text, so a count of 3 is saved as "3".
            UserPrefs.saveUnreadCount(count+"");
            String account = UserSession.getAccount();
            if (!CommonUtil.isNullOrEmpty(account)
                        && !CommonUtil.isNullOrEmpty(user.userNbr)) {
                owner.activity.bindAccount(user.userNbr, account);
            } else {
                if (owner.activity.progressDialog != null) {
                    owner.activity.progressDialog.dismiss();
                }
                DialogUtils.dismissProgressDialog();
                owner.activity.finish();
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is only logged; the activity neither binds nor
            // finishes.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String resultCode, String resultMessage) {
        DialogUtils.dismissProgressDialog();
    }

}
