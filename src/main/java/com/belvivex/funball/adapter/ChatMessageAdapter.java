/*
 * Renders each chat message as a single text line, with a prefix naming the sender. The newest
 * (last) row is coloured differently from the rest.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.model.Message2;
import com.belvivex.funball.response.UserInfo;

import java.util.List;

public class ChatMessageAdapter extends ArrayAdapter {

	/**
	 * Loaded once when the adapter is built. Each message's senderNbr is compared with it to spot
	 * the viewer's own messages.
	 */
	private UserInfo user; 
	
	public ChatMessageAdapter(Context context, List items) {
		super(context, 1, items);
		user = UserSession.getInstance().loadState();
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_message_list, null);
        }

       	Message2 msg = (Message2) getItem(position);
		
		TextView tv_msg = (TextView) convertView.findViewById(R.id.tv_msg);

		String showMsg = msg.payloadContent;
		// A title of "系统" gets that fixed prefix. Otherwise a sender number equal to the current
		// user's gets "我:", and any other sender gets their senderName.
		if(msg.title.equals("系统")){
			showMsg = "系统:" + msg.payloadContent;
		}else{
			if(msg.senderNbr.equals(user.userNbr)){
				showMsg = "我:" + msg.payloadContent;
			}else{
				showMsg = msg.senderName + ":" + msg.payloadContent;
			}
		}
		tv_msg.setText(showMsg);
		// Both branches set a colour, so a recycled row that was the last one does not keep the
		// highlight after new messages arrive.
		if (position == getCount() - 1) {
			tv_msg.setTextColor(getContext().getResources().getColor(R.color.dock_blue_dark));
		} else {
			tv_msg.setTextColor(getContext().getResources().getColor(R.color.text_grey_dark));
		}
		
		return convertView;
	}
}
