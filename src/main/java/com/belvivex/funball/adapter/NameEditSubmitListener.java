/*
 * Submits a match result from the simple score dialog, which asks only for a team name and a
 * score.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivex.funball.model.Match;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class NameEditSubmitListener implements View.OnClickListener {
    final ScoreEditClickListener outer;
    private final TextView scoreView;
    private final EditText scoreInput;
    private final EditText teamNameInput;
    private final Match match;

    NameEditSubmitListener(ScoreEditClickListener outer, EditText teamNameInput, EditText scoreInput, Match match, TextView scoreView) {
        this.outer = outer;
        this.teamNameInput = teamNameInput;
        this.scoreInput = scoreInput;
        this.match = match;
        this.scoreView = scoreView;
    }

    @Override
    public void onClick(View v) {
        String teamName = this.teamNameInput.getText().toString();
        String score = this.scoreInput.getText().toString();
        // Both fields must be non-empty; otherwise the click does nothing and the dialog stays
        // open.
        if (!CommonUtil.isNullOrEmpty(teamName) && !CommonUtil.isNullOrEmpty(score)&& !CommonUtil.isNullOrEmpty(teamName)
                && !CommonUtil.isNullOrEmpty(score)) {
            // Joins the name and score with a colon, so "Red" and "3-1" become "Red:3-1".
            String result = teamName + ":" + score;
            // SubmitMatchCallback dismisses the progress dialog shown here on both success and
            // error. Time, referee and remark are sent as empty strings.
            DialogUtils.showProgressDialog(NameEditSubmitListener.this.outer.outer.context);
            NameEditSubmitListener.this.outer.outer.submitMatchResult(result, "", "", "", NameEditSubmitListener.this.match, NameEditSubmitListener.this.scoreView);
        }
    }
}
