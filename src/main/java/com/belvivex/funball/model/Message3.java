/*
 * Holds one message record parsed from JSON: sender and receiver identifiers, title and content,
 * timestamps, read and public markers, and two Status objects for participant types. Every scalar
 * is kept as a string rather than a number or boolean, including counts and flags such as
 * groupCount, notReadCount, isRead and isPublic.
 */
package com.belvivex.funball.model;

import com.belvivex.funball.model.state.Status;

import java.io.Serializable;

import org.json.JSONObject;

public class Message3 implements Serializable {
    public String activityNbr = "";
    public String content = "";
    public String createTime = "";
    public String groupCount = "";
    public String headPic = "";
    /**
     * A string, so callers compare text rather than test a boolean; an absent key gives an empty
     * string, not false.
     */
    public String isRead = "";
    public String key = "";
    public String nbr = "";
    public String notReadCount = "";
    public String param = "";
    public String receiverNbr = "";
    public String senderNbr = "";
    public String title = "";
    public String updateTime = "";
    public String sportsTypeNbr = "";
    public String isPublic = "";
    public String userNbr = "";
    /**
     * Both Status fields are created at declaration and filled in place by fromJson.
     */
    public Status parterType = new Status();
    public Status senderParterType = new Status();


    /**
     * Does nothing for null input. Otherwise text fields are copied first and the two Status
     * objects are parsed after them, each keeping its prior values when its key is missing.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            activityNbr = jsonObject.optString("activityNbr");
            content = jsonObject.optString("content");
            createTime = jsonObject.optString("createTime");
            groupCount = jsonObject.optString("groupCount");
            headPic = jsonObject.optString("headPic");
            isRead = jsonObject.optString("isRead");
            key = jsonObject.optString("key");
            nbr = jsonObject.optString("nbr");
            notReadCount = jsonObject.optString("notReadCount");
            param = jsonObject.optString("param");
            receiverNbr = jsonObject.optString("receiverNbr");
            senderNbr = jsonObject.optString("senderNbr");
            title = jsonObject.optString("title");
            updateTime = jsonObject.optString("updateTime");
            sportsTypeNbr = jsonObject.optString("sportsTypeNbr");
            isPublic = jsonObject.optString("isPublic");
            userNbr = jsonObject.optString("userNbr");

            JSONObject objectTmp;
            objectTmp = jsonObject.optJSONObject("parterType");
            parterType.fromJson(objectTmp);
            objectTmp = jsonObject.optJSONObject("senderParterType");
            senderParterType.fromJson(objectTmp);
        }
    }
}
