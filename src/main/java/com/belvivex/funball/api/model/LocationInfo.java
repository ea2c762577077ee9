/*
 * Plain holder of coordinates and region names; coordinates start at zero.
 */
package com.belvivex.funball.api.model;

public class LocationInfo {

	public double latitude = 0.0;
	public double longitude = 0.0;
	public String city = "";
	public String province = "";
	public String area = "";
}
