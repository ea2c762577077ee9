package com.belvivex.funball.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.ActivityListAdapter2;
import com.belvivex.funball.activity.CityListActivity;
import com.belvivex.funball.activity.MessageListActivity;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.XListView;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;

import java.util.ArrayList;

public class LeagueListFragment extends Fragment implements View.OnClickListener, OnRefreshListener {
  private View rootView;
  Activity activity;
  private View messageBadge;
  private TextView cityView;
  private TextView titleView;
  private UserInfo user;
  XListView listView;
  ActivityListAdapter2 adapter;

  ArrayList items;

  int totalCount;
  int pageSize = 10;
  int pageIndex = 1;

  String keyword = "";
  String cityName;

  private void initViews() {
    cityName = UserSession.getCity();
    user = UserSession.getInstance().loadState();
    titleView = (TextView) rootView.findViewById(R.id.tv_title);
    listView = (XListView) rootView.findViewById(R.id.lv_list);
    cityView = (TextView) rootView.findViewById(R.id.tv_city);
    messageBadge = rootView.findViewById(R.id.iv_tips);
    rootView.findViewById(R.id.iv_message).setOnClickListener(this);
    rootView.findViewById(R.id.ll_city).setOnClickListener(this);

    cityView.setText(cityName);

    titleView.setText(R.string.league);
    listView.setXListViewListener(this);
    listView.setPullLoadEnable(true);
    loadLeagues(1);
  }

  private void loadLeagues(int page) {
    new LeagueLoadRunnable(this, page).run();
  }

  final void stopRefresh() {
    listView.stopRefresh();
    listView.stopLoadMore();
    listView.setRefreshTime("刚刚");
  }

  @Override
  public void onRefresh() {
    loadLeagues(1);
  }

  @Override
  public void onLoadMore() {
    loadLeagues(pageIndex);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_message:
        if (UserSession.getInstance().hasCredentials()) {
          startActivity(new Intent(activity, MessageListActivity.class));
        } else {
          startActivity(new Intent(activity, LoginActivity.class));
        }
        break;
      case R.id.ll_city:
        startActivity(new Intent(activity, CityListActivity.class));
        break;
      default:
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      activity = this.getActivity();
      rootView = View.inflate(activity, R.layout.fragment_league_list, null);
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
    String city = UserSession.getCity();
    if (!CommonUtil.isNullOrEmpty(cityName) && !cityName.equals(city)) {
      cityName = city;
      cityView.setText(cityName);
      if (items != null) {
        items.clear();
      }
      DialogUtils.showProgressDialog(activity);
      loadLeagues(1);
    }

    if (UserPrefs.getUnreadCount().equals("0")) {
      messageBadge.setVisibility(View.GONE);
    } else {
      messageBadge.setVisibility(View.VISIBLE);
    }
  }
}
