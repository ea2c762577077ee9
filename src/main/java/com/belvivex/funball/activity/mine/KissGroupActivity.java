/*
 * Hosts ListViewFragment tabs in one container, switched by a RadioGroup whose check changes go to
 * a KissGroupCheckListener. Setup builds one list of ten empty strings and passes it to all three
 * PlaceholderAdapters. It then creates and adds only the first fragment. hideFragments adds a hide
 * for each existing, visible fragment to a transaction the caller supplies and must commit.
 */
package com.belvivex.funball.activity.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseFragmentActivity;
import com.belvivex.funball.adapter.PlaceholderAdapter;
import com.belvivex.funball.fragment.ListViewFragment;

import java.util.ArrayList;

public class KissGroupActivity extends BaseFragmentActivity {

	private RadioGroup tabGroup;
	FragmentManager fragmentManager;
	ListViewFragment fragmentOne, fragmentTwo, fragmentThree;
	private PlaceholderAdapter adapter1;
	PlaceholderAdapter adapter2, adapter3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_group);
		initKissViews();
	}

	private void initKissViews() {
		fragmentManager = getSupportFragmentManager();
		tabGroup = (RadioGroup) findViewById(R.id.rg_group);
		tabGroup.setOnCheckedChangeListener(new KissGroupCheckListener(this));
		ArrayList list = new ArrayList();
		// The list holds ten empty strings, and the same list instance is passed to all three
		// adapters.
		for (int i = 0; i < 10; i++) {
			list.add("");
		}
		adapter1 = new PlaceholderAdapter(this, list);
		adapter2 = new PlaceholderAdapter(this, list);
		adapter3 = new PlaceholderAdapter(this, list);
		fragmentOne = new ListViewFragment();
		fragmentOne.setAdapter(adapter1);
		// Only fragmentOne is added here; fragmentTwo and fragmentThree stay null until something
		// else assigns them.
		fragmentManager.beginTransaction()
				.add(R.id.fragment_layout, fragmentOne).commit();
	}

	void hideFragments(FragmentTransaction transaction) {
		// The null checks are needed because two of the fragments are not created at setup.
		// isVisible also skips fragments that are already hidden, so no duplicate hide is queued.
		if (fragmentTwo != null && fragmentTwo.isVisible()) {
			transaction.hide(fragmentTwo);
		}
		if (fragmentOne != null && fragmentOne.isVisible()) {
			transaction.hide(fragmentOne);
		}
		if (fragmentThree != null && fragmentThree.isVisible()) {
			transaction.hide(fragmentThree);
		}
	}

}
