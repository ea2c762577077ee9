/*
 * Validates and submits the score dialog's two text fields when its positive button is tapped.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivex.funball.model.ActivityMatch;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class ReplySubmitListener
  implements android.view.View.OnClickListener
{

  final ReplyDialogListener dialogListener;
  private final EditText nameInput;
  private final EditText messageInput;
  private final ActivityMatch challenge;
  private final TextView statusView;

  ReplySubmitListener(ReplyDialogListener replydialoglistener, EditText edittext, EditText edittext1, ActivityMatch challenge1, TextView textview)
  {
    dialogListener = replydialoglistener;
    nameInput = edittext;
    messageInput = edittext1;
    challenge = challenge1;
    statusView = textview;
  }

  @Override
  public void onClick(View view)
  {
    String s = nameInput.getText().toString();
    String s1 = messageInput.getText().toString();
    // Both fields must be non-empty; otherwise the tap does nothing and the dialog stays open.
    // Inputs 3 and 1 are sent as the single string 3:1, after a progress dialog is shown for
    // ReplyCallback to dismiss.
    if (!CommonUtil.isNullOrEmpty(s) && !CommonUtil.isNullOrEmpty(s1))
    {
        String s2 = s + ":" + s1;
        DialogUtils.showProgressDialog(dialogListener.adapter.context);
        dialogListener.adapter.submitReply(s2, challenge, statusView);
    }
  }
}
