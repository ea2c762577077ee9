/*
 * Describes a nearby user entry read from JSON. It has profile text, identifiers, timestamps, a
 * grade order, and the distance both as a number and as preformatted text.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

public class NearbyUser2 implements Serializable {

    public String createTime = "";
    public String distanceStr = "";
    public String fansNbr = "";
    public String gender = "";
    public String headPic = "";
    public String nbr = "";
    public String nickName = "";
    public String parterNbr = "";
    /**
     * Kept as plain text here, unlike Enrollment and Message3, which parse parterType into a
     * Status object.
     */
    public String parterType = "";
    public String sign = "";
    public String sportsTypeName = "";
    public String updateTime = "";
    /**
     * optDouble returns NaN, not 0, when the key is absent, so comparisons or sorting on this
     * value must handle NaN.
     */
    public double distance;
    public int gradeOrder;

    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            createTime = jsonObject.optString("createTime");
            distanceStr = jsonObject.optString("distanceStr");
            fansNbr = jsonObject.optString("fansNbr");
            gender = jsonObject.optString("gender");
            headPic = jsonObject.optString("headPic");
            nbr = jsonObject.optString("nbr");
            nickName = jsonObject.optString("nickName");
            parterNbr = jsonObject.optString("parterNbr");
            parterType = jsonObject.optString("parterType");
            sign = jsonObject.optString("sign");
            sportsTypeName = jsonObject.optString("sportsTypeName");
            updateTime = jsonObject.optString("updateTime");
            distance = jsonObject.optDouble("distance");
            gradeOrder = jsonObject.optInt("gradeOrder");
        }
    }

}
