/*
 * Opens AlbumActivity with the full-size image URLs of every photo in one comment when any cell of
 * that comment's photo grid in ActivityFeedAdapter is tapped.
 */
package com.belvivex.funball.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvivex.funball.activity.AlbumActivity;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.model.Comment;

import java.util.ArrayList;

class AlbumClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    private final Comment comment;
    final ActivityFeedAdapter feedAdapter;

    AlbumClickListener(ActivityFeedAdapter activityfeedadapter, Comment comment)
    {
        feedAdapter = activityfeedadapter;
        this.comment = comment;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Builds the URL list in album order from each image's originalAddress. The tapped
        // position i is not sent to the album screen.
        ArrayList arraylist = new ArrayList();
        for(int j = 0; j < comment.albumImages.size(); j++)
            arraylist.add("http://www.ballclub.example/" + ((AlbumImage)comment.albumImages.get(j)).originalAddress);

        Intent intent = new Intent(feedAdapter.activity, AlbumActivity.class);
        // The raw ArrayList resolves to the Serializable overload of putExtra, which is how the
        // list is carried under the "photoUrls" key.
        intent.putExtra("photoUrls", arraylist);
        feedAdapter.activity.startActivity(intent);
    }
}
