/*
 * Shows AlbumImage thumbnails, reusing recycled cells and looking up the image view through
 * ViewHolder. Each cell loads thumbnailAddress under the fixed server prefix, with the extra
 * argument 30 passed to ImageLoader2. The resource id given to the super constructor is not used,
 * because getView inflates photo_item itself.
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

public class AvatarAdapter extends ArrayAdapter
{
    private Context context;

    public AvatarAdapter(Context context1, List list)
    {
        super(context1, 1, list);
        context = context1;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
            view = View.inflate(context, R.layout.photo_item, null);
        AlbumImage albumimage = (AlbumImage)getItem(i);
        ImageView imageview = ViewHolder.getCachedView(view, R.id.activity_photo);
        ImageLoader2.displayImage(context, "http://www.ballclub.example/" + albumimage.thumbnailAddress, imageview, 30);
        return view;
    }
}
