/*
 * Scrolls the contacts list to the first row under a letter picked from the side index. Nothing
 * happens before the adapter exists, or when that letter has no rows (index -1).
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.view.sortlistview.OnLetterChangedListener;

class ContactsLetterListener implements OnLetterChangedListener {
	final ContactsActivity activity;

	ContactsLetterListener(ContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLetterChanged(String letter) {
        if (activity.contactAdapter != null) {
            int position = activity.contactAdapter.indexOfLetter(letter.charAt(0));
            if (position != -1) {
                activity.listView.setSelection(position);
            }
        }
	}
}
