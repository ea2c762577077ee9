/*
 * Create-or-edit form for a team. When the intent carries an existing team detail, the form is
 * filled from it and confirm runs the update path; otherwise the sport type and pictures come from
 * the previous step and confirm runs the create path. Picture changes go through the gallery,
 * camera and crop screens in onActivityResult. Each finished image is uploaded with type 1 (logo),
 * 2 (background) or 3 (album). Tags are picked in TeamFeatureActivity and come back with result
 * code 10.
 */
package com.belvivex.funball.activity.team;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.DragGridAdapter2;
import com.belvivex.funball.adapter.RemovableListAdapter;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.SportsTeamInfo;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.AlbumInfo;
import com.belvivex.funball.response.TeamInfo;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.SportsRanking;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.storage.MediaStorage;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.view.AudioView;
import com.belvivex.funball.view.LocationView;
import com.belvivex.funball.view.draggridview.DragGrid;

import java.io.File;
import java.util.ArrayList;

public class TeamCreateActivity extends BaseActivity implements View.OnClickListener , AdapterView.OnItemClickListener {
	
	UserInfo currentUser;
	
	private TextView titleView3,
			emptyHint;
	
	ImageView
		bgImage,
		logoImage;
	
	EditText 
		nameEdit,
		introEdit;

	LocationView locationView;
	
	AudioView audioView;
	
	private DragGrid photoGrid;
	
	private GridView featureGrid;
	
	DragGridAdapter2 photoAdapter;
	
	private RemovableListAdapter featureAdapter;
	
	SportsRanking sportsType;
	
	/**
	 * Existing team passed in for editing. When it is non-null, initViews switches to edit mode.
	 */
	TeamInfo teamDetail;
	
	private AlbumInfo albumImages;
	
	private Dialog pickerDialog;
	
	private Uri 
		cropUri; // 剪裁图片Uri
	
	private boolean isEditMode;
	
	/**
	 * Local target files for each picture kind. In edit mode logoPath and bgPath start as the
	 * team's stored values until a new picture is chosen.
	 */
	String 
		photoPath, // 相册图片
		logoPath,
		bgPath; // 表头图
	
	/**
	 * Starts empty for a new team. In edit mode it is replaced by the album list.
	 */
	ArrayList photos = new ArrayList(); // 相册图片列表
	
	ArrayList features;
	
	/**
	 * Fixed camera output file. Capture writes here, and the result handler checks that it exists
	 * before cropping.
	 */
	private Uri cameraUri = Uri.fromFile(new File(MediaStorage.tempPhotoPath));
	
	/**
	 * Type codes passed through uploadPhoto to UploadImageCallback.
	 */
	private final int uploadLogo = 1;
	
	private final int uploadBackground = 2;
	
	private final int uploadAlbumPhoto = 3;
	
	/**
	 * Request codes for the picker, camera and crop screens. onActivityResult matches each one to
	 * choose the next step of the chain.
	 */
	private final int REQUEST_PICK_FROM_GALLERY = 98;  // 照片选取
    
    private final int REQUEST_CAPTURE_FROM_CAMERA = 99; // 拍照完成回调
    
    private final int REQUEST_CROP_PHOTO = 100; // CROP

    private final int REQUEST_PICK_LOGO_FROM_GALLERY = 101;
    
    private final int REQUEST_PICK_BG_FROM_GALLERY = 102;
    
    private final int REQUEST_CROP_LOGO_PHOTO = 103;
    
