/*
 * Shows the home screen: a refreshable list whose header holds a search field and a banner gallery
 * with one dot per image. The view is built once in onCreateView. There, initViews reads the
 * session city and user and wires the listeners. When a province is known, it also starts
 * MatchListLoader, whose callback fills sportsTypes and loads page 1. Every list load goes through
 * loadPage, which runs AppointLoadRunnable on the calling thread. Search, cancel and a changed
 * city each clear matchList and reload page 1; onResume also toggles the unread dot.
 */
package com.belvivex.funball.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.ActivityListAdapter2;
import com.belvivex.funball.activity.CityListActivity;
import com.belvivex.funball.activity.MessageListActivity;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.user.prefs.UserPrefs;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.imageswitch.ImageSwitchAdapter;
import com.belvivex.funball.view.imageswitch.MyGallery;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

/**
 * 首页
 */
public class HomeFragment extends Fragment implements View.OnClickListener,
		TextView.OnEditorActionListener, OnRefreshListener {
	Activity activity;
	XListView listView;
	ActivityListAdapter2 adapter;
	int pageIndex;
	UserInfo userInfo;
	private View rootView;
	private View headerView;// 列表的HeaderView
	private TextView titleView;// 标题栏
	private TextView cityView;// 城市
	View redDot;// 未读信息提示点
	private View searchBar;// 搜索栏
	private View searchLayout;// 搜索输入框
	private EditText searchEdit;
	private TextView cancelView;// 取消按钮
	String city;
	int bannerCount;
	/**
	 * Drawable ids of the banner pictures; the gallery adapter and the dot count both come from
	 * this list.
	 */
	ArrayList bannerImages;
	/**
	 * One ImageView per banner image at the same index, so a gallery index picks its dot directly.
	 */
	ArrayList bannerDots;// 点
	ArrayList matchList = new ArrayList();
	int pageSize = 10;
	int totalCount;
	int messageCount;
	int currentPage = 1;
	/**
	 * Comma-separated sports type numbers appended by MatchListCallback; empty until that callback
	 * runs.
	 */
	String sportsTypes = "";
	String keyword = "";
	private MyGallery gallery = null;// 图片列表，自定义的Gallery
	/**
	 * Index of the highlighted dot; GalleryPageListener clears this dot before moving the index.
	 */
	int bannerIndex = 0;// 当前选中图片的序号
	private LinearLayout bannerLayout = null;// 和指示图片列表相关

	/**
	 * Runs once per fragment instance from onCreateView, after rootView and activity are set.
	 */
	private void initViews() {
		city = UserSession.getCity();
		userInfo = UserSession.getInstance().loadState();
		titleView = (TextView) rootView.findViewById(R.id.txtview_h_title);
		cityView = (TextView) rootView.findViewById(R.id.txtview_h_city);
		listView = (XListView) rootView.findViewById(R.id.lv_h_activitys);
		redDot = rootView.findViewById(R.id.img_red_dot);
		rootView.findViewById(R.id.img_h_message).setOnClickListener(this);
		rootView.findViewById(R.id.layout_h_city).setOnClickListener(this);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		cityView.setText(city);
		titleView.setText(R.string.home_title);

		headerView = View.inflate(activity,
				R.layout.home_list_header, null);
		searchBar = headerView.findViewById(R.id.layout_h_title_search_bar);
		searchLayout = headerView.findViewById(R.id.layout_h_title_search);
		searchEdit = (EditText) headerView.findViewById(R.id.edit_h_search);
		cancelView = (TextView) headerView.findViewById(R.id.txtview_h_cancel);
		searchBar.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(HomeFragment.this);
		listView.addHeaderView(headerView);
		bannerLayout = (LinearLayout) headerView
				.findViewById(R.id.layout_h_dot_layout);
		// Images are added before initBanner, which makes one dot per entry, and before the
		// gallery adapter is built from the same list.
		bannerImages = new ArrayList();
		bannerImages.add(R.drawable.home_banner_1);
		bannerImages.add(R.drawable.home_banner_2);
		initBanner();
		gallery = (MyGallery) headerView.findViewById(R.id.gallery_h_poster);
		gallery.setAdapter(new ImageSwitchAdapter(
				activity, bannerImages));
		// The listener is attached after the dots exist, since each selection event indexes into
		// bannerDots.
		gallery.setOnItemSelectedListener(new GalleryPageListener(this));
		// Without a location province no match types are requested, so no first page is loaded
		// from here.
		if (!CommonUtil.isNullOrEmpty(UserSession.getInstance().getLocationProvince())) {
			DialogUtils.showProgressDialog(activity);
			loadMatchTypes();
		}
		loadMessageCount();
	}

	/**
	 * Builds an AppointLoadRunnable from the current sportsTypes and the given page and calls run
	 * directly, so it executes synchronously on the caller's thread rather than on a new one.
	 */
	final void loadPage(int pageIndex, String keyword) {
		Runnable loader = new AppointLoadRunnable(this, sportsTypes, pageIndex);
		loader.run();
	}

	private void initBanner() {
		bannerDots = new ArrayList();
		for (int i = 0; i < bannerImages.size(); i++) {
			ImageView imageView = new ImageView(activity);
			// 将索引值赋给ID
			imageView.setId(i);
			// 设置图片填充整个界面
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The same dimension for width and height keeps each dot square.
			int width = (int) getResources().getDimension(
					R.dimen.dot_width_height);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					width, width);
			// 设置内边距
			imageView.setPadding(5, 5, 5, 5);
			// 设置布局参数
			imageView.setLayoutParams(params);
			// Every dot starts unselected; GalleryPageListener marks the current one.
			imageView.setImageResource(R.drawable.banner_dot_normal);
			bannerDots.add(imageView);
			bannerLayout.addView(imageView);
		}
	}

	private void loadMatchTypes() {
		new MatchListLoader(this).run();
	}

	private void loadMessageCount() {
		new MessageCountRunnable(this).run();
	}

	/**
	 * Stops both the pull-to-refresh and load-more indicators, so one call ends whichever was
	 * running.
	 */
	final void refreshComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		loadPage(1, keyword);
	}

	@Override
	public void onLoadMore() {
		// Passes whatever page currentPage holds; it starts at 1.
		loadPage(currentPage, keyword);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_h_city: {
			// 选择所在的城市
			Intent intent = new Intent(activity, CityListActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.img_h_message: {
			// 进入消息界面
			Intent intent;
			// Messages need a logged-in session; otherwise the login screen opens instead.
			if (UserSession.getInstance().hasCredentials()) {
				intent = new Intent(activity, MessageListActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent(activity, LoginActivity.class);
				startActivity(intent);
			}

			break;
		}
		case R.id.layout_h_title_search_bar: {
			searchBar.setVisibility(View.GONE);
			searchLayout.setVisibility(View.VISIBLE);
			searchEdit.requestFocus();
			CommonUtil.showKeyboard(activity, searchEdit);
			break;
		}
		// Cancelling restores the search bar and drops the keyword, then clears matchList and
		// reloads page 1 so the unfiltered list returns.
		case R.id.txtview_h_cancel: {
			searchLayout.setVisibility(View.GONE);
			searchBar.setVisibility(View.VISIBLE);
			CommonUtil.hideKeyboard(activity, searchEdit);
			searchEdit.setText("");
			keyword = "";
			matchList.clear();
			loadPage(1, keyword);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached so views and loads are set up once; on later calls it is
		// detached from its old parent, because Android will not add a view that already has one.
		if (rootView == null) {
			activity = getActivity();
			rootView = View.inflate(activity, R.layout.fragment_home, null);
			initViews();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the keyboard's search action triggers a search; returning false for other actions
		// leaves them to default handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// 搜索
			keyword = searchEdit.getText().toString();
			matchList.clear();
			loadPage(1, keyword);
			CommonUtil.hideKeyboard(activity, searchEdit);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 如果手动重置了城市，则重新加载数据
		String c = UserSession.getCity();
		// Reloads only when a previously known city differs from the session's; if the stored city
		// is empty it is not updated here.
		if (!CommonUtil.isNullOrEmpty(city) && !city.equals(c)) {
			city = c;
			cityView.setText(city);
			if (matchList != null) {
				matchList.clear();
			}
			DialogUtils.showProgressDialog(activity);
			loadPage(1, "");
		}
		String count = UserPrefs.getUnreadCount();
		// Any count other than the exact text "0" shows the dot.
		if (count.equals("0")) {
			redDot.setVisibility(View.GONE);
		} else {
			redDot.setVisibility(View.VISIBLE);
		}
	}
}
