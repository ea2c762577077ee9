/*
 * Returns the same placeholder layout for every position and never reads the items. The list
 * therefore shows one placeholder row per element of the supplied list, reusing recycled views.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvivex.funball.R;

import java.util.ArrayList;
import java.util.List;

public class PlaceholderAdapter extends ArrayAdapter
{
    private Context context;
    private ArrayList items;

    public PlaceholderAdapter(Context context1, List list)
    {
        super(context1, 1, list);
        context = context1;
        items = (ArrayList)list;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
            view = View.inflate(context, R.layout.list_item_placeholder, null);
        return view;
    }
}
