/*
 * Shows a user's profile so they can be invited to a sport activity, together with the activity's
 * location, the message list and the invitation state. init reads the sport type, activity, user,
 * the invited and refused flags and the distance from the intent, then wires the views. It then
 * loads details under a progress dialog, registers a ChatRefreshReceiver and schedules
 * InvitePollTask after 20 seconds. Loading, sending and inviting run in task objects created with
 * this activity, which read and fill its package-visible fields such as invitee and
 * activityDetail. searchAddress starts an AMap reverse geocode whose answer arrives in
 * onRegeocodeSearched and fills the address view.
 */
package com.belvivex.funball.activity.v2;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ChatMessageAdapter;
import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.receivers.ChatRefreshReceiver;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.MatchResultResponse;
import com.belvivex.funball.util.AnalyticsHelper;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.util.LocationUtils;

public class UserInviteActivity extends BaseActivity implements View.OnClickListener, com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener{

	private TextView nameView;
	private TextView signatureView;
	private TextView cityView;
	private TextView distanceView;
	/**
	 * 历史消息
	 */
	private TextView historyButton;
	/*
	 * 详情显示字段
	 */
	TextView statusView;
	TextView durationView;
	private TextView infoView;
	/** 运动类型 */
	private TextView sportsView;
	/** 详细地址 */
	private TextView addressDetailView;
	TextView hintView;
	private ImageView avatarView;
	private ImageView genderIcon;
	private View genderBg;
	View actionView;
	View statusLayout;
	ListView listView;
	ChatMessageAdapter adapter;
	/**
	 * Activity是否销毁
	 */
	boolean isDestroyed;
	
	UserInfo invitee;
	UserInfo currentUser;
	String sportsTypeNbr;
	String activityNbr;
	String userNbr;
	Dialog dialog;
	private ChatRefreshReceiver receiver;
	private boolean isInvited;
	private boolean isRefused;
	private int distance;
	MatchResultResponse activityDetail;
	private com.amap.api.services.geocoder.GeocodeSearch geocoder;
	
	private void init ()
	{
		currentUser = UserSession.getInstance ().loadState ();
		sportsTypeNbr = getIntent ().getStringExtra ("sportsTypeNbr");
		activityNbr = getIntent ().getStringExtra ("activityNbr");
		userNbr = getIntent ().getStringExtra ("userNbr");
		isInvited = getIntent ().getBooleanExtra ("isInvited", false);
		isRefused = getIntent ().getBooleanExtra ("isRefuse", false);
		// A value of -1 means no distance was given, and the distance view is then hidden.
		distance = getIntent ().getIntExtra ("distance", -1);
		geocoder = new com.amap.api.services.geocoder.GeocodeSearch(this);
		geocoder.setOnGeocodeSearchListener(this);
		
		nameView = (TextView) findViewById (R.id.txt1);
		signatureView = (TextView) findViewById (R.id.txt2);
		cityView = (TextView) findViewById (R.id.txt3);
		distanceView = (TextView) findViewById (R.id.txt_distance);
		// The txt_age view is reused as the chat-history button, and its click is handled in the
		// txt_age case of onClick.
		historyButton = (TextView) findViewById (R.id.txt_age);
		statusView = (TextView) findViewById (R.id.txt_status);
		durationView = (TextView) findViewById (R.id.tv_pick_address);
		sportsView = (TextView) findViewById (R.id.textView29);
		addressDetailView = (TextView) findViewById (R.id.textView9);
		infoView = (TextView) findViewById (R.id.textView3);
		hintView = (TextView) findViewById (R.id.textView10);
		avatarView = (ImageView) findViewById (R.id.img_avatar);
		genderIcon = (ImageView) findViewById (R.id.img_gender);
		genderBg = findViewById (R.id.view_ico_bg);
		listView = (ListView) findViewById (R.id.listView1);
		actionView = findViewById (R.id.right_title);
		statusLayout = findViewById (R.id.layout_status);
		
		historyButton.setVisibility (View.VISIBLE);
		historyButton.setText (R.string.action_history);
		historyButton.setOnClickListener (this);
		
		avatarView.setOnClickListener(this);
		findViewById(R.id.button21).setOnClickListener(this);
		findViewById(R.id.right_title).setOnClickListener(this);
		findViewById(R.id.btn_message).setOnClickListener(this);
		findViewById(R.id.imageView2).setOnClickListener(this);
		
		//设置标题
		setTitleRes(R.string.title_activity_user_info);
		
		if (distance != -1) {
			// The distance is taken in meters and formatted by LocationUtils after a label string.
			distanceView.setText(getString (R.string.distance) + LocationUtils.formatDistanceMeters(distance));
		} else {
			distanceView.setVisibility(View.GONE);
		}
		//已经邀请or拒绝后设置不可点
		if (isInvited) {
			// isInvited is checked first, so when both flags are set only the invited state shows.
			// Either state disables the action button and loads the messages; with neither flag
			// set the button stays clickable and no messages are loaded here.
			actionView.setBackgroundResource (R.drawable.shape_r_corner_btn);
			actionView.setClickable(false);
			statusView.setText(R.string.invited);
			statusLayout.setVisibility(View.VISIBLE);
			loadMessages();
		} else if (isRefused) {
			actionView.setBackgroundResource (R.drawable.shape_r_corner_btn);
			actionView.setClickable(false);
			statusView.setText(R.string.refused);
			statusLayout.setVisibility(View.VISIBLE);
			loadMessages();
		}
		DialogUtils.showProgressDialog(activityContext);
		loadDetails();
		// 注册聊天刷新广播接收器
		receiver = new ChatRefreshReceiver(new InviteRefreshListener(this));
		IntentFilter filter = new IntentFilter(ChatRefreshReceiver.REFRESH_CHAT_ACTION);
		registerReceiver(receiver, filter);
		Handler handler = new Handler();
		handler.postDelayed(new InvitePollTask(this,handler), 20000);
	}

	
	/**
	 * Sends the invitation text with the public or private choice taken from the invite dialog.
	 */
	void invite(String content, boolean isPublic){
		new InviteSubmitTask(this,isPublic,content).run();
	}
	
