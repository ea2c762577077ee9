/*
 * Turns a tap on a chooser row into the activity's result. The user at the tapped index goes back
 * as a "chatUser" extra under result code 10, and the chooser closes.
 */
package com.belvivex.funball.activity.v2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ChoiceChatUserClickListener implements AdapterView.OnItemClickListener {
	final ChoiceChatUserActivity activity;

	ChoiceChatUserClickListener(ChoiceChatUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent();
        // The row position indexes users directly. The cast needs the element to implement
        // Serializable, or a ClassCastException is thrown.
        intent.putExtra("chatUser", (Serializable) activity.users.get(i));
        activity.setResult(10, intent);
        activity.finish();
	}
}
