/*
 * Opens AlbumActivity when a photo in a comment's grid is tapped. It passes the full-size URLs of
 * all of that comment's images, not just the tapped one.
 */
package com.belvivex.funball.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.AlbumActivity;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.model.Comment;

import java.util.ArrayList;

class AlbumClickListener2 implements AdapterView.OnItemClickListener {

	final ActivityAdapter2 adapter;
	private final Comment comment;

	AlbumClickListener2(ActivityAdapter2 adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        // The URLs are built in album order by appending each originalAddress to the site root and
        // are sent under "photoUrls". The tapped position is not passed on.
        ArrayList urlList = new ArrayList();
		for (int i = 0; i < comment.albumImages.size(); i++) {
			AlbumImage image = (AlbumImage) comment.albumImages.get(i);
			String url = "http://www.sportsapp.example/" + image.originalAddress;
			urlList.add(url);
		}

		Intent intent = new Intent(adapter.activity, AlbumActivity.class);
		intent.putExtra("photoUrls", urlList);

		adapter.activity.startActivity(intent);
	}

}
