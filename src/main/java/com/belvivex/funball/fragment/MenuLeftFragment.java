/*
 * Builds the side menu with a profile header and links to other screens. Creating, joining and
 * avatar editing need session credentials and open LoginActivity without them; settings, matches
 * and invites open directly. onResume redraws the header from the session each time, so logging in
 * or out elsewhere shows on return.
 */
package com.belvivex.funball.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.activity.mine.MyUserInfoEditActivity;
import com.belvivex.funball.activity.mine.setting.MySettingActivity;
import com.belvivex.funball.activity.v2.InviteActivity;
import com.belvivex.funball.activity.v2.MatchActivity;
import com.belvivex.funball.activity.v2.MyCreateJoinActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.ImageLoader2;

/**
 * 左侧菜单栏
 *
 */
public class MenuLeftFragment extends Fragment implements View.OnClickListener {
	private Activity activity;
	private View rootView;
	private ImageView avatarView;
	private TextView nameView;
	private TextView signView;
	private View loginHint;

	/**
	 * Finds the header views and makes this fragment the click handler for all six menu rows.
	 */
	private void initViews() {
		avatarView = (ImageView) rootView.findViewById(R.id.imgview_p_avatar);
		nameView = (TextView) rootView.findViewById(R.id.txtview_p_name);
		signView = (TextView) rootView.findViewById(R.id.txtview_p_sign);
		loginHint = rootView.findViewById(R.id.layout_no_login);
		rootView.findViewById(R.id.layout_p_send_mission).setOnClickListener(
				this);
		rootView.findViewById(R.id.layout_p_setting).setOnClickListener(this);
		rootView.findViewById(R.id.layout_p_avatar).setOnClickListener(this);
		rootView.findViewById(R.id.txtview_p_my_join).setOnClickListener(this);
		rootView.findViewById(R.id.txtview_p_my_match).setOnClickListener(this);
		rootView.findViewById(R.id.layout_p_invite).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// The create and join lists use the same MyCreateJoinActivity, told apart only by the
		// isCreate extra: true here, false for the join row.
		case R.id.layout_p_send_mission: {
			if (UserSession.getInstance().hasCredentials()) {
				intent = new Intent(activity, MyCreateJoinActivity.class);
				intent.putExtra("isCreate", true);
				startActivity(intent);
			} else {
				intent = new Intent(activity, LoginActivity.class);
				startActivity(intent);
			}
			break;
		}
		// Settings, like matches and invites below, needs no credentials.
		case R.id.layout_p_setting:
			intent = new Intent(activity, MySettingActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_p_avatar:
			if (UserSession.getInstance().hasCredentials()) {
				intent = new Intent(activity, MyUserInfoEditActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent(activity, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.txtview_p_my_join:
			if (UserSession.getInstance().hasCredentials()) {
				intent = new Intent(activity, MyCreateJoinActivity.class);
				intent.putExtra("isCreate", false);
				startActivity(intent);
			} else {
				intent = new Intent(activity, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.txtview_p_my_match: {
			intent = new Intent(activity, MatchActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.layout_p_invite:
            intent=new Intent(activity, InviteActivity.class);
            startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and reused; it is detached from any previous parent before
		// being returned, since a view can belong to only one parent.
		if (rootView == null) {
			activity = getActivity();
			rootView = View.inflate(activity, R.layout.fragment_menu_left, null);
			initViews();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (UserSession.getInstance().hasCredentials()) {
			loginHint.setVisibility(View.GONE);
			String url = UserSession.getInstance().loadState().headPic;
			// A headPic without "http" anywhere is treated as a relative path and prefixed with
			// the site root; any value containing it is used as is.
			if (!url.contains("http")) {
				url = "http://www.playhub.example/" + url;
			}
			ImageLoader2.displayImage(activity, url, avatarView);
			nameView.setText(UserSession.getInstance().loadState().nickName);
			signView.setText(UserSession.getInstance().loadState().sign);
		} else {
			// The logged-out branch resets the avatar and clears both texts, so a previous user's
			// profile is not left showing.
			loginHint.setVisibility(View.VISIBLE);
			avatarView.setImageResource(R.drawable.default_avatar);
			nameView.setText("");
			signView.setText("");
		}
	}
}
