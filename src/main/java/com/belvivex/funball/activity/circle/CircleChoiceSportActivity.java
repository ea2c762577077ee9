/*
 * Lets the user pick one sport from a grid before creating a circle. onCreate shows a progress
 * dialog and starts SportListLoader. Its callback fills sports, builds the grid adapter and
 * attaches the listener that records selectedPosition. The Next button then passes the chosen
 * SportsRanking and its background and logo pictures to CircleCreateActivity and closes this
 * screen.
 */
package com.belvivex.funball.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.TabSelectAdapter;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.SportsRanking;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class CircleChoiceSportActivity extends BaseActivity implements View.OnClickListener {

    UserInfo currentUser;
    GridView sportGrid;
    /**
     * Stays null until the sport list response arrives, so Next does nothing before then.
     */
    ArrayList sports;
    TabSelectAdapter sportAdapter;
    /**
     * Defaults to 0, so pressing Next without tapping a cell picks the first sport.
     */
    int selectedPosition;

    private void initViews () {
        currentUser = UserSession.getInstance().loadState();
        sportGrid = (GridView) findViewById(R.id.grid);
        findViewById(R.id.next).setOnClickListener(this);

        setTitleRes(R.string.circle_create_select_sports);
    }

    private void loadSports () {
        // run() is called directly, so the request is issued on the calling thread; the result
        // arrives later through SportListCallback.
        new SportListLoader(this).run();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                if (sports != null && sports.size() != 0) {
                    Intent intent = new Intent(this, CircleCreateActivity.class);
                    SportsRanking sportsType = (SportsRanking) sports.get(selectedPosition);
                    intent.putExtra("sportsType", sportsType);
                    intent.putExtra("bgPic", sportsType.sportsBgPic);
                    intent.putExtra("logoPic", sportsType.sportsLogoPic);
                    startActivity(intent);
                    // Finishing here means Back from the create screen does not return to this
                    // picker.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_view);

        initViews();
        DialogUtils.showProgressDialog(activityContext);

        loadSports();
    }
}
