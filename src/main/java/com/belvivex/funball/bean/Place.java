/*
 * Serializable holder for a place's region names, address and coordinates, with strings defaulting
 * to empty.
 */
package com.belvivex.funball.bean;

import java.io.Serializable;

public class Place implements Serializable {

    public String province = "";
    public String city = "";
    public double latitude;
    public double longitude;
    public String area = "";
    public String address = "";
}
