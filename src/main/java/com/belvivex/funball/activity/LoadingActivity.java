/*
 * A splash screen that shows a density-dependent image and moves on through LoadingJumpTask after
 * roughly two seconds. The user state is loaded from the session when the activity is created.
 */
package com.belvivex.funball.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.belvivex.funball.R;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.CommonUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 启动引导页
 */
public class LoadingActivity extends BaseActivity {

    private Handler handler = new Handler();
    private long startTime;
    private UserInfo user;

    /**
     * 延迟跳转
     */
    private void delayToMain() {
        // The jump waits whatever is left of 2000 ms since startTime, clamped at 0. If 300 ms have
        // passed the delay is 1700; if 2500 ms have passed it is 0. Because startTime is set just
        // before this call, the wait is close to the full two seconds.
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        long delayTime = 2000 - time;
        if (delayTime < 0) {
            delayTime = 0;
        }
        handler.postDelayed(new LoadingJumpTask(this), delayTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.loading_activity);
        user = UserSession.getInstance().loadState();
        startTime = System.currentTimeMillis();
        delayToMain();

        ImageLoader imageLoader = ImageLoader.getInstance();
        // The splash image is not cached in memory or on disk, and it fades in over 500 ms.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .displayer(new FadeInBitmapDisplayer(500)).build();
        ImageView imageView = (ImageView) findViewById(R.id.loading);
        String url;

        int screenDensity = CommonUtil.getScreenDensityDpi(this);
        // Screens at 280 dpi or less get the first image, those up to 400 dpi the second, and
        // denser screens the third.
        if (screenDensity <= 280) {
            url = "http://ads.example/resources/images/ad/480800.jpg";
        } else if (screenDensity <= 400) {
            url = "http://ads.example/resources/images/ad/7201280.jpg";
        } else {
            url = "http://ads.example/resources/images/ad/10801920.jpg";
        }
        imageLoader.displayImage(url, imageView, displayImageOptions);
    }
}
