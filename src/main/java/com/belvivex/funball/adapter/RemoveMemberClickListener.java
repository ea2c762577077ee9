/*
 * Asks for confirmation with the activity_delete_hint string formatted with the member's nickname.
 * On confirmation it removes that member through RemoveMemberTask, using the row position captured
 * when the row was bound.
 */
package com.belvivex.funball.adapter;

import android.view.View;

import com.belvivex.funball.R;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class RemoveMemberClickListener
    implements android.view.View.OnClickListener
{

    private final Enrollment member;
    private final int position;
    final ActivityFeedAdapter feedAdapter;

    RemoveMemberClickListener(ActivityFeedAdapter activityfeedadapter, Enrollment enrollment, int i)
    {
        feedAdapter = activityfeedadapter;
        member = enrollment;
        position = i;
    }

    public void onClick(View view)
    {
        String s = feedAdapter.activity.getString(R.string.activity_delete_hint, member.summaryVO.nickName);
        DialogUtils.showConfirmDialog(feedAdapter.activity, s, new RemoveMemberTask(this, member, position));
    }
}
