/*
 * Personal center screen with four entries, each opening MyCreateAndJoinActivity with a distinct
 * numeric code chosen by the clicked view.
 */
package com.belvivex.funball.activity.v2;

import android.os.Bundle;
import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.activity.mine.MyCreateAndJoinActivity;

public class MyCenterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycenter);
        initView();
    }

    private void initView() {
        findViewById(R.id.wait_att_mat).setOnClickListener(this);
        findViewById(R.id.wait_org_mat).setOnClickListener(this);
        findViewById(R.id.alr_att_mat).setOnClickListener(this);
        findViewById(R.id.ove_att_mat).setOnClickListener(this);
        setTitleRes(R.string.mine);
    }

    /**
     * Maps views to codes: wait_att_mat to 1001, wait_org_mat to 1000, alr_att_mat to 1002 and
     * ove_att_mat to 1003; any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.wait_att_mat:
                MyCreateAndJoinActivity.start(activityContext,1001);
                break;
            case R.id.wait_org_mat:
                MyCreateAndJoinActivity.start(activityContext, 1000);
                break;
            case R.id.alr_att_mat:
                MyCreateAndJoinActivity.start(activityContext, 1002);
                break;
            case R.id.ove_att_mat:
                MyCreateAndJoinActivity.start(activityContext, 1003);
                break;
        }
    }

}
