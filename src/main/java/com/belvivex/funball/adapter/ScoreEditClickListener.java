/*
 * Opens the result-entry dialog for one match when its result line is tapped, choosing one of two
 * layouts by the adapter's matchType. One layout collects team name, score, time, referee and a
 * note, and shows the round; the other collects only team name and score. Each layout's buttons
 * get matching submit and dismiss listeners. The shown dialog is stored on the adapter so that
 * those listeners and the submit callback can close it.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.model.Match;
import com.belvivex.funball.util.DialogUtils;

class ScoreEditClickListener implements View.OnClickListener {
    final MatchListAdapter outer;
    private final Match match;
    private final TextView scoreView;

    ScoreEditClickListener(MatchListAdapter outer, Match match, TextView scoreView) {
        this.outer = outer;
        this.match = match;
        this.scoreView = scoreView;
    }

    @Override
    public void onClick(View v) {
        View view;
        TextView t2;
        // matchType must already be set on the adapter, since equals is called on it; only the
        // literal compared here selects the five-field layout.
        if (this.outer.matchType.equals("决赛")) {
            EditText e2;
            EditText e3;
            EditText e4;
            EditText e5;
            view = View.inflate(this.outer.context, R.layout.llf_score_dialog, null);
            EditText e = (EditText) view.findViewById(R.id.team_name);
            e2 = (EditText) view.findViewById(R.id.score);
            e3 = (EditText) view.findViewById(R.id.match_time);
            e4 = (EditText) view.findViewById(R.id.referee);
            e5 = (EditText) view.findViewById(R.id.note);
            TextView t = (TextView) view.findViewById(R.id.message_title);
            t2 = (TextView) view.findViewById(R.id.round);
            // Both partner summaries must be present, because their nicknames build the title.
            t.setText(this.outer.context.getString(R.string.llf_score_title, match.parter1Summary.nickName, match.parter2Summary.nickName));
            // Shows the adapter's round field, which is set through setRound.
            t2.setText(this.outer.context.getString(R.string.llf_score_round, this.outer.round));
            view.findViewById(R.id.positive).setOnClickListener(new ScoreSubmitListener(this, e, e2, e3, e4, e5, match, scoreView));
            view.findViewById(R.id.negative).setOnClickListener(new ScoreDialogDismissListener(this));
        } else {
            view = View.inflate(this.outer.context, R.layout.score_dialog, null);
            EditText e2 = (EditText) view.findViewById(R.id.team_name);
            EditText e3 = (EditText) view.findViewById(R.id.score);
            t2 = (TextView) view.findViewById(R.id.message_title);
            t2.setText(this.outer.context.getString(R.string.llf_score_title, match.parter1Summary.nickName, match.parter2Summary.nickName));
            view.findViewById(R.id.positive).setOnClickListener(new NameEditSubmitListener(this, e2, e3, match, scoreView));
            view.findViewById(R.id.negative).setOnClickListener(new NameEditDismissListener(this));
        }
        this.outer.dialog = DialogUtils.showDialog(this.outer.context, view);
    }
}
