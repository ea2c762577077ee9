/*
 * Team detail screen for the team number in the intent. onCreate starts three loads through
 * runnables in this package, and fillTeamViews copies teamDetail into the views. The action button
 * becomes Edit for the team leader and Join for a user with no member type; otherwise it is left
 * as laid out. An edit result with code 10 and data refills the views and reloads the album.
 */
package com.belvivex.funball.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.activity.TeamCircleDynamicListActivity;
import com.belvivex.funball.activity.TeamCircleMemberListActivity;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.activity.mine.MyUserInfoActivity;
import com.belvivex.funball.adapter.BannerListAdapter;
import com.belvivex.funball.adapter.PhotoAdapter2;
import com.belvivex.funball.adapter.RemovableListAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.AlbumInfo;
import com.belvivex.funball.response.TeamInfo;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.model.TeamMember;
import com.belvivex.funball.util.AudioHelper;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

public class TeamDetailActivity extends BaseActivity implements View.OnClickListener {

	private TextView 
		titleText5,
		nameText,
		memberCountText,
		statsText,
		categoryText,
		locationText,
		dateText, 
		introText,
		capacityText,
		actionButton;
	
	TextView hintText;
	
	private ImageView
		bgImage,
		logoImage,
		ownerAvatar;
	
	GridView recentGrid;
	
	private GridView
		memberGrid,
		featureGrid;
	
	private BannerListAdapter memberAdapter;
	
	private RemovableListAdapter featureAdapter;
	
	PhotoAdapter2 dynamicAdapter;
	
	TeamInfo teamDetail;
	
	UserInfo currentUser;
	
	AlbumInfo albumImages;
	
	/**
	 * Replaced by the intent extra in initViews; that extra is null if the intent does not carry
	 * it.
	 */
	String teamNbr = "";
	
	int fansCount;
	
	/**
	 * Only binds views and click targets here; nothing reads teamDetail until it has been loaded.
	 */
	private void initViews() {
		teamNbr = getIntent().getStringExtra("teamNbr");
		currentUser = UserSession.getInstance().loadState();
		titleText5 = (TextView) findViewById(R.id.titleText5);
		nameText = (TextView) findViewById(R.id.nameText);
		memberCountText = (TextView) findViewById(R.id.memberCountText);
		statsText = (TextView) findViewById(R.id.statsText);
		categoryText = (TextView) findViewById(R.id.categoryText);
		locationText = (TextView) findViewById(R.id.locationText);
		dateText = (TextView) findViewById(R.id.dateText);
		categoryText = (TextView) findViewById(R.id.categoryText);
		introText = (TextView) findViewById(R.id.introText);
		capacityText = (TextView) findViewById(R.id.capacityText);
		actionButton = (TextView) findViewById(R.id.actionButton);
		hintText = (TextView) findViewById(R.id.hintText);
		// 头图
		bgImage = (ImageView) findViewById(R.id.bgImage);
		logoImage = (ImageView) findViewById(R.id.logoImage);
		ownerAvatar = (ImageView) findViewById(R.id.ownerAvatar);
		// 相册
		recentGrid = (GridView) findViewById(R.id.recentGrid);
		memberGrid = (GridView) findViewById(R.id.memberGrid);
		memberGrid.setOnTouchListener(new MemberListTouchListener(this));
		// 特征
		featureGrid = (GridView) findViewById(R.id.featureGrid);
		// 设置Click
		findViewById(R.id.seeMembersLayout).setOnClickListener(this);
		findViewById(R.id.readDynamicText).setOnClickListener(this);
		findViewById(R.id.chatLayout).setOnClickListener(this);
		findViewById(R.id.contactLayout).setOnClickListener(this);
		findViewById(R.id.ownerLayout).setOnClickListener(this);
		setTitleRes(R.string.title_team_detail);
	}
	
	private void loadFansCount() {
		new FetchFansCountRunnable(this).run();
	}
	
	private void loadAlbum(String teamNbr) {
		new LoadAlbumRunnable(this, teamNbr).run();
	}
	
	private void loadTeamDetail() {
		new FetchTeamMembersRunnable(this).run();
	}
	
