/*
 * Represents one member of a team as read from JSON. It links the team's nbr and the user's nbr
 * with profile text, membership type, state, join and update times, and a do-not-disturb flag.
 */
package com.belvivex.funball.model;

import java.io.Serializable;

import org.json.JSONObject;

public class TeamMember implements Serializable{
    public String createTime = "";
    public String gender = "";
    public String gradeName = "";
    public String headPic = "";
    public String joinTime = "";
    public String nbr = "";
    public String nickName = "";
    public String sign = "";
    /**
     * State and teamMemberType are raw strings, not Status objects, so they carry no separate
     * description.
     */
    public String state = "";
    public String teamMemberType = "";
    public String teamNbr = "";
    public String updateTime = "";
    public String userNbr = "";
    public boolean notDisturb;


    /**
     * Null input is ignored. Otherwise every field is overwritten: absent text keys become empty
     * and an absent notDisturb becomes false.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            createTime = jsonObject.optString("createTime");
            gender = jsonObject.optString("gender");
            gradeName = jsonObject.optString("gradeName");
            headPic = jsonObject.optString("headPic");
            joinTime = jsonObject.optString("joinTime");
            nbr = jsonObject.optString("nbr");
            nickName = jsonObject.optString("nickName");
            sign = jsonObject.optString("sign");
            state = jsonObject.optString("state");
            teamMemberType = jsonObject.optString("teamMemberType");
            teamNbr = jsonObject.optString("teamNbr");
            updateTime = jsonObject.optString("updateTime");
            userNbr = jsonObject.optString("userNbr");
            notDisturb = jsonObject.optBoolean("notDisturb");
        }
    }
}
