/*
 * Runnable that sends a new sign text for the current user, with SignUpdateCallback handling the
 * reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class SignUpdater implements Runnable {

	final EditSignActivity activity;
	
	String userNbr;
	
	private final String sign;
	
	SignUpdater(EditSignActivity activity, String sign) {
		this.activity = activity;
		this.sign = sign;
		
		final UserSession session = UserSession.getInstance();
		// The user number is captured from the session at construction.
		userNbr = session.loadState().userNbr;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserSign(userNbr, sign, 
				new SignUpdateCallback(this), this);
	}
	
}
