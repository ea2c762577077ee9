/*
 * When a photo item is tapped, opens AlbumActivity with the full-size addresses of the loaded
 * appointment's album images.
 */
package com.belvivex.funball.activity.appoint;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.AlbumActivity;
import com.belvivex.funball.model.AlbumImage;

import java.util.ArrayList;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

  final AppointDetailActivity activity;

  PhotoItemClickListener(AppointDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Every image is passed in album order, and each original address is prefixed with a fixed
    // host.
    ArrayList<String> photoUrls = new ArrayList<>();
    for (int index=0; index < activity.appoint.albumImages.size(); index++) {
      AlbumImage item = (AlbumImage) activity.appoint.albumImages.get(index);
      photoUrls.add("http://www.ballclub.example/" + item.originalAddress);
    }
    Intent intent = new Intent(activity.activityContext, AlbumActivity.class);
    // putExtra takes the ArrayList as a Serializable extra under the key photoUrls.
    intent.putExtra("photoUrls", photoUrls);
    activity.startActivity(intent);
  }

}
