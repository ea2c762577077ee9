/*
 * Lets the signed-in user edit their profile. initView loads the stored UserInfo, binds each
 * field, loads the avatar and background images, and starts a user-info reload behind a progress
 * dialog. Tapping a text field opens its own editor with a request code, and onActivityResult
 * redraws that field from userInfo. Image changes run as result chains: pick, crop for avatar and
 * grid photos, then upload with a type code. Grid photos are collected locally in selectedPhotos.
 */
package com.belvivex.funball.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.activity.v2.ImageActivity;
import com.belvivex.funball.adapter.DragGridAdapter;
import com.belvivex.funball.adapter.RemovableListAdapter;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.storage.MediaStorage;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.view.draggridview.DragGrid;

import java.io.File;
import java.util.ArrayList;

/**
 * 我的-对我的信息的编辑页面
 */
public class MyUserInfoEditActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView nickNameText;
	private TextView regionText;
	private TextView genderText;
	private TextView ageText;
	private TextView signText;
    private TextView bodyInfoText;
    TextView tagText;
    private TextView emailText;
    TextView extraText;
    private TextView phoneText;

    ImageView avatarImage;
    ImageView backgroundImage;
	/**
	 * Loaded from UserSession in initView. Edited text fields are redrawn from this object, not
	 * from the returned intents.
	 */
	UserInfo userInfo;
	private DragGrid photoGrid;
    private DragGridAdapter photoAdapter;
    GridView featureGridView;
    RemovableListAdapter listAdapter;
    private Dialog photoDialog;

    /**
     * extraList has no reads or writes in this class.
     */
    ArrayList extraList;

	/**
	 * cropUri and capturePath name the same file. Both are set in onItemClick, and the crop result
	 * reads capturePath, so they must be set before that result arrives.
	 */
	private Uri cropUri;
	private String capturePath;
	/**
	 * photoPath is the avatar crop target, chosen when the album pick returns. croppedPath is the
	 * compressed background file that gets uploaded.
	 */
	String photoPath;
	String croppedPath;
	/**
	 * Paths of cropped grid photos shown through photoAdapter. Each successful grid crop appends
	 * one path.
	 */
	private ArrayList selectedPhotos = new ArrayList();
	/**
	 * Fixed camera output file. The camera result checks that it exists before cropping.
	 */
	private Uri tempCameraUri = Uri.fromFile(new File(
			MediaStorage.tempPhotoPath));

	/**
	 * Upload type codes handed to ImageUploadCallback: requestUploadCamera for the avatar and
	 * requestUploadAlbum for the background.
	 */
	private final int requestUploadCamera = 1, requestUploadAlbum = 2,
			requestUploadSave = 3;

	/**
	 * Codes for startActivityForResult and the picker, camera and crop helpers. They must stay
	 * distinct because onActivityResult switches on them.
	 */
	private final int requestNick = 10, requestGender = 11, requestSign = 12,
			requestEmail = 13, requestAge = 14, requestFeature = 15, requestPhone = 16,
            requestGalleryPick = 98, requestCameraResult = 99, requestCropResult = 100, requestAlbumResult = 101,
            requestBackgroundPick=102, requestAvatarCrop =103;

	private void initView() {
		userInfo = UserSession.getInstance().loadState();

		nickNameText = (TextView) findViewById(R.id.nick_name_txt);
		regionText = (TextView) findViewById(R.id.region_txt);
		genderText = (TextView) findViewById(R.id.gender_txt);
		ageText = (TextView) findViewById(R.id.age_txt);
		signText = (TextView) findViewById(R.id.sign_txt);
        bodyInfoText = (TextView) findViewById(R.id.body_info_txt);
        tagText = (TextView) findViewById(R.id.tag_txt);
        emailText = (TextView) findViewById(R.id.email_txt);
        extraText = (TextView) findViewById(R.id.extra_txt);
        phoneText = (TextView) findViewById(R.id.phone_number_txt);

		avatarImage = (ImageView) findViewById(R.id.photo_img);
        backgroundImage = (ImageView) findViewById(R.id.bg_icon);

		photoGrid = (DragGrid) findViewById(R.id.photo_grid);

        featureGridView = (GridView) findViewById(R.id.feature_grid);
        featureGridView.setOnTouchListener(new UserInfoTouchListener(this));


		nickNameText.setOnClickListener(this);
        emailText.setOnClickListener(this);
		signText.setOnClickListener(this);
		ageText.setOnClickListener(this);
		genderText.setOnClickListener(this);
        phoneText.setOnClickListener(this);
		avatarImage.setOnClickListener(this);

		findViewById(R.id.add_feature_btn).setOnClickListener(this);
		findViewById(R.id.change_avatar_btn).setOnClickListener(this);
		findViewById(R.id.change_bg_btn).setOnClickListener(this);
        findViewById(R.id.bg_kitty).setOnClickListener(this);

        // Mobile, age and gender fall back to the not-filled text when empty. Region, sign, tag
        // and email are set as they are.
        if(!CommonUtil.isNullOrEmpty(userInfo.mobile)){
            phoneText.setText(userInfo.mobile);
        }else{
            phoneText.setText(R.string.not_filled);
        }


		nickNameText.setText(userInfo.nickName);
		regionText.setText(userInfo.region);
        if(!CommonUtil.isNullOrEmpty(userInfo.ageBlock)){
            ageText.setText(userInfo.ageBlock);
        }else{
            ageText.setText(R.string.not_filled);
        }

        signText.setText(userInfo.sign);
        bodyInfoText.setText(userInfo.province + " " + userInfo.city + " "
                + userInfo.district + " " + userInfo.address);
        tagText.setText(userInfo.tag);
        emailText.setText(userInfo.email);

		setTitleRes(R.string.user_info_edit_title);
		String gender = userInfo.gender;
		// MALE and FEMALE map to localized labels, any other non-empty value is shown raw, and
		// empty shows not filled. onActivityResult repeats this mapping, so change both together.
		if (!CommonUtil.isNullOrEmpty(gender)) {
			if (gender.equals("MALE")) {
				genderText.setText(R.string.male);
			} else if (gender.equals("FEMALE")) {
				genderText.setText(R.string.female);
			} else {
				genderText.setText(gender);
			}
		}else {
			genderText.setText(R.string.not_filled);
		}

		avatarImage.setImageResource(R.drawable.common_fuwu);
		// A headPic without http is treated as a relative path and prefixed with the site's base
		// address. bgPic is always prefixed.
		String url = userInfo.headPic;
		if(!url.contains("http")){
			url = "http://www.sports-app.example/" + url;
		}
		ImageLoader2.displayImage(this, url, avatarImage);
        ImageLoader2.displayImage(this, "http://www.sports-app.example/"+userInfo.bgPic, backgroundImage);


		// photoAdapter is kept so crop results can notify it after adding to selectedPhotos.
		photoGrid.setAdapter(photoAdapter = new DragGridAdapter(this,
				selectedPhotos));
		photoGrid.setOnItemClickListener(this);



		// The progress dialog is raised before loadUserInfo starts the reload.
		DialogUtils.showProgressDialog(this);

		loadUserInfo();
	}

	/**
	 * 上传图片，type 交给上传回调区分
	 * 
	 * @param photoFile
	 * @param type
	 */
	private void uploadImage(File photoFile, int type) {
		// Nothing here opens a progress dialog, so both callers show one before uploading.
		GatewayApi.getInstance().uploadPic(photoFile, userInfo.userNbr,
				new ImageUploadCallback(this, type));
	}

	void updateBackground(String bgPic, String bgSmallPic) {
		new ProfileUpdater(this, bgPic, bgSmallPic).run();
	}

	private void loadUserInfo() {
		new UserInfoLoader(this).run();
	}

	final void submitPhotoPath(String uploadPath) {
		new AvatarUploader(this, uploadPath).run();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
        System.out.println("onActivityResult");
		// resultCode is never checked. Text cases redraw from userInfo whether or not the editor
		// saved, and image cases rely on data being non-null or the file existing.
		switch (requestCode) {

            case requestNick:
                nickNameText.setText(userInfo.nickName);
                break;
            case requestGender:
                String gender = userInfo.gender;
                if (!CommonUtil.isNullOrEmpty(gender)) {
                    if (gender.equals("MALE")) {
                        genderText.setText(R.string.male);
                    } else if (gender.equals("FEMALE")) {
                        genderText.setText(R.string.female);
                    } else {
                        genderText.setText(gender);
                    }
                }else {
                    genderText.setText(R.string.not_filled);
                }
                break;
            case requestSign:
                signText.setText(userInfo.sign);
                break;
            case requestEmail:
                emailText.setText(userInfo.email);
                break;
            case requestAge:
                if(!CommonUtil.isNullOrEmpty(userInfo.ageBlock)){
                    ageText.setText(userInfo.ageBlock);
                }else{
                    ageText.setText(R.string.not_filled);
                }

                break;
            case requestFeature:
                // Features have no local field to refresh, so the whole user info is reloaded.
                loadUserInfo();
                break;
            case requestPhone:
                if(!CommonUtil.isNullOrEmpty(userInfo.mobile)){
                    phoneText.setText(userInfo.mobile);
                }else{
                    phoneText.setText(R.string.not_filled);
                }
                break;
			case requestGalleryPick:
				if (data != null) {
					// Grid flow, second step: the gallery image is cropped into cropUri, and that
					// crop returns as requestCropResult.
					ImageLoader2.cropImage(this, requestCropResult, data.getData(), cropUri);
				}
				break;
			case requestCameraResult:
				// A crop starts only if the camera actually left a file at tempCameraUri.
				if (new File(tempCameraUri.getPath()).exists()) {
					ImageLoader2.cropImage(this, requestCropResult, tempCameraUri, cropUri);
				}
				break;
			case requestCropResult: {
				File uploadFile = new File(capturePath);
				// Returning here on a missing crop also skips super.onActivityResult.
				if (data == null || !uploadFile.exists()) {
					return;
				}

				selectedPhotos.add(capturePath);
				photoAdapter.notifyDataSetChanged();
			}
				break;
			case requestAlbumResult:
				if (data != null) {
					// Avatar flow: each pick gets a new timestamped file, so earlier crops are not
					// overwritten. The crop returns as requestAvatarCrop.
					photoPath = MediaStorage.imageDir
							+ System.currentTimeMillis() + ".jpg";
					ImageLoader2.cropImage(this, requestAvatarCrop, data.getData(),
							Uri.fromFile(new File(photoPath)));
				}
				break;
			case requestBackgroundPick:
				if (data != null) {
                    try {
                        // The background has no crop step. The picked image's path is resolved and
                        // compressed into a new timestamped file. Any exception is printed and
                        // dropped, and because the progress dialog only opens after compression, a
                        // failure leaves no dialog up.
                        String from = ImageLoader2.getPathFromUri(this, data.getData());
                        croppedPath = MediaStorage.imageDir + System.currentTimeMillis() + ".jpg";
                        ImageLoader2.compressImage(from, croppedPath, 300);

                        DialogUtils.showProgressDialog(activityContext);
                        uploadImage(new File(croppedPath), requestUploadAlbum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
				}

				break;
			case requestAvatarCrop: {
				File file = new File(photoPath);
				// Same guard as the grid crop: a missing result returns before super is called.
				// Otherwise the file uploads with the avatar type.
				if (data == null || !file.exists()) {
					return;
				}
				DialogUtils.showProgressDialog(activityContext);
				uploadImage(file, requestUploadCamera);
			}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
            case R.id.nick_name_txt:
                intent = new Intent(this, EditNickActivity.class);
                intent.putExtra("oldNick", userInfo.nickName);
                startActivityForResult(intent, requestNick);
                break;
            case R.id.email_txt:
                intent = new Intent(this, EditEmailActivity.class);
                intent.putExtra("oldEmail", userInfo.email);
                startActivityForResult(intent, requestEmail);
                break;
            case R.id.sign_txt:
                intent = new Intent(this, EditSignActivity.class);
                intent.putExtra("sign", userInfo.sign);
                startActivityForResult(intent, requestSign);
                break;
            case R.id.gender_txt:
                intent = new Intent(this, EditGenderActivity.class);
                intent.putExtra("gender", userInfo.gender);
                startActivityForResult(intent, requestGender);
                break;
            case R.id.phone_number_txt:
                intent = new Intent(this, EditPhoneActivity.class);
                intent.putExtra("oldPhone", userInfo.mobile);
                startActivityForResult(intent, requestPhone);
                break;
            case R.id.age_txt:
                intent = new Intent(this, EditAgeActivity.class);
                intent.putExtra("age", userInfo.ageBlock);
                startActivityForResult(intent, requestAge);
                break;
			case R.id.photo_img:
				// Tapping the avatar shows the full image, using the same prefix rule as initView.
				String imgUrl = userInfo.headPic;
				if(!imgUrl.contains("http")){
					imgUrl = "http://www.sports-app.example/" + imgUrl;
				}
				Intent mIntent = new Intent(this, ImageActivity.class);
				mIntent.putExtra("imageUrl", imgUrl);
				startActivity(mIntent);
				break;

            case R.id.add_feature_btn:
                intent = new Intent(this, EditFeatureActivity.class);
                startActivityForResult(intent, requestFeature);
                break;

			case R.id.change_avatar_btn:
			// Both buttons start the avatar flow through the album picker.
			case R.id.bg_kitty:
				ImageLoader2.pickImage(this, requestAlbumResult);
				break;
			case R.id.change_bg_btn:
				ImageLoader2.pickImage(this, requestBackgroundPick);
				break;

			case R.id.capture_btn:
				// This activity listens on capture_btn and album_btn only from onItemClick, right
				// after photoDialog is assigned, so the dialog exists here.
				photoDialog.dismiss();
				ImageLoader2.takePhoto(this, requestCameraResult, tempCameraUri);
				break;
			case R.id.album_btn:
				photoDialog.dismiss();
				ImageLoader2.pickImage(this, requestGalleryPick);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, whose findViewById calls depend on it.
		setContentView(R.layout.my_user_info_edit_activity);

		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the last grid cell opens the source dialog. Every opening picks a fresh timestamped
		// capturePath and points cropUri at the same file.
		if (position == photoAdapter.getCount() - 1) {
			View dialogView = View.inflate(this,
					R.layout.select_photo_dialog_layout, null);
			photoDialog = DialogUtils.showDialog(this, dialogView);
			dialogView.findViewById(R.id.album_btn).setOnClickListener(this);
			dialogView.findViewById(R.id.capture_btn).setOnClickListener(this);

			capturePath = MediaStorage.imageDir
					+ System.currentTimeMillis() + ".jpg";
			cropUri = Uri.fromFile(new File(capturePath));
		}
	}
}
