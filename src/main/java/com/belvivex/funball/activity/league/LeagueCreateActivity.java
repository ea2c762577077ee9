/*
 * Runs the league form for both creating and editing a league. In create mode, initViews reads the
 * league uuid and background paths from the intent and starts locating. In edit mode it shows a
 * progress dialog and runs RefreshLeagueTask, after which fillFormFromLeague copies leagueParams
 * into the views. Images go through onActivityResult: a grid photo is picked or shot, cropped into
 * photoPath and uploaded as TYPE_PHOTO, while a background is picked, compressed into bgPicPath
 * and uploaded as TYPE_SMALL_PIC. Submitting runs SaveLeagueTask, and validateForm reports the
 * first missing required field of a LeagueDistributeInfo.
 */
package com.belvivex.funball.activity.league;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.DragGridAdapter2;
import com.belvivex.funball.adapter.ImageAdapter;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.LeagueDistributeInfo;
import com.belvivex.funball.storage.MediaStorage;
import com.belvivex.funball.response.League;
import com.belvivex.funball.response.LeagueInfoResult;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.IntegralRule;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.view.AudioView;
import com.belvivex.funball.view.HorizontalListView;
import com.belvivex.funball.view.LocationView;
import com.belvivex.funball.view.draggridview.DragGrid;
import com.belvivex.funball.view.timepicker.TimePickerPopup;
import com.belvivex.funball.view.timepicker.TimePickerType;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Handles clicks from its own views, the location view and the photo-choice dialog in onClick, and
 * item clicks on the photo grid in onItemClick.
 */
public class LeagueCreateActivity extends BaseActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener {
	ArrayList sponsors = new ArrayList();
	ImageAdapter sponsorAdapter;
	DragGridAdapter2 photoAdapter;
	private DragGrid photoGrid;

	LocationView locationView;
	ImageView bgImage;
	AudioView audioView;
	EditText nameEdit;
	EditText introEdit;
	EditText contactEdit;
	EditText phoneEdit;
	EditText maxMembersEdit;
	EditText feeEdit;
	EditText priceEdit;
	EditText addressEdit;
	EditText remarkEdit;
	TextView startTimeView;
	TextView endTimeView;
	TextView deadlineView;
	String activityNumber;
	String leagueUuid;
	String photoPath;
	String bgSmallPicPath;
	String bgPicPath;
	boolean editMode;
	UserInfo userInfo;
	LeagueInfoResult leagueParams;
	League league;
	IntegralRule integralMatch;

	private Dialog chooseDialog;
	ArrayList photoList = new ArrayList();
	
	HorizontalListView sponsorListView;
	private TimePickerPopup startTimePicker;
	private TimePickerPopup endTimePicker;
	private TimePickerPopup deadlinePicker;
	Date startDate;
	Date endDate;
	Date deadlineDate;

	/**
	 * Request codes passed to the gallery, camera and crop launchers and matched again in
	 * onActivityResult; the sponsor screen instead uses the literal 10.
	 */
	private final int REQUEST_GALLERY = 98;
	private final int REQUEST_CAMERA = 99;
	private final int REQUEST_CROP = 100;
	private final int REQUEST_CROPPED_PICK = 102;
	/**
	 * Upload kinds handed to ImageUploadCallback so it can tell a background upload from a grid
	 * photo upload.
	 */
	private final int TYPE_SMALL_PIC = 2;
	private final int TYPE_PHOTO = 3;

	/**
	 * Fixed temporary file the camera writes into; the REQUEST_CAMERA branch only crops when this
	 * file exists afterwards.
	 */
	private Uri cameraUri = Uri.fromFile(new File(MediaStorage.tempPhotoPath));
	/**
	 * Set in onItemClick together with photoPath, so the crop output always lands at the path
	 * REQUEST_CROP later uploads.
	 */
	private Uri cropUri;
	
