/*
 * Displays one league's details in a list header, with a list of comments or members below it, and
 * lets the user sign up, praise, comment, edit, share and open related group, round and result
 * screens. onCreate builds the views, shows a progress dialog and starts the detail load. bindData
 * then fills every header view from the `league` field and installs the list adapter. switchTab,
 * onActivityResult and the click handlers all rely on `league` and `commentAdapter`, which only
 * bindData sets, so they assume the detail has already been bound. Edit and comment screens return
 * their results through onActivityResult, which updates `league` in place instead of reloading it.
 */
package com.belvivex.funball.activity.league;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.activity.CommentActivity;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.adapter.ActivityFeedAdapter;
import com.belvivex.funball.adapter.AvatarAdapter;
import com.belvivex.funball.adapter.ImageAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.League;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.model.Comment;
import com.belvivex.funball.util.AudioHelper;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.view.HorizontalListView;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class LeagueDetailActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {
	/**
	 * Tab one puts the adapter in mode 1 with pull-to-load enabled when more comments remain; tab
	 * two uses mode 2 with paging turned off.
	 */
	private final int TAB_ONE = 1;
	private final int TAB_TWO = 2;

	League league;
	String activityNumber;

	private Dialog shareDialog;

	UserInfo currentUser;

	private TextView manageText, titleText3, venueText, timeRangeText, joinCountText, organizerText, contactText,
			addressText, startDateText, endDateText, feeText, timeText, distanceText, rankText,
			commentCountText, roundText;

	private WebView descWebView;
	private ImageView tabLeft, tabRight, descToggleIcon, logoImage, linkIcon;

	ImageView praiseIcon;

	private View headerView, tabContainer, groupLayout;

	XListView listView;

	private HorizontalListView sponsorListView, partnerListView;
	private AvatarAdapter sponsorAdapter;
	private ImageAdapter partnerAdapter;
	ActivityFeedAdapter commentAdapter;

	private boolean descVisible = true;
	/**
	 * Starting on TAB_ONE makes an early switchTab(TAB_ONE) return at once without touching the
	 * adapter.
	 */
	private int currentTab = TAB_ONE;

	TextView signupCountText, memberCountText, actionButton;

	boolean joined;

	/**
	 * pageIndex is the next comment page that load-more requests, so (pageIndex - 1) * pageSize is
	 * how many comments count as covered; starting at 2 treats the first 10 as already present.
	 */
	int pageSize = 10, pageIndex = 2;

	/**
	 * Returns early when the tab is already selected, so repeated clicks neither reset the adapter
	 * mode nor recolour the tabs.
	 */
	private void switchTab(int tab) {
		if (currentTab == tab)
			return;
		if (tab == TAB_TWO) {
			currentTab = TAB_TWO;
			commentAdapter.setMode(2);
			commentAdapter.notifyDataSetChanged();

			tabLeft.setBackgroundColor(getResources().getColor(R.color.sign_row));
			tabRight.setBackgroundColor(getResources().getColor(R.color.white));

			listView.setPullLoadEnable(false);
		} else {
			currentTab = TAB_ONE;
			commentAdapter.setMode(1);
			commentAdapter.notifyDataSetChanged();

			tabLeft.setBackgroundColor(getResources().getColor(R.color.white));
			tabRight.setBackgroundColor(getResources().getColor(R.color.sign_row));

			// Example: pageIndex 2 and pageSize 10 give 10 covered comments; with commentCount 8
			// paging is disabled, and with commentCount 25 it is enabled.
			if ((pageIndex - 1) * pageSize >= league.commentCount)
				listView.setPullLoadEnable(false);
			else
				listView.setPullLoadEnable(true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on the result code, not the request code: 10 carries an edited league plus an
		// optional sponsor list, and 11 carries one new comment; any other code, or a null intent,
		// changes nothing.
		switch (resultCode) {
		case 10:
			if (data != null) {
				league = (League) data.getSerializableExtra("BLeague");
				ArrayList sponsors = (ArrayList) data.getSerializableExtra("SponsorList");
				if (sponsors != null) {
					partnerAdapter = new ImageAdapter(activityContext, sponsors);
					partnerListView.setAdapter(partnerAdapter);
				}
				// Rebinding rebuilds the whole header and a new comment adapter from the edited
				// league.
				bindData();
			}
			break;
		case 11:
			if (data != null) {
				Comment comment = (Comment) data.getSerializableExtra("CommentVO");
				if (comment != null) {
					// The comment is appended locally and the count is incremented by one, so the
					// header matches without another request to the server.
					league.comments.add(comment);
					commentAdapter.notifyDataSetChanged();
					league.commentCount++;
					commentCountText.setText(getString(R.string.stat_comment, league.commentCount));
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Takes the page number as an argument; onLoadMore passes the current field value.
	 */
	private void loadComments(int pageIndex) {
		new LoadPageTask(this, pageIndex).run();
	}

	private View findHeaderView(int resId) {
		return headerView.findViewById(resId);
	}

	private void initViews() {
		this.currentUser = UserSession.getInstance().loadState();
		this.activityNumber = getIntent().getStringExtra("activityNbr");
		listView = (XListView) findViewById(R.id.pull_refresh_list);
		// The header must be inflated before any findHeaderView call, because that helper searches
		// only inside headerView.
		headerView = View.inflate(activityContext, R.layout.header_activity_league, null);

		// The manage button belongs to the activity layout, not the header, so it uses
		// findViewById.
		manageText = (TextView) findViewById(R.id.text_manage);

		tabLeft = (ImageView) findHeaderView(R.id.image_tab_left);
		tabRight = (ImageView) findHeaderView(R.id.image_tab_right);

		sponsorListView = (HorizontalListView) findHeaderView(R.id.list_sponsor);
		partnerListView = (HorizontalListView) findHeaderView(R.id.list_sponsor2);
		titleText3 = (TextView) findHeaderView(R.id.text_title3);
		venueText = (TextView) findHeaderView(R.id.text_venue);

		timeRangeText = (TextView) findHeaderView(R.id.text_balltime);
		joinCountText = (TextView) findHeaderView(R.id.text_join_type);
		organizerText = (TextView) findHeaderView(R.id.text_organizer);
		contactText = (TextView) findHeaderView(R.id.text_contact);
		signupCountText = (TextView) findHeaderView(R.id.text_signup_count);
		addressText = (TextView) findHeaderView(R.id.text_address);
		startDateText = (TextView) findHeaderView(R.id.text_start_date);
		endDateText = (TextView) findHeaderView(R.id.text_end_date);
		feeText = (TextView) findHeaderView(R.id.text_fee);
		timeText = (TextView) findHeaderView(R.id.text_time);
		distanceText = (TextView) findHeaderView(R.id.text_distance);

		commentCountText = (TextView) findHeaderView(R.id.text_comment_count);
		memberCountText = (TextView) findHeaderView(R.id.text_menber_count);
		actionButton = (TextView) findHeaderView(R.id.text_action);
		rankText = (TextView) findHeaderView(R.id.text_rank);

		roundText = (TextView) findHeaderView(R.id.text_round);
		praiseIcon = (ImageView) findHeaderView(R.id.image_expand_button);
		descToggleIcon = (ImageView) findHeaderView(R.id.image_desc_toggle);
		logoImage = (ImageView) findHeaderView(R.id.image_logo);

		linkIcon = (ImageView) findHeaderView(R.id.image_link);

		tabContainer = findHeaderView(R.id.view_tab_container);
		groupLayout = findHeaderView(R.id.view_group_round);

		descWebView = (WebView) findHeaderView(R.id.webview_desc);

		setTitleRes(R.string.title_activity_league);

		actionButton.setOnClickListener(this);
		findHeaderView(R.id.layout_tab_left).setOnClickListener(this);
		findHeaderView(R.id.layout_tab_right).setOnClickListener(this);
		findHeaderView(R.id.layout_join).setOnClickListener(this);

		findHeaderView(R.id.layout_phone).setOnClickListener(this);
		findHeaderView(R.id.layout_desc).setOnClickListener(this);
		findHeaderView(R.id.view_comment_container).setOnClickListener(this);
		findHeaderView(R.id.view_group_round).setOnClickListener(this);
		findHeaderView(R.id.view_result).setOnClickListener(this);
		findHeaderView(R.id.text_share).setOnClickListener(this);
		findHeaderView(R.id.text_reload).setOnClickListener(this);

		// The header is added here, before bindData calls setAdapter, which older Android list
		// views require.
		listView.addHeaderView(headerView);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		// Pull-to-refresh is off, which matches the empty onRefresh; only pull-to-load fetches
		// data.
		listView.setPullRefreshEnable(false);
	}

	@Override
	public void onLoadMore() {
		loadComments(pageIndex);
	}

	@Override
	public void onRefresh() {
	}

	private void loadDetail() {
		new LeagueBallPostTask(this).run();
	}

	/**
	 * Needs a fully populated league: description, location, organizer, fee, distance, userStatus
	 * and the members, images, sponsors and comments lists are all dereferenced without null
	 * checks.
	 */
	final void bindData() {
		// Turns escaped angle brackets back into real tags so the WebView renders the description
		// as HTML instead of showing literal markup.
		league.description = league.description.replaceAll("&lt;", "<");
		league.description = league.description.replaceAll("&gt;", ">");
		String html = "<div style='word-wrap: break-word;'>" + league.description + "</div>";
		String data = "<html> \n<head> \n<style type=\"text/css\"> \n a{text-decoration: none;\ncolor:#000} img{width:100%%;}\n"
				+ " </style> \n </head> \n <body>" + html + "</body> \n </html>";
		// A null base URL means relative links and images in the description have no base to
		// resolve against.
		descWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

		titleText3.setText(league.title);

		String area = league.location.province + league.location.city + league.location.area;
		venueText.setText(getString(R.string.text_activity_venue, area));

		// A signLimit of 0 means no sign-up limit; any other value is shown as the maximum.
		if (league.signLimit == 0)
			joinCountText.setText(getString(R.string.text_unlimited_sign));
		else
			joinCountText.setText(getString(R.string.text_sign_count_limit, league.signLimit));

		organizerText.setText(getString(R.string.text_activity_organizer, league.organizer.name));
		contactText.setText(league.organizer.phone);
		signupCountText.setText(league.praiseNum + "");
		addressText.setText(league.location.address);

		// "9999" marks a free entry fee
		if (league.fee.equals("9999")) {
			feeText.setText(R.string.free);
		} else {
			feeText.setText(getString(R.string.text_activity_fee, league.fee));
		}

		String timeRangeString = "";

		// An empty bound is replaced by the free-text string, so timeFrom "18:00" with an empty
		// timeTo gives "18:00--" followed by that string.
		if (CommonUtil.isNullOrEmpty(league.timeFrom))
			timeRangeString += getString(R.string.free);
		else
			timeRangeString += league.timeFrom;

		timeRangeString += "--";

		if (CommonUtil.isNullOrEmpty(league.timeTo))
			timeRangeString += getString(R.string.free);
		else
			timeRangeString += league.timeTo;

		timeText.setText(timeRangeString);
		// Throws NumberFormatException if distance is not numeric; the int cast truncates, so
		// "3.7" is shown as 3.
		distanceText.setText(getString(R.string.text_activity_distance, (int) Double.parseDouble(league.distance)));
		commentCountText.setText(getString(R.string.stat_comment, league.commentCount));

		rankText.setText(league.rank + "");

		// Server timestamps use yyyy-MM-dd HH:mm:ss; the start and end dates keep only the date,
		// and the sign-up time keeps hours and minutes.
		String startTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", league.startDate, "yyyy-MM-dd");
		startDateText.setText(startTime);

		String endTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", league.endDate, "yyyy-MM-dd");
		endDateText.setText(endTime);

		String signUpTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", league.signUpTime, "yyyy-MM-dd HH:mm");
		timeRangeText.setText(getString(R.string.text_activity_time_range, signUpTime));

		// A started league always shows the play label; otherwise the button reflects the user's
		// sign-up. This method only ever sets joined to true and never clears it.
		if (league.started) {
			actionButton.setText(R.string.play);
		} else {
			if (league.userStatus.signedUp) {
				actionButton.setText(R.string.text_cancel_signup);
				joined = true;
			} else
				actionButton.setText(R.string.text_sign_up);
		}

		if (!league.canPraise)
			praiseIcon.setBackgroundResource(R.drawable.expand_collapse);
		else
			praiseIcon.setBackgroundResource(R.drawable.expand_expand);

		ImageLoader2.displayImage(activityContext, "http://www.sports-app.example/" + league.bgSmallPicPath, logoImage);

		// Managers see approved over total, such as "3/5" for 3 approved out of 5 members;
		// everyone else sees only the total.
		if (league.isManager) {
			manageText.setVisibility(View.VISIBLE);
			manageText.setText(R.string.text_edit);
			manageText.setOnClickListener(this);

			memberCountText.setText(getString(R.string.stat_signup,
					league.approvedCount + "/" + league.members.size()));
		} else {
			manageText.setVisibility(View.GONE);
			memberCountText.setText(getString(R.string.stat_signup, league.members.size()));
		}

		// A manager of a grouped league gets group assignment, any ungrouped league gets rank
		// assignment, and a non-manager of a grouped league does not see this row at all.
		if (league.isManager && league.hasGroups) {
			roundText.setText(R.string.group_assign);
		} else if (!league.hasGroups) {
			roundText.setText(R.string.rank_assign);
		} else {
			groupLayout.setVisibility(View.GONE);
		}

		// this league type has no result entry
		if (league.integralRuleNbr.equals("201507171450065000000000000001"))
			headerView.findViewById(R.id.text_result_a).setVisibility(View.GONE);
		// The listener is attached even when the icon is hidden; the click handler checks
		// audioPath again and shows a toast when it is empty.
		if (!CommonUtil.isNullOrEmpty(league.audioPath))
			linkIcon.setVisibility(View.VISIBLE);
		else
			linkIcon.setVisibility(View.GONE);
		linkIcon.setOnClickListener(this);

		// A new adapter is created on every bind, so after an edit the list shows the rebound
		// league's comments and members.
		commentAdapter = new ActivityFeedAdapter(this, league);
		commentAdapter.setComments(league.comments);
		commentAdapter.setMembers(league.members);
		listView.setAdapter(commentAdapter);

		if (league.images.size() != 0) {
			sponsorAdapter = new AvatarAdapter(activityContext, league.images);
			sponsorListView.setAdapter(sponsorAdapter);
			sponsorListView.setVisibility(View.VISIBLE);
			
			 // A touch listener is attached only when there are more than five images.
			 if(league.images.size() > 5)
				 sponsorListView.setOnTouchListener(new LeagueDetailTouchListener(this));
			
			this.sponsorListView.setOnItemClickListener(new LeaguePhotoClickListener(this));
		} else {
			sponsorListView.setVisibility(View.GONE);
		}

		// With an empty sponsor list the previous partner adapter, if any, stays in place.
		if (league.sponsors.size() != 0) {
			partnerAdapter = new ImageAdapter(activityContext, league.sponsors);
			partnerListView.setAdapter(partnerAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tab clicks also toggle tabContainer, which is visible on tab one and hidden on tab two.
		case R.id.layout_tab_left: {
			switchTab(TAB_ONE);
			tabContainer.setVisibility(View.VISIBLE);
			break;
		}

		case R.id.layout_tab_right: {
			switchTab(TAB_TWO);
			tabContainer.setVisibility(View.GONE);
			break;
		}

		// Toggles the description WebView and its arrow icon together; descVisible starts true, so
		// the first click collapses it.
		case R.id.layout_desc: {
			if (descVisible) {
				descVisible = false;
				descToggleIcon.setBackgroundResource(R.drawable.arrow_right);
				descWebView.setVisibility(View.GONE);
			} else {
				descVisible = true;
				descToggleIcon.setBackgroundResource(R.drawable.arrow_down);
				descWebView.setVisibility(View.VISIBLE);
			}
			break;
		}

		case R.id.view_comment_container: {
			if (UserSession.getInstance().hasCredentials()) {
				Intent intent = new Intent(activityContext, CommentActivity.class);
				intent.putExtra("activityNbr", activityNumber);
				// Request code 1 opens the comment screen; onActivityResult picks up the new
				// comment under result code 11.
				startActivityForResult(intent, 1);
			} else
				startActivity(new Intent(activityContext, LoginActivity.class));
			break;
		}

		case R.id.layout_phone: {
			CommonUtil.callPhone(activityContext, league.organizer.phone);
			break;
		}

		case R.id.layout_join: {
			if (UserSession.getInstance().hasCredentials())
				praise();
			else
				startActivity(new Intent(activityContext, LoginActivity.class));
			break;
		}

		case R.id.text_reload: {
			DialogUtils.showConfirmDialog(activityContext, getString(R.string.text_reload_club_cache),
					new ReloadCacheTask(this));
			break;
		}

		case R.id.view_group_round: {
			Intent intent = null;
			// Uses the same manager-and-groups test as bindData, so the screen opened matches the
			// label shown in the row.
			if (league.isManager && league.hasGroups) {
				intent = new Intent(activityContext, LeagueGroupActivity.class);
				intent.putExtra("activityNbr", activityNumber);
			} else {
				intent = new Intent(activityContext, LeagueRoundGroupActivity.class);
				intent.putExtra("activityNbr", activityNumber);
			}
			startActivity(intent);
			break;
		}

		case R.id.view_result: {
			Intent intent = new Intent(activityContext, LeagueResultActivity.class);
			intent.putExtra("activityNbr", activityNumber);
			startActivity(intent);
			break;
		}

		case R.id.text_action: {
			// Does nothing once joined is true; otherwise asks for confirmation when the user is
			// logged in, or opens login.
			if (!joined) {
				if (UserSession.getInstance().hasCredentials()) {
					String message = getString(R.string.confirm_quite_league, league.title);
					DialogUtils.showConfirmDialog(activityContext, message, new RefreshLeagueDetailTask(this));
				} else
					startActivity(new Intent(activityContext, LoginActivity.class));
			}
			break;
		}

		case R.id.text_manage: {
			Intent intent = new Intent(activityContext, LeagueCreateActivity.class);
			intent.putExtra("activityNbr", activityNumber);
			intent.putExtra("isEdit", true);
			intent.putExtra("BLeague", league);
			// Passes the current league for editing; onActivityResult reads the edited copy back
			// under result code 10.
			startActivityForResult(intent, 10);
			break;
		}

		case R.id.text_share: {
			View view = View.inflate(activityContext, R.layout.listview_share_share, null);
			view.findViewById(R.id.text_wechat_share).setOnClickListener(this);
			view.findViewById(R.id.text_moments_share).setOnClickListener(this);

			// The dialog is kept in a field so either share button can dismiss it before sharing.
			shareDialog = DialogUtils.showDialog(activityContext, view);
			break;
		}

		case R.id.text_moments_share: {
			if (shareDialog != null)
				shareDialog.dismiss();

			// The SDK is initialised before the platform is looked up. The share is sent as a web
			// page whose title combines the organizer, province and city, address and sign-up
			// limit text.
			ShareSDK.initSDK(this);
			Platform sp = ShareSDK.getPlatform(WechatMoments.NAME);

			Platform.ShareParams sps = new Platform.ShareParams();

			String signupCount;
			if (league.signLimit == 0)
				signupCount = getString(R.string.unlimied_sign);
			else
				signupCount = getString(R.string.sing_count_limit, league.signLimit);

			sps.setTitle(getString(R.string.lbl_share_activity_title, league.organizer.name,
					league.location.province + league.location.city, league.location.address, signupCount));
			sps.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", league.startDate, "M月dd日 HH:mm"));
			sps.setShareType(Platform.SHARE_WEBPAGE);
			sps.setUrl("http://www.sports-app.example/active/league/lookUpActive/" + league.nbr);
			// Uses the first album image as the thumbnail; with no images, a bundled logo bitmap
			// is sent instead.
			if (league.images.size() != 0) {
				AlbumImage albumImage = (AlbumImage) league.images.get(0);
				sps.setImageUrl("http://www.sports-app.example/" + albumImage.originalAddress);
			} else
				sps.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));

			// execute share
			sp.share(sps);
			break;
		}

		case R.id.text_wechat_share: {
			if (shareDialog != null)
				shareDialog.dismiss();

			// Same content as the moments share, sent to the Wechat friends platform.
			ShareSDK.initSDK(this);
			Platform sp = ShareSDK.getPlatform(Wechat.NAME);

			Platform.ShareParams sps = new Platform.ShareParams();
			String signupCount;
			if (league.signLimit == 0)
				signupCount = getString(R.string.unlimied_sign);
			else
				signupCount = getString(R.string.sing_count_limit, league.signLimit);

			sps.setTitle(getString(R.string.lbl_share_activity_title, league.organizer.name,
					league.location.province + league.location.city, league.location.address, signupCount));
			sps.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", league.startDate, "M月dd日 HH:mm"));
			sps.setShareType(Platform.SHARE_WEBPAGE);
			sps.setUrl("http://www.sports-app.example/active/league/lookUpActive/" + league.nbr);
			if (league.images.size() != 0) {
				AlbumImage albumImage = (AlbumImage) league.images.get(0);
				sps.setImageUrl("http://www.sports-app.example/" + albumImage.originalAddress);
			} else
				sps.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));

			// execute share
			sp.share(sps);
			break;
		}

		case R.id.image_link: {
			// The audio path is appended to the server root before playing.
			if (!CommonUtil.isNullOrEmpty(league.audioPath))
				AudioHelper.getInstance().playAudio("http://www.sports-app.example/" + league.audioPath, null);
			else
				DialogUtils.showToast(activityContext, R.string.text_no_link);
			break;
		}

		default:
			break;

		}
	}

	private void praise() {
		new PraiseTask(this).run();
	}

	final void applyJoin() {
		new ApplyJoinTask(this).run();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run before loadDetail so that the list, header and adapters exist when
		// the loaded detail is bound.
		setContentView(R.layout.activity_league_detail);

		initViews();
		DialogUtils.showProgressDialog(activityContext);
		loadDetail();
	}

	/**
	 * Ends both the refresh and load-more indicators and sets the refresh-time label to a fixed
	 * string.
	 */
	final void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * Always shows the approved/total form, whether or not the user is a manager, and sets joined
	 * so further action-button clicks are ignored.
	 */
	public void onSignupSuccess() {
		memberCountText.setText(getString(R.string.stat_signup,
				league.approvedCount + "/" + league.members.size()));
		actionButton.setText(R.string.text_joined);
		this.joined = true;
	}

	public void setMemberCountText(String countText) {
		memberCountText.setText(countText);
	}

}
