/*
 * Shows one appointment in a list whose header holds the summary, counters, photos and action
 * buttons; the list body comes from an adapter that switches between two modes. onCreate calls
 * initViews to inflate and wire the header, shows a progress dialog, then runs LoadDetailRunnable
 * through a direct run() call. showAppointInfo fills the header from the appoint field and builds
 * the adapter, so appoint and detailAdapter stay null until it has run. Header clicks all go
 * through onClick by view id. Results from the edit and comment screens come back through
 * onActivityResult, which updates appoint in place.
 */
package com.belvivex.funball.activity.appoint;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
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
import com.belvivex.funball.adapter.ActivityAdapter2;
import com.belvivex.funball.adapter.AvatarAdapter;
import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.response.ActivityDetail2;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.model.Comment;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.AudioHelper;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.view.HorizontalListView;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

public class AppointDetailActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {
	private TextView editButton;
	private TextView commentCountText;
	TextView participantCountText;
	private TextView descriptionText;
	private TextView noteText;
	private TextView followCountText;
	private View noteLayout;
	/**
	 * Read from the "activityNbr" extra and passed to the adapter and to the edit and comment
	 * screens; null when the starting intent lacks that extra.
	 */
	String activityNumber;
	UserInfo currentUser;
	ActivityDetail2 appoint;
	/**
	 * Set to true only in showAppointInfo, when the state is not final and enrollment is open; the
	 * sign-up click does nothing while it is false.
	 */
	boolean canJoin;
	/**
	 * Kept so that either share option can dismiss the dialog that offered it.
	 */
	private Dialog shareDialog;

	private HorizontalListView photoListView;
	private AvatarAdapter photoAdapter;

	XListView contentList;
	private View headerView;
	private View contentPanel;
	ActivityAdapter2 detailAdapter;

	private ImageView firstTabIcon;
	private ImageView secondTabIcon;
	private ImageView avatarImage;
	ImageView favoriteIcon;
	private ImageView descriptionToggle;
	private ImageView noteToggle;
	private ImageView coverImage;
	private ImageView sportIcon;
	private ImageView linkImage;
	private TextView teamText;
	private TextView startTimeText;
	private TextView endTimeText;
	private TextView targetCountText;
	private TextView joinCountText;
	private TextView locationText;
	TextView shareCountText;
	TextView signUpButton;
	private TextView sportNameText;
	private TextView activityNameText;
	/**
	 * These two flags track whether the description and the note text are shown; the toggle clicks
	 * flip them and swap the open and close icons.
	 */
	private boolean descriptionVisible = true;
	private boolean noteVisible = true;

	private final int tabFirst = 1;
	private final int tabSecond = 2;
	/**
	 * Starts on the first tab, so a click on the first tab button before any switch does nothing
	 * in switchTab.
	 */
	private int currentTab = tabFirst;

	int pageSize = 10;
	/**
	 * Starts at 2, so the first onLoadMore asks for page 2. The paging check in switchTab treats
	 * pages 1 to currentPage-1 as already loaded.
	 */
	int currentPage = 2;

	/**
	 * Returns at once when tabIndex is already the current tab. The mode passed to the adapter
	 * matches the tab number, and notifyDataSetChanged follows it so rows redraw in the new mode.
	 */
	private void switchTab(int tabIndex) {
		if (currentTab != tabIndex) {
			if (tabIndex == tabSecond) {
				currentTab = tabSecond;
				detailAdapter.setMode(2);
				detailAdapter.notifyDataSetChanged();
				firstTabIcon.setBackgroundColor(getResources().getColor(R.color.white));
				secondTabIcon.setBackgroundColor(getResources().getColor(R.color.color_transparent));
				// Load-more is switched off on the second tab whatever the comment count.
				contentList.setPullLoadEnable(false);
			}
			else {
				currentTab = tabFirst;
				detailAdapter.setMode(1);
				detailAdapter.notifyDataSetChanged();
				firstTabIcon.setBackgroundColor(getResources().getColor(R.color.color_transparent));
				secondTabIcon.setBackgroundColor(getResources().getColor(R.color.white));
				// More pages only while not all comments are loaded yet
				if ((currentPage - 1) * pageSize >= appoint.commentSize) {
					contentList.setPullLoadEnable(false);
				}
				else {
					contentList.setPullLoadEnable(true);
				}
			}
		}
	}

