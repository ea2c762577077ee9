/*
 * Sends the given location for a user number. LoginActivity runs this after a password login when
 * a province is known, and SilentCallback receives the reply.
 */
package com.belvivex.funball.activity.login;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.LocationInfo;

class ThirdPartyLoginTask implements Runnable {
	final LoginActivity owner;
	private final String userId;
	private final LocationInfo location;

    ThirdPartyLoginTask(LoginActivity owner, String userId, LocationInfo location) {
		this.owner = owner;
		this.userId = userId;
		this.location = location;
	}

	@Override
	public void run() {
		GatewayApi.getInstance().modifyLocation(userId, location, new SilentCallback(this), this);
	}
}
