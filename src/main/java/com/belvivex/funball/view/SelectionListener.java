/*
 * Callback receiving the Tally item the user picked from a selection list.
 */
package com.belvivex.funball.view;

import com.belvivex.funball.bean.Tally;

public interface SelectionListener {

	void onSelected(Tally item);
}
