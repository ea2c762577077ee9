/*
 * Shows a list backed by LoadingStateAdapter over five fixed strings; no server data is loaded.
 */
package com.belvivex.funball.activity.login;

import android.os.Bundle;
import android.widget.ListView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.LoadingStateAdapter;

import java.util.ArrayList;

/**
 * 推荐联盟
 *
 */
public class RecommendCircleActivity extends BaseActivity {
    private ListView listView;
    private LoadingStateAdapter adapter;

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        ArrayList<String> data = new ArrayList<>();
        // Builds the strings "0" through "4", so the adapter is given exactly five rows.
        for (int i = 0; i < 5; i++) {
            data.add(i + "");
        }
        adapter = new LoadingStateAdapter(this, data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_circle_list);
        initViews();
    }

}