	private void loadPage(int pageIndex) {
		// run() is called on the current thread and no new thread is started here; the same holds
		// for joinAppoint, praise and loadAppointData.
		Runnable task = new LoadPageRunnable(this, pageIndex);
		task.run();
	}

	/**
	 * The header is a separately inflated view and is only added to the list later, so its
	 * children must be looked up on headerView, not on the activity.
	 */
	private View findHeaderViewById(int viewID) {
		return headerView.findViewById(viewID);
	}

	/**
	 * headerView must be inflated before any findHeaderViewById call. The edit button gets its
	 * listener only in showAppointInfo, and only for the creator.
	 */
	private void initViews() {
		activityNumber = getIntent().getStringExtra("activityNbr");
		currentUser = UserSession.getInstance().loadState();
		contentList = (XListView) findViewById(R.id.appoint_detail_list);
		editButton = (TextView) findViewById(R.id.appoint_edit_button);
		headerView = View.inflate(this, R.layout.header_detail_appoint, null);
		photoListView = (HorizontalListView) findHeaderViewById(R.id.appoint_photo_list);
		firstTabIcon = (ImageView) findHeaderViewById(R.id.appoint_first_tab_icon);
		secondTabIcon = (ImageView) findHeaderViewById(R.id.appoint_second_tab_icon);
		avatarImage = (ImageView) findHeaderViewById(R.id.appoint_header_avatar);
		coverImage = (ImageView) findHeaderViewById(R.id.appoint_header_cover);
		favoriteIcon = (ImageView) findHeaderViewById(R.id.appoint_favorite_icon);
		descriptionToggle = (ImageView) findHeaderViewById(R.id.appoint_description_toggle_icon);
		noteToggle = (ImageView) findHeaderViewById(R.id.appoint_note_toggle_icon);
		sportIcon = (ImageView) findHeaderViewById(R.id.appoint_header_icon);
		linkImage = (ImageView) findHeaderViewById(R.id.appoint_header_link);
		teamText = (TextView) findHeaderViewById(R.id.appoint_team_text);
		startTimeText = (TextView) findHeaderViewById(R.id.appoint_header_time);
		endTimeText = (TextView) findHeaderViewById(R.id.appoint_end_time_text);
		targetCountText = (TextView) findHeaderViewById(R.id.appoint_target_text);
		joinCountText = (TextView) findHeaderViewById(R.id.appoint_join_text);
		noteText = (TextView) findHeaderViewById(R.id.appoint_note_text);
		locationText = (TextView) findHeaderViewById(R.id.appoint_location_text);
		signUpButton = (TextView) findHeaderViewById(R.id.appoint_signup_button);
		shareCountText = (TextView) findHeaderViewById(R.id.appoint_share_text);
		sportNameText = (TextView) findHeaderViewById(R.id.appoint_header_sport);
		activityNameText = (TextView) findHeaderViewById(R.id.appoint_header_activity);
		commentCountText = (TextView) findHeaderViewById(R.id.appoint_comment_count_text);
		participantCountText = (TextView) findHeaderViewById(R.id.appoint_participant_count_text);
		descriptionText = (TextView) findHeaderViewById(R.id.appoint_header_description);
		followCountText = (TextView) findHeaderViewById(R.id.appoint_favorite_count_text);
		contentPanel = findHeaderViewById(R.id.appoint_comment_panel);
		noteLayout = findHeaderViewById(R.id.appoint_note_line);
		// Every header button routes to onClick, which tells them apart by view id.
		findHeaderViewById(R.id.appoint_first_tab_button).setOnClickListener(this);
		findHeaderViewById(R.id.appoint_second_tab_button).setOnClickListener(this);
		findHeaderViewById(R.id.appoint_header_sport_icon).setOnClickListener(this);
		findHeaderViewById(R.id.appoint_header_favorite).setOnClickListener(this);
		findHeaderViewById(R.id.appoint_signup_button).setOnClickListener(this);
		findHeaderViewById(R.id.appoint_description_toggle).setOnClickListener(this);
		findHeaderViewById(R.id.appoint_note_toggle).setOnClickListener(this);
		findHeaderViewById(R.id.appoint_comment_button).setOnClickListener(this);
		findHeaderViewById(R.id.appoint_header_share).setOnClickListener(this);
		findHeaderViewById(R.id.appoint_quit_button).setOnClickListener(this);
		setTitleRes(R.string.detail_page_title);
		contentList.addHeaderView(headerView);
		contentList.setXListViewListener(this);
		contentList.setPullLoadEnable(true);
		// Load-more starts enabled and pull-to-refresh disabled; switchTab later decides load-more
		// per tab.
		contentList.setPullRefreshEnable(false);
		photoListView.setOnTouchListener(new DetailTouchListener(this));
		photoListView.setOnItemClickListener(new PhotoItemClickListener(this));
	}

