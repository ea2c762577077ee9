package com.belvivex.funball.activity.v2;

import com.belvivex.funball.bean.Profile;

import java.util.Comparator;

class ContactComparator implements Comparator {
	final ContactsActivity activity;

	ContactComparator(ContactsActivity activity) {
		this.activity = activity;
	}

	public int compareContacts(Profile profile, Profile profile1) {
		if (profile.getToken().equals(profile1.getToken())) {
            return 0;
        }
		if (profile.getToken().equals("@") || profile1.getToken().equals("#")) {
            return -1;
        }
		if (profile.getToken().equals("#") || profile1.getToken().equals("@")) {
            return 1;
        }
		return profile.getToken().compareTo(profile1.getToken());
	}

	@Override
	public int compare(Object obj, Object obj1) {
		return compareContacts((Profile)obj, (Profile)obj1);
	}
}