	/**
	 * Needs teamDetail with its team, members, tags and leader, plus currentUser. It runs again
	 * each time an edit returns.
	 */
	final void fillTeamViews() {
		TeamDetail team = teamDetail.team;
		titleText5.setText(team.teamSn);
		nameText.setText(team.teamName);
		// Members over capacity; for example, 7 members with a maximum of 20 shows 7/20.
		memberCountText.setText(teamDetail.members.size() + "/" + team.maxMemberCount);
		// Record shown as wins/draws/losses, for example 5/2/1.
		statsText.setText(teamDetail.win + "/" + teamDetail.draw + "/" + teamDetail.lose);
		locationText.setText(team.province + " " + team.city + " " + team.area + " " + team.address);
		if (!CommonUtil.isNullOrEmpty(team.createTime)) {
			// Keeps only the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss value, and is skipped when
			// the time is empty.
			dateText.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", team.createTime, "yyyy-MM-dd"));
		}
		introText.setText(team.description);
		categoryText.setText(team.latelyDynamic);
		capacityText.setText(getString(R.string.txt_rank_value, team.integral));
		ImageLoader2.displayImage(activityContext, "http://www.sportsteam.example/" + team.teamLogo, bgImage);
		ImageLoader2.displayImage(activityContext, "http://www.sportsteam.example/" + team.bgPic, logoImage);
		ImageLoader2.displayImage(activityContext, "http://www.sportsteam.example/" + teamDetail.leader.headPic, ownerAvatar);
		// 成员
		if (teamDetail.members.size() > 5) {
			// At most five members are shown. subList takes indexes 0 to 4, so 8 members show the
			// first five.
			memberAdapter = new BannerListAdapter(activityContext, teamDetail.members.subList(0, 5));
		} else {
			memberAdapter = new BannerListAdapter(activityContext, teamDetail.members);
		}
		memberGrid.setAdapter(memberAdapter);
		// 显示特征
		featureAdapter = new RemovableListAdapter(activityContext, R.layout.item_team_detail_member, teamDetail.tags);
		featureGrid.setAdapter(featureAdapter);
		// The leader check comes first, so a leader never gets the Join button, even with an empty
		// member type.
		if (teamDetail.leader.userNbr.equals(currentUser.userNbr)) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(R.string.txt_edit);
			actionButton.setOnClickListener(new EditTeamClickListener(this));
		} else if (CommonUtil.isNullOrEmpty(teamDetail.userMemberType)){
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(R.string.control_join_team_title);
			actionButton.setOnClickListener(new ConfirmTeamClickListener(this));
		}
	}
	
	private void followTeam() {
		new FollowTeamRunnable(this).run();
	}
	
	final void joinTeam() {
		new JoinTeamRunnable(this).run();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 10 with data refills the views, after which the album is reloaded for
		// the same team number.
		switch (resultCode) {
		case 10:
			if (data != null) {
				teamDetail = (TeamInfo) data.getSerializableExtra("BCircleTeamDetail");
				fillTeamViews();
				loadAlbum(teamNbr);
			}
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the leader's profile by user number.
		case R.id.ownerLayout:
			Intent intent = new Intent(activityContext, MyUserInfoActivity.class);
			intent.putExtra("userNbr", teamDetail.leader.userNbr);
			startActivity(intent);
			break;
		case R.id.contactLayout:
			// Plays the team's voice file from its server path when one is set; otherwise shows a
			// toast.
			if (!CommonUtil.isNullOrEmpty(teamDetail.team.voiceAmr)) {
				AudioHelper.getInstance().playAudio("http://www.sportsteam.example/" + teamDetail.team.voiceAmr, null);
			} else {
				DialogUtils.showToast(activityContext, R.string.err_no_audio_file);
			}
			break;
		case R.id.readDynamicText:
			intent = new Intent(activityContext, TeamCircleDynamicListActivity.class);
	    	intent.putExtra("teamNbr", teamNbr);
	    	startActivity(intent);
			break;
		case R.id.chatLayout:
			// Following needs stored credentials. Without them the login screen opens instead and
			// no request is sent.
			if (UserSession.getInstance().hasCredentials()) {
				DialogUtils.showProgressDialog(activityContext);
				followTeam();
			} else {
				startActivity(new Intent(activityContext, LoginActivity.class));
			}
			break;
		case R.id.seeMembersLayout:
			// Joins all member numbers with commas and no trailing comma; for example, members 11,
			// 12 and 13 give 11,12,13.
			String mens = "";
			for (int index = 0; index < teamDetail.members.size(); index++) {
				TeamMember m = (TeamMember) teamDetail.members.get(index);
				if (index != 0) {
					mens += ",";
				}
				mens += m.userNbr;
			}
			Intent intent2 = new Intent(activityContext, TeamCircleMemberListActivity.class);
			intent2.putExtra("mensNbr", mens);
			startActivity(intent2);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_detail);
		initViews();
		// The progress dialog is shown before the three loads start, and they start in the order
		// written.
		DialogUtils.showProgressDialog(this);
		loadTeamDetail();
		loadAlbum(teamNbr);
		loadFansCount();
	}
}
