/*
 * Handles a tap on a comment's reply control. A user with credentials goes to CommentActivity with
 * the activity number and the comment's user number, comment number and user name as the reply
 * target. A user without credentials is sent to LoginActivity.
 */
package com.belvivex.funball.adapter;

import android.content.Intent;
import android.view.View;

import com.belvivex.funball.activity.CommentActivity;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.model.Comment;

class CommentClickListener2 implements View.OnClickListener {

	final ActivityAdapter2 adapter;
	private final Comment comment;

	CommentClickListener2(ActivityAdapter2 adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		if (UserSession.getInstance().hasCredentials()) {
			Intent intent = new Intent(adapter.activity, CommentActivity.class);
			intent.putExtra("activityNbr", adapter.activityNbr);
			intent.putExtra("targetUserNbr", comment.userNbr);
			intent.putExtra("targetCommentNbr", comment.nbr);
			intent.putExtra("targetUserName", comment.userName);
			// Request code 11 lets the hosting activity recognise the reply's result in
			// onActivityResult.
			adapter.activity.startActivityForResult(intent, 11);
		} else {
			adapter.activity
					.startActivity(new Intent(adapter.activity, LoginActivity.class));
		}
	}

}
