/*
 * Parses an album reply. From the "D" object it copies the "photos" and "thumbPhotos" strings and
 * turns each "albumImageVOs" element into an AlbumImage appended to albums.
 */
package com.belvivex.funball.response;

import com.belvivex.funball.model.AlbumImage;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//画册详情
public class AlbumInfo implements Serializable{
        public  String photos = "";
        public  String thumbPhotos = "";
        /**
         * parse appends to this list and never clears it, so each call adds to entries from
         * earlier calls.
         */
        public ArrayList albums = new ArrayList();
    public void parse(String json) {
        try{
            JSONObject obj = new JSONObject(json);
            JSONObject obj2 = obj.optJSONObject("D");
            photos = obj2.optString("photos");
            thumbPhotos = obj2.optString("thumbPhotos");
            JSONArray array = obj2.optJSONArray("albumImageVOs");
            // A missing "albumImageVOs" key leaves albums as it was; a string that is not JSON
            // fails before any field changes.
            if(array != null){
                for (int i = 0 ; i < array.length() ; i++){
                    JSONObject ele = array.optJSONObject(i);
                    AlbumImage image = new AlbumImage();
                    image.fromJson(ele);
                    albums.add(image);
                }
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
}
