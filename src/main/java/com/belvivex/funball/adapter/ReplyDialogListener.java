package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
    View view1 = View.inflate(adapter.context, 0x7f030081, null);
    EditText nameInput = (EditText)view1.findViewById(0x7f0a015d);
    EditText recordInput = (EditText)view1.findViewById(0x7f0a015e);
    TextView againstLabel = (TextView)view1.findViewById(0x7f0a015c);
    againstLabel.setText(adapter.context.getString(0x7f080164, new Object[] {
        challenge.parter1NickName, challenge.parter2NickName
    }));
    view1.findViewById(0x7f0a00c6).setOnClickListener(new ReplySubmitListener(this, nameInput, recordInput,challenge, statusView));
    view1.findViewById(0x7f0a013d).setOnClickListener(new DismissClickListener(this));
    adapter.dialog = DialogUtils.showDialog(adapter.context, view1);
  }
}
