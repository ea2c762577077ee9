/*
 * Form screen that either creates a new ball appointment or edits an existing one, chosen by the
 * "isEdit" extra. In create mode it takes uuid and cover picture names from the intent, shows the
 * cover and starts locating. In edit mode it fetches the appointment through
 * FetchAppointInfoRunnable, and fillForm copies detailHolder into the views, locking fields when
 * canEdit is false. The grid's last cell opens a camera or gallery popup; those images are cropped
 * and uploaded as photos, while images from the add button are compressed and uploaded as the
 * cover, and each upload reply goes to UploadFileCallback. Submission runs SubmitAppointRunnable,
 * and the time pickers report back through StartTimePickListener and EndTimePickListener.
 */
package com.belvivex.funball.activity.appoint;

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
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.AppointballInfo;
import com.belvivex.funball.storage.MediaStorage;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.ActivityDetail2;
import com.belvivex.funball.response.AppointballResult;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.view.AudioView;
import com.belvivex.funball.view.LocationView;
import com.belvivex.funball.view.draggridview.DragGrid;
import com.belvivex.funball.view.timepicker.TimePickerPopup;
import com.belvivex.funball.view.timepicker.TimePickerType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AppointCreateActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/** Photo grid View*/
	private DragGrid photoGrid;
	/**
	 * Rebuilt rather than updated when photos is reassigned in fillForm, so it always wraps the
	 * current list.
	 */
	DragGridAdapter2 photoAdapter;
	/**
	 * Starts empty for a new appointment and is replaced by the album images in edit mode.
	 */
	ArrayList photos = new ArrayList();
    boolean isEdit;

	/**
	 * Request codes for the pick, camera, crop and compress flows, matched in onActivityResult;
	 * they must differ from each other, since every result is also forwarded to locationView.
	 */
	private final int REQUEST_GALLERY = 0x62;
	private final int REQUEST_CAMERA = 0x63;
	private final int REQUEST_CROP = 0x64;
	private final int REQUEST_COMPRESS = 0x66;
	/**
	 * Upload kinds passed to UploadFileCallback: REQUEST_COMPRESS results are uploaded as the
	 * cover type, and REQUEST_CROP results as the photo type.
	 */
	private final int UPLOAD_COVER_TYPE = 0x02;
	private final int UPLOAD_PHOTO_TYPE = 0x03;

	/**
	 * Every camera capture targets this one path, and onActivityResult checks that the file exists
	 * before cropping it.
	 */
	private Uri cameraUri= Uri.fromFile(new File(MediaStorage.tempPhotoPath));
	/**
	 * Crop destination, set in onItemClick together with cameraImagePath; both name the same file,
	 * which the crop result is later read from by path.
	 */
	private Uri photoUri; 
	String cameraImagePath;
	
	private Dialog dialog;

	TextView startTimeView;
	TextView endTimeView;
	private TextView statusView;
	
	/**通用**/
	EditText capacityEdit; // 有效人数
	EditText priceEdit; // 花费
	/**
	 * Bound to the remarks field in initViews but filled from maxParterNum in fillForm.
	 */
	EditText maxParterNumEdit;
	EditText contactEdit;
    EditText titleEdit; // 标题
    EditText noteEdit; // 注意事项
	LocationView locationView; // 活动地点
	ImageView coverImage; // 封面

	private TimePickerPopup startTimePicker;
	private TimePickerPopup endTimePicker;

	/**
	 * endTime holds the apply end time, which fillForm parses from applyEndTime; both dates stay
	 * null until edit data arrives or a picker is first opened, and opening a picker defaults its
	 * date to now.
	 */
	Date endTime;
	Date startTime;
	
	AudioView audioView; // 语音
	
	String activityNbr;

    String uuid;
    String bgPic;
    String bgSmallPic;

	UserInfo currentUser;

	/**
	 * Loaded detail result read by fillForm: info supplies the field values, and canEdit decides
	 * whether the form stays editable.
	 */
	AppointballResult detailHolder;
    ActivityDetail2 appoint;

	/**
	 * 格式化日期
	 */
	public static String formatDate(Date date) {
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe;
		// seconds are dropped, so a time ending ":30:59" shows only up to ":30".
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}
	
	/**
	 * 初始化View
	 */
	private void initViews() {
		currentUser = UserSession.getInstance().loadState();
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        appoint = (ActivityDetail2) getIntent().getSerializableExtra("BAppoint");
        activityNbr = getIntent().getStringExtra("activityNbr");
		startTimeView = (TextView) findViewById(R.id.time_startTime);
		endTimeView = (TextView) findViewById(R.id.time_endTime);
		statusView = (TextView) findViewById(R.id.tv_status);
        coverImage = (ImageView) findViewById(R.id.iv_appoint_create_launch_bg);
		titleEdit = (EditText) findViewById(R.id.et_appoint_create_title);
		capacityEdit = (EditText) findViewById(R.id.et_appoint_create_capacity);
		priceEdit = (EditText) findViewById(R.id.et_appoint_create_price);
		maxParterNumEdit = (EditText) findViewById(R.id.et_appoint_create_remarks);
		contactEdit = (EditText) findViewById(R.id.et_appoint_create_contact);
        noteEdit = (EditText) findViewById(R.id.et_appoint_create_note);

        locationView = (LocationView) findViewById(R.id.ld_appoint_location_detail);
		audioView = (AudioView) findViewById(R.id.aud_appoint_audio_view);
        locationView.setLocationViewOnClickListener(this);

		photoGrid = (DragGrid) findViewById(R.id.gv_activity_dynamic_photos);
		photoGrid.setOnItemClickListener(this);

        findViewById(R.id.btn_appoint_create_submit).setOnClickListener(this);
        findViewById(R.id.btn_appoint_create_add_btn).setOnClickListener(this);

		startTimePicker = new TimePickerPopup(this, TimePickerType.ALL);
		endTimePicker = new TimePickerPopup(this, TimePickerType.ALL);
		startTimePicker.setOnDateSetListener(new StartTimePickListener(this));
		endTimePicker.setOnDateSetListener(new EndTimePickListener(this));
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);

        // isEdit picks the mode, and only the create branch reads uuid and the picture extras or
        // starts locating.
        if (isEdit) {
            setTitleRes(R.string.activity_appoint_edit);
            activityNbr = getIntent().getStringExtra("activityNbr");
            statusView.setText(R.string.registering);
            noteEdit.setVisibility(View.VISIBLE);
            DialogUtils.showProgressDialog(activityContext);
            // Does not fill the form itself; fillForm reads detailHolder, so it can run only after
            // the fetched result has been stored there.
            loadAppoint();
        } else {
            setTitleRes(R.string.activity_appoint_create);
            // In create mode the intent must carry an extras bundle, because getExtras returns
            // null when there are none.
            uuid = getIntent().getExtras().getString("uuid");
            bgPic = getIntent().getExtras().getString("bgPic");
            bgSmallPic = getIntent().getExtras().getString("bgSmallPic");

            // The cover is loaded by joining the fixed server base URL with the relative bgPic
            // name.
            ImageLoader2.displayImage(activityContext, "http://www.appserver.example/" + bgPic, coverImage);
            locationView.startLocation();
        }

		// In edit mode this empty adapter is replaced when fillForm runs.
		photoAdapter = new DragGridAdapter2(activityContext, photos);
		photoGrid.setAdapter(photoAdapter);
	}
	
	/**
	 * 上传图片
	 */
	private void uploadImage(File file, int imageType) {
		// Each upload is tied to the current user's number and gets a fresh callback that carries
		// the image type.
		GatewayApi.getInstance().uploadPic(file, currentUser.userNbr,
				new UploadFileCallback(this, imageType));
	}
	
	/**
	 * 提交约球
	 */
	private void create() {
        // run() is called directly, so the runnable executes on the calling thread.
        new SubmitAppointRunnable(this).run();
	}

    private void loadAppoint() {
        new FetchAppointInfoRunnable(this).run();
    }

    final void fillForm() {
        // This local shadows the appoint field, so the form is filled from the fetched detail, not
        // from the "BAppoint" extra.
        ActivityDetail2 appoint = detailHolder.info;
        titleEdit.setText(appoint.name);
        // The capacity field shows the duration value, which is why validate treats a duration of
        // 0 as an empty capacity.
        capacityEdit.setText(String.valueOf(appoint.duration));
        priceEdit.setText(String.valueOf(appoint.fee));
        maxParterNumEdit.setText(appoint.maxParterNum);
        contactEdit.setText(appoint.wordDesc);

        // Server times carry seconds in "yyyy-MM-dd HH:mm:ss" and are shown through formatDate
        // without them; the parsed dates also become the pickers' starting values.
        startTime = DateUtils.parseDate(appoint.beginTime, "yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.parseDate(appoint.applyEndTime, "yyyy-MM-dd HH:mm:ss");
        startTimeView.setText(formatDate(startTime));
        endTimeView.setText(formatDate(endTime));
        noteEdit.setText(appoint.activityAfterword);

        locationView.setProvince(appoint.address.province);
        locationView.setCity(appoint.address.city);
        locationView.setArea(appoint.address.area);
        locationView.setAddress(appoint.address.detail);
        locationView.setLatLng(new LatLng(appoint.address.latitude, appoint.address.longitude));

        if (!CommonUtil.isNullOrEmpty(appoint.voiceAmr)) {
            String path = appoint.voiceAmr;
            // Every ".amr" in the path is removed before the path goes to audioView; for example,
            // "voice/12.amr" becomes "voice/12".
            if (path.contains(".amr")) {
                path = path.replace(".amr", "");
            }
            audioView.setAudioPath(path);
        }
        ImageLoader2.displayImage(activityContext, "http://www.appserver.example/" + appoint.bgPic, coverImage);

        // photos now refers to the album list itself, and a new adapter is attached over it.
        photos = appoint.albumImages;
        photoAdapter = new DragGridAdapter2(activityContext, photos);
        photoGrid.setAdapter(photoAdapter);

        // When editing is not allowed, the click handlers are detached and the text fields are
        // disabled; noteEdit and the photo grid's item clicks stay active.
        if (!detailHolder.canEdit) {
            findViewById(R.id.btn_appoint_create_add_btn).setOnClickListener(null);
            locationView.setLocationViewOnClickListener(null);
            titleEdit.setEnabled(false);
            startTimeView.setOnClickListener(null);
            endTimeView.setOnClickListener(null);
            capacityEdit.setEnabled(false);
            priceEdit.setEnabled(false);
            maxParterNumEdit.setEnabled(false);
            contactEdit.setEnabled(false);
            locationView.setEtAddressEnable(false);
        }
    }

	/**
	 * 验证输入
	 * @param appoint 活动对象 
	 * @return false 验证失败,true 验证成功
	 */
	public boolean validate(AppointballInfo appoint) {
		// Checks run in a fixed order and show a toast only for the first failure; a blank name
		// together with a zero duration shows only the title message. The result is true only when
		// every check passes.
		boolean isComplete = false;
		if (CommonUtil.isNullOrEmpty(appoint.activityName)) {
			DialogUtils.showToast(activityContext, R.string.alert_appoint_create_title_empty);
		} else if (CommonUtil.isNullOrEmpty(appoint.activityBeginTime)) {
			DialogUtils.showToast(activityContext, R.string.alert_appoint_create_start_empty);
		} else if (CommonUtil.isNullOrEmpty(appoint.applyEndTime)) {
			DialogUtils.showToast(activityContext, R.string.alert_appoint_create_end_empty);
		} else if (appoint.duration == 0) {
			DialogUtils.showToast(activityContext, R.string.alert_appoint_create_capacity_empty);
		} else if (CommonUtil.isNullOrEmpty(appoint.address)) {
			DialogUtils.showToast(activityContext, R.string.alert_appoint_create_location_empty);
		} else {
			isComplete = true;
		}
		return isComplete;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_GALLERY:
				if (data != null) {
					// A cancelled gallery pick returns null data and is skipped; otherwise the
					// picked image is cropped into photoUri.
					ImageLoader2.cropImage(this, REQUEST_CROP, data.getData(), photoUri);
				}
				break;

			case REQUEST_CAMERA:
				// The camera result's data is not used, because the photo is written to cameraUri;
				// whether that file exists decides whether cropping starts.
				File file = new File(cameraUri.getPath());
				if (file.exists()) {
					ImageLoader2.cropImage(this, REQUEST_CROP, cameraUri, photoUri);
				}
				break;

			case REQUEST_CROP:
				File file2 = new File(cameraImagePath);
				// A cancelled or failed crop returns early, which makes this the only case whose
				// result is not forwarded to locationView.
				if (data != null && file2.exists()) {
					DialogUtils.showProgressDialog(activityContext);
					uploadImage(new File(cameraImagePath), UPLOAD_PHOTO_TYPE);
					break;
				}
				return;
				
			case REQUEST_COMPRESS:
				if (data != null) {
					try {
						String filePath = ImageLoader2.getPathFromUri(this,
								data.getData());
						// bgPic now holds the local compressed file, a new timestamp-named jpg
						// under MediaStorage.imageDir, instead of the name received in the intent.
						bgPic = MediaStorage.imageDir
								+ System.currentTimeMillis() + ".jpg";
						ImageLoader2.compressImage(filePath, bgPic, 300);
						// The progress dialog is shown only after compression succeeds, so an
						// exception during compression leaves no dialog open.
						DialogUtils.showProgressDialog(activityContext);
						uploadImage(new File(bgPic), UPLOAD_COVER_TYPE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
		}
		
		// Every result is forwarded, including image results, so locationView can pick out its own
		// requests.
		locationView.handleActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_appoint_create_add_btn:
			// The add button picks the cover image, which goes through the compress path instead
			// of cropping.
			ImageLoader2.pickImage(this, REQUEST_COMPRESS);
			break;
		case R.id.time_startTime:
			// The first open defaults the picker to the current time; after that, the stored date
			// is reused.
			if (startTime == null) {
				startTime = new Date();
			}
			startTimePicker.show(startTimeView, Gravity.BOTTOM, 0, 0,
					startTime);
			break;
		case R.id.time_endTime:
			if (endTime == null) {
				endTime = new Date();
			}
			endTimePicker.show(endTimeView, Gravity.BOTTOM, 0, 0, endTime);
			break;
		case R.id.btn_appoint_create_submit: // 提交
			DialogUtils.showProgressDialog(activityContext);
			create();
			break;
		case R.id.btn_popup_check_one:
            dialog.dismiss();
            startActivity(new Intent(this, AppointTargetActivity.class));
			break;
		case R.id.btn_popup_check_take_photo: // 拍照上传
			// The popup buttons depend on dialog having been set by onItemClick before they are
			// tapped.
			dialog.dismiss();
			ImageLoader2.takePhoto(this, REQUEST_CAMERA, cameraUri);
			break;

		case R.id.btn_popup_check_choice_from_galley: // 从相册中获取
			dialog.dismiss();
			ImageLoader2.pickImage(this, REQUEST_GALLERY);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appoint_create);
        initViews();
    }

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Only the last cell of the grid opens the photo source popup; taps on other cells do
		// nothing here.
		if (position == photoAdapter.getCount() - 1) {
			View shareView = View.inflate(this,	R.layout.popup_check_sport, null);
			dialog = DialogUtils.showDialog(this, shareView);

			shareView.findViewById(R.id.btn_popup_check_take_photo).setOnClickListener(this);
			shareView.findViewById(R.id.btn_popup_check_choice_from_galley).setOnClickListener(this);
			// Each opening of the popup makes a new timestamp path, and the crop result later
			// uploaded from REQUEST_CROP is read from that path.
			cameraImagePath = MediaStorage.imageDir + System.currentTimeMillis() + ".jpg";
			photoUri = Uri.fromFile(new File(cameraImagePath));
		}
	}
}
