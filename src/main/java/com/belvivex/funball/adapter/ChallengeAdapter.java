package com.belvivex.funball.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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
  Dialog dialog;
  private ArrayList items;
  UserInfo userInfo;
  
  public ChallengeAdapter(Context context1, List list)
  {
    super(context1, 1, list);
    items = (ArrayList)list;
    userInfo = UserSession.getInstance().loadState();
    context = context1;
  }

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
        view = View.inflate(context, 0x7f0300c9, null);
    }
    TextView parter1Name = (TextView) ViewHolder.getCachedView(view, 0x7f0a0202);
    TextView parter2Name = (TextView) ViewHolder.getCachedView(view, 0x7f0a0209);
    TextView parter1Sport = (TextView) ViewHolder.getCachedView(view, 0x7f0a0204);
    TextView parter2Sport = (TextView) ViewHolder.getCachedView(view, 0x7f0a020b);
    TextView actionView = (TextView) ViewHolder.getCachedView(view, 0x7f0a0211);
    TextView resultView = (TextView) ViewHolder.getCachedView(view, 0x7f0a0210);
    ImageView parter1Avatar = (ImageView) ViewHolder.getCachedView(view, 0x7f0a0201);
    ImageView parter2Avatar = (ImageView) ViewHolder.getCachedView(view, 0x7f0a0208);
    
    parter1Avatar.setImageResource(0x7f02002d);
    parter2Avatar.setImageResource(0x7f02002d);
 
    parter1Name.setText(challenge.parter1NickName);
    parter2Name.setText(challenge.parter2NickName);
    parter1Sport.setText(challenge.parter1SportTypeName);
    parter2Sport.setText(challenge.parter2SportTypeName);

    ImageLoader2.displayImage(context, (new StringBuilder("http://www.ballclub.example/")).append(challenge.parter1HeadPic).toString(), parter1Avatar);
    ImageLoader2.displayImage(context, (new StringBuilder("http://www.ballclub.example/")).append(challenge.parter2HeadPic).toString(), parter2Avatar);
    
    if (!CommonUtil.isNullOrEmpty(challenge.result))
    {
	actionView.setText((new StringBuilder(String.valueOf(context.getString(0x7f080165)))).append(challenge.result).toString());
	resultView.setVisibility(View.VISIBLE);
	String s1 = "";
	if (challenge.parter1Nbr.equals(challenge.winnerNbr))
	{
	    s1 = challenge.parter1NickName;
	} else
	if (challenge.parter2Nbr.equals(challenge.winnerNbr))
	{
	    s1 = challenge.parter2NickName;
	}
	resultView.setText(context.getString(0x7f08019b, new Object[] {
		s1
	    }));
    } else
    {
	resultView.setVisibility(View.GONE);
	actionView.setText(0x7f08015b);
    }
    actionView.setOnClickListener(new ReplyDialogListener(this, challenge, actionView));
    return view;
  }
}
