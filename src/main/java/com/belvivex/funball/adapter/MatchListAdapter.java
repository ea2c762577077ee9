/*
 * Shows each Match as a row with its two sides and a result line, and lets the user enter a result
 * by tapping that line. The tap opens a dialog through ScoreEditClickListener. Its submit
 * listeners call submitMatchResult, which runs a SubmitMatchTask, and that task's callback writes
 * the result back into the row and the Match. The dialog, matchType, round and userInfo fields are
 * shared with these helper classes through their outer references. setMatchType must be called
 * before any result line is tapped, because the click handler calls equals on matchType.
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
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.Match;
import com.belvivex.funball.model.Partner;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class MatchListAdapter extends ArrayAdapter {
    Context context;

    /**
     * Holds the dialog most recently opened from a row; the submit and dismiss listeners close it
     * through this field.
     */
    Dialog dialog;

    /**
     * This is the same list passed to super, and the constructor casts it, so callers must pass an
     * ArrayList.
     */
    private ArrayList items;

    String matchType;

    /**
     * The round number shown in the five-field result dialog.
     */
    int round;

    UserInfo userInfo;

    public MatchListAdapter(Context context, List categories) {
        super(context, 1, categories);
        this.items = (ArrayList) categories;
        // Loaded once here; SubmitMatchTask reads userNbr from it for every submission.
        this.userInfo = UserSession.getInstance().loadState();
        this.context = context;
    }

    final void submitMatchResult(String result, String matchTime, String referee,
                                 String remark, Match match, TextView resultTxt) {
        // Calls run directly, so the request starts on the calling thread and the reply arrives
        // through SubmitMatchCallback.
        new SubmitMatchTask(this, result, match, matchTime, referee, remark, resultTxt).run();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Match item = (Match) getItem(position);
        if (view == null) {
            view = View.inflate(getContext(), R.layout.match_list_item, null);
        }
        TextView t1Name = ViewHolder.getCachedView(view, R.id.team_name1);
        TextView t2Name = ViewHolder.getCachedView(view, R.id.team_name2);
        TextView t1Sport = ViewHolder.getCachedView(view, R.id.team_sport1);
        TextView t2Sport = ViewHolder.getCachedView(view, R.id.team_sport2);
        TextView t1desc1 = ViewHolder.getCachedView(view, R.id.team_desc_1);
        TextView t1desc2 = ViewHolder.getCachedView(view, R.id.team_desc_2);
        TextView t2desc1 = ViewHolder.getCachedView(view, R.id.team_desc_3);
        TextView t2desc2 = ViewHolder.getCachedView(view, R.id.team_desc_4);
        ImageView t1ProfileImg = ViewHolder.getCachedView(view, R.id.team_img1);
        ImageView t2ProfileImg = ViewHolder.getCachedView(view, R.id.team_img2);
        View team1Summary = ViewHolder.getCachedView(view, R.id.team1_summary);
        View team2Summary = ViewHolder.getCachedView(view, R.id.team2_summary);
        View team1Desc = ViewHolder.getCachedView(view, R.id.team1_desc);
        View team2Desc = ViewHolder.getCachedView(view, R.id.team2_desc);
        TextView resultTxt = ViewHolder.getCachedView(view, R.id.result_text);
        TextView resultWinner = ViewHolder.getCachedView(view, R.id.result_winner);
        // Both images are reset first because recycled rows may still show an earlier match's
        // pictures.
        t1ProfileImg.setImageResource(R.drawable.anonymous_profile);
        t2ProfileImg.setImageResource(R.drawable.anonymous_profile);
        // With no partner number, this side shows its description instead. parter1Desc must
        // contain a space, and its first two space-separated pieces fill the two lines, so "A B"
        // shows "A" and "B".
        if (CommonUtil.isNullOrEmpty(item.parter1Nbr)) {
            t1Name.setText(R.string.not_ready);
            team1Summary.setVisibility(View.GONE);
            team1Desc.setVisibility(View.VISIBLE);
            String[] parts = item.parter1Desc.split(" ");
            t1desc1.setText(parts[0]);
            t1desc2.setText(parts[1]);
        } else {
            team1Summary.setVisibility(View.VISIBLE);
            team1Desc.setVisibility(View.GONE);
            Partner p1 = item.parter1Summary;
            t1Name.setText(p1.nickName);
            t1Sport.setText(p1.sportsTypeDesc);
            ImageLoader2.displayImage(getContext(), "http://www.appserver.example/" + p1.pic, t1ProfileImg);
        }
        if (CommonUtil.isNullOrEmpty(item.parter2Nbr)) {
            t2Name.setText(R.string.not_ready);
            team2Summary.setVisibility(View.GONE);
            team2Desc.setVisibility(View.VISIBLE);
            String[] parts = item.parter2Desc.split(" ");
            t2desc1.setText(parts[0]);
            t2desc2.setText(parts[1]);
        } else {
            team2Summary.setVisibility(View.VISIBLE);
            team2Desc.setVisibility(View.GONE);
            Partner p2 = item.parter2Summary;
            t2Name.setText(p2.nickName);
            t2Sport.setText(p2.sportsTypeDesc);
            ImageLoader2.displayImage(getContext(), "http://www.appserver.example/" + p2.pic, t2ProfileImg);
        }
        String result;
        if (!CommonUtil.isNullOrEmpty(item.result)) {
            result =  context.getString(R.string.result)  +item.result;
            resultTxt.setText(result);
            resultWinner.setVisibility(View.VISIBLE);
            result = "";
            // The winner label shows the nickname of whichever side's number equals winnerNbr, or
            // an empty name when neither side matches.
            if (item.parter1Nbr.equals(item.winnerNbr)) {
                result = item.parter1Summary.nickName;
            } else if (item.parter2Nbr.equals(item.winnerNbr)) {
                result = item.parter2Summary.nickName;
            }
            resultWinner.setText(context.getString(R.string.league_winner_text_format, result));

        } else {
            resultWinner.setVisibility(View.GONE);
            resultTxt.setText(R.string.not_ready);
        }
        // A fresh listener is attached on each bind so that a recycled row edits its current
        // Match.
        resultTxt.setOnClickListener(new ScoreEditClickListener(this, item, resultTxt));
        return view;
    }
}
