/*
 * Plain holder for a participant number, group score, integral and position.
 */
package com.belvivex.funball.api.model;

public class ListPage {

	public String parterNbr ="";

	public String groupTotalScore = "";

	public int groupIntegral = 0;

	public int position = 0;
}