	/**
	 * Must run after setContentView, because every findViewById here assumes the league layout is
	 * already inflated.
	 */
	private void initViews() {
		userInfo = UserSession.getInstance().loadState();
		editMode = getIntent().getBooleanExtra("isEdit", false);
		activityNumber = getIntent().getStringExtra("activityNbr");
		league = (League) getIntent().getSerializableExtra("BLeague");
		integralMatch = (IntegralRule) getIntent().getSerializableExtra("IntegralMatchCustomeVO");
		// Falls back to an empty rule, so the nbr check below never meets a null object.
		if(integralMatch == null){
			integralMatch = new IntegralRule();
		}
		
		locationView = (LocationView) findViewById(R.id.location_view);

		nameEdit = (EditText) findViewById(R.id.name_edit);
		introEdit = (EditText) findViewById(R.id.intro_edit);
		contactEdit = (EditText) findViewById(R.id.contact_edit);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		maxMembersEdit = (EditText) findViewById(R.id.max_number_edit);
		feeEdit = (EditText) findViewById(R.id.fee_edit);
		remarkEdit = (EditText) findViewById(R.id.remark_edit);
		
		priceEdit = (EditText) findViewById(R.id.price_edit);
		addressEdit = (EditText) findViewById(R.id.address_edit);
		startTimeView = (TextView) findViewById(R.id.start_time_text);
		endTimeView = (TextView) findViewById(R.id.end_time_text);
		deadlineView = (TextView) findViewById(R.id.deadline_text);
		bgImage = (ImageView) findViewById(R.id.bg_img);
		sponsorListView = (HorizontalListView) findViewById(R.id.sponsor_list_view);
		photoGrid = (DragGrid) findViewById(R.id.league_photo_grid);
		audioView = (AudioView) findViewById(R.id.league_audio_view);
		findViewById(R.id.submit_btn).setOnClickListener(this);
		findViewById(R.id.start_time_layout).setOnClickListener(this);
		findViewById(R.id.end_time_layout).setOnClickListener(this);
		findViewById(R.id.deadline_layout).setOnClickListener(this);
		findViewById(R.id.sponsor_add_btn).setOnClickListener(this);
		findViewById(R.id.sponsor_text).setOnClickListener(this);
		findViewById(R.id.bg_layout).setOnClickListener(this);
		photoGrid.setOnItemClickListener(this);
		
		// The scoring rule section stays hidden unless the passed rule carries a non-empty nbr.
		if(!CommonUtil.isNullOrEmpty(integralMatch.nbr)){
			findViewById(R.id.scoring_rule_view).setVisibility(View.VISIBLE);
		}
		
		locationView.setLocationViewOnClickListener(this);

		// Edit mode fills the form later from the loaded league. Create mode only takes the uuid
		// and background paths from the intent extras and starts locating.
		if (editMode) {
			setTitleRes(R.string.title_edit_league);
			DialogUtils.showProgressDialog(activityContext);
			((TextView) findViewById(R.id.submit_text)).setText(R.string.update);
			loadLeagueData();
		} else {
			setTitleRes(R.string.league_title);
			leagueUuid = getIntent().getExtras().getString("uuid");
			bgPicPath = getIntent().getExtras().getString("bgPic");
			bgSmallPicPath = getIntent().getExtras().getString("bgSmallPic");
			locationView.startLocation();
		}

		// Shows the background from bgPicPath on the image server; in edit mode fillFormFromLeague
		// shows the league's own background again once the data arrives.
		ImageLoader2.displayImage(activityContext, "http://www.sportsclub.example/"
				+ bgPicPath, bgImage);
		// Each picker has its own listener object holding this activity, which gets the chosen
		// date back for start, end and signup deadline.
		startTimePicker = new TimePickerPopup(activityContext, TimePickerType.ALL);
		startTimePicker.setOnDateSetListener(new StartTimeSetListener(this));
		endTimePicker = new TimePickerPopup(activityContext, TimePickerType.ALL);
		endTimePicker.setOnDateSetListener(new EndTimeSetListener(this));
		deadlinePicker = new TimePickerPopup(activityContext, TimePickerType.ALL);
		deadlinePicker.setOnDateSetListener(new SignupTimeSetListener(this));
		
		
		// The grid starts on the activity's own photoList; fillFormFromLeague swaps both the list
		// and the adapter for the loaded league's images.
		photoAdapter = new DragGridAdapter2(activityContext, photoList);
		photoGrid.setAdapter(photoAdapter);
	}

	/**
	 * The upload runs asynchronously under the user's number. Callers show a progress dialog
	 * first, and the callback gets the type so it knows which field the result belongs to.
	 */
	private void uploadImage(File image, int type) {
		GatewayApi.getInstance()
				.uploadPic(image, userInfo.userNbr, new ImageUploadCallback(this, type));

	}

	
	private void submitLeague() {
		new SaveLeagueTask(this).run();
	}

	private void loadLeagueData() {
		new RefreshLeagueTask(this).run();
	}

