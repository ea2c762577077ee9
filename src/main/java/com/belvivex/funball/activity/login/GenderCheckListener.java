/*
 * Keeps PerfectInfoActivity's gender field in step with the gender radio group;
 * SubmitPerfectInfoTask later reads that field for the form.
 */
package com.belvivex.funball.activity.login;

import android.widget.RadioGroup;

import com.belvivex.funball.R;

class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {

    final PerfectInfoActivity activity;

    GenderCheckListener(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id is stored as "FEMALE", including -1 when the group's check is cleared.
        if (checkedId == R.id.gender_male) {
            activity.gender = "MALE";
        } else {
            activity.gender = "FEMALE";
        }

    }

}
