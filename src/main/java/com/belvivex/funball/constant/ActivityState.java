package com.belvivex.funball.constant;

public class ActivityState {
	public static String FINISHED="FINISHED";
	public static String CANCELLED="CANCELLED";
	public static String FULL="FULL";
}