	final void loadSponsors() {
		new LeagueListLoader(this).run();
	}
	/**
	 * Needs leagueParams to be set already and reads the nested location and organizer objects of
	 * the loaded league.
	 */
	final void fillFormFromLeague(){
		League l = leagueParams.league;
		nameEdit.setText(l.title);
		nameEdit.setSelection(l.title.length());
		introEdit.setText(l.description);
		locationView.setProvince(l.location.province);
		locationView.setCity(l.location.city);
		locationView.setArea(l.location.area);
		locationView.setAddress(l.location.address);
		locationView.setLatLng(new LatLng(l.location.latitude, l.location.longitude));
		contactEdit.setText(l.organizer.name);
		phoneEdit.setText(l.organizer.phone);
		maxMembersEdit.setText(l.signLimit + "");
		feeEdit.setText(l.fee);
		remarkEdit.setText(l.remark);
		
		// Server times have seconds, but the labels show only minutes; the parsed Date fields are
		// kept so each picker opens on the current value.
		startDate = DateUtils.parseDate(l.startDate, "yyyy-MM-dd HH:mm:ss");
		endDate = DateUtils.parseDate(l.endDate, "yyyy-MM-dd HH:mm:ss");
		deadlineDate = DateUtils.parseDate(l.signUpTime, "yyyy-MM-dd HH:mm:ss");
		startTimeView.setText(DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm"));
		endTimeView.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm"));
		deadlineView.setText(DateUtils.formatDate(deadlineDate, "yyyy-MM-dd HH:mm"));
		
		ImageLoader2.displayImage(activityContext, "http://www.sportsclub.example/" + l.bgPicPath, bgImage);
		
		// Replaces the list itself, so later additions go into the league's image list rather than
		// the one created at start.
		photoList = l.images;
		photoAdapter = new DragGridAdapter2(activityContext, photoList);
		photoGrid.setAdapter(photoAdapter);
		if(!CommonUtil.isNullOrEmpty(l.audioPath)){
			String path = l.audioPath;
			// the audio view expects the path without the .amr extension
			if (path.contains(".amr")){
				path = path.replace(".amr", "");
			}
			audioView.setAudioPath(path);
		}
		
		// A league that may not be edited loses its click listeners and editable fields, so it
		// shows as read-only. The submit button keeps its listener.
		if (!leagueParams.canEdit) {
			findViewById(R.id.bg_layout).setOnClickListener(null);
			locationView.setLocationViewOnClickListener(null);
			nameEdit.setEnabled(false);
			findViewById(R.id.start_time_layout).setOnClickListener(null);
			findViewById(R.id.end_time_layout).setOnClickListener(null);
			findViewById(R.id.deadline_layout).setOnClickListener(null);
			findViewById(R.id.sponsor_add_btn).setOnClickListener(null);
			findViewById(R.id.sponsor_text).setOnClickListener(null);
			introEdit.setEnabled(false);
			maxMembersEdit.setEnabled(false);
			contactEdit.setEnabled(false);
			phoneEdit.setEnabled(false);
			priceEdit.setEnabled(false);
			addressEdit.setEnabled(false);
			feeEdit.setEnabled(false);
			remarkEdit.setEnabled(false);
			locationView.setEtAddressEnable(false);
		}
	}

	/**
	 * Checks name, background, address, start time and signup deadline in that order. It toasts
	 * only the first empty one and returns false, or returns true when all five are filled.
	 */
	public boolean validateForm(LeagueDistributeInfo info) {
		if (CommonUtil.isNullOrEmpty(info.activityName)) {
			DialogUtils.showToast(activityContext, R.string.league_name_tip);
		} else if (CommonUtil.isNullOrEmpty(info.bgPic)) {
			DialogUtils.showToast(activityContext, R.string.click_add_bg);
		} else if (CommonUtil.isNullOrEmpty(info.address)) {
			DialogUtils.showToast(activityContext, R.string.address_tip);
		} else if (CommonUtil.isNullOrEmpty(info.activityBeginTime)) {
			DialogUtils.showToast(activityContext, R.string.start_time_tip);
		} else if (CommonUtil.isNullOrEmpty(info.applyEndTime)) {
			DialogUtils.showToast(activityContext, R.string.deadline_tip);
		} else {
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The location view sees every result first, so it can take its own requests before the
		// switches below run.
		super.onActivityResult(requestCode, resultCode, data);
		locationView.handleActivityResult(requestCode, resultCode, data);
		// This switch looks at the result code, not the request code: 10 means the sponsor screen
		// returned a list, which replaces the sponsor adapter.
		switch (resultCode) {
		// sponsor list returned from LeagueSponsorActivity
		case 10:
			if(data != null){
				ArrayList list = (ArrayList)data.getSerializableExtra("SponsorList");
				if(list != null){
					sponsorAdapter = new ImageAdapter(activityContext, list);
					sponsorListView.setAdapter(sponsorAdapter);
				}
			}
			break;

		default:
			break;
		}
		// Both switches run for every result; a sponsor result matches no request code here and
		// falls through.
		switch (requestCode) {
		case REQUEST_GALLERY:
			if (data != null) {
				// The picked gallery image is cropped into cropUri, which points at photoPath, and
				// that path comes back as REQUEST_CROP.
				ImageLoader2.cropImage(this, REQUEST_CROP, data.getData(), cropUri);
			}
			break;
		case REQUEST_CAMERA:
			File tempFile = new File(cameraUri.getPath());
			if (tempFile.exists()) {
				ImageLoader2.cropImage(this, REQUEST_CROP, cameraUri, cropUri);
			}
			break;
		case REQUEST_CROP:
			// photoPath was set in onItemClick before the photo source was chosen. Upload only
			// starts when the crop returned data and wrote the file.
			File croppedFile = new File(photoPath);
			if (data != null && croppedFile.exists()) {
				DialogUtils.showProgressDialog(activityContext);
				uploadImage(new File(photoPath), TYPE_PHOTO);
			}

			break;
		case REQUEST_CROPPED_PICK:
			try {
				if (data != null) {
					String filePath = ImageLoader2.getPathFromUri(
							this, data.getData());
					// Each background gets a new timestamped file, so a later pick never
					// overwrites an earlier one while it is still uploading.
					bgPicPath = MediaStorage.imageDir + System.currentTimeMillis() + ".jpg";
					ImageLoader2.compressImage(filePath, bgPicPath, 300);
					DialogUtils.showProgressDialog(activityContext);
					uploadImage(new File(bgPicPath), TYPE_SMALL_PIC);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_btn:
			DialogUtils.showProgressDialog(activityContext);
			submitLeague();
			break;
		case R.id.start_time_layout:
			startTimePicker.show(startTimeView, Gravity.BOTTOM, 0, 0,startDate);
			break;
		case R.id.end_time_layout:
			endTimePicker.show(endTimeView, Gravity.BOTTOM, 0, 0,endDate);
			break;
		case R.id.deadline_layout:
			deadlinePicker.show(deadlineView, Gravity.BOTTOM, 0, 0,deadlineDate);
			break;
		case R.id.sponsor_add_btn:
		case R.id.sponsor_text:
			// Opens the sponsor screen with the league uuid and the current sponsor list; its
			// reply comes back through result code 10.
			Intent intent = new Intent(activityContext, LeagueSponsorActivity.class);
			intent.putExtra("uuid", leagueUuid);
			intent.putExtra("SponsorList", sponsors);
			startActivityForResult(intent, 10);
			break;
		case R.id.bg_layout:
			ImageLoader2.pickImage(this, REQUEST_CROPPED_PICK);
			break;
			
		case R.id.button1:
			// The dialog is dismissed before launching the gallery or camera, so it is gone when
			// the user returns.
			chooseDialog.dismiss();
			ImageLoader2.pickImage(this, REQUEST_GALLERY);
			break;
		case R.id.button2:
			chooseDialog.dismiss();
			ImageLoader2.takePhoto(this, REQUEST_CAMERA, cameraUri);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_league_create);
		initViews();
	}

	/**
	 * Only the last cell reacts; other positions do nothing. A new photoPath and cropUri are
	 * prepared each time the dialog opens, so every crop writes to a fresh file.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the last grid cell is the "add photo" entry
		if (position == photoAdapter.getCount() - 1) {
			View dialogView = View.inflate(this, R.layout.alert_dialog1, null);
			chooseDialog = DialogUtils.showDialog(this, dialogView);
			dialogView.findViewById(R.id.button2).setOnClickListener(this);
			dialogView.findViewById(R.id.button1).setOnClickListener(this);
			photoPath = MediaStorage.imageDir + System.currentTimeMillis() + ".jpg";
			cropUri = Uri.fromFile(new File(photoPath));
		}
	}
}
