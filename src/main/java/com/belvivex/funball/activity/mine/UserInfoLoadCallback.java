/*
 * Loads the shown user's details into a fresh UserInfo, then binds them to the screen and starts
 * the follow check.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

class UserInfoLoadCallback extends ApiResponseHandler {

    final UserInfoLoadTask owner;

    UserInfoLoadCallback(UserInfoLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String result) {
        DialogUtils.dismissProgressDialog();
        owner.owner.userInfo = new UserInfo();
        owner.owner.userInfo.parse(result);
        // bindData runs only after parse, so the views are filled from the new data, and
        // checkFollowing runs once the details are in place.
        owner.owner.bindData();
        owner.owner.checkFollowing();
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.owner.activityContext, message);
    }
}
