/*
 * Runnable, not an Android activity, that copies the uuid, photo path, image URL and typed sponsor
 * name from AddSponsorActivity into a SponsorData and submits it with addSponsor.
 */
package com.belvivex.funball.activity.league;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.SponsorData;

class SponsorSelectActivity implements Runnable {
	final AddSponsorActivity activity;

	SponsorSelectActivity(AddSponsorActivity activity) {
		this.activity = activity;
	}

	public void run() {
		SponsorData sd = new SponsorData();
		sd.uuid = activity.uuid;
		sd.sponsorBgPic = activity.photoPath;
		sd.sponsorBgSmallPic = activity.imageUrl;
		sd.sponsorName = activity.sponsorNameEdit.getText().toString();
		// The same SponsorData object is handed to the callback, so the reply handler sees exactly
		// what was sent.
		GatewayApi.getInstance().addSponsor(sd,
				new SponsorSelectCallback(this, sd), this);
	}
}
