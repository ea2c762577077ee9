/*
 * String values for the states an invitation can be in; each field's text equals its own name, so
 * comparisons are by value.
 */
package com.belvivex.funball.constant;

public class InviteStatus {
	public static String OVER="OVER";
	public static String EXPIRED="EXPIRED";
	public static String CANCEL="CANCEL";
	public static String JOINED="JOINED";
	public static String REFUSE="REFUSE";
	public static String WAITING="WAITING";
	public static String FULL="FULL";
	public static String APPLIED="APPLIED";
}
