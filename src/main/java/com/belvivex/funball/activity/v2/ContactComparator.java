/*
 * Orders contact profiles by their index letter. "@" sorts before every other letter, "#" sorts
 * after all of them, and the rest use String order.
 */
package com.belvivex.funball.activity.v2;

import com.belvivex.funball.bean.Profile;

import java.util.Comparator;

class ContactComparator implements Comparator {
	final ContactsActivity activity;

	ContactComparator(ContactsActivity activity) {
		this.activity = activity;
	}

	public int compareContacts(Profile profile, Profile profile1) {
		if (profile.getLetter().equals(profile1.getLetter())) {
            return 0;
        }
		// Equal letters return 0 first, so "@" vs "@" gives 0. Example: "@" vs "B" gives -1, "B"
		// vs "#" gives -1, and "#" vs "@" falls through to the next test and gives 1.
		if (profile.getLetter().equals("@") || profile1.getLetter().equals("#")) {
            return -1;
        }
		if (profile.getLetter().equals("#") || profile1.getLetter().equals("@")) {
            return 1;
        }
		return profile.getLetter().compareTo(profile1.getLetter());
	}

	@Override
	public int compare(Object obj, Object obj1) {
		return compareContacts((Profile)obj, (Profile)obj1);
	}
}
