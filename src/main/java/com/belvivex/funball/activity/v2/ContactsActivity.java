/*
 * Reads the phone's contacts and gives each an index letter taken from the spelling of its
 * nickname. It then collects every mobile number and sends the list to LoadContactsTask behind a
 * progress dialog. Last, it sorts the contacts with ContactComparator. Touches on the SideBar go
 * to ContactsLetterListener, and letterDialog shows the touched letter.
 */
package com.belvivex.funball.activity.v2;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.InviteFriendAdapter;
import com.belvivex.funball.bean.Profile;
import com.belvivex.funball.response.MobileListResponse;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.view.sortlistview.CharacterParser;
import com.belvivex.funball.view.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsActivity extends BaseActivity {

	/**
	 * joinedContacts and unjoinedContacts start as empty lists; contacts is filled from the phone
	 * in initViews.
	 */
	ArrayList contacts, joinedContacts = new ArrayList(), unjoinedContacts = new ArrayList();

	InviteFriendAdapter contactAdapter;

	MobileListResponse contactData = new MobileListResponse();

	ListView listView;
	
	private SideBar sideBar;

	private TextView letterDialog;

	private CharacterParser characterParser;

	private ContactComparator pinyinComparator;

	/**
	 * Lists 22 letters, leaving out I, O, U and V.
	 */
	private String[] sectionLetters = new String[] { "A", "B", "C", "D", "E",
			"F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T",
			"W", "X", "Y", "Z" };

	/**
	 * Changes each Profile in place and returns the same list. The first character of the spelling
	 * is uppercased; A to Z is kept as the letter, and anything else becomes "#".
	 */
	private List assignLetters(List contacts) {

		for (int i = 0; i < contacts.size(); i++) {

			Profile contact = (Profile) contacts.get(i);

			String firstLetter = characterParser.getSpelling(contact.nickname)
					.substring(0, 1).toUpperCase();

			if (firstLetter.matches("[A-Z]")) {

				contact.setLetter(firstLetter.toUpperCase());

			} else {

				contact.setLetter("#");
			}
		}

		return contacts;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_contact_list);

		this.initViews();
	}

	private void initViews() {

		characterParser = CharacterParser.getInstance();

		// The comparator receives this activity, and Collections.sort at the end of initViews uses
		// it.
		pinyinComparator = new ContactComparator(this);

		contacts = CommonUtil.readPhoneContacts(this.activityContext);

		// Letters are assigned before sorting, so the comparator sees them already set.
		this.assignLetters(contacts);

		sideBar = (SideBar) findViewById(R.id.side_bar);

		letterDialog = (TextView) findViewById(R.id.letter_dialog);

		listView = (ListView) this.findViewById(R.id.list_view);

		sideBar.setTextView(letterDialog);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new ContactsLetterListener(this));

		this.setTitleRes(R.string.title_contacts);

		ArrayList mobiles = new ArrayList();

		for (int i = 0; i < contacts.size(); i++) {

			Profile contact = (Profile) contacts.get(i);

			mobiles.add(contact.mobile);
		}

		// The progress dialog and contact search run only when at least one contact was read.
		if (mobiles.size() != 0) {

			DialogUtils.showProgressDialog(this.activityContext);

			this.searchContacts(mobiles);
		}
		

		// Sorting runs after the task has been started and reorders the same list that was
		// lettered above.
		Collections.sort(contacts, pinyinComparator);

	}

	private void searchContacts(ArrayList mobiles) {

		LoadContactsTask task = new LoadContactsTask(this, mobiles);

		task.run();
	}

}
