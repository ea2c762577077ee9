/*
 * Sends the logout through GatewayApi.modifyUserEquipmentNum with the given user and equipment
 * numbers; LogoutCallback reads the activity back from this task.
 */
package com.belvivex.funball.activity.mine.setting;

import com.belvivex.funball.api.GatewayApi;

class LogoutTask implements Runnable {

	final MySettingActivity activity;
	private final String userNbr;
	private final String equipmentNum;

	LogoutTask(MySettingActivity activity, String userNbr, String equipmentNum) {
		this.activity = activity;
		this.userNbr = userNbr;
		this.equipmentNum = equipmentNum;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserEquipmentNum(userNbr, equipmentNum,
				new LogoutCallback(this), this);
	}
}
