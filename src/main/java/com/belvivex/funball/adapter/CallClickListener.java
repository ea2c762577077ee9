/*
 * When a manager taps the call area of a member row in ActivityFeedAdapter, dials that member's
 * phone number through CommonUtil, using the adapter's activity as the context.
 */
package com.belvivex.funball.adapter;

import android.view.View;

import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.CommonUtil;

class CallClickListener
    implements android.view.View.OnClickListener
{

    private final Enrollment member;
    final ActivityFeedAdapter feedAdapter;

    CallClickListener(ActivityFeedAdapter activityfeedadapter, Enrollment enrollment)
    {
        feedAdapter = activityfeedadapter;
        member = enrollment;
    }

    public void onClick(View view)
    {
        CommonUtil.callPhone(feedAdapter.activity, member.summaryVO.phoneNo);
    }
}
