/*
 * Opens the score dialog when a match row's action text is tapped. It inflates score_dialog,
 * titles it with both sides' nicknames, wires the positive button to ReplySubmitListener and the
 * negative button to DismissClickListener, then stores the shown dialog on the adapter. Storing it
 * is what lets the cancel handler and ReplyCallback dismiss it later; a second tap replaces the
 * stored reference with the new dialog.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.ActivityMatch;
import com.belvivex.funball.util.DialogUtils;

class ReplyDialogListener
  implements android.view.View.OnClickListener
{

  final ChallengeAdapter adapter;
  private final ActivityMatch challenge;
  private final TextView statusView;

  ReplyDialogListener(ChallengeAdapter adapter1, ActivityMatch challenge1, TextView textview)
  {
    adapter = adapter1;
    challenge = challenge1;
    statusView = textview;
  }

  @Override
  public void onClick(View view)
  {
    View view1 = View.inflate(adapter.context, R.layout.score_dialog, null);
    EditText nameInput = (EditText)view1.findViewById(R.id.team_name);
    EditText recordInput = (EditText)view1.findViewById(R.id.score);
    TextView againstLabel = (TextView)view1.findViewById(R.id.message_title);
    againstLabel.setText(adapter.context.getString(R.string.llf_score_title, challenge.parter1NickName, challenge.parter2NickName));
    view1.findViewById(R.id.positive).setOnClickListener(new ReplySubmitListener(this, nameInput, recordInput,challenge, statusView));
    view1.findViewById(R.id.negative).setOnClickListener(new DismissClickListener(this));
    adapter.dialog = DialogUtils.showDialog(adapter.context, view1);
  }
}
