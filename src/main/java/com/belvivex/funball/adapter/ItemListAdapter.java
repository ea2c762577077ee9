/*
 * Renders Message2 items as rows showing the sender name as title, the message content, the
 * creation time and the sender's avatar. Recycled row views and cached child lookups are reused.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.Message2;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.ImageLoader2;

import java.util.List;

public class ItemListAdapter extends ArrayAdapter {

	public ItemListAdapter(Context context, List items) {
		super(context, 1, items);
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_list, null);
        }

       	Message2 item = (Message2) getItem(position);

       	TextView tv_title = ViewHolder.getCachedView(convertView, R.id.tv_title);
		TextView tv_time = ViewHolder.getCachedView(convertView, R.id.tv_right_content);
		TextView tv_content = ViewHolder.getCachedView(convertView, R.id.tv_content);
		ImageView iv_pic = ViewHolder.getCachedView(convertView, R.id.iv_pic);

		tv_title.setText(item.senderName);

		tv_content.setText(item.payloadContent);

		// The time is set only when createTime is non-empty. On a recycled row, an empty
		// createTime leaves the previous message's time on screen.
		if(!CommonUtil.isNullOrEmpty(item.createTime))
			tv_time.setText(item.createTime);

		// A senderHeadPic containing "http" is used as is; any other value is appended to the site
		// root. A null senderHeadPic throws at the contains check.
		String userHeadPic = item.senderHeadPic;
		if(!userHeadPic.contains("http"))
			userHeadPic = "http://www.sportsapp.example/" + userHeadPic;
		ImageLoader2.displayImage(getContext(), userHeadPic, iv_pic);

		return convertView;
	}
}
