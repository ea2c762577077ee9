/*
 * Holds the shorter listing form of an activity, filled from a JSON object by fromJson after the
 * constructor supplies an empty EnrollState. Scalar keys are copied first and the nested state
 * object is parsed last; the two steps do not depend on each other.
 */
package com.belvivex.funball.model;

import com.belvivex.funball.model.state.EnrollState;

import org.json.JSONObject;

public class ActivitySummary {

    public String activityBeginTime = "";
    public String activityEndTime = "";
    public String activityName = "";
    public String activityTypeNbr = "";
    public String applyBeginTime = "";
    public String area = "";
    public String city = "";
    public String creatorNbr = "";
    public String creatorNickName = "";
    public String firstAddress = "";
    public String nbr = "";
    public String sportsTypeNbr = "";
    /**
     * Allocated once in the constructor; fromJson changes it in place.
     */
    public EnrollState state;
    public int distance;

    public ActivitySummary() {
        state = new EnrollState();
    }
    /**
     * Does nothing for null input; otherwise absent keys reset strings to empty and distance to 0.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONObject jsonTmp;

            activityBeginTime = jsonObject.optString("activityBeginTime");
            activityEndTime = jsonObject.optString("activityEndTime");
            activityName = jsonObject.optString("activityName");
            activityTypeNbr = jsonObject.optString("activityTypeNbr");
            applyBeginTime = jsonObject.optString("applyBeginTime");
            area = jsonObject.optString("area");
            city = jsonObject.optString("city");
            creatorNbr = jsonObject.optString("creatorNbr");
            creatorNickName = jsonObject.optString("creatorNickName");
            firstAddress = jsonObject.optString("firstAddress");
            nbr = jsonObject.optString("nbr");
            sportsTypeNbr = jsonObject.optString("sportsTypeNbr");
            distance = jsonObject.optInt("distance");

            // A missing or non-object state key gives null here, which leaves the existing
            // EnrollState values untouched.
            jsonTmp = jsonObject.optJSONObject("state");
            state.fromJson(jsonTmp);
        }
    }
}
