/*
 * Handles the score dialog's cancel button by dismissing the dialog stored on the owning
 * ChallengeAdapter, doing nothing when none is stored.
 */
package com.belvivex.funball.adapter;

import android.view.View;

class DismissClickListener
  implements android.view.View.OnClickListener
{

  final ReplyDialogListener dialogListener;

  DismissClickListener(ReplyDialogListener replydialoglistener)
  {
    dialogListener = replydialoglistener;
  }

  @Override
  public void onClick(View view)
  {
    if (dialogListener.adapter.dialog != null)
    {
        dialogListener.adapter.dialog.dismiss();
    }
  }
}
