/*
 * Fills the profile's circle grid from the first page of circles the user created. Each returned
 * circle shows its name and logo in the next grid slot and opens its detail screen on tap. The
 * grid caption shows the total count.
 */
package com.belvivex.funball.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.TeamList;
import com.belvivex.funball.model.TeamDetail;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

class PhotoLoadCallback extends ApiResponseHandler {

    final PhotoLoadTask owner;

    PhotoLoadCallback(PhotoLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String result) {
        TeamList teams = new TeamList();
        teams.parseTeams(result);
        for (int i = 0; i < teams.teams.size(); i++) {
            TeamDetail item = (TeamDetail) teams.teams.get(i);
            // Slot i of gridTexts and gridIcons is used for the i-th circle; slots past the
            // returned count are not touched and keep their earlier visibility.
            TextView textView = (TextView) owner.owner.gridTexts.get(i);
            ImageView imageView = (ImageView) owner.owner.gridIcons.get(i);
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            textView.setText(item.teamName);
            // The logo path from the reply is appended to a fixed server base URL.
            ImageLoader2.displayImage(owner.owner.activityContext, "http://www.sports-server.example/" + item.teamLogo, imageView);
            imageView.setOnClickListener(new CirclePhotoClickListener(this, item));
        }

        // The caption shows totalRows, the full count, not the number of slots filled.
        owner.owner.gridText.setText(teams.totalRows + "");
    }

    @Override
    public void onError(String code, String message) {
        DialogUtils.showToastText(owner.owner.activityContext, message);
    }
}
