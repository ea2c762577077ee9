/*
 * Shows another user's profile next to a chat message list, and lets the viewer send that user a
 * message. initViews reads the receiver and activity numbers from the launching Intent, shows a
 * progress dialog and runs FetchUserInfoTask. It also registers a ChatRefreshReceiver for
 * REFRESH_CHAT_ACTION and posts a poll task for 20 seconds later. Those helpers are all built with
 * this activity, so they can call the package-private fillUserInfo, loadMessages and sendMessage.
 * The destroyed flag is set in onDestroy, where the receiver is also unregistered; it is state
 * those helpers can test.
 */
package com.belvivex.funball.activity.v2;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ChatMessageAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.receivers.ChatRefreshReceiver;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

public class DetailUserInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Must be set, with non-null headPic and gender, before fillUserInfo runs; the avatar click is
	 * the only path here that tolerates null.
	 */
	UserInfo viewedUser;
	UserInfo currentUser;
	private TextView nameView;
	private TextView signView;
	private TextView cityView;
	private TextView heightView;
	private ImageView avatarView;
	private ImageView genderIcon;
	private View genderBackground;
	private GridView gridView;
	ListView listView;
	ChatMessageAdapter adapter;
	/**
	 * Taken from the "receiverNbr" extra and null when the extra is absent; the same holds for
	 * activityNbr.
	 */
	String receiverNbr;
	String activityNbr;
	Dialog dialog;
	View chatView;
	View actionView;
	/**
	 * Package-private, so the same-package callback and poll task, which hold this activity, can
	 * see that the screen is gone.
	 */
	boolean destroyed;
	private ChatRefreshReceiver actionReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_user);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		// Pairs with registerReceiver in initViews; Android throws IllegalArgumentException for a
		// receiver that was never registered, so initViews must have reached that call.
		unregisterReceiver(actionReceiver);
	}

	private void initViews() {
		// The signed-in user from UserSession, kept apart from the profile being viewed.
		currentUser = UserSession.getInstance().loadState();
		receiverNbr = getIntent().getStringExtra("receiverNbr");
		activityNbr = getIntent().getStringExtra("activityNbr");
		nameView = (TextView) findViewById(R.id.name_textView);
		signView = (TextView) findViewById(R.id.sign_textView);
		cityView = (TextView) findViewById(R.id.city_textView);
		heightView = (TextView) findViewById(R.id.title_rightBtn);
		avatarView = (ImageView) findViewById(R.id.user_avatar_imageView);
		genderIcon = (ImageView) findViewById(R.id.genderIconView);
		gridView = (GridView) findViewById(R.id.id_gridView);
		genderBackground = findViewById(R.id.genderLayout);
		listView = (ListView) findViewById(R.id.listView);
		actionView = findViewById(R.id.sendView);
		chatView = findViewById(R.id.chat_layout);
		avatarView.setOnClickListener(this);
		findViewById(R.id.sendView).setOnClickListener(this);
		findViewById(R.id.follow_btn).setOnClickListener(this);
		// Shown before the fetch starts; nothing in this class dismisses it.
		DialogUtils.showProgressDialog(activityContext);
		loadUserInfo();
		actionReceiver = new ChatRefreshReceiver(new DetailUserInfoCallback(this));
		IntentFilter filter = new IntentFilter(ChatRefreshReceiver.REFRESH_CHAT_ACTION);
		// Registered only after the first fetch has been started, so a refresh broadcast sent
		// before this point does not reach this screen.
		registerReceiver(actionReceiver, filter);
		
		// polling task, first run after 20 seconds
		final Handler handler = new Handler();
		Runnable runnable = new DetailUserInfoPollTask(this, handler);
		// Only the first run is scheduled here, 20000 ms after initViews; the task receives the
		// same Handler it was posted on.
		handler.postDelayed(runnable, 20000);
	}

	private void loadUserInfo() {
		// run() is called directly, so the task body starts on the calling UI thread rather than
		// on a new thread.
		FetchUserInfoTask task = new FetchUserInfoTask(this);
		task.run();
	}
	
	final void sendMessage(String message) {
		SendPersonalMessageTask task = new SendPersonalMessageTask(this, message);
		task.run();
	}

	/**
	 * Copies viewedUser into the header; the nickname goes to three places: the nick label, the
	 * screen title and the name label.
	 */
	final void fillUserInfo() {
		TextView nickView = (TextView) findViewById(R.id.nick_textView);
		nickView.setText(viewedUser.nickName);
		setTitleText(viewedUser.nickName);
		nameView.setText(viewedUser.nickName);
		// A null or empty sign or city falls back to a placeholder string resource instead of
		// showing a blank label.
		if (!CommonUtil.isNullOrEmpty(viewedUser.sign)) {
			signView.setText(viewedUser.sign);
		} else {
			signView.setText(R.string.unknown_profile);
		}
		if (!CommonUtil.isNullOrEmpty(viewedUser.city)) {
			cityView.setText(viewedUser.city);
		} else {
			cityView.setText(R.string.unknown_city);
		}
		// relative avatar paths are resolved against the site root
		String url = viewedUser.headPic;
		// A headPic containing "http" anywhere counts as absolute; a value like "img/a.jpg" gets
		// the site root prefixed. A null headPic makes contains throw.
		if (!url.contains("http")) {
			url = "http://www.sportsapp.example/" + url;
		}
		ImageLoader2.displayImage(activityContext, url, avatarView);
		// The match is exact: any value other than "MALE" or "FEMALE" leaves the icon and
		// background as they were, and a null gender throws.
		if (viewedUser.gender.equals("MALE")) {
			genderIcon.setBackgroundResource(R.drawable.male_icon);
			genderBackground.setBackgroundResource(R.drawable.male_bg);
		} else if (viewedUser.gender.equals("FEMALE")) {
			genderIcon.setBackgroundResource(R.drawable.female_icon);
			genderBackground.setBackgroundResource(R.drawable.female_bg);
		}
	}

	final void loadMessages() {
		LoadUserActivitiesTask task = new LoadUserActivitiesTask(this);
		task.run();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The send view and the follow button fall through to the same input dialog.
		case R.id.sendView:
		case R.id.follow_btn:
			View dialogView = View.inflate(activityContext,
					R.layout.dialog_input, null);
			final EditText contentView = (EditText) dialogView
					.findViewById(R.id.input_editText);
			dialogView.findViewById(R.id.cancel_btn).setOnClickListener(
					new DismissDialogClickListener(this, contentView));
			dialogView.findViewById(R.id.button2).setOnClickListener(
					new SubmitDialogClickListener(this, contentView));
			dialog = DialogUtils.showDialog(activityContext, dialogView);
			// A touch outside the dialog does not dismiss it, so typed text is not lost by a stray
			// tap.
			dialog.setCanceledOnTouchOutside(false);
			if (contentView != null) {
				CommonUtil.showKeyboard(activityContext, contentView);
			}
			break;
		case R.id.user_avatar_imageView:
			// Until the fetch has filled viewedUser, a tap on the avatar does nothing.
			if (viewedUser == null) {
				break;
			}
			// Uses the same relative-path rule as fillUserInfo; ImageActivity receives the
			// resolved URL in the "imageUrl" extra.
			String url = viewedUser.headPic;
			if (!url.contains("http")) {
				url = "http://www.sportsapp.example/" + url;
			}
			Intent in = new Intent(DetailUserInfoActivity.this,
					ImageActivity.class);
			in.putExtra("imageUrl", url);
			startActivity(in);
			break;
		default:
			break;
		}
	}
}
