/*
 * Lists ActivityMatch entries as two-sided rows with each side's nickname, sport and avatar, plus
 * either a recorded result with its winner or a not-ready label. Each row's action text opens a
 * score dialog through ReplyDialogListener; a submitted score goes through submitReply into
 * ReplyRequestTask and its ReplyCallback, which rewrites that row's text. The dialog field is
 * shared by those helpers so the cancel button and the success callback can dismiss the dialog
 * that was opened last.
 */
package com.belvivex.funball.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.ActivityMatch;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ChallengeAdapter
  extends ArrayAdapter
{
  Context context;
  /**
   * Most recently shown score dialog, set by ReplyDialogListener and dismissed by
   * DismissClickListener and ReplyCallback; null until a dialog is first opened.
   */
  Dialog dialog;
  private ArrayList items;
  /**
   * Signed-in user loaded once at construction; its userNbr is sent with each score submission.
   */
  UserInfo userInfo;
  
  public ChallengeAdapter(Context context1, List list)
  {
    super(context1, 1, list);
    items = (ArrayList)list;
    userInfo = UserSession.getInstance().loadState();
    context = context1;
  }

  /**
   * Calls run() directly, so the request starts on the calling thread; the caller shows the
   * progress dialog first so the callback can dismiss it.
   */
  final void submitReply(String reply,ActivityMatch challenge, TextView statusView)
  {
    (new ReplyRequestTask(this, reply,challenge,statusView)).run();
  }

  @Override
  public View getView(int position, View view, ViewGroup viewgroup)
  {
    ActivityMatch challenge = (ActivityMatch)getItem(position);
    if (view == null)
    {
        view = View.inflate(context, R.layout.match_list_item, null);
    }
    TextView parter1Name = ViewHolder.getCachedView(view, R.id.team_name1);
    TextView parter2Name = ViewHolder.getCachedView(view, R.id.team_name2);
    TextView parter1Sport = ViewHolder.getCachedView(view, R.id.team_sport1);
    TextView parter2Sport = ViewHolder.getCachedView(view, R.id.team_sport2);
    TextView actionView = ViewHolder.getCachedView(view, R.id.result_text);
    TextView resultView = ViewHolder.getCachedView(view, R.id.result_winner);
    ImageView parter1Avatar = ViewHolder.getCachedView(view, R.id.team_img1);
    ImageView parter2Avatar = ViewHolder.getCachedView(view, R.id.team_img2);
    
    // Both avatars are reset to the default before loading, so a reused row starts from the
    // default picture rather than the previous match's images.
    parter1Avatar.setImageResource(R.drawable.list_avatar_default);
    parter2Avatar.setImageResource(R.drawable.list_avatar_default);
 
    parter1Name.setText(challenge.parter1NickName);
    parter2Name.setText(challenge.parter2NickName);
    parter1Sport.setText(challenge.parter1SportTypeName);
    parter2Sport.setText(challenge.parter2SportTypeName);

    ImageLoader2.displayImage(context, "http://www.ballclub.example/" + challenge.parter1HeadPic, parter1Avatar);
    ImageLoader2.displayImage(context, "http://www.ballclub.example/" + challenge.parter2HeadPic, parter2Avatar);
    
    if (!CommonUtil.isNullOrEmpty(challenge.result))
    {
	actionView.setText(context.getString(R.string.result) + challenge.result);
	resultView.setVisibility(View.VISIBLE);
	String winnerName = "";
	// winnerNbr is compared with each side's number; if it matches neither, the winner text is
	// formatted with an empty name.
	if (challenge.parter1Nbr.equals(challenge.winnerNbr))
	{
	    winnerName = challenge.parter1NickName;
	} else
	if (challenge.parter2Nbr.equals(challenge.winnerNbr))
	{
	    winnerName = challenge.parter2NickName;
	}
	resultView.setText(context.getString(R.string.league_winner_text_format, winnerName));
    } else
    {
	resultView.setVisibility(View.GONE);
	actionView.setText(R.string.not_ready);
    }
    // A new listener is attached on every bind so the click refers to this position's match and
    // this row's text view.
    actionView.setOnClickListener(new ReplyDialogListener(this, challenge, actionView));
    return view;
  }
}
