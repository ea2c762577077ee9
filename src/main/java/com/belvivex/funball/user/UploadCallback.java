/*
 * Receives the reply to the location update sent by UploadTask and keeps a reference to that task.
 */
package com.belvivex.funball.user;

import com.belvivex.funball.api.ApiResponseHandler;

class UploadCallback extends ApiResponseHandler {

    final UploadTask task;

    UploadCallback(UploadTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onResult(String response) {

    }

    @Override
    public void onError(String errorCode, String errorText) {

    }
}
