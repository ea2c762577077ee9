/*
 * On a successful unfollow, lowers the shown user's follow count on screen, clears isFollowing,
 * and lowers the signed-in user's own count; an error only shows a toast.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class UnfollowCallback extends ApiResponseHandler {

    final UnfollowTask owner;

    UnfollowCallback(UnfollowTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String result) {
        DialogUtils.dismissProgressDialog();
        owner.owner.userInfo.followNum -= 1;
        // Appending an empty string gives setText text rather than a number.
        owner.owner.followCount.setText(owner.owner.userInfo.followNum + "");
        owner.owner.isFollowing = false;
        owner.owner.currentUser.followCount -= 1;
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(owner.owner.activityContext, message);
    }
}
