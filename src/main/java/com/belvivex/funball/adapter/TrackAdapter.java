/*
 * Binds NearbyUser2 entries to follow-list rows with avatar, gender icon, nickname, sign text and
 * distance. Tapping a row's click area hands that user and position to ShopClickListener, and
 * deleteTrack starts a RemoveShopTask for a given number and position. userInfo holds the
 * signed-in user loaded once at construction, and context, items and userInfo are package-visible
 * for those helpers.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.NearbyUser2;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class TrackAdapter
  extends ArrayAdapter
{
  Context context;
  ArrayList items;
  UserInfo userInfo;

  public TrackAdapter(Context context1, List list)
  {
	  super(context1, 1, list);
	  context = context1;
	  items = (ArrayList)list;
	  userInfo = UserSession.getInstance().loadState();
  }

  /**
   * Runs the task directly on the calling thread rather than handing it to another thread.
   */
  final void deleteTrack(String nbr,  int i)
  {
	  RemoveShopTask task = new RemoveShopTask(this, nbr, i);
	  task.run();
  }

  @Override
  public View getView(int position, View view, ViewGroup viewgroup)
  {
	  if (view == null)
	  {   
		  view = View.inflate(context, R.layout.list_item_follow_person, null);
	  }
	  NearbyUser2 user = (NearbyUser2)getItem(position);
      ImageView userIcon =  ViewHolder.getCachedView(view, R.id.row_avatar);
      ImageView genderIcon =  ViewHolder.getCachedView(view, R.id.gender_icon);
      TextView nickNameView = ViewHolder.getCachedView(view, R.id.row_nick);
      TextView signView = ViewHolder.getCachedView(view, R.id.sign_text);
      TextView distanceView = ViewHolder.getCachedView(view, R.id.row_distance);  
      View itemClickArea = ViewHolder.getCachedView(view, R.id.item_click_area);
      nickNameView.setText(user.nickName);
      signView.setText(user.sign);
      // Distance is always in kilometres with two decimals, e.g. 850 shows as 0.85km.
      distanceView.setText(String.format("%.2fkm", (double)user.distance / 1000D));
      ImageLoader2.displayImage(context, "http://www.ballclub.example/" + user.headPic, userIcon);
      genderIcon.setBackgroundResource(CommonUtil.getGenderAvatar(user.gender));
      itemClickArea.setOnClickListener(new ShopClickListener(this, user, position));
      return  view;
  }
}
