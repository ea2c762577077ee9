/*
 * Shows one circle identified by the "circleNbr" extra. initViews shows a progress dialog and
 * starts the detail and photo loads. bindDetail renders teamDetail, which must be set before it
 * runs, and turns the action button into Edit for the leader or Join for users without a member
 * type. When an activity returns result code 10 with an updated "BCircleTeamDetail", the screen
 * rebinds and reloads photos. The bars open the leader's profile, play the voice introduction, or
 * list the members and dynamics.
 */
package com.belvivex.funball.activity.circle;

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
import com.belvivex.funball.activity.mine.MyUserInfoActivity;
import com.belvivex.funball.adapter.BannerListAdapter;
import com.belvivex.funball.adapter.PhotoAdapter2;
import com.belvivex.funball.response.AlbumInfo;
import com.belvivex.funball.response.TeamInfo;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.model.TeamMember;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.AudioHelper;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

public class CircleDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView teamNameText, addressText;
    private TextView descriptionText, createdTimeText;
    private TextView circleNameText, sportNameText;
    private TextView memberCountText, actionButton;
    GridView photoGrid;
    private GridView memberGrid;
    private ImageView bgImage, logoImage, ownerAvatar;

    /**
     * Taken from the intent and reused for every photo reload and for the dynamics list.
     */
    String circleNbr = "";
    TeamInfo teamDetail;
    PhotoAdapter2 dynamicAdapter;
    private BannerListAdapter memberAdapter;
    UserInfo currentUser;
    AlbumInfo albumImages = new AlbumInfo();

    private void initViews() {
        currentUser = UserSession.getInstance().loadState();
        circleNbr = getIntent().getStringExtra("circleNbr");

        teamNameText = (TextView) findViewById(R.id.circle_detail_team_name);
        addressText = (TextView) findViewById(R.id.circle_detail_address);
        descriptionText = (TextView) findViewById(R.id.circle_detail_description);
        circleNameText = (TextView) findViewById(R.id.circle_detail_name);
        sportNameText = (TextView) findViewById(R.id.circle_detail_sport_name);
        createdTimeText = (TextView) findViewById(R.id.circle_detail_time);
        memberCountText = (TextView) findViewById(R.id.circle_detail_count);
        actionButton = (TextView) findViewById(R.id.circle_detail_join);
        bgImage = (ImageView) findViewById(R.id.background);
        logoImage = (ImageView) findViewById(R.id.choice_logo);
        ownerAvatar = (ImageView) findViewById(R.id.circle_detail_avatar);
        photoGrid = (GridView) findViewById(R.id.circle_detail_photos);
        memberGrid = (GridView) findViewById(R.id.circle_detail_members);
        memberGrid.setOnTouchListener(new MemberListTouchListener(this));
        setTitleRes(R.string.circle_detail_title);

        findViewById(R.id.circle_detail_play).setOnClickListener(this);
        findViewById(R.id.circle_detail_members_bar).setOnClickListener(this);
        findViewById(R.id.circle_detail_dynamic_bar).setOnClickListener(this);
        findViewById(R.id.circle_detail_avatar_bar).setOnClickListener(this);

        // Detail and photos are requested back to back; each run() executes on the calling thread.
        DialogUtils.showProgressDialog(this);
        loadDetail();
        loadPhotos(circleNbr);
    }

    private void loadDetail () {
        new LoadCircleDetailRunnable(this).run();
    }

    private void loadPhotos (String nbr) {
        new LoadPhotosRunnable(this, nbr).run();
    }

    /**
     * Requires teamDetail with team, leader and members set, and currentUser loaded, since it
     * reads all of them.
     */
    final void bindDetail () {

        TeamDetail detail = teamDetail.team;
        circleNameText.setText(detail.teamName);
        teamNameText.setText(teamDetail.team.teamSn);
        sportNameText.setText(detail.latelyDynamic);
        // Shows the current size over the limit; for example 3 members and a limit of 20 give
        // "3/20".
        memberCountText.setText(teamDetail.members.size() + "/" + detail.maxMemberCount);
        // The date stays empty when createTime is missing; otherwise the full timestamp pattern
        // and a date-only pattern are passed to DateUtils.
        if (!CommonUtil.isNullOrEmpty(detail.createTime))
            createdTimeText.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", detail.createTime, "yyyy-MM-dd"));
        descriptionText.setText(detail.description);
        addressText.setText(detail.province + " " + detail.city + " " + detail.area + " " + detail.address);
        ImageLoader2.displayImage(activityContext, "http://www.sportcircle.example/" + detail.teamLogo, logoImage);
        ImageLoader2.displayImage(activityContext, "http://www.sportcircle.example/" + detail.bgPic, bgImage);
        ImageLoader2.displayImage(activityContext, "http://www.sportcircle.example/" + teamDetail.leader.headPic, ownerAvatar);

        // At most five members appear in the grid; for example 8 members show the first 5 through
        // subList, a view backed by the same list.
        if (teamDetail.members.size() > 5) {
            memberAdapter = new BannerListAdapter(activityContext, teamDetail.members.subList(0, 5));
        } else memberAdapter = new BannerListAdapter(activityContext, teamDetail.members);
        memberGrid.setAdapter(memberAdapter);

        // The leader check comes first, so a leader never sees Join; a member with a type matches
        // neither branch and the button keeps its layout state.
        if (teamDetail.leader.userNbr.equals(currentUser.userNbr)) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.circle_detail_edit);
            actionButton.setOnClickListener(new EditCircleClickListener(this));
        } else if (CommonUtil.isNullOrEmpty(teamDetail.userMemberType)) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.join);
            actionButton.setOnClickListener(new JoinClickListener(this));
        }
    }

    final void joinCircle () {
        new LoadCircleMembersRunnable(this).run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 with data is handled and the request code is ignored, so any child
        // screen can return an updated team this way.
        switch (resultCode) {
            case 10:
                if (data != null) {
                    teamDetail = (TeamInfo) data.getSerializableExtra("BCircleTeamDetail");
                    bindDetail();
                    loadPhotos(circleNbr);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_detail_avatar_bar://球队 队长头像
                Intent userInfoIntent = new Intent(activityContext, MyUserInfoActivity.class);
                userInfoIntent.putExtra("userNbr", teamDetail.leader.userNbr);
                startActivity(userInfoIntent);
                break;
            case R.id.circle_detail_play://球队介绍 语音
                // Voice paths are relative and appended to the fixed server prefix; with none, a
                // toast says there is no voice.
                if (!CommonUtil.isNullOrEmpty(teamDetail.team.voiceAmr))
                    AudioHelper.getInstance().playAudio("http://www.sportcircle.example/" + teamDetail.team.voiceAmr, null);
                else DialogUtils.showToast(activityContext, R.string.prompt_voice_no);
                break;
            case R.id.circle_detail_members_bar:
                String memberNbrs = "";
                // Joins member numbers with commas and no trailing comma; for example users 11, 12
                // and 13 give "11,12,13".
                for (int i = 0; i < teamDetail.members.size(); i ++) {
                    TeamMember member = (TeamMember) teamDetail.members.get(i);
                    if (i != 0) memberNbrs += ",";
                    memberNbrs += member.userNbr;
                }
                Intent memberListIntent = new Intent(activityContext, TeamCircleMemberListActivity.class);
                memberListIntent.putExtra("mensNbr", memberNbrs);
                startActivity(memberListIntent);
                break;
            case R.id.circle_detail_dynamic_bar:
                Intent dynamicListIntent = new Intent(activityContext, TeamCircleDynamicListActivity.class);
                dynamicListIntent.putExtra("teamNbr", circleNbr);
                startActivity(dynamicListIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_detail);
        initViews();
    }
}
