package com.belvivex.funball.bean;

import java.io.Serializable;

public class Place implements Serializable {

    public String name = "";
    public String address = "";
    public double latitude;
    public double longitude;
    public String city = "";
    public String district = "";
}
