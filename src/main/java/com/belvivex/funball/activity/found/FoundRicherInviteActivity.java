/*
 * Shows the fb_activity_found_richer_invite layout and looks up its list view. No adapter or data
 * is attached to the list here, so it stays empty.
 */
package com.belvivex.funball.activity.found;

import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

/**
 * 有钱任性~
 *
 */
public class FoundRicherInviteActivity extends BaseActivity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fb_activity_found_richer_invite);
        initViews();
    }

    private void initViews(){
        listView = (ListView) findViewById(R.id.listView);
    }
}
