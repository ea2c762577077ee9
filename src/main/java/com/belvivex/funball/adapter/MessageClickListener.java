/*
 * Handles a tap on a message row's delete button: it shows a progress dialog on the list activity
 * and asks the adapter to delete the message by its senderNbr at the position captured when the
 * row was bound.
 */
package com.belvivex.funball.adapter;

import android.view.View;

import com.belvivex.funball.model.Message3;
import com.belvivex.funball.util.DialogUtils;

class MessageClickListener
  implements android.view.View.OnClickListener
{

  final MessageListAdapter adapter;
  private final Message3 message;
  private final int position;

  MessageClickListener(MessageListAdapter messagelistadapter, Message3 message1, int i)
  {
    adapter = messagelistadapter;
    message = message1;
    position = i;
  }

  @Override
  public void onClick(View view)
  {
    DialogUtils.showProgressDialog(adapter.activity);
    adapter.deleteMessage(message.senderNbr, position);
  }
}
