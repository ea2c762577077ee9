/*
 * Runnable that sends the user number and equipment number to the gateway. SignInCallback finishes
 * the LoginActivity when the server accepts them.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;

class SignInTask implements Runnable {

    final LoginActivity activity;

    private final String userNbr;
    private final String equipmentNum;

    SignInTask(LoginActivity activity, String userNbr, String equipmentNum) {
        this.activity = activity;
        this.userNbr = userNbr;
        this.equipmentNum = equipmentNum;
    }

    @Override
    public void run() {
        GatewayApi.getInstance().modifyUserEquipmentNum(userNbr, equipmentNum, new SignInCallback(this), this);
    }

}
