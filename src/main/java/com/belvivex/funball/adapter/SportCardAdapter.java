/*
 * Binds NearbyUserProfile items into sport_card rows with nickname, signature, avatar, gender icon
 * and distance. The avatar is first reset to a default picture and then loaded from headPic, which
 * is made absolute when it does not already contain "http".
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.NearbyUserProfile;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for nearby user cards.
 */
public class SportCardAdapter extends ArrayAdapter {

	private ArrayList items;
	private Context context;
	
	public SportCardAdapter(Context context, List list) {
		super(context, 1, list);
		this.context = context;
		this.items = (ArrayList) list;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		NearbyUserProfile item = (NearbyUserProfile) getItem(position);
		
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.sport_card, null);
		}
		
		TextView nickName = ViewHolder.getCachedView(convertView, R.id.item_user_name);
		TextView sign = ViewHolder.getCachedView(convertView, R.id.user_sign);
		TextView distance = ViewHolder.getCachedView(convertView, R.id.item_distance);
		
		ImageView userIcon = ViewHolder.getCachedView(convertView, R.id.item_user_icon);
		ImageView gender = ViewHolder.getCachedView(convertView, R.id.user_gender);
		
		nickName.setText(item.nickName);
		sign.setText(item.sign);
		
		/* 加载头像 */
		userIcon.setImageResource(R.drawable.default_user_icon);
		// Any headPic containing "http" anywhere is used as is; otherwise it is a server path, so
		// "a/b.jpg" becomes the base plus "a/b.jpg". A null headPic throws here.
		String imageUrl = item.headPic;
		
		if (!imageUrl.contains("http")) {
			imageUrl = "http://www.appserver.example/" + imageUrl;
		}
		
		ImageLoader2.displayImage(context, imageUrl, userIcon);
		
		// CommonUtil.getGenderAvatar maps the gender value to a drawable id.
		gender.setBackgroundResource(CommonUtil.getGenderAvatar(item.gender));
		// A distance of 800 is shown as "0.80km".
		String distanceText = String.format("%.2fkm", (item.distance) / 1000.0);
		distance.setText(distanceText);
		
		return convertView;
	}
}
