/*
 * Response handler for a MainMapRequestRunnable that ignores both result and error; neither method
 * reads the stored request.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.api.ApiResponseHandler;

class SilentRequestCallback extends ApiResponseHandler {

    final MainMapRequestRunnable request;

    SilentRequestCallback(MainMapRequestRunnable requestTask) {
        request = requestTask;
    }

    @Override
    public void onResult(String response) {

    }

    @Override
    public void onError(String code, String message) {

    }
}
