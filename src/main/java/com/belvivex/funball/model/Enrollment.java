/*
 * Describes one enrollment in an activity. It combines an Amount, a Status for the participant
 * type and a UserProfile summary with identifiers, timestamps kept as text, and payment,
 * collection and sign-in flags. The constructor allocates the three nested objects so fromJson can
 * hand each its own sub-object before reading the scalar keys.
 */
package com.belvivex.funball.model;

import com.belvivex.funball.model.state.Status;

import java.io.Serializable;

import org.json.JSONObject;

public class Enrollment implements Serializable{
    public Amount amount;
    public Status parterType;
    public String activityNbr = "";
    public String activityParterGroup = "";
    public String applyTime = "";
    public String nbr = "";
    public String parterNbr = "";
    public String popsChangeBatchNbr = "";
    /**
     * Kept as the raw state string, unlike ActivityDetail, whose state is a parsed EnrollState.
     */
    public String state = "";
    public boolean isCollected;
    public boolean isPaid;
    public boolean isSignArrived;
    public boolean surePaid;
    public UserProfile summaryVO;

    public Enrollment() {
        amount = new Amount();
        parterType = new Status();
        summaryVO = new UserProfile();
    }

    /**
     * Null input leaves all fields unchanged; any absent boolean key reads as false and any absent
     * text key as empty.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONObject jsonTmp;

            // Each nested object receives whatever optJSONObject returns, which is null when its
            // key is missing or does not hold an object.
            jsonTmp = jsonObject.optJSONObject("amount");
            amount.fromJson(jsonTmp);

            jsonTmp = jsonObject.optJSONObject("parterType");
            parterType.fromJson(jsonTmp);

            jsonTmp = jsonObject.optJSONObject("summaryVO");
            summaryVO.fromJson(jsonTmp);

            activityNbr = jsonObject.optString("activityNbr");
            activityParterGroup = jsonObject.optString("activityParterGroup");
            applyTime = jsonObject.optString("applyTime");
            nbr = jsonObject.optString("nbr");
            parterNbr = jsonObject.optString("parterNbr");
            popsChangeBatchNbr = jsonObject.optString("popsChangeBatchNbr");
            state = jsonObject.optString("state");
            isCollected = jsonObject.optBoolean("isCollected");
            isPaid = jsonObject.optBoolean("isPaid");
            isSignArrived = jsonObject.optBoolean("isSignArrived");
            surePaid = jsonObject.optBoolean("surePaid");
        }
    }
}
