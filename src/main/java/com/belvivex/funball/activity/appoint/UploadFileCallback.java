/*
 * Handles the reply to a file upload from the create screen and uses uploadType to decide what to
 * do with the returned addresses. Type 2 stores the thumbnail address as the cover picture and
 * shows it in coverImage. Type 3 adds a new AlbumImage with both addresses to the photo list and
 * refreshes its adapter. Any other type, or a reply without a thumbnail address, changes nothing.
 */
package com.belvivex.funball.activity.appoint;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

import org.json.JSONException;
import org.json.JSONObject;

class UploadFileCallback extends ApiResponseHandler {

  final AppointCreateActivity activity;

  /**
   * Upload kind passed in by the caller; only the values 2 and 3 have an effect in this class.
   */
  private final int uploadType;

  UploadFileCallback(AppointCreateActivity activity, int uploadType) {
    this.activity = activity;
    this.uploadType = uploadType;
  }

  @Override
  public void onResult(String result) {
    DialogUtils.dismissProgressDialog();
    try {
      JSONObject jsonObject = new JSONObject(result);
      JSONObject desc = jsonObject.optJSONObject("D");
      String thumbFileAddr = desc.optString("thumbFileAddr"); // 缩略图路径
      String fileAddr = desc.optString("fileAddr"); // 原图路径
      // An empty thumbnail address skips both branches, even if fileAddr is present.
      if (!CommonUtil.isNullOrEmpty(thumbFileAddr)) {
        if (uploadType == 2) {
          // Only bgPic is set from the thumbnail; bgSmallPic keeps its previous value.
          activity.bgPic = thumbFileAddr;
          ImageLoader2.displayImage(activity.activityContext, "http://www.ballclub.example/" + activity.bgPic, activity.coverImage);
        } else if (uploadType == 3){
          // cameraImagePath is overwritten with the thumbnail address of the latest uploaded
          // photo.
          activity.cameraImagePath = thumbFileAddr;
          AlbumImage image = new AlbumImage();
          image.thumbnailAddress = thumbFileAddr;
          image.originalAddress = fileAddr;
          activity.photos.add(image); // 把当前图片加入list中
          activity.photoAdapter.notifyDataSetChanged(); // 刷新图片列表
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String errorCode, String errorMessage) {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(activity.activityContext, errorMessage);
  }
}
