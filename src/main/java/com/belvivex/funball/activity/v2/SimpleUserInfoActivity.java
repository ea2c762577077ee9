/*
 * Shows another user's profile with a button for sending them a message; the loading and sending
 * are done by task objects that receive this activity. init reads the session and the receiverNbr
 * and messageVO extras, sets result code 10 carrying the message's senderNbr, wires the views,
 * then loads the profile under a progress dialog. It also registers a ChatRefreshReceiver for the
 * chat refresh action and schedules UserInfoPollTask to run 20 seconds later. showUserInfo fills
 * the header once viewedUser has been set. onStop runs UserFollowTask for receiverNbr, and
 * onDestroy sets isDestroyed and unregisters the receiver.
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

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ChatMessageAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.receivers.ChatRefreshReceiver;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.Message3;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

public class SimpleUserInfoActivity extends BaseActivity implements View.OnClickListener{
	private TextView nameView;
	private TextView subtitleView;
	private TextView cityView;
	private TextView ageView;
	private ImageView avatarView;
	private ImageView genderIcon;
	private View genderBg;
	View menuButton,chatView;
	ListView listView;
	ChatMessageAdapter adapter;
	/** 被查看的用户*/
	UserInfo viewedUser;
	UserInfo currentUser;
	String receiverNbr;
	Dialog dialog;
	boolean isDestroyed;
	private ChatRefreshReceiver receiver;		//广播接收器
	/**
	 * This default is replaced in init by the messageVO extra.
	 */
	private Message3 message = new Message3();
	
	private void init() {
		currentUser = UserSession.getInstance().loadState();
		receiverNbr =  getIntent().getStringExtra("receiverNbr");
		// The messageVO extra is required, because a null here fails on the next line's senderNbr
		// access.
		message = (Message3) getIntent().getSerializableExtra("messageVO");
		Intent i = new Intent();
		i.putExtra("senderNbr", message.senderNbr);
		// The result is set at startup, so the caller receives senderNbr however this screen is
		// closed.
		setResult(10, i);
		
		nameView = (TextView) findViewById(R.id.txt1);
		subtitleView = (TextView) findViewById(R.id.txt2);
		cityView = (TextView) findViewById(R.id.txt3);
		ageView = (TextView) findViewById(R.id.txt_age);
		avatarView = (ImageView) findViewById(R.id.img_avatar);
		genderIcon = (ImageView) findViewById(R.id.img_gender);
		genderBg = findViewById(R.id.view_ico_bg);
		listView = (ListView) findViewById(R.id.listView1);
		menuButton = findViewById(R.id.right_title);
		chatView = findViewById(R.id.layout_status);
	
		avatarView.setOnClickListener(this);
		findViewById(R.id.right_title).setOnClickListener(this);
		findViewById(R.id.btn_message).setOnClickListener(this);
		
		//设置标题
		setTitleRes(R.string.title_activity_user_info);
		
		DialogUtils.showProgressDialog (activityContext);
		loadUserInfo();
		// 注册聊天刷新广播接收器
		receiver = new ChatRefreshReceiver(new UserInfoRefreshListener(this));
		IntentFilter filter = new IntentFilter(ChatRefreshReceiver.REFRESH_CHAT_ACTION);
		registerReceiver(receiver, filter);
		Handler handler = new Handler();
		// The handler and this activity are passed to the poll task, and its first run happens
		// 20000 ms after init.
		handler.postDelayed(new UserInfoPollTask(this,handler), 20000);
	}
	
	private void loadUserInfo() {
		new LoadUserProfileTask(this).run();
	}
	
	private void markRead(String receiverNbr) {
		new UserFollowTask (this, receiverNbr) .run () ;
	}
	
	/** 
	 * show 用户信息
	 */
	final void showUserInfo() {
		((TextView) findViewById (R.id.title_first)).setText (viewedUser.nickName) ;
		nameView.setText(viewedUser.nickName);
		subtitleView.setText(viewedUser.sign);
		// An empty or missing city shows a placeholder string instead.
		if (!CommonUtil.isNullOrEmpty((viewedUser.city))){
		 	cityView.setText(viewedUser.city);
		}else {
			cityView.setText(R.string.no_private_address);
		}
		String avatarUrl = viewedUser.headPic;
		// headPic must be non-null. A relative path such as a/b.jpg has the site base prepended,
		// while a value containing http is used as is.
		if (!avatarUrl.contains("http")) {
			avatarUrl = "http://www.playtogether.example/" + avatarUrl;
		}
		ImageLoader2.displayImage(activityContext, avatarUrl, avatarView);
		// Only the exact strings MALE and FEMALE change the icons; any other value leaves the
		// layout defaults. gender must be non-null.
		if(viewedUser.gender.equals("MALE")){
			genderIcon.setBackgroundResource(R.drawable.sex_m);
			genderBg.setBackgroundResource(R.drawable.circle_blue);
		}else if(viewedUser.gender.equals("FEMALE")){
			genderIcon.setBackgroundResource(R.drawable.sex_f);
			genderBg.setBackgroundResource(R.drawable.circle_fuse);
		}
	}
	
	final void sendMessage(String message) {
		new SendMessageTask(this,message).run();
	}
	
	final void loadMessages() {
		new LoadUserActivitiesTask2(this).run();
	}
	
	@Override
	public void onClick(View v) {
		switch  (v.getId()) {
		case R.id.img_avatar:
			String avatarUrl = viewedUser.headPic;
			if (!avatarUrl.contains("http")) {
				avatarUrl = "http://www.playtogether.example/" + avatarUrl;
			}
			Intent intent = new Intent(SimpleUserInfoActivity.this, ImageActivity.class);
			intent.putExtra("imageUrl", avatarUrl);
			startActivity(intent);
			break;
		// The title button and the message button open the same text input dialog.
		case R.id.right_title:
		case R.id.btn_message:
			View textField = View.inflate(activityContext, R.layout.custom_dialog_message_input, null);
			EditText editText = (EditText) textField.findViewById(R.id.edit_dialog_message_input);
			textField.findViewById(R.id.txt_dialog_message_input_cancel).setOnClickListener(new DialogCancelClickListener(this,editText));
			textField.findViewById(R.id.txt_dialog_message_input_submit).setOnClickListener(new DialogConfirmClickListener(this,editText));
			dialog = DialogUtils.showDialog(activityContext, textField);
			// Touching outside does not close the dialog, so it ends only through the cancel and
			// confirm listeners, which both receive the EditText.
			dialog.setCanceledOnTouchOutside(false);
			if (editText != null) {
				CommonUtil.showKeyboard(activityContext, editText);
			} 
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_user_info);
		
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroyed = true;
		// This pairs with the registerReceiver call in init.
		unregisterReceiver(receiver);//取消广播接收器
	}

	@Override
	protected void onStop() {
		super.onStop();
		// This runs on every stop, including when another screen covers this one, not only when
		// the activity finishes.
		markRead(receiverNbr);
	}
}
