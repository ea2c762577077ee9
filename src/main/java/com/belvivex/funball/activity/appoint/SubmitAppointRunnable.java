/*
 * Collects the create-appointment form into an AppointballInfo, validates it and sends it with
 * appointballDistribute, whose reply goes to SubmitAppointCallback. In edit mode it also copies
 * the same values onto the activity's appoint object, which the callback hands back to the caller.
 * An early exit, from a bad number or a failed validation, dismisses the progress dialog instead
 * of sending.
 */
package com.belvivex.funball.activity.appoint;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.AppointballInfo;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;

class SubmitAppointRunnable implements Runnable {

  final AppointCreateActivity activity;

  SubmitAppointRunnable(AppointCreateActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void run() {
    AppointballInfo data = new AppointballInfo();

    String name = activity.titleEdit.getText().toString();
    String partInfo = activity.maxParterNumEdit.getText().toString();
    String feeStr = activity.priceEdit.getText().toString();
    String wordDesc = activity.contactEdit.getText().toString();
    String durationStr = activity.capacityEdit.getText().toString();
    String memo = activity.noteEdit.getText().toString();

    // Blank duration or fee fields stay 0. A non-numeric value in either field dismisses the
    // dialog and returns without sending; for example, 1.5 as the duration fails Integer.parseInt.
    int duration = 0;
    double fee = 0;
    try {
      if (!CommonUtil.isNullOrEmpty(durationStr)) {
        duration = Integer.parseInt(durationStr);
      }
      if (!CommonUtil.isNullOrEmpty(feeStr)) {
        fee = Double.parseDouble(feeStr);
      }
    } catch (NumberFormatException e) {
      DialogUtils.dismissProgressDialog();
      return;
    }
    // isEdit is sent as the string 1 or 0, and only an edit carries the existing activityNbr.
    data.uuid = activity.uuid;
    data.userNbr = activity.currentUser.userNbr;
    if (activity.isEdit) {
      data.isEdit = "1";
      data.activityNbr = activity.activityNbr;
    } else {
      data.isEdit = "0";
    }
    data.activityName = name;
    // maxParterNum is passed as raw text, while duration and fee are sent as parsed numbers.
    data.maxParterNum = partInfo;
    data.fee = fee;
    data.duration = duration;
    data.wordDesc = wordDesc;
    // wordDesc and wordDescFormatter both get the same text.
    data.wordDescFormatter = wordDesc;
    data.province = activity.locationView.getProvince();
    data.city = activity.locationView.getCity();
    data.area = activity.locationView.getArea();
    data.address = activity.locationView.getAddress();
    data.sportsBgPic = activity.bgPic;
    data.sportsSmallBgPic = activity.bgSmallPic;
    data.activityAfterword = memo;
    data.mediaId = activity.audioView.getAudioPath();

    // An unset start or end time is sent as an empty string. A set time uses the pattern
    // yyyy-MM-dd HH:mm:ss, so 2 PM appears as 14:00:00.
    String startTimeStr = "";
    String endTimeStr = "";
    if (activity.startTime != null) {
      startTimeStr = DateUtils.formatDate(activity.startTime, "yyyy-MM-dd HH:mm:ss");
    }
    if (activity.endTime != null) {
      endTimeStr = DateUtils.formatDate(activity.endTime, "yyyy-MM-dd HH:mm:ss");
    }
    data.activityBeginTime = startTimeStr;
    data.applyEndTime = endTimeStr;
    // The location view must supply a position. Its coordinates are used in the request and, in
    // edit mode, in the stored address.
    LatLng position = activity.locationView.getLatLng();
    data.lng = position.longitude;
    data.lat = position.latitude;
    // Photos are joined into comma-separated strings with a comma only between items. Three images
    // give a,b,c for the originals and the matching thumbnails in the same order.
    for (int i=0; i < activity.photos.size(); i++) {
      if (i != 0) {
        data.photos += ",";
        data.thumbPhotos += ",";
      }
      data.photos += ((AlbumImage) activity.photos.get(i)).originalAddress;
      data.thumbPhotos += ((AlbumImage) activity.photos.get(i)).thumbnailAddress;
    }

    // The local copy is updated only when editing an already loaded appoint. This happens before
    // validate, so the copy changes even if validation then fails.
    if (activity.isEdit && activity.appoint != null) {
      activity.appoint.name = name;
      activity.appoint.maxParterNum = partInfo;
      // The fee is cut to an int here, so 25.8 becomes 25, while the request keeps the double.
      activity.appoint.fee = (int)fee;
      activity.appoint.duration = duration;
      activity.appoint.wordDesc = wordDesc;
      activity.appoint.wordDescFormatter = wordDesc;
      activity.appoint.address.province = activity.locationView.getProvince();
      activity.appoint.address.city = activity.locationView.getCity();
      activity.appoint.address.area = activity.locationView.getArea();
      activity.appoint.address.detail = activity.locationView.getAddress();
      activity.appoint.address.latitude = position.latitude;
      activity.appoint.address.longitude = position.longitude;
      activity.appoint.bgPic = activity.bgPic;
      activity.appoint.bgSmallPic = activity.bgSmallPic;
      activity.appoint.beginTime = startTimeStr;
      activity.appoint.applyEndTime = endTimeStr;
      activity.appoint.address.latitude = position.latitude;
      activity.appoint.address.longitude = position.longitude;
      // albumImages now refers to the same list object the form uses for photos.
      activity.appoint.albumImages = activity.photos;
      activity.appoint.activityAfterword = memo;
      // The voice fields are the audio path plus an .amr or .mp3 extension, or empty strings when
      // no audio path is set.
      if (!CommonUtil.isNullOrEmpty(activity.audioView.getAudioPath())) {
        activity.appoint.voiceAmr = activity.audioView.getAudioPath() + ".amr";
        activity.appoint.voiceMp3 = activity.audioView.getAudioPath() + ".mp3";
      } else {
        activity.appoint.voiceAmr = "";
        activity.appoint.voiceMp3 = "";
      }
    }

    // The network call is made only when validate accepts the filled request.
    if (activity.validate(data)) {
      GatewayApi.getInstance().appointballDistribute(data, new SubmitAppointCallback(this), this);
    } else {
      DialogUtils.dismissProgressDialog();
    }
  }
}
