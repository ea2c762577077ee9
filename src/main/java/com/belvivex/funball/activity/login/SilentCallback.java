/*
 * Response handler for ThirdPartyLoginTask requests that ignores both success and error, so
 * neither outcome changes any state.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.ApiResponseHandler;

class SilentCallback extends ApiResponseHandler {

    final ThirdPartyLoginTask owner;

    SilentCallback(ThirdPartyLoginTask task) {
        super();
        owner = task;
    }

    @Override
    public void onResult(String response) {
    }

    @Override
    public void onError(String resultCode, String resultMessage) {
    }

}
