/*
 * Menu of two rankings, both dispatched by view id in this activity's onClick. One row opens
 * IntegralZhepingListActivity. The other opens IntegralRankDetailActivity for a fixed match
 * number, with the second ranking title.
 */
package com.belvivex.funball.activity.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;

/**
 * 积分排名
 *
 */
public class IntegralRankMainActivity extends BaseActivity implements View.OnClickListener{
	
	
	private void initViews(){
		findViewById(R.id.rl_item_judian).setOnClickListener(this);
		findViewById(R.id.rl_item_yuemashouwei).setOnClickListener(this);
		setTitleRes(R.string.func_description_integral_rank);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fb_activity_integral_rank_main);
        initViews();
    }


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_item_judian:
			startActivity(new Intent(activityContext, IntegralZhepingListActivity.class));
			break;
		case R.id.rl_item_yuemashouwei:
			Intent intent = new Intent(activityContext, IntegralRankDetailActivity.class);
			// The match number is fixed here and passed under the same key that
			// IntegralRankDetailActivity reads. Renaming the key on either side breaks the lookup.
			intent.putExtra("integraMatchCustomNbr", "201507171457425000000000000016");
			intent.putExtra("titleName", getString(R.string.func_name_integral_rank2));
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}
}
