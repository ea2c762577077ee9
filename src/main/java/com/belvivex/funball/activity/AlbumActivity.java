/*
 * Shows the photos whose URLs arrive in the "photoUrls" intent extra as swipeable pages, with a
 * "current/total" text indicator and a back button. The page-change and back listeners are both
 * given this activity.
 */
package com.belvivex.funball.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.belvivex.funball.R;

import java.util.ArrayList;

/**
 * 照片查看页
 */
public class AlbumActivity extends BaseActivity {

    private ViewPager viewPager;
    private AlbumPagerAdapter adapter;

    TextView pageIndicator;

    ArrayList<String> photoUrls = new ArrayList<String>();

    /**
     * 初始化视图
     */
    private void initView() {
        // The extra must hold an ArrayList of strings. It replaces the empty list the field
        // started with, and the adapter and the indicator both read it.
        photoUrls = (ArrayList<String>) this.getIntent().getSerializableExtra("photoUrls");
        pageIndicator = (TextView) findViewById(R.id.textIndicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        adapter = new AlbumPagerAdapter(AlbumActivity.this, photoUrls);
        viewPager.setAdapter(adapter);
        // The indicator starts at page 1 because a newly attached ViewPager shows its first page.
        // For three URLs it reads "1/3".
        pageIndicator.setText("1/" + photoUrls.size());
        viewPager.setOnPageChangeListener(new AlbumPageChangeListener(this));

        findViewById(R.id.back).setOnClickListener(new AlbumCloseClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.album_activity);
        initView();
    }
}
