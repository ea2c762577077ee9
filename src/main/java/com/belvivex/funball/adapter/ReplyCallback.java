/*
 * Completes a score submission. On success it hides the progress dialog and the adapter's score
 * dialog, writes the result label plus the submitted score into the row's text view, and stores
 * the score on the ActivityMatch so later binds show it. On error it hides the progress dialog and
 * toasts the second argument.
 */
package com.belvivex.funball.adapter;

import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.model.ActivityMatch;
import com.belvivex.funball.util.DialogUtils;

class ReplyCallback extends ApiResponseHandler
{

  final ReplyRequestTask task;
  private final TextView statusView;
  private final String reply;
  private final ActivityMatch challenge;

  ReplyCallback(ReplyRequestTask replyrequesttask, TextView textview, String s,ActivityMatch challenge1)
  {
    task = replyrequesttask;
    statusView = textview;
    reply = s;
    challenge = challenge1;
  }

  @Override
  public void onResult(String s)
  {
    DialogUtils.dismissProgressDialog();
    if (task.adapter.dialog != null)
    {
        task.adapter.dialog.dismiss();
    }
    statusView.setText(task.adapter.context.getString(R.string.result) + reply);
    challenge.result = reply;
  }

  @Override
  public void onError(String s, String s1)
  {
    DialogUtils.dismissProgressDialog();
    DialogUtils.showToastText(task.adapter.context, s1);
  }
}
