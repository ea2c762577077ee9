/*
 * Shows one of three fixed layouts per string item: "circle", "team", or the meet layout for
 * anything else. No item data is bound into the views.
 */
package com.belvivex.funball.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvivex.funball.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends ArrayAdapter {

  private Context context;
  private ArrayList items;

  public CategoryAdapter(Context context, List items) {
    super(context, 1, items);
    this.context = context;
    // The cast throws ClassCastException if the caller passes a List that is not an ArrayList.
    this.items = (ArrayList) items;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    String category = (String) getItem(position);
    // The layout is chosen only when inflating; a recycled convertView is returned unchanged.
    if (convertView == null) {
			
			if(category.equals("circle")){
				convertView = View.inflate(context, R.layout.cir_addition_circle, null);
			}else if(category.equals("team")){
				convertView = View.inflate(context, R.layout.cir_addittion_team_add, null);
				
			}else{
				convertView = View.inflate(context, R.layout.cir_addition_meet, null);
			}
    }
    return convertView;
  }

}
