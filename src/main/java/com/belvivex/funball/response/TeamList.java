/*
 * Parses team list replies in two layouts that differ only in the array key: parseTeams reads
 * "teams" and parseTeamVOs reads "teamVOs". Both set totalRows from the "D" object and append one
 * TeamDetail per array element to teams. One instance can therefore collect results from either
 * call.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.TeamDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//球队列表
public class TeamList {
        public ArrayList teams = new ArrayList();
        /**
         * totalRows is overwritten by whichever parse method ran last, while teams keeps entries
         * from every call.
         */
        public  int totalRows;

    public void parseTeams(String json) {
        try{
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            totalRows = obj2.optInt("totalRows");
            JSONArray array= obj2.optJSONArray("teams");
            // A missing array leaves teams unchanged, but totalRows is still updated.
            if(array != null){
                for (int i = 0 ; i < array.length() ; i++){
                    JSONObject ele = array.optJSONObject(i);
                    TeamDetail detail = new TeamDetail();
                    detail.fromJson(ele);
                    teams.add(detail);
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as parseTeams except that the array key is "teamVOs".
     */
    public void parseTeamVOs(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            totalRows = obj2.optInt("totalRows");
            JSONArray array = obj2.optJSONArray("teamVOs");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject ele = array.optJSONObject(i);
                    TeamDetail detail = new TeamDetail();
                    detail.fromJson(ele);
                    teams.add(detail);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
