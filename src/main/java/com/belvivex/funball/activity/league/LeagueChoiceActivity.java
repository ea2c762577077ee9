/*
 * Drives the league entry screen: two tabs whose highlight follows the last tab tapped, a grid,
 * and a complete button. It reads the chosen IntegralRule and a sub-activity type from the
 * launching intent. It then shows a progress dialog and runs ChoiceLoadTask with this activity.
 * Completing runs CreateLeagueTask, again passing the activity.
 */
package com.belvivex.funball.activity.league;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.TabAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.model.IntegralRule;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class LeagueChoiceActivity extends BaseActivity implements View.OnClickListener {
    private TextView firstTabText;
    private TextView secondTabText;
    private View firstTabView;
    private View secondTabView;
    private int unselectedTextColor;
    private int unselectedBgColor;
    private int selectedTextColor;
    private int selectedBgColor;
    private final int FIRST_TAB = 0;
    private final int SECOND_TAB = 1;
    int currentTab;
    int selectedPosition;
    String uuid = "";
    TabAdapter adapter;
    GridView gridView;
    UserInfo userInfo;
    ArrayList dataList;
    String subActivityType;
    IntegralRule matchCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_choice);
        initViews();
    }

    private void initViews() {
        userInfo = UserSession.getInstance().loadState();
        matchCustom = (IntegralRule) getIntent().getSerializableExtra("IntegralMatchCustomeVO");
        subActivityType = getIntent().getStringExtra("SubActivityType");
        // A missing extra is replaced by an empty IntegralRule so later reads of matchCustom do
        // not hit null.
        if (matchCustom == null)
            matchCustom = new IntegralRule();
        // These colors must be parsed before selectTab(FIRST_TAB) below, which applies them. If
        // they were set later, the first highlight would use zero-valued, fully transparent
        // colors.
        unselectedTextColor = Color.parseColor("#7c7c7c");
        selectedTextColor = Color.parseColor("#ff9c47");
        unselectedBgColor = Color.parseColor("#ffffff");
        selectedBgColor = Color.parseColor("#ffefe5");

        firstTabText = (TextView) findViewById(R.id.first_match_text);
        secondTabText = (TextView) findViewById(R.id.second_match_text);
        firstTabView = findViewById(R.id.first_choice_match_tab);
        secondTabView = findViewById(R.id.second_choice_match_tab);
        gridView = (GridView) findViewById(R.id.grid_view);
        findViewById(R.id.btn_complete).setOnClickListener(this);
        firstTabView.setOnClickListener(this);
        secondTabView.setOnClickListener(this);
        setTitleRes(R.string.enter_match);

        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 2; i++) {
            String str = i + "";
            arrayList.add(str);
        }
        // The tab views are looked up above first, since selectTab writes to them directly.
        selectTab(FIRST_TAB);
        DialogUtils.showProgressDialog(activityContext);
        loadData();
    }

    /**
     * run() is called directly, so whatever it does starts on the UI thread before initViews
     * returns.
     */
    private void loadData() {
        new ChoiceLoadTask(this).run();
    }

    /**
     * Highlights the given tab and resets the other. currentTab is stored even for a value other
     * than 0 or 1, in which case neither tab's colors change.
     */
    private void selectTab(int position) {
        currentTab = position;
        if (position == FIRST_TAB) {
            firstTabText.setTextColor(selectedTextColor);
            firstTabView.setBackgroundColor(selectedBgColor);
            secondTabText.setTextColor(unselectedTextColor);
            secondTabView.setBackgroundColor(unselectedBgColor);
        } else if (position == SECOND_TAB) {
            secondTabText.setTextColor(selectedTextColor);
            secondTabView.setBackgroundColor(selectedBgColor);
            firstTabText.setTextColor(unselectedTextColor);
            firstTabView.setBackgroundColor(unselectedBgColor);
        }
    }

    private void submit() {
        new CreateLeagueTask(this).run();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete:
                // With a null or empty dataList the tap is ignored with no message. Otherwise the
                // progress dialog is shown before CreateLeagueTask runs.
                if (dataList != null && dataList.size() != 0) {
                    DialogUtils.showProgressDialog(activityContext);
                    submit();
                }
                break;
            case R.id.first_choice_match_tab:
                selectTab(FIRST_TAB);
                break;
            case R.id.second_choice_match_tab:
                selectTab(SECOND_TAB);
                break;
        }
    }
}