	/** 
	 * show 用户信息
	 */
	final void showUserInfo() {
		this.sportsView.setText (ResourceMapper.getName (sportsTypeNbr)) ;
		nameView.setText (invitee.nickName) ;
		if (!CommonUtil.isNullOrEmpty((invitee.sign))){
		 	signatureView.setText(invitee.sign);
		}
		if (!CommonUtil.isNullOrEmpty((invitee.city))){
		 	cityView.setText(invitee.city);
		}else {
			cityView.setText(R.string.no_private_address);
		}
		String avatarUrl = invitee.headPic;
		if (!avatarUrl.contains("http")) {
			avatarUrl = "http://www.playtogether.example/" + avatarUrl;
		}
		ImageLoader2.displayImage(activityContext, avatarUrl, avatarView);
		if(invitee.gender.equals("MALE")){
			genderIcon.setBackgroundResource(R.drawable.sex_m);
			genderBg.setBackgroundResource(R.drawable.circle_blue);
		}else if(invitee.gender.equals("FEMALE")){
			genderIcon.setBackgroundResource(R.drawable.sex_f);
			genderBg.setBackgroundResource(R.drawable.circle_fuse);
		}
		infoView.setText (invitee.intro);
	}
	
	final void sendMessage(String content) {
		new InviteMessageSendTask(this,content).run();
	}
	
	final void loadUserMatch() {
		new LoadInviteTask(this).run();
	}
	
	private void loadDetails() {
		new UserInviteInfoLoader(this).run();
	}
	
	final void loadMessages() {
		new UserInviteListLoader(this).run();
	}
	/**
	 * Reset to true each time the invite dialog opens, so the checkbox always starts checked.
	 */
	boolean isChecked = true;
	private void showInviteDialog() {
		View textField = View.inflate(activityContext, R.layout.invite_form_input, null);
		CheckBox checkBox = (CheckBox) textField.findViewById(R.id.checkBox1);
		EditText editText = (EditText) textField.findViewById(R.id.edit_dialog_message_input);
		
		TextView cancel = (TextView) textField.findViewById (R.id.txt_dialog_message_input_cancel);
		TextView submit = (TextView) textField.findViewById (R.id.txt_dialog_message_input_submit);
		isChecked = true ;
		// One listener serves both cancel and submit and receives the EditText to read the typed
		// text.
		InviteClickListener inviteClickListener = new InviteClickListener (this, editText) ;
		cancel.setOnClickListener(inviteClickListener);
		submit.setOnClickListener(inviteClickListener);
		checkBox.setChecked(isChecked);
		checkBox.setOnCheckedChangeListener(new InviteCheckedListener (this, checkBox));
		
		dialog = DialogUtils.showDialog(activityContext, textField);
		dialog.setCanceledOnTouchOutside(false);
		CommonUtil.showKeyboard(activityContext, editText);
	}
	
