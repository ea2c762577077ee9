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
import com.belvivex.funball.activity.found.FoundBattleActivity;
import com.belvivex.funball.activity.found.FoundCircleActivity;
import com.belvivex.funball.activity.found.FoundRicherInviteActivity;
import com.belvivex.funball.activity.found.FoundTeamActivity;
import com.belvivex.funball.activity.found.FoundUserActivity;
import com.belvivex.funball.activity.found.IntegralRankMainActivity;

public class FoundFragment extends Fragment implements View.OnClickListener {
  private View rootView;
  private Activity activity;

  private TextView titleView;

  private void initViews() {
    rootView.findViewById(R.id.iv_back).setVisibility(View.GONE);
    titleView = (TextView) rootView.findViewById(R.id.tv_title);
    titleView.setText(R.string.found);
    rootView.findViewById(R.id.ll_integral).setOnClickListener(this);
    rootView.findViewById(R.id.ll_battle).setOnClickListener(this);
    rootView.findViewById(R.id.ll_rich_man_score).setOnClickListener(this);
    rootView.findViewById(R.id.ll_circle).setOnClickListener(this);
    rootView.findViewById(R.id.ll_search_team).setOnClickListener(this);
    rootView.findViewById(R.id.ll_search_user).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_integral:
        startActivity(new Intent(activity, IntegralRankMainActivity.class));
        break;

      case R.id.ll_rich_man_score:
        startActivity(new Intent(activity, FoundRicherInviteActivity.class));
        break;

      case R.id.ll_battle:
        startActivity(new Intent(activity, FoundBattleActivity.class));
        break;

      case R.id.ll_search_team:
        startActivity(new Intent(activity, FoundTeamActivity.class));
        break;

      case R.id.ll_circle:
        startActivity(new Intent(activity, FoundCircleActivity.class));
        break;

      case R.id.ll_search_user:
        startActivity(new Intent(activity, FoundUserActivity.class));
        break;

      default:
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      activity = this.getActivity();
      rootView = View.inflate(activity, R.layout.fragment_found, null);
      initViews();
    }

    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }

    return rootView;
  }

}
