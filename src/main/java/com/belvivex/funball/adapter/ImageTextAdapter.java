/*
 * Shows one row per UserBrief, with the activity_forward string filled with the user's nickname
 * and the avatar loaded into an image view. Rows and their child lookups are reused through
 * convertView and ViewHolder.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.UserBrief;
import com.belvivex.funball.util.ImageLoader2;

import java.util.List;

public class ImageTextAdapter extends ArrayAdapter {

	private Context context;

	public ImageTextAdapter(Context context, List items) {
		super(context, 1, items);
		this.context = context;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_forward, null);
        }

       	UserBrief user = (UserBrief) getItem(position);

       	TextView tv = ViewHolder.getCachedView(convertView, R.id.tv_left_content);
		ImageView pic = ViewHolder.getCachedView(convertView, R.id.iv_pic);

		tv.setText(context.getString(R.string.activity_forward, user.nickName));

		String userHeadPic = user.headPic;
		// A headPic containing "http" is used as a full URL. Any other value is treated as a path
		// and appended to the site root. A null headPic throws here.
		if(!userHeadPic.contains("http"))
			userHeadPic = "http://www.sportsapp.example/" + userHeadPic;
		ImageLoader2.displayImage(context, userHeadPic, pic);

		return convertView;
	}
}
