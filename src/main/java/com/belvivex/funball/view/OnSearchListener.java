/*
 * Callback receiving the search text, as FilterPopup reports it when search is tapped.
 */
package com.belvivex.funball.view;

public interface OnSearchListener {

	void onSearch(String txt);
}
