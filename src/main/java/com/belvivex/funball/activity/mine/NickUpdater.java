/*
 * Runnable that sends a new nickname for the current user, with NickUpdateCallback handling the
 * reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class NickUpdater implements Runnable {

	final EditNickActivity activity;
	
	String userNbr;
	
	private final String nick;
	
	NickUpdater(EditNickActivity activity, String nick) {
		this.activity = activity;
		this.nick = nick;
		
		final UserSession session = UserSession.getInstance();
		// The user number is taken from the session at construction.
		userNbr = session.loadState().userNbr;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserNickName(userNbr, nick, 
				new NickUpdateCallback(this), this);
	}
	
}
