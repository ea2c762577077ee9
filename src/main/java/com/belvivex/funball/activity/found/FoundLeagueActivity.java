/*
 * Shows the fb_activity_found_league layout and looks up its list view. No adapter or data is
 * attached to the list here, so it stays empty.
 */
package com.belvivex.funball.activity.found;

import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

/**
 * 组织
 *
 */
public class FoundLeagueActivity extends BaseActivity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fb_activity_found_league);
        initViews();
    }

    private void initViews(){
        listView = (ListView) findViewById(R.id.listView);
    }
}
