/*
 * Feeds a draggable photo grid: one cell per AlbumImage plus a trailing placeholder cell with the
 * default photo and no remove button. Dragging calls moveItem, which reorders the backing list and
 * hides the cell at the drop target until clearDragState resets it. The first image cell bound
 * gets its thumbnail through ImageLoader2; later cells look up bitmapCache by URL and, on a miss,
 * load through ImageLoader with a BlurImageLoadingListener.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.view.draggridview.BaseDragAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DragGridAdapter2 extends BaseDragAdapter
{
  private Context context;
  /**
   * Position of the cell being dragged, hidden in getView; -1 means no drag in progress.
   */
  private int dragPosition;
  /**
   * True until the first image cell is bound; it flips once for the adapter's lifetime, not once
   * per pass over the grid.
   */
  private boolean firstLoad;
  ArrayList items;
  
  HashMap bitmapCache;
  
  public DragGridAdapter2(Context context1, List list)
  {
    super(context1, 1, list);
    dragPosition = -1;
    firstLoad = true;
    bitmapCache = new HashMap();
    items = (ArrayList)list;
    context = context1;
  }

  @Override
  public void clearDragState()
  {
    dragPosition = -1;
    notifyDataSetChanged();
  }

  @Override
  public void moveItem(int from, int to)
  {
    // Inserts first, then removes the old entry, offsetting indices for the shift. From 1 to 3 on
    // [A,B,C,D]: add at 4 gives [A,B,C,D,B], removing 1 gives [A,C,D,B]. From 3 to 1: add at 1
    // gives [A,D,B,C,D], removing 4 gives [A,D,B,C].
    dragPosition = to;
    AlbumImage album = (AlbumImage)getItem(from);
    if (from < to)
    {
      items.add(to + 1, album);
      items.remove(from);
    } else
    {
      items.add(to, album);
      items.remove(from + 1);
    }
    notifyDataSetChanged();
  }

  // One extra cell at the end for the add button
  @Override
  public int getCount()
  {
    return items != null ? 1 + items.size() : 1;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewgroup)
  {
    view = LayoutInflater.from(context).inflate(R.layout.photo_edit_item, null);
    ImageView image = (ImageView)view.findViewById(R.id.activity_photo);
    ImageView remove = (ImageView)view.findViewById(R.id.clear_image);
    if (position == dragPosition)
    {
      image.setVisibility(View.INVISIBLE);
      remove.setVisibility(View.INVISIBLE);
    } else
    {
      image.setVisibility(View.VISIBLE);
      remove.setVisibility(View.VISIBLE);
    }
    
    // A position equal to the list size is the placeholder cell with no item behind it, so getItem
    // is only reached for real images; with a null list the single cell is the placeholder.
    if (items != null && position != items.size())
    {
      remove.setVisibility(View.VISIBLE);
      remove.setOnClickListener(new RemoveItemClickListener(this, position));
      String s = "http://www.ballclub.example/" + ((AlbumImage)getItem(position)).thumbnailAddress;
      if (firstLoad)
      {
	    ImageLoader2.displayImage(context, s, image);
	    firstLoad = false;
      } else
      {
	    Bitmap bitmap = (Bitmap)bitmapCache.get(s);
	    if (bitmap == null)
	    {
	        ImageLoader.getInstance().loadImage(s, new BlurImageLoadingListener(this, s, image));
	    } else
	    {
	        image.setImageBitmap(bitmap);
	    }
      }
    } else
  {
        image.setImageResource(R.drawable.default_activity_photo);
        remove.setVisibility(View.GONE);
  }
    return view;
  }
}
