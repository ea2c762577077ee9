package com.belvivex.funball.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.belvivex.funball.R;
import com.belvivex.funball.view.NoShadowListView;

public class ListViewFragment extends Fragment {
  private View rootView;
  private Activity activity;
  private NoShadowListView listView;
  private ListAdapter adapter;
  private AdapterView.OnItemClickListener itemClickListener;
  private boolean showDivider = false;

  private void initViews() {
    listView = (NoShadowListView) rootView.findViewById(R.id.lv_list);
    if (adapter != null)
      listView.setAdapter(this.adapter);

    if (showDivider) {
      listView.setDivider(new ColorDrawable(getResources().getColor(R.color.color_line)));
    }

    if (itemClickListener != null)
      listView.setOnItemClickListener(itemClickListener);
  }

  public void setAdapter(ListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    System.out.println("ListViewFragment.onCreateView()");
    if (rootView == null) {
      activity = this.getActivity();
      rootView = View.inflate(activity, R.layout.activity_listview, null);
      initViews();
    }

    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }

    return rootView;
  }
}
