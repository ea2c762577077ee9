/*
 * Opens the circle detail screen when a team's grid photo is tapped, passing the team's number
 * under the key "circleNbr".
 */
package com.belvivex.funball.activity.mine;

import android.content.Intent;
import android.view.View;

import com.belvivex.funball.activity.circle.CircleDetailActivity;
import com.belvivex.funball.model.TeamDetail;

class CirclePhotoClickListener implements View.OnClickListener {

    final PhotoLoadCallback owner;
    private final TeamDetail circle;

    CirclePhotoClickListener(PhotoLoadCallback owner, TeamDetail team) {
        this.owner = owner;
        this.circle = team;
    }

    @Override
    public void onClick(View v) {
        // The chain owner.owner.owner goes from the photo callback through its task to the
        // user-info activity, which supplies the context and starts the screen.
        Intent intent = new Intent(owner.owner.owner.activityContext, CircleDetailActivity.class);
        intent.putExtra("circleNbr", circle.nbr);
        owner.owner.owner.startActivity(intent);
    }

}
