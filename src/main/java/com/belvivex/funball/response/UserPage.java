/*
 * Parses a page of users: totalRows from the "D" object and one NearbyUserProfile per "users"
 * element, appended to users.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.NearbyUserProfile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//球友列表
public class UserPage {
        public ArrayList users = new ArrayList();
        /**
         * Read from "totalRows", not from users.size(); it is 0 when the key is absent.
         */
        public  int totalRows;
    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            totalRows = obj2.optInt("totalRows");
            JSONArray array = obj2.optJSONArray("users");
            // The null check sits in the loop condition, so a missing "users" array runs zero
            // iterations.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                NearbyUserProfile userProfile= new NearbyUserProfile();
                userProfile.fromJson(jsonObject);
                users.add(userProfile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