	/**
	 * Package-private and final so the helper classes in this package can start a join.
	 */
	final void joinAppoint() {
		Runnable task = new JoinAppointRunnable(this);
		task.run();
	}

	private void praise() {
		Runnable task = new PraiseStatusRunnable(this);
		task.run();
	}

	private void loadAppointData() {
		Runnable task = new LoadDetailRunnable(this);
		task.run();
	}

	/**
	 * Stops both the refresh and load-more indicators, then resets the refresh time label.
	 */
	final void stopListLoading() {
		contentList.stopRefresh();
		contentList.stopLoadMore();
		contentList.setRefreshTime("刚刚");
	}

	/**
	 * Needs a non-null appoint with address, creator, state, parters, comments and albumImages; it
	 * reads all of these without null checks. It runs again whenever the edit screen returns an
	 * updated appoint.
	 */
	final void showAppointInfo() {
		String location = appoint.address.city + appoint.address.area + appoint.address.detail;
		teamText.setText(getString(R.string.detail_organization, location));
		// A fee of 0 selects the unlimited text; any other value is formatted into the limited
		// text.
		if (appoint.fee == 0) {
			targetCountText.setText(getString(R.string.detail_unlimited_count));
		}
		else {
			targetCountText.setText(getString(R.string.detail_limited_count, appoint.fee));
		}
		sportNameText.setText(appoint.creator.nickName);
		activityNameText.setText(appoint.name);
		locationText.setText(appoint.creator.phoneNo);
		shareCountText.setText(String.valueOf(appoint.praiseNum));
		descriptionText.setText(appoint.wordDesc);
		followCountText.setText(String.valueOf(appoint.readNum));
		if (!CommonUtil.isNullOrEmpty(appoint.activityAfterword)) {
			noteText.setText(appoint.activityAfterword);
			noteLayout.setVisibility(View.VISIBLE);
		}
		else {
			noteLayout.setVisibility(View.GONE);
		}
		joinCountText.setText(getString(R.string.detail_participant_count, appoint.maxParterNum));
		commentCountText.setText(getString(R.string.detail_comment_count, appoint.commentSize));
		participantCountText.setText(getString(R.string.detail_alternate_count, appoint.parters.size()));
		sportIcon.setBackgroundResource(ResourceMapper.getIconRes(appoint.sportsTypeNbr));
		// Reparses the server time pattern and drops the seconds for display.
		String startTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", appoint.beginTime, "yyyy-MM-dd HH:mm");
		startTimeText.setText(getString(R.string.detail_start_time, startTime));
		String endTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", appoint.endTime, "yyyy-MM-dd HH:mm");
		endTimeText.setText(getString(R.string.detail_end_time, endTime));
		// Three sign-up labels: final state, open enrollment (the only case that sets canJoin),
		// and otherwise the joined text.
		if (appoint.state.finalState) {
			signUpButton.setText(R.string.detail_signup);
		}
		else {
			if (appoint.state.canEnroll) {
				signUpButton.setText(R.string.signup_title);
				canJoin = true;
			}
			else {
				signUpButton.setText(R.string.detail_joined);
			}
		}
		// For the creator the edit button appears and sign-up is hidden instead of being labelled.
		if (appoint.userIsCreator) {
			editButton.setVisibility(View.VISIBLE);
			editButton.setText(R.string.edit_appoint);
			editButton.setOnClickListener(this);
			signUpButton.setVisibility(View.GONE);
		}
		if (appoint.userPraised) {
			favoriteIcon.setBackgroundResource(R.drawable.icon_star_selected);
		}
		else {
			favoriteIcon.setBackgroundResource(R.drawable.icon_star);
		}
		// The link icon is shown only when there is voice audio. Its listener is set either way,
		// and onClick shows a toast for the empty case.
		if (!CommonUtil.isNullOrEmpty(appoint.voiceAmr)) {
			linkImage.setVisibility(View.VISIBLE);
		}
		else {
			linkImage.setVisibility(View.GONE);
		}
		linkImage.setOnClickListener(this);
		ImageLoader2.displayImage(activityContext, "http://www.sportsapp.example/" + appoint.creator.headPic, avatarImage);
		ImageLoader2.displayImage(activityContext, "http://www.sportsapp.example/" + appoint.bgPic, coverImage);
		// Each call builds a new adapter and puts it on the list, so a re-render after an edit
		// replaces the list contents.
		detailAdapter = new ActivityAdapter2(this, activityNumber);
		detailAdapter.setComments(appoint.comments);
		detailAdapter.setAppointments(appoint.parters);
		detailAdapter.setAppoint(appoint);
		contentList.setAdapter(detailAdapter);
		// The photo strip gets an adapter and is made visible only when the album has images.
		if (appoint.albumImages.size() != 0) {
			photoAdapter = new AvatarAdapter(activityContext, appoint.albumImages);
			photoListView.setAdapter(photoAdapter);
			photoListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Public so that other code can refresh the count after appoint.parters changes.
	 */
	public void updateParticipantCount() {
		participantCountText.setText(getString(R.string.detail_alternate_count, appoint.parters.size()));
	}

	// Pull-to-refresh is disabled for this list
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Requests the page numbered currentPage.
		loadPage(currentPage);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch reads resultCode, not requestCode. Code 10 carries an updated "BAppoint" from
		// the edit screen, and 11 carries a new "CommentVO" from the comment screen.
		switch (resultCode) {
		case 10:
			if (data != null) {
				// Replaces appoint entirely, and showAppointInfo then rebuilds the header and the
				// adapter from it.
				appoint = (ActivityDetail2) data.getSerializableExtra("BAppoint");
				showAppointInfo();
			}
			break;

		case 11:
			if (data != null) {
				Comment comment = (Comment) data.getSerializableExtra("CommentVO");
				if (comment != null) {
					// The comment is appended to the list the adapter already holds, so
					// notifyDataSetChanged is enough to show it.
					appoint.comments.add(comment);
					detailAdapter.notifyDataSetChanged();
					// Bumping commentSize keeps the header count and the paging check in switchTab
					// in step with the added comment.
					appoint.commentSize++;
					commentCountText.setText(getString(R.string.detail_comment_count, appoint.commentSize));
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.appoint_header_sport_icon:
			// Dials the creator's phone number, or shows a toast when it is empty.
			if (!CommonUtil.isNullOrEmpty(appoint.creator.phoneNo)) {
				CommonUtil.dialPhone(activityContext, appoint.creator.phoneNo);
			}
			else {
				DialogUtils.showToast(activityContext, R.string.except_empty_message);
			}
			break;

		case R.id.appoint_header_link:
			if (!CommonUtil.isNullOrEmpty(appoint.voiceAmr)) {
				String audioURL = "http://www.sportsapp.example/" + appoint.voiceAmr;
				// The audio URL is the server base joined with the relative voiceAmr path.
				AudioHelper.getInstance().playAudio(audioURL, null);
			}
			else {
				DialogUtils.showToast(activityContext, R.string.search_internal_error);
			}
			break;

		case R.id.appoint_header_share:
			// A new share view and dialog are built on each click; both share options send their
			// clicks back to this method.
			View shareView = View.inflate(activityContext, R.layout.dialog_share, null);
			shareView.findViewById(R.id.dialog_wechat).setOnClickListener(this);
			shareView.findViewById(R.id.dialog_wechat_friends).setOnClickListener(this);
			shareDialog = DialogUtils.showDialog(activityContext, shareView);
			break;

		case R.id.dialog_wechat:
			if (shareDialog != null) {
				shareDialog.dismiss();
			}
			// The SDK is initialised before the platform lookup on every share.
			ShareSDK.initSDK(this);
			Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
			Platform.ShareParams weChatSP = new Platform.ShareParams();
			String fee;
			if (appoint.fee == 0) {
				fee = getString(R.string.detail_fee_orgnization);
			}
			else {
				fee = getString(R.string.detail_fee_individual, appoint.fee);
			}
			// The title combines the creator nickname, the city and area, the sport name and a fee
			// phrase; a fee of 0 picks the organisation wording.
			String weChatTitle = getString(R.string.wechat_title, appoint.creator.nickName, appoint.address.city + appoint.address.area, appoint.sportsTypeName, fee);
			weChatSP.setTitle(weChatTitle);
			String activityTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", appoint.beginTime, "M月dd日 HH:mm");
			weChatSP.setText(activityTime + " " + appoint.wordDesc);
			weChatSP.setShareType(Platform.SHARE_WEBPAGE);
			weChatSP.setUrl("http://www.sportsapp.example/active/appointball/lookUpActive/" + appoint.nbr);
			// The first album image's original address is used as the thumbnail; with no album
			// images, the bundled share icon is decoded and sent as image data.
			if (appoint.albumImages.size() != 0) {
				weChatSP.setImageUrl("http://www.sportsapp.example/" + ((AlbumImage) appoint.albumImages.get(0)).originalAddress);
			}
			else {
				Bitmap wechatBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dialog_share_icon);
				weChatSP.setImageData(wechatBitmap);
			}
			wechat.share(weChatSP);
			break;

		// Same parameters as the Wechat case, sent to the Moments platform.
		case R.id.dialog_wechat_friends:
			if (shareDialog != null) {
				shareDialog.dismiss();
			}
			ShareSDK.initSDK(this);
			Platform friends = ShareSDK.getPlatform(WechatMoments.NAME);
			Platform.ShareParams friendsSP = new Platform.ShareParams();
			String feeFriends;
			if (appoint.fee == 0) {
				feeFriends = getString(R.string.detail_fee_orgnization);
			}
			else {
				feeFriends = getString(R.string.detail_fee_individual, appoint.fee);
			}
			String friendsTitle = getString(R.string.wechat_title, appoint.creator.nickName, appoint.address.city + appoint.address.area, appoint.sportsTypeName, feeFriends);
			friendsSP.setTitle(friendsTitle);
			String activityTimeFriends = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", appoint.beginTime, "M月dd日 HH:mm");
			friendsSP.setText(activityTimeFriends + " " + appoint.wordDesc);
			friendsSP.setShareType(Platform.SHARE_WEBPAGE);
			friendsSP.setUrl("http://www.sportsapp.example/active/appointball/lookUpActive/" + appoint.nbr);
			if (appoint.albumImages.size() != 0) {
				friendsSP.setImageUrl("http://www.sportsapp.example/" + ((AlbumImage) appoint.albumImages.get(0)).originalAddress);
			}
			else {
				Bitmap friendsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dialog_share_icon);
				friendsSP.setImageData(friendsBitmap);
			}
			friends.share(friendsSP);
			break;

		case R.id.appoint_quit_button:
			String tips = getString(R.string.quit_appoint_tips);
			// The quit only goes ahead through QuitConfirmListener after the user confirms.
			DialogUtils.showConfirmDialog(activityContext, tips, new QuitConfirmListener(this));
			break;

		case R.id.appoint_header_favorite:
			// Praising needs a logged-in session; without one the login screen opens and nothing
			// is praised.
			if (UserSession.getInstance().hasCredentials()) {
				praise();
			}
			else {
				Intent mainIntent = new Intent(activityContext, LoginActivity.class);
				startActivity(mainIntent);
			}
			break;

		case R.id.appoint_signup_button:
			// Ignored unless canJoin. When logged in, the confirm dialog runs ReloadDetailRunnable
			// on confirm; otherwise the login screen opens.
			if (canJoin) {
				if (UserSession.getInstance().hasCredentials()) {
					String prompt = getString(R.string.signup_prompt, appoint.name);
					DialogUtils.showConfirmDialog(activityContext, prompt, new ReloadDetailRunnable(this));
				}
				else {
					Intent intent = new Intent(activityContext, LoginActivity.class);
					startActivity(intent);
				}
			}
			break;

		case R.id.appoint_description_toggle:
			if (descriptionVisible) {
				descriptionVisible = false;
				descriptionToggle.setBackgroundResource(R.drawable.icon_close);
				descriptionText.setVisibility(View.GONE);
			}
			else {
				descriptionVisible = true;
				descriptionToggle.setBackgroundResource(R.drawable.icon_open);
				descriptionText.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.appoint_note_toggle:
			if (noteVisible) {
				noteVisible = false;
				noteToggle.setBackgroundResource(R.drawable.icon_close);
				noteText.setVisibility(View.GONE);
			}
			else {
				noteVisible = true;
				noteToggle.setBackgroundResource(R.drawable.icon_open);
				noteText.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.appoint_first_tab_button:
			switchTab(tabFirst);
			// The comment panel shows only with the first tab, and the second tab hides it.
			contentPanel.setVisibility(View.VISIBLE);
			break;

		case R.id.appoint_second_tab_button:
			switchTab(tabSecond);
			contentPanel.setVisibility(View.GONE);
			break;

		case R.id.appoint_edit_button:
			Intent editIntent = new Intent(activityContext, AppointCreateActivity.class);
			editIntent.putExtra("BAppoint", appoint);
			editIntent.putExtra("activityNbr", activityNumber);
			editIntent.putExtra("isEdit", true);
			// Request code 10 goes with result code 10, which onActivityResult uses to reload the
			// edited appointment.
			startActivityForResult(editIntent, 10);
			break;

		case R.id.appoint_comment_button:
			if (UserSession.getInstance().hasCredentials()) {
				Intent commentIntent = new Intent(activityContext, CommentActivity.class);
				commentIntent.putExtra("activityNbr", activityNumber);
				// Opens the comment screen with request code 1; the new comment comes back under
				// result code 11.
				startActivityForResult(commentIntent, 1);
			}
			else {
				Intent loginIntent = new Intent(activityContext, LoginActivity.class);
				startActivity(loginIntent);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_appoint);
		initViews();
		// The progress dialog is shown before the detail load and is left for other code to
		// dismiss.
		DialogUtils.showProgressDialog(activityContext);
		loadAppointData();
	}
}
