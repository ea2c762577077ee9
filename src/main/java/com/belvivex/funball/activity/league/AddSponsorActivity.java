/*
 * Collects a sponsor name and picture. The picture comes from the camera or the gallery and is
 * cropped into a timestamped file under MediaStorage.imageDir. It is then uploaded through
 * GatewayApi with a SponsorUploadCallback bound to this activity. The flow runs as: tap the image,
 * choose a source, receive the result, crop, upload. The next-step button then checks the inputs
 * before submit hands the activity to SponsorSelectActivity.
 */
package com.belvivex.funball.activity.league;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.storage.MediaStorage;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

import java.io.File;

public class AddSponsorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The three request codes differ so onActivityResult can tell camera, gallery and crop results
     * apart.
     */
    private final int cameraRequestCode = 99;
    private final int albumRequestCode = 98;
    private final int cropRequestCode = 100;
    ImageView sponsorImage;
    EditText sponsorNameEdit;
    String uuid;
    String photoPath;
    String imageUrl;
    private Uri photoUri;
    private Dialog photoDialog;
    private UserInfo userInfo;
    /**
     * Camera output goes to one fixed temp file, while the crop output path is made per screen in
     * initViews.
     */
    private Uri cameraUri = Uri.fromFile(new File(MediaStorage.tempPhotoPath));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sponsor);
        initViews();
    }

    private void initViews() {
        userInfo = UserSession.getInstance().loadState();
        uuid = getIntent().getStringExtra("uuid");
        // The millisecond timestamp gives each screen instance its own crop file name.
        photoPath = MediaStorage.imageDir + System.currentTimeMillis() + ".jpg";
        photoUri = Uri.fromFile(new File(photoPath));
        sponsorImage = (ImageView) findViewById(R.id.sponsor_img);
        sponsorNameEdit = (EditText) findViewById(R.id.add_sponsor_name_edit);
        sponsorImage.setOnClickListener(this);
        findViewById(R.id.btn_next_step).setOnClickListener(this);
    }

    private void uploadImage(File fileX) {
        GatewayApi.getInstance().uploadPic(fileX, userInfo.userNbr, new SponsorUploadCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataY) {
        super.onActivityResult(requestCode, resultCode, dataY);
        // resultCode is not checked; each case instead tests for returned data or an existing
        // file.
        switch (requestCode) {
            case albumRequestCode:
                if (dataY != null)
                    ImageLoader2.cropImage(this, cropRequestCode, dataY.getData(), photoUri);
                break;

            case cameraRequestCode:
                // The camera writes to cameraUri, so its result is detected by the file rather
                // than by the returned intent.
                if (new File(cameraUri.getPath()).exists())
                    ImageLoader2.cropImage(this, cropRequestCode, cameraUri, photoUri);
                break;
            case cropRequestCode:
                File tempFileX = new File(photoPath);
                // The upload starts only when the crop returned an intent and produced the file at
                // photoPath.
                if (dataY != null && tempFileX.exists()) {
                    DialogUtils.showProgressDialog(activityContext);
                    uploadImage(tempFileX);
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sponsor_img:
                View viewX = View.inflate(AddSponsorActivity.this, R.layout.dialog_get_photo, null);
                photoDialog = DialogUtils.showDialog(AddSponsorActivity.this, viewX);
                viewX.findViewById(R.id.dialog_tv_from_capture).setOnClickListener(this);
                viewX.findViewById(R.id.dialog_tv_from_gallery).setOnClickListener(this);
                break;
            case R.id.dialog_tv_from_capture:
                // photoDialog is assigned when the image is tapped, and these options exist only
                // inside that dialog, so it is non-null here.
                photoDialog.dismiss();
                ImageLoader2.takePhoto(this, cameraRequestCode, cameraUri);
                break;
            case R.id.dialog_tv_from_gallery:
                photoDialog.dismiss();
                ImageLoader2.pickImage(this, albumRequestCode);
                break;
            case R.id.btn_next_step:
                String sponsorName = sponsorNameEdit.getText().toString();
                // If the uuid extra, photo path, imageUrl or typed name is null or empty, the
                // incomplete-data hint is shown and nothing is submitted.
                if (CommonUtil.isNullOrEmpty(uuid) || CommonUtil.isNullOrEmpty(photoPath) || CommonUtil.isNullOrEmpty(imageUrl) || CommonUtil.isNullOrEmpty(sponsorName)) {
                    DialogUtils.showToast(activityContext, R.string.hint_incomplete_data);
                } else
                    submit();
                break;
        }
    }

    private void submit() {
        new SponsorSelectActivity(this).run();
    }
}
