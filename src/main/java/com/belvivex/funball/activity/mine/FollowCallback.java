/*
 * Handles the fan-check reply for the profile screen: a successful reply clears isFollowing and an
 * error reply sets it, both after hiding the progress dialog.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class FollowCallback extends ApiResponseHandler {

    final FollowTask owner;

    FollowCallback(FollowTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String result) {
        DialogUtils.dismissProgressDialog();
        owner.owner.isFollowing = false;
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissProgressDialog();
        owner.owner.isFollowing = true;
    }
}
