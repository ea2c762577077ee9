/*
 * Handles taps on a member row's join toggle. It picks a confirmation prompt from the member's
 * current state, then runs QuitTask or JoinTask. Both tasks show a progress dialog and go through
 * ActivityFeedAdapter.applyJoinState.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.DialogUtils;

class JoinToggleClickListener
    implements android.view.View.OnClickListener
{

    final ActivityFeedAdapter feedAdapter;
    private final Enrollment member;
    private final TextView joinButton;
    private final TextView secondaryButton;

    JoinToggleClickListener(ActivityFeedAdapter activityfeedadapter, Enrollment enrollment, TextView textview, TextView textview1)
    {
        feedAdapter = activityfeedadapter;
        member = enrollment;
        joinButton = textview;
        secondaryButton = textview1;
    }

    public void onClick(View view)
    {
        // The same literal is checked in ActivityFeedAdapter.getView. A matching state leads to
        // the unconfirm prompt and QuitTask; any other state leads to the confirm prompt and
        // JoinTask. A null state throws.
        if(member.state.equals("\u5DF2\u7ECF\u52A0\u5165"))
        {
            String s = feedAdapter.activity.getString(R.string.member_unconfirm_prompt);
            DialogUtils.showConfirmDialog(feedAdapter.activity, s, new QuitTask(this, member, joinButton, secondaryButton));
            return;
        } else
        {
            String s1 = feedAdapter.activity.getString(R.string.member_confirm_prompt);
            DialogUtils.showConfirmDialog(feedAdapter.activity, s1, new JoinTask(this, member, joinButton, secondaryButton));
            return;
        }
    }
}
