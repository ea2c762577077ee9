/*
 * Handles a tap by removing the item at the captured position from DragGridAdapter2's items and
 * refreshing that adapter. No server call is made.
 */
package com.belvivex.funball.adapter;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {

    final DragGridAdapter2 adapter;
    private final int position;

    RemoveItemClickListener(DragGridAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }

}
