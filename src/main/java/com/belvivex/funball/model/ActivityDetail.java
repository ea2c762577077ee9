/*
 * Holds one activity's detail as parsed from a JSON object. The constructor builds an empty
 * instance with a fresh EnrollState, and fromJson then fills every field from its matching key.
 * The nested state is handed to EnrollState.fromJson, while strings, flags and counts are read
 * directly with the org.json opt getters, so a missing key never throws.
 */
package com.belvivex.funball.model;

import com.belvivex.funball.model.state.EnrollState;

import org.json.JSONObject;

public class ActivityDetail {

    public String activityBeginTime ="";
    public String activityEndTime ="";
    public String activityName ="";
    public String activityTypeNbr ="";
    public String creatorNbr ="";
    public String firstAddress ="";
    public String firstArea ="";
    public String firstPic ="";
    public String gender ="";
    public String gradeName ="";
    public String headPic ="";
    public String nbr ="";
    public String nickName ="";
    public String sportsTypeNbr ="";
    public String stateAndJoinedDesc ="";
    public String voiceAmr ="";
    public String voiceMp3 ="";
    /**
     * Created once in the constructor and never reassigned, so fromJson updates this same instance
     * in place.
     */
    public EnrollState state;
    /**
     * Read from the top-level canEnroll key, separately from state.canEnroll; the two values are
     * not reconciled here.
     */
    public boolean canEnroll;
    public boolean currentUserJoinedOrApplyed;
    public int commentCount;
    public int distance;
    public int enrollCount;
    public int gradeOrder;
    public int praiseCount;

    public ActivityDetail() {
        state = new EnrollState();
    }

    /**
     * A null argument leaves every field as it was. Otherwise each field is overwritten: an absent
     * key resets a string to empty, a flag to false and a count to 0, so reusing an instance with
     * partial JSON discards earlier values.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONObject jsonTmp;

            // optJSONObject yields null when state is missing or not an object, and
            // EnrollState.fromJson then keeps its previous values.
            jsonTmp = jsonObject.optJSONObject("state");
            state.fromJson(jsonTmp);

            activityBeginTime = jsonObject.optString("activityBeginTime");
            activityEndTime = jsonObject.optString("activityEndTime");
            activityName = jsonObject.optString("activityName");
            activityTypeNbr = jsonObject.optString("activityTypeNbr");
            creatorNbr = jsonObject.optString("creatorNbr");
            firstAddress = jsonObject.optString("firstAddress");
            firstArea = jsonObject.optString("firstArea");
            firstPic = jsonObject.optString("firstPic");
            gender = jsonObject.optString("gender");
            gradeName = jsonObject.optString("gradeName");
            headPic = jsonObject.optString("headPic");
            nbr = jsonObject.optString("nbr");
            nickName = jsonObject.optString("nickName");
            sportsTypeNbr = jsonObject.optString("sportsTypeNbr");
            stateAndJoinedDesc = jsonObject.optString("stateAndJoinedDesc");
            voiceAmr = jsonObject.optString("voiceAmr");
            voiceMp3 = jsonObject.optString("voiceMp3");
            canEnroll = jsonObject.optBoolean("canEnroll");
            currentUserJoinedOrApplyed = jsonObject.optBoolean("currentUserJoinedOrApplyed");
            commentCount = jsonObject.optInt("commentCount");
            distance = jsonObject.optInt("distance");
            enrollCount = jsonObject.optInt("enrollCount");
            gradeOrder = jsonObject.optInt("gradeOrder");
            praiseCount = jsonObject.optInt("praiseCount");
        }
    }

}
