/*
 * Requests the logged-in user's sports types through GatewayApi and hands the reply to
 * MatchListCallback; home.userInfo must be loaded first.
 */
package com.belvivex.funball.fragment;

import com.belvivex.funball.api.GatewayApi;

class MatchListLoader implements Runnable {
	final HomeFragment home;
	
	MatchListLoader(HomeFragment home){
		this.home=home;
	}
	
	@Override
	public void run() {
		GatewayApi.getInstance().userSportsTypes(home.userInfo.userNbr,
				new MatchListCallback(this), this);
	}
}
