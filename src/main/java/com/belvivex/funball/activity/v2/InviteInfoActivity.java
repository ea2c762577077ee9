/*
 * Shows the details of a nearby sports invitation created by another user, with its chat messages,
 * and lets the viewer join, quit, share, chat or open a map. initViews reads messageNbr, isPublic
 * and sportsTypeNbr from the Intent and sets up an AMap GeocodeSearch that reports to this
 * activity. It then shows a progress dialog, starts InviteLocationRunnable, registers a
 * ChatRefreshReceiver and posts a poll runnable for 20 seconds later. The package-private fields
 * form the state that the same-package runnables and listeners, each given this activity, can read
 * and fill. Reverse geocoding ends in onRegeocodeSearched, which dismisses the dialog and fills
 * the address line.
 */
package com.belvivex.funball.activity.v2;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ChatMessageAdapter;
import com.belvivex.funball.constant.InviteStatus;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.receivers.ChatRefreshReceiver;
import com.belvivex.funball.response.NearbyActivity;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.util.LocationUtils;

public class InviteInfoActivity extends BaseActivity implements View.OnClickListener,
		GeocodeSearch.OnGeocodeSearchListener {

	private TextView nameView;
	private TextView cityView;
	private TextView distanceView;
	private TextView durationView;
	private TextView sportTypeView;
	private TextView addressView;
	/**
	 * Package-private; fillMatchInfo sets its text for the WAITING, FULL, CANCEL and EXPIRED
	 * states.
	 */
	TextView statusView;
	private TextView signView;
	private TextView timeView;
	TextView startTimeView;
	private ImageView avatarView;
	private ImageView genderIcon;
	private View genderBackground;
	private TextView chatView;
	ListView listView;
	ChatMessageAdapter adapter;
	UserInfo currentUser;

	/**
	 * Intent extras, each null when absent; the same holds for isPublic and sportsTypeNbr.
	 */
	String messageNbr;
	String isPublic;
	String sportsTypeNbr;
	/**
	 * Starts as an empty NearbyActivity rather than null; fillMatchInfo and the join click both
	 * call state.equals, so state must be filled before either runs.
	 */
	NearbyActivity matchInfo = new NearbyActivity();
	/**
	 * Created in initViews with this activity as its listener; every reverseGeocode query goes
	 * through it.
	 */
	private GeocodeSearch geocoderSearch;
	String bgPic;
	String activityNbr;
	/**
	 * province, city, district and address are written by onRegeocodeSearched and are
	 * package-private for the same-package helpers.
	 */
	String province;
	String city;
	String creatorNbr;
	String district;
	String address;
	String activityExist;
	String uuid;
	View joinButtonView;
	View quitButtonView;
	View actionLayout;
	Dialog dialog;
	UserInfo viewedUser;
	/**
	 * Set in onDestroy, where helpers holding this activity can test it after the screen is gone.
	 */
	boolean destroyed;
	private ChatRefreshReceiver actionReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_info);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		// Pairs with registerReceiver in initViews; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(actionReceiver);
	}

	private void initViews() {
		currentUser = UserSession.getInstance().loadState();
		messageNbr = getIntent().getStringExtra("messageNbr");
		isPublic = getIntent().getStringExtra("isPublic");
		sportsTypeNbr = getIntent().getStringExtra("sportsTypeNbr");
		geocoderSearch = new GeocodeSearch(this);
		geocoderSearch.setOnGeocodeSearchListener(this);
		nameView = (TextView) findViewById(R.id.name_textView);
		cityView = (TextView) findViewById(R.id.city_textView);
		distanceView = (TextView) findViewById(R.id.distance_textView);
		durationView = (TextView) findViewById(R.id.height_textView);
		sportTypeView = (TextView) findViewById(R.id.level_textView);
		addressView = (TextView) findViewById(R.id.address_textView);
		statusView = (TextView) findViewById(R.id.match_status_textView);
		signView = (TextView) findViewById(R.id.sign_textView);
		timeView = (TextView) findViewById(R.id.time_textView);
		startTimeView = (TextView) findViewById(R.id.place_textView);
		chatView = (TextView) findViewById(R.id.title_rightBtn);
		avatarView = (ImageView) findViewById(R.id.user_avatar_imageView);
		genderIcon = (ImageView) findViewById(R.id.genderIconView);
		genderBackground = findViewById(R.id.genderLayout);
		joinButtonView = findViewById(R.id.join_btn);
		quitButtonView = findViewById(R.id.quit_btn);
		actionLayout = findViewById(R.id.action_layout);
		listView = (ListView) findViewById(R.id.listView);
		findViewById(R.id.map_btn).setOnClickListener(this);
		findViewById(R.id.follow_btn).setOnClickListener(this);
		findViewById(R.id.location_layout).setOnClickListener(this);
		chatView.setVisibility(View.VISIBLE);
		chatView.setText(R.string.action_share);
		chatView.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		joinButtonView.setOnClickListener(this);
		quitButtonView.setOnClickListener(this);
		setTitleRes(R.string.nearby_reminder);
		// Shown before the first load; onRegeocodeSearched is where this class dismisses it.
		DialogUtils.showProgressDialog(activityContext);
		loadMatchInfo();
		actionReceiver = new ChatRefreshReceiver(new InviteInfoCallback(this));
		IntentFilter filter = new IntentFilter(ChatRefreshReceiver.REFRESH_CHAT_ACTION);
		// Registered after loadMatchInfo has been started, so broadcasts sent earlier are not
		// delivered here.
		registerReceiver(actionReceiver, filter);
		
		// polling task, first run after 20 seconds
		final Handler handler = new Handler();
		Runnable runnable = new InvitePollRunnable(this, handler);
		// Only the first run is scheduled here, 20000 ms later; the runnable receives the Handler
		// it was posted on.
		handler.postDelayed(runnable, 20000);
	}

	/**
	 * Each of these wrappers builds one helper with this activity, plus any argument given, and
	 * calls run() directly on the calling thread.
	 */
	final void loadDetail() {
		InviteFetchRunnable task = new InviteFetchRunnable(this);
		task.run();
	}
	
	final void sendMessage(final String message) {
		InviteMessageRunnable task = new InviteMessageRunnable(this, message);
		task.run();
	}
	
	final void loadMessages() {
		InviteListRunnable task = new InviteListRunnable(this);
		task.run();
	}
	
	/**
	 * The time string goes to ActivityCreateRunnable unchanged.
	 */
	final void createActivity(final String time) {
		ActivityCreateRunnable task = new ActivityCreateRunnable(this, time);
		task.run();
	}

	private void loadMatchInfo() {
		// This is the first load started when the screen is created.
		InviteLocationRunnable task = new InviteLocationRunnable(this);
		task.run();
	}
	
	/**
	 * Uses its parameter, not the activityNbr field, as the activity to join.
	 */
	final void joinActivity(String activityNbr) {
		SendInviteTask task = new SendInviteTask(this, activityNbr);
		task.run();
	}

	final void chooseSportsType() {
		InviteAppointRunnable task = new InviteAppointRunnable(this);
		task.run();
	}
	
	final void setActivitySportsType() {
		InviteCreateRunnable task = new InviteCreateRunnable(this);
		task.run();
	}
	
	final void queryActivityExist() {
		QueryActivityExistTask task = new QueryActivityExistTask(this);
		task.run();
	}
	
	final void refuseInvite() {
		UpdateInviteTask task = new UpdateInviteTask(this);
		task.run();
	}

	/**
	 * Requires viewedUser with non-null headPic, gender and lastActivity, and matchInfo with state
	 * and createTime, to be set by the loaders first.
	 */
	final void fillMatchInfo() {
		nameView.setText(viewedUser.nickName);
		if (!CommonUtil.isNullOrEmpty(viewedUser.city)) {
			cityView.setText(viewedUser.city);
		} else {
			cityView.setText(R.string.unknown_city);
		}
		// Unlike the city, an empty sign is shown as is, with no placeholder.
		signView.setText(viewedUser.sign);
		// relative avatar paths are resolved against the site root
		String url = viewedUser.headPic;
		// A headPic without "http" is treated as relative and gets the site root prefixed, the
		// same rule the avatar click uses.
		if (!url.contains("http")) {
			url = "http://www.sportsapp.example/" + url;
		}
		ImageLoader2.displayImage(activityContext, url, avatarView);
		// Any gender other than the two exact strings leaves the icon and background unchanged.
		if (viewedUser.gender.equals("MALE")) {
			genderIcon.setBackgroundResource(R.drawable.male_icon);
			genderBackground.setBackgroundResource(R.drawable.male_bg);
		} else if (viewedUser.gender.equals("FEMALE")) {
			genderIcon.setBackgroundResource(R.drawable.female_icon);
			genderBackground.setBackgroundResource(R.drawable.female_bg);
		}
		timeView.setText(viewedUser.lastActivity.time);
		// effectiveTime is placed into the top_height format string.
		durationView.setText(getString(R.string.top_height, matchInfo.effectiveTime));
		sportTypeView.setText(matchInfo.sportTypeName);
		// Measures from the session's stored location to the invitation's coordinates, so
		// getLocation must be non-null. The double is truncated by the int cast, so 1234.9 is
		// formatted as 1234.
		LatLng loc = UserSession.getInstance().getLocation();
		double distance = LocationUtils.computeDistanceMeters(
				loc.latitude, loc.longitude, matchInfo.latitude,
				matchInfo.longitude);
		distanceView.setText(LocationUtils
				.formatDistanceMeters((int) distance) + " | " + DateUtils.formatRelativeTime(DateUtils.parseDate(matchInfo.createTime, "yyyy-MM-dd HH:mm:ss")));
		// Each listed state hides both buttons, shows the action layout and sets a state message;
		// any other state leaves their visibility untouched by this method.
		if(matchInfo.state.equals(InviteStatus.WAITING)) {
			joinButtonView.setVisibility(View.GONE);
			quitButtonView.setVisibility(View.GONE);
			actionLayout.setVisibility(View.VISIBLE);
			statusView.setText(R.string.match_wait);
		} else if(matchInfo.state.equals(InviteStatus.FULL)) {
			joinButtonView.setVisibility(View.GONE);
			quitButtonView.setVisibility(View.GONE);
			actionLayout.setVisibility(View.VISIBLE);
			statusView.setText(R.string.match_full);
		} else if(matchInfo.state.equals(InviteStatus.CANCEL)) {
			joinButtonView.setVisibility(View.GONE);
			quitButtonView.setVisibility(View.GONE);
			actionLayout.setVisibility(View.VISIBLE);
			statusView.setText(R.string.match_cancelled);
		} else if(matchInfo.state.equals(InviteStatus.EXPIRED)) {
			joinButtonView.setVisibility(View.GONE);
			quitButtonView.setVisibility(View.GONE);
			actionLayout.setVisibility(View.VISIBLE);
			statusView.setText(R.string.match_expired);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.join_btn:
			if (matchInfo != null) {
				// WAITING and FULL stop the join with a toast and return before any dialog; every
				// other state reaches the confirmation dialog that carries InviteStatusRunnable.
				if (matchInfo.state.equals(InviteStatus.WAITING)) {
					DialogUtils.showToast(activityContext,
							R.string.error_wait_match);
					return;
				} else if (matchInfo.state.equals(InviteStatus.FULL)) {
					DialogUtils.showToast(activityContext,
							R.string.error_full_match);
					return;
				}
			}
			DialogUtils.showConfirmDialogWithResId(activityContext,
					R.string.join_invite_message, new InviteStatusRunnable(this));
			break;
		case R.id.quit_btn:
			DialogUtils.showConfirmDialogWithResId(activityContext,
					R.string.quit_invite_message, new InviteDismissRunnable(this));
			break;
		case R.id.location_layout:
			intent = new Intent(activityContext,
					MapNavicationActivity.class);
			// The map opens at the invitation's stored coordinates, passed as the "latitude" and
			// "longitude" extras.
			intent.putExtra("latitude", matchInfo.latitude);
			intent.putExtra("longitude", matchInfo.longitude);
			startActivity(intent);
			break;
		case R.id.map_btn:
			// Sharing needs a recorded last-activity time; without one, only a toast is shown.
			if (!CommonUtil.isNullOrEmpty(viewedUser.lastActivity.time)) {
				DialogUtils.showConfirmDialogWithResId(activityContext,
						R.string.share_invite_message, new InviteShareRunnable(this));
			} else {
				DialogUtils.showToast(activityContext,
						R.string.no_activity_error);
			}
			break;
		case R.id.title_rightBtn:
			// Opens the chat history with the viewed user's number as receiverNbr, so viewedUser
			// must already be loaded.
			intent = new Intent(activityContext, ChatHistoryActivity.class);
			intent.putExtra("receiverNbr", viewedUser.userNbr);
			startActivity(intent);
			return;
		case R.id.follow_btn:
			// Uses the same input-dialog pattern as the profile screen, with invite-specific
			// cancel and submit listeners that receive the EditText.
			View dialogView = View.inflate(activityContext,
					R.layout.dialog_input, null);
			final EditText contentView = (EditText) dialogView
					.findViewById(R.id.input_editText);
			dialogView.findViewById(R.id.cancel_btn).setOnClickListener(
					new InviteCancelClickListener(this, contentView));
			dialogView.findViewById(R.id.button2).setOnClickListener(
					new InviteSubmitClickListener(this, contentView));
			dialog = DialogUtils.showDialog(activityContext, dialogView);
			dialog.setCanceledOnTouchOutside(false);
			if (contentView != null) {
				CommonUtil.showKeyboard(activityContext, contentView);
			}
			break;
		case R.id.user_avatar_imageView:
			// Before viewedUser is loaded, an avatar tap is ignored.
			if (viewedUser == null) {
				break;
			}
			String url = viewedUser.headPic;
			if (!url.contains("http")) {
				url = "http://www.sportsapp.example/" + url;
			}
			// ImageActivity gets the resolved absolute URL.
			Intent in = new Intent(InviteInfoActivity.this, ImageActivity.class);
			in.putExtra("imageUrl", url);
			startActivity(in);
			break;
		default:
			break;
		}
	}

	public void reverseGeocode(LatLonPoint point) {
		// Asks for the address within a 200-metre radius of the point, in the "autonavi"
		// coordinate system; the answer arrives later in onRegeocodeSearched.
		RegeocodeQuery query = new RegeocodeQuery(point, 200,
				"autonavi");
		geocoderSearch.getFromLocationAsyn(query);
	}

	/**
	 * Required by the listener interface; forward geocoding results are ignored.
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
		
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Dismissed whatever the result code, so a failed lookup still clears the progress dialog.
		DialogUtils.dismissProgressDialog();
		// Only rCode 0 with a formatted address updates anything; other results leave the address
		// fields and view as they were.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
				province = regeocodeAddress.getProvince();
				city = regeocodeAddress.getCity();
				district = regeocodeAddress.getDistrict();
				// Street and number are joined with no separator: a street "Long Road" and number
				// "12" give "Long Road12".
				address = regeocodeAddress.getStreetNumber().getStreet() + regeocodeAddress.getStreetNumber().getNumber();
				String fullAddress = regeocodeAddress.getFormatAddress();
				// an address ending in a digit gets the number suffix
				if (!CommonUtil.isNullOrEmpty(fullAddress)) {
					// Only the last character is tested: an address ending in "12" gets the number
					// suffix, while one ending in a letter is shown as is.
					if (CommonUtil.isDigits(String.valueOf(fullAddress.charAt(fullAddress.length() - 1)))) {
						fullAddress += getString(R.string.number);
					}
				}
				addressView.setText(fullAddress);
			} 
		} 
	}
}
