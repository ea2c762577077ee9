/*
 * Receives the outcome of a message deletion. On success it hides the progress dialog, removes the
 * entry at the position captured at bind time, refreshes the list and closes the activity's swipe
 * menus; on error it hides the dialog and toasts the second argument.
 */
package com.belvivex.funball.adapter;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.util.DialogUtils;

class MessageDeleteCallback extends ApiResponseHandler
{

  final MessageDeleteTask task;
  private final int position;

  MessageDeleteCallback(MessageDeleteTask messagedeletetask, int i)
  {
    task = messagedeletetask;
    position = i;
  }

  @Override
  public void onResult(String s)
  {
    DialogUtils.dismissProgressDialog();
    task.adapter.items.remove(position);
    task.adapter.notifyDataSetChanged();
    task.adapter.activity.closeSwipeMenus();
  }

  @Override
  public void onError(String s, String s1)
  {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(task.adapter.getContext(), s1);
  }
}
