/*
 * Hosts four fragment tabs in a FragmentTabHost behind a custom bottom bar. The bar's text and
 * icon views are recoloured by selectTab. Several parallel arrays share one index: 0 is home, 1 is
 * match, 2 is discovery, 3 is me. A fifth button, publish, is not a tab: it opens PublishActivity
 * when the session has credentials, and LoginActivity otherwise.
 */
package com.belvivex.funball.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.fragment.FoundFragment;
import com.belvivex.funball.fragment.HomeFragment;
import com.belvivex.funball.fragment.LeagueListFragment;
import com.belvivex.funball.fragment.MineFragment;
import com.belvivex.funball.user.UserSession;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    private FragmentTabHost tabHost;
    private String[] tabTitles;
    private TextView[] tabTexts;
    private ImageView[] tabIcons;

    /**
     * Index i here must match index i in tabTextIds, tabIconIds, tabIconNormal, tabIconSelected
     * and tabTitles, because selectTab and initViews walk them all with one index.
     */
    private Class[] tabFragments = new Class[]{
            HomeFragment.class, LeagueListFragment.class,
            FoundFragment.class, MineFragment.class
    };

    private int[] tabTextIds = new int[]{
            R.id.text_home,
            R.id.text_match,
            R.id.text_discovery,
            R.id.text_me
    };

    private int[] tabIconIds = new int[]{
            R.id.icon_home,
            R.id.icon_match,
            R.id.icon_discovery,
            R.id.icon_me
    };

    private int[] tabIconNormal = new int[]{
            R.drawable.maintab_home,
            R.drawable.maintab_match,
            R.drawable.maintab_discovery,
            R.drawable.maintab_me
    };

    private int[] tabIconSelected = new int[]{
            R.drawable.maintab_home_p,
            R.drawable.maintab_match_p,
            R.drawable.maintab_discovery_p,
            R.drawable.maintab_me_p
    };

    /**
     * 选择菜单
     */
    private void selectTab(int index) {
        // The tab is switched by its title tag. Every text and icon is then reset to the normal
        // look, and only the chosen index is restyled, so exactly one tab looks selected. For
        // example, index 2 makes the discovery text #ff7300 and sets maintab_discovery_p as its
        // icon.
        tabHost.setCurrentTabByTag(tabTitles[index]);
        int titleSelected = Color.parseColor("#ff7300");
        int titleNormal = Color.parseColor("#606060");
        for (int i = 0; i < tabTextIds.length; i++) {
            tabTexts[i].setTextColor(titleNormal);
            tabIcons[i].setBackgroundResource(tabIconNormal[i]);
        }
        tabTexts[index].setTextColor(titleSelected);
        tabIcons[index].setBackgroundResource(tabIconSelected[index]);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        tabTexts = new TextView[tabTextIds.length];
        tabIcons = new ImageView[tabIconIds.length];
        // The localized titles double as the tab tags, so the tags used in addTab and selectTab
        // always come from this one array.
        tabTitles = new String[]{
                getString(R.string.home),
                getString(R.string.match),
                getString(R.string.discovery),
                getString(R.string.me)
        };
        for (int i = 0; i < tabTextIds.length; i++) {
            tabTexts[i] = (TextView) findViewById(tabTextIds[i]);
            tabIcons[i] = (ImageView) findViewById(tabIconIds[i]);
        }
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_me).setOnClickListener(this);
        findViewById(R.id.tab_discovery).setOnClickListener(this);
        findViewById(R.id.tab_publish).setOnClickListener(this);
        findViewById(R.id.tab_match).setOnClickListener(this);

        tabHost = (FragmentTabHost) findViewById(R.id.tabHost);
        // R.id.myTabHost is the container the fragments are placed in. setup must run before any
        // tab is added.
        tabHost.setup(this, getSupportFragmentManager(), R.id.myTabHost);
        tabHost.getTabWidget().setDividerDrawable(null);

        for (int i = 0, length = tabFragments.length; i < length; i++) {
            // Each indicator is an empty View because the visible tab bar is the custom set of
            // views found above.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(new View(this));
            tabHost.addTab(tabSpec, tabFragments[i], null);
        }
        tabHost.setCurrentTabByTag(tabTitles[0]);
        // selectTab(0) also styles the bar, which setCurrentTabByTag alone does not do.
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                selectTab(0);
                break;
            case R.id.tab_match:
                selectTab(1);
                break;
            case R.id.tab_discovery:
                selectTab(2);
                break;
            case R.id.tab_me:
                selectTab(3);
                break;
            // Publishing is gated on stored credentials. Only the publish screen gets the custom
            // slide-up transition.
            case R.id.tab_publish:
                if (UserSession.getInstance().hasCredentials()) {
                    Intent intent = new Intent(MainActivity.this, PublishActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.publish_translate_up, R.anim.activity_up_out);
                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        initViews();
    }
}