	/**
	 * Reads the intent extras before any view setup, because edit mode decides the title and where
	 * the sport type and picture paths come from.
	 */
	private void initViews() {
		// 变量初始化
		teamDetail = (TeamInfo) getIntent().getSerializableExtra("BCircleTeamDetail");
		albumImages = (AlbumInfo) getIntent().getSerializableExtra("BAlbumImages");
		if (teamDetail != null) {
			isEditMode = true;
		}
		currentUser = UserSession.getInstance().loadState();
		emptyHint = (TextView) findViewById(R.id.emptyHint);
		titleView3 = (TextView) findViewById(R.id.titleView3);
		// 头图
		bgImage = (ImageView) findViewById(R.id.bgImage);
		logoImage = (ImageView) findViewById(R.id.logoImage);
		// 初始化视图
		nameEdit = (EditText) findViewById(R.id.nameEdit);
		introEdit = (EditText) findViewById(R.id.introEdit);
		locationView = (LocationView) findViewById(R.id.locationView);
		photoGrid = (DragGrid) findViewById(R.id.photoGrid);
		featureGrid = (GridView) findViewById(R.id.featureGrid);
		audioView = (AudioView) findViewById(R.id.audioView);
		// 设置Click
		findViewById(R.id.confirmButton).setOnClickListener(this);
		findViewById(R.id.logoImg).setOnClickListener(this);
		findViewById(R.id.bgLayout).setOnClickListener(this);
		findViewById(R.id.chooseFeatureText).setOnClickListener(this);
		locationView.setLocationViewOnClickListener(this);
		photoGrid.setOnItemClickListener(this);
		// 初始化其它变量
		if (isEditMode) {
			setTitleRes(R.string.title_edit_team);
			titleView3.setText(R.string.txt_update);
			TeamDetail data = teamDetail.team;
			// In edit mode a SportsRanking is built from the team's own fields, so the header
			// image loading below works the same in both modes.
			sportsType = new SportsRanking();
			sportsType.sportsBgPic = data.bgPic;
			sportsType.sportsLogoPic = data.teamLogo;
			sportsType.sportsTypeNbr = data.sportsTypeNbr;
			nameEdit.setText(data.teamName);
			nameEdit.setSelection(data.teamName.length());
			introEdit.setText(data.description);
			locationView.setProvince(data.province);
			locationView.setCity(data.city);
			locationView.setArea(data.area);
			locationView.setAddress(data.address);
			locationView.setLatLng(new LatLng(data.latitude, data.longitude));
			bgPath = data.bgPic;
			logoPath = data.teamLogo;
			// 特征
			features = teamDetail.tags;
			featureAdapter = new RemovableListAdapter(activityContext, R.layout.item_team_detail_member, features);
			featureGrid.setAdapter(featureAdapter);
			// The empty hint shows only when the team has no tags.
			if (features.size() > 0) { emptyHint.setVisibility(View.GONE); } else { emptyHint.setVisibility(View.VISIBLE); }
			// 语音
			if (!CommonUtil.isNullOrEmpty(data.voiceAmr)) {
				String audioFileUrl = data.voiceAmr;
				// Every ".amr" occurrence is removed before the path goes to the audio view; for
				// example, voice/abc.amr becomes voice/abc.
				if (audioFileUrl.contains(".amr")) {
					audioFileUrl = audioFileUrl.replace(".amr", "");
				}
				audioView.setAudioPath(audioFileUrl);
			}
			// 相册
			photos = albumImages.albums;
			// albumImages is read here without a check, so it must accompany the team detail
			// whenever edit mode is entered.
			photoAdapter = new DragGridAdapter2(activityContext, photos);
			photoGrid.setAdapter(photoAdapter);
		} else {
			setTitleRes(R.string.create_team_title);
			// For a new team, the sport type and its default pictures come from
			// TeamChoiceSportActivity's extras.
			sportsType = (SportsRanking) getIntent().getExtras().getSerializable("sportsType");
			bgPath = getIntent().getStringExtra("bgPic");
			logoPath = getIntent().getStringExtra("logoPic");
			// Only a new team starts locating; an edited team keeps its stored province, city,
			// area, address and coordinates.
			locationView.startLocation();
		}
		// 加载头图
		ImageLoader2.displayImage(activityContext, "http://www.sportsteam.example/" + sportsType.sportsBgPic, logoImage);
		ImageLoader2.displayImage(activityContext, "http://www.sportsteam.example/" + sportsType.sportsLogoPic, bgImage);
		// 设置event
		featureGrid.setOnTouchListener(new FeatureOpenTouchListener(this));
		photoAdapter = new DragGridAdapter2(activityContext, photos);
		photoGrid.setAdapter(photoAdapter);
	}
	