	public void searchAddress(LatLonPoint startPoint) {
		com.amap.api.services.geocoder.RegeocodeQuery query = new com.amap.api.services.geocoder.RegeocodeQuery(startPoint, 200.0F,
				"autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
		// The lookup is asynchronous; the result comes back through onRegeocodeSearched because
		// init registered this activity as the listener.
		geocoder.getFromLocationAsyn (query);
	}


	@Override
	public void onGeocodeSearched(com.amap.api.services.geocoder.GeocodeResult geocodeResult, int rCode) {}	
	@Override
	public void onRegeocodeSearched(com.amap.api.services.geocoder.RegeocodeResult regeocodeResult, int rCode) {
		// The progress dialog is dismissed whatever the result code is.
		DialogUtils.dismissProgressDialog ();
		// Only rCode 0 is treated as success; any other code leaves the address view unchanged.
		if (rCode == 0) {
			if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress () != null
					&& regeocodeResult.getRegeocodeAddress ().getFormatAddress () != null) {
				RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
				address.getProvince();
				address.getCity();
				address.getDistrict();
				String latLon = String.valueOf(address.getStreetNumber().getStreet ()) + address.getStreetNumber ().getNumber ();
				String fullAddress = address.getFormatAddress ();
				// An address ending in a digit gets the nearby-meters suffix; for example, one
				// ending in No. 12 ends in 2, so the suffix is appended. The emptiness check keeps
				// charAt from being called with index -1.
				if (!CommonUtil.isNullOrEmpty (fullAddress) && CommonUtil.isDigits(String.valueOf(fullAddress.charAt(fullAddress.length() - 1)))) {
					fullAddress += getString (R.string.meter_nearby);
				}
				addressDetailView.setText (fullAddress) ;
			}
		}
	}
		
	@Override
	public void onClick(View v) {
		switch  (v.getId()) {
		// Navigation requires activityDetail to have been loaded, because its latitude and
		// longitude are read directly.
		case R.id.imageView2:	//导航
			Intent intent = new Intent (activityContext, MapNavicationActivity.class) ;
			intent.putExtra ("latitude", activityDetail.matchResult.latitude) ;
			intent.putExtra ("longitude", activityDetail.matchResult.longitude) ;
			startActivity (intent) ;
			break;
		case R.id.button21:
			// The confirm dialog, which runs InviteCopyTask, is offered only when the invitee is
			// loaded and has an intro; otherwise a toast explains that there is no introduction.
			if (invitee != null && !CommonUtil.isNullOrEmpty (invitee.intro)) {
				DialogUtils.showConfirmDialogWithResId (activityContext, R.string.msg_club_complete_required, new InviteCopyTask (this)) ;
			} else {
				DialogUtils.showToast (activityContext, R.string.msg_club_got_no_introduction) ;
			}
			break ;
		case R.id.img_avatar:
			String avatarUrl = invitee.headPic;
			if (!avatarUrl.contains("http")) {
				avatarUrl = "http://www.playtogether.example/" + avatarUrl;
			}
			Intent intent2 = new Intent(UserInviteActivity.this, ImageActivity.class);
			intent2.putExtra("imageUrl", avatarUrl);
			startActivity(intent2);
			break;
		case R.id.right_title:	// 邀请点击
			// An analytics event naming the sport is logged before the invite dialog opens.
			String inviteAction = getString (R.string.action_user_invite, ResourceMapper.getName (sportsTypeNbr)) ;
			AnalyticsHelper.logInviteUser (activityContext, inviteAction) ;
			showInviteDialog();
			break;
		case R.id.btn_message:
			View textField = View.inflate(activityContext, R.layout.custom_dialog_message_input, null);
			EditText editText = (EditText) textField.findViewById(R.id.edit_dialog_message_input);
			textField.findViewById(R.id.txt_dialog_message_input_cancel).setOnClickListener(new UserInviteDialogCancelListener (this,editText));
			textField.findViewById(R.id.txt_dialog_message_input_submit).setOnClickListener(new UserInviteDialogConfirmListener (this,editText));
			dialog = DialogUtils.showDialog(activityContext, textField);
			dialog.setCanceledOnTouchOutside(false);
			if (editText != null) {
				CommonUtil.showKeyboard(activityContext, editText);
			} 
			break;
		case R.id.txt_age:
			// Opens the chat history with the user from the userNbr extra.
			Intent intent1 = new Intent(activityContext,ChatHistoryActivity.class);
			intent1.putExtra("receiverNbr", userNbr);
			startActivity(intent1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_invite);
		
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroyed = true;
		// This pairs with the registerReceiver call in init.
		unregisterReceiver(receiver);//取消广播接收器
	}
}
