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
import com.belvivex.funball.activity.mine.MyCollectionActivity;
import com.belvivex.funball.activity.mine.MyCreateAndJoinActivity;
import com.belvivex.funball.activity.mine.MyFansActivity;
import com.belvivex.funball.activity.mine.MyIntegralSportListActivity;
import com.belvivex.funball.activity.mine.MyUserInfoEditActivity;
import com.belvivex.funball.activity.mine.setting.MySettingActivity;
import com.belvivex.funball.activity.mine.wallet.MyWalletActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.ImageLoader2;

public class MineFragment extends Fragment implements View.OnClickListener {
  private View rootView;
  private Activity activity;

  private View userInfoView;
  private View loginPromptView;
  private TextView nameView;

  private TextView followView;
  private TextView collectView;
  private TextView joinView;
  private TextView integralView;

  private TextView signatureView;

  private TextView titleView;

  private ImageView avatarView;

  private UserInfo user;

  private View findView(int id) {
    return rootView.findViewById(id);
  }

  private void initViews() {
    user = UserSession.getInstance().loadState();
    userInfoView = findView(R.id.ll_user_info);
    loginPromptView = findView(R.id.ll_login_prompt);
    nameView = (TextView) findView(R.id.tv_name);

    followView = (TextView) findView(R.id.tv_follow);
    collectView = (TextView) findView(R.id.tv_collect);
    joinView = (TextView) findView(R.id.tv_join);
    integralView = (TextView) findView(R.id.tv_integral);
    signatureView = (TextView) findView(R.id.tv_signature);
    titleView = (TextView) findView(R.id.tv_title);
    avatarView = (ImageView) findView(R.id.iv_avatar);

    titleView.setText(R.string.mine);
    findView(R.id.iv_back).setVisibility(View.GONE);
    findView(R.id.ll_login).setOnClickListener(this);
    findView(R.id.ll_collect).setOnClickListener(this);
    findView(R.id.ll_my_post).setOnClickListener(this);
    findView(R.id.ll_my_train).setOnClickListener(this);
    findView(R.id.ll_search_team).setOnClickListener(this);
    findView(R.id.ll_circle).setOnClickListener(this);
    findView(R.id.rl_setting).setOnClickListener(this);
    findView(R.id.ll_user_setting).setOnClickListener(this);
    findView(R.id.ll_wallet).setOnClickListener(this);
    findView(R.id.ll_dole_ing).setOnClickListener(this);
    findView(R.id.ll_fans).setOnClickListener(this);
    findView(R.id.ll_integral).setOnClickListener(this);
  }

  private void refreshUserInfo() {
    user = UserSession.getInstance().loadState();
    if (UserSession.getInstance().hasCredentials()) {
      userInfoView.setVisibility(View.VISIBLE);
      loginPromptView.setVisibility(View.GONE);
      nameView.setText(user.nickName);
    } else {
      userInfoView.setVisibility(View.GONE);
      loginPromptView.setVisibility(View.VISIBLE);
    }

    followView.setText(user.followCount + "");
    collectView.setText(user.collectCount + "");
    joinView.setText(user.joinCount + "");
    integralView.setText(user.integralCount + "");

    signatureView.setText(user.sign);

    ImageLoader2.displayImage(activity, "http://www.ballclub.example/" + user.headPic,
        avatarView, 30);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (resultCode) {
      case 100:
        user = UserSession.getInstance().loadState();
        refreshUserInfo();
        break;

      default:
        break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_login:
        startActivityForResult(new Intent(activity, LoginActivity.class), 10);
        break;

      case R.id.rl_setting:
        if (UserSession.getInstance().hasCredentials()) {
          startActivity(new Intent(activity, MySettingActivity.class));
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }
        break;

      case R.id.ll_user_setting:
        if (UserSession.getInstance().hasCredentials()) {
          startActivity(new Intent(activity, MyUserInfoEditActivity.class));
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }
        break;

      case R.id.ll_collect:
        if (UserSession.getInstance().hasCredentials()) {
          startActivity(new Intent(activity, MyCollectionActivity.class));
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }
        break;

      case R.id.ll_fans:
        if (UserSession.getInstance().hasCredentials()) {
          startActivity(new Intent(activity, MyFansActivity.class));
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }
        break;

      case R.id.ll_wallet:
        if (UserSession.getInstance().hasCredentials()) {
          startActivity(new Intent(activity, MyWalletActivity.class));
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }
        break;

      case R.id.ll_integral:
        if (UserSession.getInstance().hasCredentials()) {
          startActivity(new Intent(activity, MyIntegralSportListActivity.class));
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }

        break;

      case R.id.ll_search_team:
        if (UserSession.getInstance().hasCredentials()) {
          MyCreateAndJoinActivity.start(activity, 1001);
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }
        break;

      case R.id.ll_circle:
        if (UserSession.getInstance().hasCredentials()) {
          MyCreateAndJoinActivity.start(activity, 1000);
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }

        break;

      case R.id.ll_dole_ing:
        if (UserSession.getInstance().hasCredentials()) {
          MyCreateAndJoinActivity.start(activity, 1004);
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }

        break;

      case R.id.ll_my_post:
        if (UserSession.getInstance().hasCredentials()) {
          MyCreateAndJoinActivity.start(activity, 1002);
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }

        break;

      case R.id.ll_my_train:
        if (UserSession.getInstance().hasCredentials()) {
          MyCreateAndJoinActivity.start(activity, 1003);
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }
        break;

      default:

        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      activity = this.getActivity();
      rootView = View.inflate(activity, R.layout.fragment_mine, null);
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
    refreshUserInfo();
  }

}
