/*
 * Shows the league authorization status screen. It loads the session user and builds an info text
 * with an inline phone icon and a tappable phone link. It then shows a progress dialog and starts
 * AuthCheckTask with this activity. The try-again button simply closes the screen.
 */
package com.belvivex.funball.activity.league;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

public class LeagueAuthCheckActivity extends BaseActivity implements View.OnClickListener {
    private TextView phoneText;
    UserInfo userInfo;
    ListView listView;
    ArrayList dataList;
    IntegralItemAdapter adapter;
    View emptyView;
    String leagueType = "integralLeague";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_auth_check);
        initViews();
    }

    private void initViews() {
        userInfo = UserSession.getInstance().loadState();
        phoneText = (TextView) findViewById(R.id.txt_phone_number);
        listView = (ListView) findViewById(R.id.list);
        emptyView = findViewById(R.id.league_auth_empty);
        findViewById(R.id.btn_try_again).setOnClickListener(this);

        // phone icon and dialable number inside the info text
        String text = getString(R.string.league_auth_info);
        SpannableString ss = new SpannableString(text);
        Drawable d = getResources().getDrawable(R.drawable.icon_telephone);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The icon and link use fixed character offsets into the league_auth_info string. Editing
        // that text, or any translation of it, means updating 32, 36 and 41 as well; an offset
        // past the string's length makes setSpan throw.
        ss.setSpan(span, 32, 36, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new URLSpan("tel:4000000000") {
            // Not calling super skips the default link styling, so the link gets only this color
            // and a transparent background, with no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_bg_bule));
                ds.bgColor = Color.TRANSPARENT;
            }
        }, 36, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the URLSpan respond to taps; without it the number would render
        // but not open its tel: URI.
        phoneText.setMovementMethod(LinkMovementMethod.getInstance());
        phoneText.setText(ss);
        setTitleRes(R.string.league_auth_status);
        DialogUtils.showProgressDialog(activityContext);
        loadData();
    }

    private void loadData() {
        new AuthCheckTask(this).run();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_try_again:
                finish();
                break;
        }
    }
}
