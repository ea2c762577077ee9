/*
 * Opens a screen for a tapped message, chosen by the message's key. appointQuery opens activity
 * details and INVITATION opens invitation info. CONFIRMINVITATION and REFUSEINVITATION both open
 * the user invite screen, with a flag saying which one it is. Any other key does nothing. Screens
 * are started from the activity reached through the callback's load task.
 */
package com.belvivex.funball.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.v2.ActivityDetailActivity;
import com.belvivex.funball.activity.v2.InviteInfoActivity;
import com.belvivex.funball.activity.v2.UserInviteActivity;
import com.belvivex.funball.response.MessageListResponse;
import com.belvivex.funball.model.Message3;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageLoadCallback callback;
	private final MessageListResponse messageList;
	
	MessageItemClickListener(MessageLoadCallback callback, MessageListResponse messageList) {
		this.callback = callback;
		this.messageList = messageList;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes the same parsed list the adapter was built from, so rows and items
		// line up.
		Message3 item = (Message3) messageList.messages.get(position);
		
		// For appointQuery the activity number comes from the message's param field, not its
		// activityNbr field.
		if (item.key.equals("appointQuery")) {			
			Intent intent = new Intent(callback.task.activity.activityContext, ActivityDetailActivity.class);
			intent.putExtra("activityNbr", item.param);
			callback.task.activity.activityContext.startActivity(intent);
		} else if (item.key.equals("INVITATION")) {
			// The invitation screen also gets the message number, public flag and creation time.
			Intent intent = new Intent(callback.task.activity.activityContext, InviteInfoActivity.class);
			intent.putExtra("isPublic", item.isPublic);
			intent.putExtra("messageNbr", item.nbr);
			intent.putExtra("sportsTypeNbr", item.sportsTypeNbr);
			intent.putExtra("createTime", item.createTime);
			intent.putExtra("activityNbr", item.activityNbr);
			callback.task.activity.activityContext.startActivity(intent);
		} else if (item.key.equals("CONFIRMINVITATION")) {
			Intent intent = new Intent(callback.task.activity.activityContext, UserInviteActivity.class);
			intent.putExtra("activityNbr", item.activityNbr);
			intent.putExtra("sportsTypeNbr", item.sportsTypeNbr);
			intent.putExtra("userNbr", item.userNbr);
			intent.putExtra("isInvited", true);
			callback.task.activity.activityContext.startActivity(intent);
		} else if (item.key.equals("REFUSEINVITATION")) {
			Intent intent = new Intent(callback.task.activity.activityContext, UserInviteActivity.class);
			intent.putExtra("activityNbr", item.activityNbr);
			intent.putExtra("sportsTypeNbr", item.sportsTypeNbr);
			intent.putExtra("userNbr", item.userNbr);
			intent.putExtra("isRefuse", true);
			callback.task.activity.activityContext.startActivity(intent);
		}
	}
}
