/*
 * After the server accepts the chosen sponsor, returns it to the calling screen as an
 * ActivityBanner and closes the selection screen.
 */
package com.belvivex.funball.activity.league;

import android.content.Intent;

import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.api.model.SponsorData;
import com.belvivex.funball.model.ActivityBanner;
import com.belvivex.funball.util.DialogUtils;

class SponsorSelectCallback extends ApiResponseHandler
{
	final SponsorSelectActivity activity;
	/**
	 * The sponsor is captured at construction because the reply body is not read; the banner is
	 * built from this object.
	 */
	private final SponsorData sponsor;

	SponsorSelectCallback(SponsorSelectActivity activity, SponsorData sponsor)
	{
		this.activity = activity;
		this.sponsor = sponsor;
	}

	@Override
	public void onResult(String json)
	{
		DialogUtils.dismissProgressDialog();
		
		Intent intent = new Intent();
		ActivityBanner banner = new ActivityBanner();
		banner.sponsorName = sponsor.sponsorName;
		banner.bgPic = sponsor.sponsorBgPic;
		banner.bgSmallPic = sponsor.sponsorBgSmallPic;
		
		intent.putExtra("SponsorVO", banner);
		// Result code 10 carries the banner under SponsorVO, the same code SaveLeagueCallback uses
		// for its edit result.
		activity.activity.setResult(10, intent);
		activity.activity.finish();
	}

	@Override
	public void onError(String errorCode, String error)
	{
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(activity.activity.activityContext, error);
	}
}
