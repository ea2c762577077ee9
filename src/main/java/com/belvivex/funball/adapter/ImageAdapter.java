/*
 * Shows each ActivityBanner as one image cell: a given row view is reused, otherwise
 * item_banner_image is inflated, and the banner's bgSmallPic path is appended to the fixed server
 * prefix and loaded into the image through ImageLoader2 with an extra argument of 30.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.ActivityBanner;
import com.belvivex.funball.util.ImageLoader2;

import java.util.List;

public class ImageAdapter
  extends ArrayAdapter
{
  private Context context;

  public ImageAdapter(Context context1, List list)
  {
    super(context1, 1, list);
    context = context1;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewgroup)
  {
    if (view == null)
    {
        view = View.inflate(context, R.layout.item_banner_image, null);
    }
    ActivityBanner banner = (ActivityBanner)getItem(position);
    ImageView bannerImage = ViewHolder.getCachedView(view, R.id.activity_photo);
    ImageLoader2.displayImage(context, "http://www.ballclub.example/" + banner.bgSmallPic, bannerImage, 30);
    return view;
  }
}
