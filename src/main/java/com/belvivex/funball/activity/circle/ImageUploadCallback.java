/*
 * Receives an upload response and stores the server's address according to the type passed by
 * CircleCreateActivity.uploadImage: 1 updates the logo, 2 the background, and 3 appends an album
 * photo. The progress dialog shown before the upload is dismissed in both onResult and onError.
 */
package com.belvivex.funball.activity.circle;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadCallback extends ApiResponseHandler {

    final CircleCreateActivity activity;
    private final int uploadType;

    ImageUploadCallback(CircleCreateActivity circleCreateActivity, int type) {
        activity = circleCreateActivity;
        uploadType = type;
    }

    @Override
    public void onResult(String data) {
        DialogUtils.dismissProgressDialog();
        try {
            JSONObject dataObj = new JSONObject(data);
            JSONObject rObj = dataObj.optJSONObject("D");
            String thumbFileAddr = rObj.optString("thumbFileAddr");
            String fileAddr = rObj.optString("fileAddr");
            // An empty thumbnail address leaves the form unchanged for every type.
            if (!CommonUtil.isNullOrEmpty(thumbFileAddr)) {
                if (uploadType == 1) {//logo
                    // The logo and background keep only the thumbnail address, which becomes
                    // teamLogo and bgPic on submit.
                    activity.logoPath = thumbFileAddr;
                    ImageLoader2.displayImage(activity.activityContext,
                            "http://www.sportcircle.example/" + activity.logoPath, activity.logoImage);
                } else if (uploadType == 2) { //bg
                    activity.bgPath = thumbFileAddr;
                    ImageLoader2.displayImage(activity.activityContext,
                            "http://www.sportcircle.example/" + activity.bgPath, activity.bgImage);
                } else if (uploadType == 3) {
                    // Album photos keep both addresses, which CircleSubmitTask sends as
                    // thumbPhotos and photos.
                    activity.capturePath = thumbFileAddr;
                    AlbumImage img = new AlbumImage();
                    img.thumbnailAddress = thumbFileAddr;
                    img.originalAddress = fileAddr;
                    activity.photos.add(img);
                    activity.photoAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            // Parse errors are only logged and the form state stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(activity.activityContext, errorMsg);
    }
}
