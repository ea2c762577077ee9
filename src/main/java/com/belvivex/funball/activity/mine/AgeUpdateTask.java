/*
 * Sends the user's new age to the gateway when run, passing the reply to a SaveRegionCallback that
 * also receives the age.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class AgeUpdateTask implements Runnable {

    private final String age;
    String userNbr;
    final EditAgeActivity owner;

    AgeUpdateTask(EditAgeActivity owner, String age) {
        this.owner = owner;
        this.age = age;
        UserSession userSession = UserSession.getInstance();
        // The user number is read from the session once, here, so run uses the number that was
        // current when the task was built.
        userNbr = userSession.loadState().userNbr;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyUserAgeBlock(userNbr, age, new SaveRegionCallback(this, age), this);
    }

}
