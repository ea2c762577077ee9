/*
 * Opens CommentActivity to reply to one comment. It passes the feed's activity number, and the
 * target comment's user number, comment number and user name, as intent extras.
 */
package com.belvivex.funball.adapter;

import android.content.Intent;
import android.view.View;

import com.belvivex.funball.activity.CommentActivity;
import com.belvivex.funball.model.Comment;

class CommentClickListener
    implements android.view.View.OnClickListener
{

    private final Comment comment;
    final ActivityFeedAdapter feedAdapter;

    CommentClickListener(ActivityFeedAdapter activityfeedadapter, Comment comment)
    {
        feedAdapter = activityfeedadapter;
        this.comment = comment;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(feedAdapter.activity, CommentActivity.class);
        intent.putExtra("activityNbr", feedAdapter.activityNumber);
        intent.putExtra("targetUserNbr", comment.userNbr);
        intent.putExtra("targetCommentNbr", comment.nbr);
        intent.putExtra("targetUserName", comment.userName);
        // Starts the screen for a result with request code 1, so the hosting activity's
        // onActivityResult receives the outcome under that code.
        feedAdapter.activity.startActivityForResult(intent, 1);
    }
}
