/*
 * Shows a user's profile: counts, nickname, signature, summary, tags, birthday, cover and avatar
 * images, latest activity and a gender badge. initView reads the "userNbr" extra and the stored
 * session user, collects the views, shows a progress dialog and starts a UserInfoLoadTask. It then
 * fills a horizontal list with placeholders and starts the photo and circle loads. bindData copies
 * the userInfo field into the views, so it can run only after that field is set. The follow button
 * runs an unfollow or a follow task depending on isFollowing.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.PlaceholderViewAdapter;
import com.belvivex.funball.adapter.RemovableListAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.model.UserTag;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.view.HorizontalListView;
import com.belvivex.funball.view.NoShadowScrollView;

import java.util.ArrayList;

public class MyUserInfoActivity extends BaseActivity implements View.OnClickListener {

	TextView followCount;
	private TextView friendCount;
	UserInfo userInfo;
	UserInfo currentUser;
	private TextView nicknameText, idText, addressText, introText, birthdayText,
			locationText, mottoText, signatureText, infoText, positionText,
			emptyText, titleText4;
	TextView tabText, gridText;
	private ImageView avatar, backgroundImage, badge;
	private HorizontalListView tabList;
	private PlaceholderViewAdapter tabAdapter;
	/**
	 * Three IDs each; initView looks them up in order, so index i in tabTexts matches index i in
	 * tabIcons, and the grid lists pair up the same way.
	 */
	private int[] tabTextIds = { R.id.tab_text1, R.id.tab_text2,
			R.id.tab_text3 };
	private int[] tabIconIds = { R.id.tab_icon1, R.id.tab_icon2,
			R.id.tab_icon3 };
	ArrayList tabTexts = new ArrayList();
	ArrayList tabIcons = new ArrayList();
	private GridView photoGrid;
	private RemovableListAdapter tagAdapter;
	private int[] gridTextIds = { R.id.grid_text1, R.id.grid_text2,
			R.id.grid_text3 };
	private int[] gridIconIds = { R.id.grid_icon1, R.id.grid_icon2,
			R.id.grid_icon3 };
	ArrayList gridTexts = new ArrayList();
	ArrayList gridIcons = new ArrayList();
	NoShadowScrollView scrollView;
	/**
	 * Starts empty, but initView overwrites it with the extra, which is null when the intent does
	 * not carry it.
	 */
	String userNbr = "";
	/**
	 * Picks what the follow button does; this class only reads it, and a boolean field starts
	 * false, so the first tap follows unless another class has set it.
	 */
	boolean isFollowing;

	private void initView() {
		this.userNbr = getIntent().getStringExtra("userNbr");
		this.currentUser = UserSession.getInstance().loadState();

		followCount = (TextView) findViewById(R.id.follow_count);
		friendCount = (TextView) findViewById(R.id.friend_count);
		nicknameText = (TextView) findViewById(R.id.nickname_text);
		idText = (TextView) findViewById(R.id.id_text);
		addressText = (TextView) findViewById(R.id.address_text);
		introText = (TextView) findViewById(R.id.intro_text);
		birthdayText = (TextView) findViewById(R.id.birthday_text);
		locationText = (TextView) findViewById(R.id.location_text);
		mottoText = (TextView) findViewById(R.id.motto_text);
		signatureText = (TextView) findViewById(R.id.signature_text);
		infoText = (TextView) findViewById(R.id.info_text);
		positionText = (TextView) findViewById(R.id.position_text);
		tabText = (TextView) findViewById(R.id.tab_text);
		gridText = (TextView) findViewById(R.id.grid_text);
		emptyText = (TextView) findViewById(R.id.empty_text);
		titleText4 = (TextView) findViewById(R.id.title_text4);
		avatar = (ImageView) findViewById(R.id.avatar);
		backgroundImage = (ImageView) findViewById(R.id.background_image);
		badge = (ImageView) findViewById(R.id.badge);
		photoGrid = (GridView) findViewById(R.id.photo_grid);
		for (int i = 0; i < tabTextIds.length; i++) {
			TextView tv = (TextView) findViewById(tabTextIds[i]);
			tabTexts.add(tv);
		}
		for (int i = 0; i < tabIconIds.length; i++) {
			ImageView iv = (ImageView) findViewById(tabIconIds[i]);
			tabIcons.add(iv);
		}
		for (int i = 0; i < gridTextIds.length; i++) {
			TextView tv = (TextView) findViewById(gridTextIds[i]);
			gridTexts.add(tv);
		}
		for (int i = 0; i < gridIconIds.length; i++) {
			ImageView iv = (ImageView) findViewById(gridIconIds[i]);
			gridIcons.add(iv);
		}
		findViewById(R.id.follow_button).setOnClickListener(this);
		findViewById(R.id.share_button).setOnClickListener(this);

		DialogUtils.showProgressDialog(this);

		loadUserInfo();

		tabList = (HorizontalListView) findViewById(R.id.tab_list);
		scrollView = (NoShadowScrollView) findViewById(R.id.scroll_view);
		// The touch listener on the horizontal list is built with this activity, so it can reach
		// the scroll view assigned just above.
		ScrollInterceptTouchListener touchListener = new ScrollInterceptTouchListener(
				this);
		tabList.setOnTouchListener(touchListener);
		ArrayList ls = new ArrayList();
		// Fifteen placeholder items, the strings "0" to "14", fill the horizontal list.
		for (int i = 0; i < 15; i++) {
			ls.add(i + "");
		}
		tabAdapter = new PlaceholderViewAdapter(this, ls);
		tabList.setAdapter(tabAdapter);
		loadCircles();
		loadTeams();
	}

	private void loadUserInfo() {
		new UserInfoLoadTask(this).run();
	}

	/**
	 * Apart from the CommonUtil string checks, nothing here tests for null, so userInfo, its
	 * tagList, birthday array, dateTime, headPic and lastActivity must all be non-null.
	 */
	final void bindData() {
		nicknameText.setText(this.userInfo.nickName);
		if (!CommonUtil.isNullOrEmpty(this.userInfo.sign)) {
			signatureText.setText(this.userInfo.sign);
		} else {
			signatureText.setText(R.string.empty_signature);
		}
		// Joins the four summary parts with single spaces, so an empty part still leaves its
		// spaces.
		infoText.setText(this.userInfo.summaryFirst + " "
				+ this.userInfo.summarySecond + " "
				+ this.userInfo.summaryThird + " "
				+ this.userInfo.summaryLast);
		idText.setText(this.userInfo.userNbr);
		addressText.setText(this.userInfo.address);
		titleText4.setText(this.userInfo.nickName);
		// Shows only the text before the first space, and only when a space exists: "a b" shows
		// "a", and a value with no space leaves the view as laid out.
		String[] parts = this.userInfo.dateTime.split(" ");
		if (parts.length > 1) {
			positionText.setText(parts[0]);
		}
		// 标签
		ArrayList tags = new ArrayList();
		for (int i = 0; i < this.userInfo.tagList.size(); i++) {
			UserTag tag = new UserTag();
			tag.tagName = this.userInfo.tagList.get(i);
			tags.add(tag);
		}
		// With no tags, the empty message is shown and the grid is hidden instead of getting an
		// adapter.
		if (tags.size() == 0) {
			emptyText.setVisibility(View.VISIBLE);
			photoGrid.setVisibility(View.GONE);
		} else {
			tagAdapter = new RemovableListAdapter(activityContext,
					R.layout.tag_item, tags);
			photoGrid.setAdapter(tagAdapter);
		}
		// 出生年月
		String birthday = this.userInfo.birthday[0] + "/"
				+ this.userInfo.birthday[1] + "/" + this.userInfo.birthday[2];
		birthdayText.setText(birthday);
		// 封面图片
		ImageLoader2.displayImage(activityContext,
				"http://www.ballclub.example/" + this.userInfo.bgPic,
				backgroundImage);
		// 头像。
		String path = this.userInfo.headPic;
		// A value that contains "http" anywhere is used as is; otherwise the site prefix is added,
		// so "x.jpg" becomes the prefix followed by "x.jpg".
		if (!path.contains("http")) {
			path = "http://www.ballclub.example/" + path;
		}
		ImageLoader2.displayImage(activityContext, path, avatar);
		followCount.setText(this.userInfo.followNum + "");
		friendCount.setText(this.userInfo.friendNum + "");
		// 简介
		if (!CommonUtil.isNullOrEmpty(this.userInfo.intro)) {
			introText.setText(this.userInfo.intro);
		}
		// 宣言
		if (!CommonUtil.isNullOrEmpty(this.userInfo.motto)) {
			mottoText.setText(this.userInfo.motto);
		}
		// Builds the activity line only when the last activity has a time. The format string takes
		// the title, the relative time and the nickname in that order, and an empty result leaves
		// the view unchanged.
		if (!CommonUtil.isNullOrEmpty(this.userInfo.lastActivity.time)) {
			String formated = getString(R.string.activity_ended,
					this.userInfo.lastActivity.title,
					DateUtils.formatRelativeTime(this.userInfo.lastActivity.time),
					this.userInfo.nickName);
			if (!CommonUtil.isNullOrEmpty(formated)) {
				locationText.setText(formated);
			}
		}
		badge.setBackgroundResource(CommonUtil
				.getGenderAvatar(this.userInfo.gender));
	}

	final void checkFollowing() {
		new FollowTask(this).run();
	}

	private void unfollow() {
		new UnfollowTask(this).run();
	}

	private void follow() {
		new FollowWithFlagTask(this).run();
	}

	private void loadCircles() {
		new PhotoLoadTask(this).run();
	}

	/**
	 * Runs a CircleLoadTask, while loadCircles above runs a PhotoLoadTask.
	 */
	private void loadTeams() {
		new CircleLoadTask(this).run();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.follow_button:
			// Both branches show the progress dialog first; the task is unfollow when isFollowing
			// is true and follow otherwise.
			if (isFollowing) {
				DialogUtils.showProgressDialog(activityContext);
				unfollow();
			} else {
				DialogUtils.showProgressDialog(activityContext);
				follow();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_user_info);
		initView();
	}
}
