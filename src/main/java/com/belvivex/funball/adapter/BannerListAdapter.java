/*
 * Shows each TeamMember's head picture in a banner row and puts a default avatar in place before
 * the remote image loads.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.TeamMember;
import com.belvivex.funball.util.ImageLoader2;

import java.util.List;

public class BannerListAdapter extends ArrayAdapter<TeamMember> {

    public BannerListAdapter(Context context, List<TeamMember> dataList) {
        super(context, 1, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

    	if (convertView == null) {
        	convertView = View.inflate(getContext(), R.layout.list_item_brand_banner,
        			null);
        }
        
        TeamMember item = getItem(position);
        
        ImageView iconView = ViewHolder.getCachedView(
        		convertView, R.id.banner_icon);
        // Reset first so that a recycled row does not keep the previous member's picture while the
        // new one is loading.
        iconView.setImageResource(R.drawable.default_avatar);
        ImageLoader2.displayImage(getContext(), "http://www.sportsclub.example/" + item.headPic, iconView);

        return convertView;
    }
}
