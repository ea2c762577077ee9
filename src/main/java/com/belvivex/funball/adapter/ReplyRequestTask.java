/*
 * Builds and sends the request that records a match score from the signed-in user, the activity
 * and schedule numbers of the ActivityMatch and the reply text; ReplyCallback handles the answer.
 */
package com.belvivex.funball.adapter;

import android.widget.TextView;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.MatchSubmitRequest;
import com.belvivex.funball.model.ActivityMatch;

class ReplyRequestTask
  implements Runnable
{

  final ChallengeAdapter adapter;
  private final String reply;
  private final ActivityMatch challenge;
  private final TextView statusView;

  ReplyRequestTask(ChallengeAdapter adapter1, String s,ActivityMatch challenge1,TextView textview)
  {
    adapter = adapter1;
    reply = s;
    challenge = challenge1;
    statusView = textview;
  }

  @Override
  public void run()
  {
    MatchSubmitRequest matchsubmitrequest = new MatchSubmitRequest();
    matchsubmitrequest.currentUserNbr = adapter.userInfo.userNbr;
    matchsubmitrequest.result = reply;
    matchsubmitrequest.activityNbr = challenge.activityNbr;
    matchsubmitrequest.scheduleNbr = challenge.nbr;
    matchsubmitrequest.type = "round";
    // Both side numbers are joined with a dollar sign, so sides 11 and 22 are sent as 11$22.
    matchsubmitrequest.parterNbr = challenge.parter1Nbr + "$" + challenge.parter2Nbr;
    GatewayApi.getInstance().sureScheduleResult(matchsubmitrequest, new ReplyCallback(this, statusView, reply,challenge), this);
  }
}