	/**
	 * Each call handles up to three things in order: the tag list under result code 10, then the
	 * picture chain keyed by request code, then the location view's handler.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10 is the result code TeamFeatureActivity sets when it finishes. The returned list
		// replaces the current tags, and the empty hint is updated to match.
		if (resultCode == 10 && data != null) { // 特征选定回调
			features = (ArrayList) data.getSerializableExtra("featureData");
			featureAdapter = new RemovableListAdapter(activityContext, R.layout.item_team_detail_member, features);
			featureGrid.setAdapter(featureAdapter);
			if (features.size() > 0) { emptyHint.setVisibility(View.GONE); } else { emptyHint.setVisibility(View.VISIBLE); }
		}
		switch (requestCode) {
		// A gallery pick for the album goes on to the crop screen. The crop writes into cropUri,
		// which was prepared when the add cell was tapped.
		case REQUEST_PICK_FROM_GALLERY:
            if (data != null) { 
            	ImageLoader2.cropImage(this, REQUEST_CROP_PHOTO, data.getData(), cropUri);
            }
            break;
            
        case REQUEST_CAPTURE_FROM_CAMERA:
        	if (new File(cameraUri.getPath()).exists()) {
        		ImageLoader2.cropImage(this, REQUEST_CROP_PHOTO, cameraUri, cropUri);
        	}
            break;
            
        case REQUEST_CROP_PHOTO:
        	// photoPath is the crop target set in onItemClick, so the upload reads the cropped
        	// file. The early return also skips the location view's handler at the end.
        	File file = new File(photoPath);
    		if (data == null || !file.exists()) {
    			return;
    		}
    		DialogUtils.showProgressDialog(activityContext);
            uploadPhoto(new File(photoPath), uploadAlbumPhoto);
            break;
            
        case REQUEST_PICK_BG_FROM_GALLERY: // 头图
        	if (data != null) {
                try {
                	String path = ImageLoader2.getPathFromUri(this, data.getData());
					// The picked background is compressed into a new timestamped file before
					// upload. Any failure in the path lookup or compression is caught and printed
					// before the progress dialog is shown.
					bgPath = MediaStorage.imageDir + System.currentTimeMillis() + ".jpg";
					ImageLoader2.compressImage(path, bgPath, 300);
					DialogUtils.showProgressDialog(activityContext);
	        		uploadPhoto(new File(bgPath), uploadBackground);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        	break;
            
        case REQUEST_PICK_LOGO_FROM_GALLERY:
        	if (data != null) { // logo图片
    			// The logo is cropped straight into a new timestamped file, which the
    			// REQUEST_CROP_LOGO_PHOTO case then uploads.
    			logoPath = MediaStorage.imageDir + System.currentTimeMillis() + ".jpg";
    			ImageLoader2.cropImage(this, REQUEST_CROP_LOGO_PHOTO, data.getData(), Uri.fromFile(new File(logoPath)));
    		}
            break;
            
        case REQUEST_CROP_LOGO_PHOTO:
        	File file2 = new File(logoPath);
    		// A null intent or a missing logo file returns early, so no upload starts and the
    		// location view is not called.
    		if (data == null || !file2.exists()) {
    			return;
    		}
    		DialogUtils.showProgressDialog(activityContext);
            uploadPhoto(file2, uploadLogo);
            break;
		}
		// Every result that did not return early above is also passed to the location view.
		locationView.handleActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * type 1: logo
	 * type 2: bg
	 * type 3: 球队相册
	 */
	private void uploadPhoto(File photoFile, int type) {
		// The upload carries the current user's number, and the callback gets this activity plus
		// the type code.
		GatewayApi.getInstance().uploadPic(photoFile, currentUser.userNbr, new UploadImageCallback(this, type));
	}
	
	private void createTeam() {
		new CreateTeamRunnable(this).run();
	}
	
	private void updateTeam() {
		new UpdateTeamRunnable(this).run();
	}
	
	/**
	 * Shows a toast for the first missing field and returns false. The name is checked before the
	 * address, so an empty name hides an empty address. Returns true only when both are non-empty.
	 */
	public boolean validateForm(SportsTeamInfo team) {
		if (CommonUtil.isNullOrEmpty(team.teamName)) {
			DialogUtils.showToast(activityContext, R.string.err_input_team_name);
		} else if (CommonUtil.isNullOrEmpty(team.address)) {
			DialogUtils.showToast(activityContext, R.string.err_select_position);
		} else {
			return true;
		}
		return false;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bgLayout:
			ImageLoader2.pickImage(this, REQUEST_PICK_BG_FROM_GALLERY);
			break;
		case R.id.logoImg:
			ImageLoader2.pickImage(this, REQUEST_PICK_LOGO_FROM_GALLERY);
			break;
		case R.id.chooseFeatureText:
			// The same launch as FeatureOpenTouchListener, so both routes come back through
			// onActivityResult with result code 10.
			Intent intent = new Intent(activityContext, TeamFeatureActivity.class);
			intent.putExtra("sportsTypeNbr", sportsType.sportsTypeNbr);
			if (features != null) {
				intent.putExtra("featureData", features);
			}
			startActivityForResult(intent, 10);
			break;
		case R.id.confirmButton:
			// The progress dialog is shown here, before either path starts its request.
			DialogUtils.showProgressDialog(this);
			if (isEditMode) {
				updateTeam();
			} else {
				createTeam();
			}
			break;
		// These two ids belong to the picker dialog built in onItemClick, which registers this
		// activity as their listener.
		case R.id.from_camera:
			pickerDialog.dismiss();
			ImageLoader2.takePhoto(this, REQUEST_CAPTURE_FROM_CAMERA, cameraUri);
			break;
		case R.id.from_gallery:
			pickerDialog.dismiss();
			ImageLoader2.pickImage(this, REQUEST_PICK_FROM_GALLERY);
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The last cell is the add-picture cell. Tapping it opens the camera/gallery picker and
		// sets a new timestamped album crop target. If getCount() is 4, only position 3 opens the
		// picker.
		if (position == photoAdapter.getCount() - 1) { // 最后一个：添加图片
			View photoPicker = View.inflate(this, R.layout.view_photo_picker, null);
			pickerDialog = DialogUtils.showDialog(this, photoPicker);
			photoPicker.findViewById(R.id.from_camera).setOnClickListener(this);
			photoPicker.findViewById(R.id.from_gallery).setOnClickListener(this);
			photoPath = MediaStorage.imageDir + System.currentTimeMillis() + ".jpg";
			cropUri = Uri.fromFile(new File(photoPath));
		}
	}
	
}
