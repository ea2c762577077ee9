/*
 * Response handler for the mark-as-read request; both handlers ignore their input, so the outcome
 * has no visible effect on the screen.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.api.ApiResponseHandler;

class ReadMessagesCallback extends ApiResponseHandler {

    final ReadMessagesTask task;

    ReadMessagesCallback(ReadMessagesTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String content) {

    }

    @Override
    public void onError(String errorCode, String errorMsg) {
    }

}
