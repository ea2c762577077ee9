/*
 * Sends the update of a user's equipment number. After it succeeds, RegisterPasswordCallback moves
 * on to the profile-completion screen.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;

class RegisterPasswordTask implements Runnable {
	final RegistInputPasswordActivity owner;
	private final String userNbr;
	private final String equipmentNum;

    RegisterPasswordTask(RegistInputPasswordActivity owner, String userNbr, String equipmentNum) {
		this.owner = owner;
		this.userNbr = userNbr;
		this.equipmentNum = equipmentNum;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserEquipmentNum(userNbr, equipmentNum,
                new RegisterPasswordCallback(this), this);
	}
}
