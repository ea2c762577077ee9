/*
 * Shows AlbumImage thumbnails in item_album_photo cells, reusing recycled views and taking the
 * context from ArrayAdapter.getContext instead of a field. Unlike AvatarAdapter, it passes no
 * extra argument to ImageLoader2, and the resource id given to super is not used.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.ImageLoader2;

import java.util.List;

public class PhotoAdapter2 extends ArrayAdapter
{
    public PhotoAdapter2(Context context, List list)
    {
        super(context, 1, list);
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
            view = View.inflate(getContext(), R.layout.item_album_photo, null);
        AlbumImage albumimage = (AlbumImage)getItem(i);
        ImageView imageview = ViewHolder.getCachedView(view, R.id.album_photo);
        ImageLoader2.displayImage(getContext(), "http://www.ballclub.example/" + albumimage.thumbnailAddress, imageview);
        return view;
    }
}
