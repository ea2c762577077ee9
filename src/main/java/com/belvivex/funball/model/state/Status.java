/*
 * A code and description pair used by several models and filled by fromJson; null input leaves
 * both fields unchanged.
 */
package com.belvivex.funball.model.state;

import java.io.Serializable;

import org.json.JSONObject;

public class Status implements Serializable {
    public String code = "";
    public String description = "";

    public void fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            code = jsonObject.optString("code");
            description = jsonObject.optString("description");
        }
    }
}
