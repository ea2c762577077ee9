/*
 * Submits a result from the five-field score dialog. The team name and score are sent as the
 * result, together with the time, referee and note.
 */
package com.belvivex.funball.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivex.funball.model.Match;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

class ScoreSubmitListener implements View.OnClickListener {
    final ScoreEditClickListener outer;
    private final EditText refereeInput;
    private final EditText remarkInput;
    private final TextView scoreView;
    private final EditText scoreInput;
    private final EditText teamNameInput;
    private final EditText timeInput;
    private final Match match;

    ScoreSubmitListener(ScoreEditClickListener outer, EditText teamNameInput, EditText scoreInput, EditText timeInput, EditText refereeInput, EditText remarkInput, Match match, TextView scoreView) {
        this.outer = outer;
        this.teamNameInput = teamNameInput;
        this.scoreInput = scoreInput;
        this.timeInput = timeInput;
        this.refereeInput = refereeInput;
        this.remarkInput = remarkInput;
        this.match = match;
        this.scoreView = scoreView;
    }

    @Override
    public void onClick(View v) {
        String teamName = this.teamNameInput.getText().toString();
        String score = this.scoreInput.getText().toString();
        String time = this.timeInput.getText().toString();
        String referee = this.refereeInput.getText().toString();
        String remark = this.remarkInput.getText().toString();
        // All five fields must be non-empty; if any one is empty, the click does nothing and the
        // dialog stays open so the user can correct it.
        if (!CommonUtil.isNullOrEmpty(teamName) && !CommonUtil.isNullOrEmpty(score) && !CommonUtil.isNullOrEmpty(time) && !CommonUtil.isNullOrEmpty(referee) && !CommonUtil.isNullOrEmpty(remark)&& !CommonUtil.isNullOrEmpty(teamName) && !CommonUtil.isNullOrEmpty(score)) {
            // Uses the same "name:score" form as the simple dialog, for example "Red:3-1".
            String result = teamName + ":" + score;
            // SubmitMatchCallback closes the progress dialog. SubmitMatchTask carries time,
            // referee and remark in the request's firstPrize, secondPrize and thirdPrize fields.
            DialogUtils.showProgressDialog(ScoreSubmitListener.this.outer.outer.context);
            ScoreSubmitListener.this.outer.outer.submitMatchResult(result, time, referee, remark, ScoreSubmitListener.this.match, ScoreSubmitListener.this.scoreView);
        }
    }
}
