/*
 * Screen where the user picks sports from a grid and saves the selection. On creation it loads the
 * current user and then runs SubmitSportTask. The save button runs SubmitAppointTask, but only
 * when sportsTypes holds at least one entry. LoadSportTask is started through the package-visible
 * loadSports. Each task is given the activity itself, so it can reach the package-visible fields
 * such as sportGrid, sportAdapter, sportsTypes, uuid and selectedPosition.
 */
package com.belvivex.funball.activity.appoint;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.TabAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class AppointChoiceSportActivity extends BaseActivity implements View.OnClickListener {

    GridView sportGrid;
    TabAdapter sportAdapter;

    ArrayList sportsTypes;
    UserInfo currentUser;
    String uuid = "";
    int selectedPosition;

    /**
     * 初始化View
     */
    private void initViews() {
        // The saved user is loaded before any task runs, so the tasks can read currentUser.
        currentUser = UserSession.getInstance().loadState();
        sportGrid = (GridView) findViewById(R.id.gridview);
        findViewById(R.id.btn_submit_check).setOnClickListener(this);
        setTitleRes(R.string.register_choice_sport);

        checkAuth();
    }

    /**
     * 获取运动列表
     */
    private void checkAuth() {
        // This runs SubmitSportTask, not LoadSportTask; the tasks are started with run(), so each
        // one executes on the calling thread.
        new SubmitSportTask(this).run();
    }

    final void loadSports() {
        new LoadSportTask(this).run();
    }

    /**
     * 提交选中的运动项目
     */
    private void submitSelection() {
        new SubmitAppointTask(this).run();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_check: // 点击保存按钮，提交参加的运动项目
                // With no sport list yet, null or empty, the tap does nothing, so no progress
                // dialog is left showing.
                if (sportsTypes != null && sportsTypes.size() != 0) {
                    DialogUtils.showProgressDialog(activityContext);
                    submitSelection();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_choice_sport);
        // initViews must follow setContentView, because it looks up views in this layout.
        initViews();
    }
}
