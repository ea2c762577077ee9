/*
 * Parses the banner list reply, turning each element of the "D" object's "sportsorList"-keyed
 * array, "sponsorList", into an ActivityBanner appended to sponsors.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.ActivityBanner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//活动Banner列表
public class SponsorList {
        /**
         * Holds ActivityBanner objects; parse adds to it without clearing, so reusing one instance
         * accumulates banners.
         */
        public ArrayList sponsors = new ArrayList();
   
    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            JSONArray sponsorList = obj2.optJSONArray("sponsorList");
            // A missing "sponsorList" leaves sponsors as it was.
            if (sponsorList != null) {
                for (int i = 0; i < sponsorList.length(); i++) {
                    JSONObject ele = sponsorList.optJSONObject(i);
                    ActivityBanner banner = new ActivityBanner();
                    banner.fromJson(ele);
                    sponsors.add(banner);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
