/*
 * Builds the form for creating a circle, or for editing one when a "BCircleTeamDetail" extra is
 * present. Image changes run through chained activity results: a pick or camera request leads to a
 * crop request, and the cropped file is uploaded with uploadImage. ImageUploadCallback then writes
 * the server address back into logoPath, bgPath or photos. The confirm button shows a progress
 * dialog and hands off to CircleSubmitTask for creation, or to CreateCircleRunnable when editing;
 * CircleSubmitTask reads the form fields directly from this activity. Activity results are passed
 * on to locationView after the switch, unless a crop check returns early.
 */
package com.belvivex.funball.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.DragGridAdapter2;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.CircleTeamInfo;
import com.belvivex.funball.storage.MediaStorage;
import com.belvivex.funball.response.AlbumInfo;
import com.belvivex.funball.response.TeamInfo;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.SportsRanking;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.view.AudioView;
import com.belvivex.funball.view.LocationView;
import com.belvivex.funball.view.draggridview.DragGrid;

import java.io.File;
import java.util.ArrayList;

public class CircleCreateActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ImageView bgImage, logoImage;
    EditText nameEdit, descriptionEdit;
    UserInfo currentUser;
    SportsRanking sportType;
    /**
     * Holds AlbumImage entries; the grid adapter is built on this list, so uploads appended here
     * appear after notifyDataSetChanged.
     */
    ArrayList photos = new ArrayList();
    /**
     * logoPath and bgPath first hold a local file path while an image is cropped or compressed,
     * then the server address set by ImageUploadCallback, and are submitted as teamLogo and bgPic.
     * capturePath is the crop target for album photos.
     */
    String logoPath, bgPath, capturePath;
    LocationView locationView;
    AudioView audioView;
    private TextView titleText2;
    private Button submitButton;
    private Dialog pickerDialog;
    TeamInfo teamDetail;
    private AlbumInfo albumImages;
    private boolean isEditMode;
    private DragGrid photoGrid;
    DragGridAdapter2 photoAdapter;
    /**
     * Every camera shot goes to the same fixed temporary file, which is then cropped into cropUri.
     */
    private Uri cropUri, cameraUri =  Uri.fromFile(new File(MediaStorage.tempPhotoPath));
    /**
     * These three values must match the 1, 2 and 3 checked in ImageUploadCallback.
     */
    private final int uploadLogo = 1;
    private final int uploadBackground = 2;
    private final int uploadPhoto = 3;
    /**
     * Request codes for onActivityResult; each must stay distinct so results reach the right step.
     */
    private final int requestGalleryCrop = 98;
    private final int requestCamera = 99;
    private final int requestCropPhoto = 100;
    private final int requestPickLogo = 101;
    private final int requestPickBackground = 102;
    private final int requestCropLogo = 103;


    private void initViews () {
        teamDetail = (TeamInfo) getIntent().getSerializableExtra("BCircleTeamDetail");
        albumImages = (AlbumInfo) getIntent().getSerializableExtra("BAlbumImages");
        // Edit mode is decided only by the presence of this extra; in edit mode the caller must
        // also pass BAlbumImages, because its albums list is used below.
        if (teamDetail != null) isEditMode = true;

        currentUser = UserSession.getInstance().loadState();
        logoImage = (ImageView) findViewById(R.id.logoImage);
        bgImage = (ImageView) findViewById(R.id.bgImage);
        titleText2 = (TextView) findViewById(R.id.title2);
        nameEdit = (EditText) findViewById(R.id.nameEdit);
        descriptionEdit = (EditText) findViewById(R.id.introEdit);
        locationView = (LocationView) findViewById(R.id.locationView);
        audioView = (AudioView) findViewById(R.id.audioView);
        photoGrid = (DragGrid) findViewById(R.id.photoGrid);
        submitButton = (Button) findViewById(R.id.confirmButton);

        findViewById(R.id.confirmButton).setOnClickListener(this);
        findViewById(R.id.logoImg).setOnClickListener(this);
        findViewById(R.id.bgLayout).setOnClickListener(this);

        if (isEditMode) {
            setTitleRes(R.string.circle_edit);
            titleText2.setText(R.string.team_info_edit_description);

            TeamDetail team = teamDetail.team;
            // A SportsRanking is rebuilt from the team's pictures and sport number so the image
            // display and submit code can treat both modes alike.
            sportType = new SportsRanking();
            sportType.sportsBgPic = team.bgPic;
            sportType.sportsLogoPic = team.teamLogo;
            sportType.sportsTypeNbr = team.sportsTypeNbr;

            nameEdit.setText(team.teamName);
            nameEdit.setSelection(team.teamName.length()); // set cursor positon
            descriptionEdit.setText(team.description);
            locationView.setProvince(team.province);
            locationView.setCity(team.city);
            locationView.setArea(team.area);
            locationView.setAddress(team.address);
            locationView.setLatLng(new LatLng(team.latitude, team.longitude));
            bgPath = team.bgPic;
            logoPath = team.teamLogo;

            if (!CommonUtil.isNullOrEmpty(team.voiceAmr)) {
                String audioPath = team.voiceAmr;
                // Stored voice paths carry ".amr" while AudioView works with the bare path; for
                // example "v/abc.amr" becomes "v/abc", and CircleSubmitTask appends ".amr" and
                // ".mp3" again.
                if (audioPath.contains(".amr")) audioPath = audioPath.replace(".amr", "");
                audioView.setAudioPath(audioPath);
            }

            photos = albumImages.albums;
            photoAdapter = new DragGridAdapter2(activityContext, photos);
            photoGrid.setAdapter(photoAdapter);
        } else {
            setTitleRes(R.string.circle_create);
            // Create mode requires the sportsType, bgPic and logoPic extras sent by
            // CircleChoiceSportActivity; the sport's default pictures serve as the circle's until
            // the user uploads others.
            sportType = (SportsRanking) getIntent().getExtras().getSerializable("sportsType");
            bgPath = getIntent().getStringExtra("bgPic");
            logoPath = getIntent().getStringExtra("logoPic");
            locationView.startLocation();
        }
        // Both modes show images through sportType, whose relative paths are appended to the fixed
        // server prefix.
        ImageLoader2.displayImage(activityContext, "http://www.sportcircle.example/" + sportType.sportsBgPic, bgImage);
        ImageLoader2.displayImage(activityContext, "http://www.sportcircle.example/" + sportType.sportsLogoPic, logoImage);

        locationView.setLocationViewOnClickListener(this);
        photoGrid.setOnItemClickListener(this);
        // Runs in both modes and binds the grid to photos; in create mode the list starts empty.
        photoAdapter = new DragGridAdapter2(activityContext, photos);
        photoGrid.setAdapter(photoAdapter);
    }

    private void uploadImage (File target, final int type) {
        // The type travels inside the callback, so one upload call serves logos, backgrounds and
        // album photos.
        GatewayApi.getInstance().uploadPic(target, currentUser.userNbr, new ImageUploadCallback(this, type));
    }

    private void createCircle () {
        new CircleSubmitTask(this).run();
    }

    private void updateCircle () {
        new CreateCircleRunnable(this).run();
    }

    /**
     * Checks the name first and then the province, and toasts only the first missing one; a false
     * result lets the caller dismiss the progress dialog.
     */
    public boolean validateForm(CircleTeamInfo teamInfo) {
        boolean valid = true;

        if (CommonUtil.isNullOrEmpty(teamInfo.teamName)) {
            DialogUtils.showToast(activityContext, R.string.the_name_of_team_not_empty);
            valid = false;
        } else if (CommonUtil.isNullOrEmpty(teamInfo.province)) {
            DialogUtils.showToast(activityContext, R.string.province_can_not_be_empty);
            valid = false;
        }

        return valid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File target;
        switch (requestCode) {
            case requestGalleryCrop:
                if (data != null) {
                    // Gallery picks for album photos are cropped into cropUri, which onItemClick
                    // pointed at capturePath.
                    ImageLoader2.cropImage(this, requestCropPhoto, data.getData(), cropUri);
                }
                break;
            case requestCamera:
                target = new File(cameraUri.getPath());
                // A missing temp file means the camera produced no picture, so nothing is cropped.
                if (target.exists()) {
                    ImageLoader2.cropImage(this, requestCropPhoto, cameraUri, cropUri);
                }
                break;
            case requestCropPhoto:
                target = new File(capturePath);
                // Returning here on a cancelled crop also skips the locationView call at the end.
                if (data == null || !target.exists()) return;
                DialogUtils.showProgressDialog(activityContext);
                uploadImage(new File(capturePath), uploadPhoto);
                break;
            case requestPickLogo:
                if (data != null) {
                    // Each logo gets a new file name built from the current time in milliseconds,
                    // so earlier crops are not overwritten.
                    logoPath = MediaStorage.imageDir +
                            (System.currentTimeMillis()) + ".jpg";
                    ImageLoader2.cropImage(this, requestCropLogo, data.getData(), Uri.fromFile(new File(logoPath)));
                }
                break;
            case requestCropLogo:
                target = new File(logoPath);
                if (data == null || !target.exists()) return;
                DialogUtils.showProgressDialog(activityContext);
                uploadImage(new File(logoPath), uploadLogo);
                break;
            case requestPickBackground:
                if (data != null) {
                    try {
                        String filePath = ImageLoader2.getPathFromUri(this, data.getData());
                        bgPath = MediaStorage.imageDir +
                                (System.currentTimeMillis()) + ".jpg";
                        // The background is not cropped: the picked file is compressed into a new
                        // timestamped file and uploaded at once.
                        ImageLoader2.compressImage(filePath, bgPath, 300);
                        DialogUtils.showProgressDialog(activityContext);
                        uploadImage(new File(bgPath), uploadBackground);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // Runs for every request code so LocationView can handle the results of its own requests.
        locationView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logoImg:
                ImageLoader2.pickImage(this, requestPickLogo);
                break;
            case R.id.photo_picker_do_looking:
                // pickerDialog is set only by onItemClick, which also registers these two buttons,
                // so these cases only come from the picker dialog.
                pickerDialog.dismiss();
                ImageLoader2.takePhoto(this, requestCamera, cameraUri);
                break;
            case R.id.photo_picker_do_chose_photos:
                pickerDialog.dismiss();
                ImageLoader2.pickImage(this, requestGalleryCrop);
                break;
            case R.id.bgLayout:
                ImageLoader2.pickImage(this, requestPickBackground);
                break;
            case R.id.confirmButton:
                // The dialog is dismissed by the submit callbacks, or by CircleSubmitTask when
                // validation fails.
                DialogUtils.showProgressDialog(this);
                if (isEditMode) updateCircle();
                else createCircle();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_create);

        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the last grid cell opens the camera or gallery chooser; other cells do nothing.
        if (i == photoAdapter.getCount()-1) {
            view = View.inflate(this, R.layout.team_create_add_photo_choice_dialog, null);
            pickerDialog = DialogUtils.showDialog(this, view);
            view.findViewById(R.id.photo_picker_do_looking).setOnClickListener(this);
            view.findViewById(R.id.photo_picker_do_chose_photos).setOnClickListener(this);

            // The crop target is fixed before either choice is made, so the camera and gallery
            // paths crop into the same file.
            capturePath = MediaStorage.imageDir +
                    (System.currentTimeMillis()) + ".jpg";
            cropUri = Uri.fromFile(new File(capturePath));
        }
    }
}
