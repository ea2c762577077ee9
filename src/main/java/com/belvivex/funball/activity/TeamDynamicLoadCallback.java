package com.belvivex.funball.activity;

import com.belvivex.funball.adapter.PhotoAdapter2;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.response.model.DynamicItem;
import com.belvivex.funball.util.DialogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TeamDynamicLoadCallback extends ApiResponseHandler {

	final TeamDynamicLoadTask task;

	TeamDynamicLoadCallback(TeamDynamicLoadTask task) {
		this.task = task;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissProgressDialog();
		task.activity.dynamics = new ArrayList();
		try {
			JSONArray array = new JSONObject(result).optJSONObject("D").optJSONArray("albumImageVOs");
			for (int i = 0; array != null && i < array.length(); i++) {
				DynamicItem item = new DynamicItem();
				item.fromJson(array.optJSONObject(i));
				task.activity.dynamics.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		task.activity.listView.setAdapter(new PhotoAdapter2(task.activity.activityContext, task.activity.dynamics));
	}

	@Override
	public void onError(String errorCode, String errorMessage) {
		DialogUtils.dismissProgressDialog();
		DialogUtils.showToastText(task.activity.activityContext, errorMessage);
	}
}
