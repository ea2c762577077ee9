/*
 * Binds TeamDetail items into team_result_item rows: team name, member count as current/maximum,
 * logo from the server, distance, and a match record in which one format string receives the total
 * played and the win and loss counts.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Team results list adapter.
 */
public class MatchResultAdapter extends ArrayAdapter {

	private ArrayList items;
	private Context context;
	
	public MatchResultAdapter(Context context, List list) {
		super(context, 1, list);
		this.context = context;
		this.items = (ArrayList) list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TeamDetail item = (TeamDetail) getItem(position);
		
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.team_result_item, null);
		}
		
		TextView title = ViewHolder.getCachedView(convertView, R.id.item_title_text);
		TextView count = ViewHolder.getCachedView(convertView, R.id.item_user_number);
		TextView result = ViewHolder.getCachedView(convertView, R.id.item_group_result);
		TextView distance = ViewHolder.getCachedView(convertView, R.id.item_distance);
		ImageView logo = ViewHolder.getCachedView(convertView, R.id.item_event_icon);
		
		title.setText(item.teamName);
		// A team with 7 of 12 members shows "7/12".
		count.setText(item.currMemberCount + "/" + item.maxMemberCount);
		
		// 加载图标
		ImageLoader2.displayImage(context, "http://www.appserver.example/" + item.teamLogo, logo);
		// A distance of 2500 is shown as "2.50km".
		distance.setText(String.format("%.2fkm", (item.distance) / 1000.0));
		
		// The total is wins plus draws plus losses, so 5 wins, 2 draws and 3 losses pass 10, 5 and
		// 3; draws appear only in the total.
		result.setText(context.getString(R.string.team_match_result, item.winNum + item.drawNum + item.loseNum, item.winNum, item.loseNum));
		
		return convertView;
	}
}
