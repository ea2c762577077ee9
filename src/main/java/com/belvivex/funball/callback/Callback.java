/*
 * Single-method interface whose onDone takes no arguments and returns nothing.
 */
package com.belvivex.funball.callback;

public interface Callback {
	public void onDone();
}
