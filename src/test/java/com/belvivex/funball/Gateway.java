/*
 * Starts one GatewayStandIn on the first call and, on every call, sets the JVM's HTTP proxy host
 * and port to it.
 */
package com.belvivex.funball;

import com.belvivex.funball.gateway.GatewayStandIn;

/**
 * Starts the gateway stand-in once and points the app at it through the JVM's proxy settings. A test class with
 * other graphics runs in a sandbox of its own, with its own stand-in, so each call points the JVM at this one.
 */
public final class Gateway {

	private static GatewayStandIn standIn;

	public static synchronized GatewayStandIn get() {
		if (standIn == null) {
			// Whatever port the argument asks for, the proxy port below is read back from port().
			standIn = GatewayStandIn.start(0);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(standIn.port()));
		return standIn;
	}
}
