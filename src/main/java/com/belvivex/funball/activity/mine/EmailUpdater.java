/*
 * Runnable that sends a new email address for the current user, with EmailUpdateCallback handling
 * the reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class EmailUpdater implements Runnable {

	final EditEmailActivity activity;
	
	String userNbr;
	
	private final String email;
	
	EmailUpdater(EditEmailActivity activity, String email) {
		this.activity = activity;
		this.email = email;
		
		final UserSession session = UserSession.getInstance();
		// The user number is read from UserSession at construction, not when run() executes.
		userNbr = session.loadState().userNbr;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserEmail(userNbr, email, 
				new EmailUpdateCallback(this), this);
	}
	
}
