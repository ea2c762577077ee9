/*
 * Shows a pull-to-refresh list of league matches whose pages are fetched by LoadLeagueListTask.
 * The first page loads under a progress dialog, refresh reloads page 1, and onLoadFinished stops
 * both list indicators.
 */
package com.belvivex.funball.activity.v2;

import android.os.Bundle;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ActivityListAdapter2;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;

import java.util.ArrayList;

public class MatchActivity extends BaseActivity implements OnRefreshListener {
    XListView listView;
    /**
     * Page passed to loadMatches on load-more, starting at 1; pageSize is 10.
     */
    int currentPage = 1;
    int pageSize = 10;
    ActivityListAdapter2 matchAdapter;
    int totalCount;
    ArrayList<com.belvivex.funball.model.ActivityDetail> matchList;
    private UserInfo currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchs);
        initView();
    }

    private void initView() {
        currentUser = UserSession.getInstance().loadState();
        listView = (XListView) findViewById(R.id.list_match);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);

        DialogUtils.showProgressDialog(activityContext);
        loadMatches(1);
        setTitleRes(R.string.league);
    }

    private void loadMatches(int nextPage) {
        // Calls the task's run() directly, so it runs on the calling thread.
        new LoadLeagueListTask(this, nextPage).run();
    }

    /**
     * Ends both the refresh and load-more indicators and sets a fixed refresh-time label.
     */
    final void onLoadFinished() {

        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        loadMatches(1);
    }

    @Override
    public void onLoadMore() {
        loadMatches(currentPage);
    }
}
