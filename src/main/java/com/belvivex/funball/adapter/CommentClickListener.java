package com.belvivex.funball.adapter;

import android.content.Intent;
import android.view.View;

import com.belvivex.funball.activity.CommentActivity;
import com.belvivex.funball.model.Comment;

class CommentClickListener
    implements android.view.View.OnClickListener
{

    private final Comment activity;
    final ActivityFeedAdapter feedAdapter;

    CommentClickListener(ActivityFeedAdapter activityfeedadapter, Comment comment)
    {
        feedAdapter = activityfeedadapter;
        activity = comment;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(feedAdapter.activity, CommentActivity.class);
        intent.putExtra("activityNbr", feedAdapter.activityNumber);
        intent.putExtra("targetUserNbr", activity.userNbr);
        intent.putExtra("targetCommentNbr", activity.nbr);
        intent.putExtra("targetUserName", activity.userName);
        feedAdapter.activity.startActivityForResult(intent, 1);
    }
}
