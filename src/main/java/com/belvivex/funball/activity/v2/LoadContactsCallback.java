/*
 * Splits the contacts screen's phone contacts into registered and unregistered groups, using the
 * mobile numbers the server returns. It then shows them through a new InviteFriendAdapter. An
 * error dismisses the progress dialog and toasts the message.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.adapter.InviteFriendAdapter;
import com.belvivex.funball.api.ApiResponseHandler;
import com.belvivex.funball.bean.Profile;
import com.belvivex.funball.util.DialogUtils;

class LoadContactsCallback extends ApiResponseHandler {
	final LoadContactsTask task;

	LoadContactsCallback(LoadContactsTask task) {
		this.task = task;
	}

	@Override
	public void onError(String error, String message) {
        DialogUtils.dismissProgressDialog();
        DialogUtils.showToastText(task.activity.activityContext, message);
	}

	@Override
	public void onResult(String response) {
		DialogUtils.dismissProgressDialog();
        task.activity.contactData.parseMobiles(response);
        // split contacts into those already registered and the rest
        boolean flag = false;
        // Each contact's mobile is compared with every returned number, so the work grows as
        // contacts times numbers. A match needs exact String equality, with no reformatting of the
        // number.
        for (int i = 0; i < task.activity.contacts.size(); i++) {
            flag = false;
            String mobile = ((Profile) task.activity.contacts.get(i)).mobile;
            for (int j = 0; j < task.activity.contactData.mobiles.size(); j++) {
                if (((String) task.activity.contactData.mobiles.get(j)).equals(mobile)) {
                    flag = true;
                    break;
                }
            }
            // Example: contacts A (111) and B (222) with the returned numbers [222] put B in
            // joinedContacts and A in unjoinedContacts.
            if (flag) {
                task.activity.joinedContacts.add((Profile) task.activity.contacts.get(i));
            } else {
                task.activity.unjoinedContacts.add((Profile) task.activity.contacts.get(i));
            }
        }
        // The adapter gets the full contacts list and the joined subset, not the unjoined list.
        task.activity.contactAdapter = new InviteFriendAdapter(task.activity.activityContext, task.activity.contacts, task.activity.joinedContacts);
        task.activity.listView.setAdapter(task.activity.contactAdapter);
	}
}
