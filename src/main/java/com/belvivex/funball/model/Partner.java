/*
 * Holds a participant's profile as parsed from JSON: names, contact number, picture, sign, grade
 * and a role Status. The constructor creates the Status so fromJson can fill it after copying the
 * scalar keys. Match keeps two of these, one per side.
 */
package com.belvivex.funball.model;

import com.belvivex.funball.model.state.Status;

import java.io.Serializable;

import org.json.JSONObject;

public class Partner implements Serializable {
    /**
     * Distance is text here, whereas NearbyUser2 keeps it as a double and ActivityDetail as an
     * int.
     */
    public String distance = "";
    public String gender = "";
    public String gradeName = "";
    public String name = "";
    public String nbr = "";
    public String nickName = "";
    public String phoneNo = "";
    public String pic = "";
    public String sign = "";
    public String sn = "";
    public String sportsTypeDesc = "";
    public int gradeOrder;
    public Status role;

    public Partner() {
        role = new Status();
    }
    /**
     * Null input leaves every field as it was; otherwise missing keys clear text fields and set
     * gradeOrder to 0.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            distance = jsonObject.optString("distance");
            gender = jsonObject.optString("gender");
            gradeName = jsonObject.optString("gradeName");
            name = jsonObject.optString("name");
            nbr = jsonObject.optString("nbr");
            nickName = jsonObject.optString("nickName");
            phoneNo = jsonObject.optString("phoneNo");
            pic = jsonObject.optString("pic");
            sign = jsonObject.optString("sign");
            sn = jsonObject.optString("sn");
            sportsTypeDesc = jsonObject.optString("sportsTypeDesc");
            gradeOrder = jsonObject.optInt("gradeOrder");

            JSONObject objectTmp;

            objectTmp = jsonObject.optJSONObject("role");
            role.fromJson(objectTmp);
        }
    }
}
