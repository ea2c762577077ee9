/*
 * Holds an enrollment state's code and description, plus two flags for whether enrolling is
 * allowed and whether the state is final, all parsed from JSON.
 */
package com.belvivex.funball.model.state;

import java.io.Serializable;

import org.json.JSONObject;

public class EnrollState implements Serializable {
    public String code = "";
    public String description = "";
    public boolean canEnroll;
    public boolean finalState;

    /**
     * Null input changes nothing; absent flags read as false.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            code = jsonObject.optString("code");
            description = jsonObject.optString("description");
            canEnroll = jsonObject.optBoolean("canEnroll");
            finalState = jsonObject.optBoolean("finalState");
        }
    }
}
