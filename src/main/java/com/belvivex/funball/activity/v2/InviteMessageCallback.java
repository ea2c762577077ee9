package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class InviteMessageCallback extends ApiResponseHandler {
    final InviteMessageRunnable task;

    InviteMessageCallback(InviteMessageRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(String response) {
        DialogUtils.dismissLoading();
        task.activity.loadJoinList();
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.dismissLoading();
        DialogUtils.showToast(task.activity.activityContext, message);
    }
}
