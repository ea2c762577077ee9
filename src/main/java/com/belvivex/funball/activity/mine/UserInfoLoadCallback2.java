/*
 * Loads the user's detail into the session state and then fills MyUserInfoEditActivity: the tag
 * line, the tag grid, the birthday text and the background image.
 */
package com.belvivex.funball.activity.mine;

import com.belvivex.funball.R;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.adapter.RemovableListAdapter;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.model.UserTag;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;

class UserInfoLoadCallback2 extends ApiResponseHandler {

	final UserInfoLoader owner;
	
	UserInfoLoadCallback2(UserInfoLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		DialogUtils.dismissProgressDialog();
		// The lines below read their data from owner.activity.userInfo.
		UserSession.getInstance().loadState().parse(json);
		
		final String[] tagLine = owner.activity.userInfo.tagLine.split(" ");
		// tagText is set only when tagLine has at least two space-separated parts, and then only
		// to the first part. For example, "a b" gives "a", while a single word leaves the text
		// unchanged.
		if (tagLine.length > 1) {
			owner.activity.tagText.setText(tagLine[0]);
		}
		
		// Each tag string is wrapped in a new UserTag so that RemovableListAdapter can show it,
		// and a new list replaces any earlier one.
		owner.activity.extraList = new ArrayList<UserTag>();
		for (int i=0; i<owner.activity.userInfo.tagList.size(); i++) {
			final UserTag tag = new UserTag();
			tag.tagName = owner.activity.userInfo.tagList.get(i);
			owner.activity.extraList.add(tag);
		}
		
		owner.activity.listAdapter = new RemovableListAdapter(owner.activity.activityContext, 
				R.layout.tag_item_chosen, 
				owner.activity.extraList);
		owner.activity.featureGridView.setAdapter(owner.activity.listAdapter);
		
		// The first three birthday elements are joined with "/", so ["a","b","c"] becomes "a/b/c".
		// The array needs at least three entries.
		String date = owner.activity.userInfo.birthday[0] +
				"/" + owner.activity.userInfo.birthday[1] +
				"/" + owner.activity.userInfo.birthday[2];
		owner.activity.extraText.setText(date);
		ImageLoader2.displayImage(owner.activity.activityContext, 
				"http://www.ballapp.example/"+owner.activity.userInfo.bgPic, 
				owner.activity.backgroundImage);
	}

	@Override
	public void onError(String code, String msg) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(owner.activity.activityContext, msg);
	}

}
