/*
 * Runnable that sends the gender as a boolean, true when male is chosen, together with the current
 * user number. GenderUpdateCallback handles the reply.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.user.UserSession;

class GenderUpdater implements Runnable {

	final EditGenderActivity activity;
	
	String userNbr;
	
	private final boolean male;
	
	GenderUpdater(EditGenderActivity activity, boolean male) {
		this.activity = activity;
		this.male = male;
		
		final UserSession session = UserSession.getInstance();
		// The user number is taken from the session when the updater is built.
		userNbr = session.loadState().userNbr;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyUserGender(userNbr, male, 
				new GenderUpdateCallback(this), this);
	}
	
}
