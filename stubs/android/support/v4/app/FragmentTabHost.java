// Stand-in for the support library's FragmentTabHost (not in support-v4 r7): a TabHost whose tabs show fragments
// in a container; the current tab's fragment is attached there, the others detached.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;

public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
	private static class Tab {
		final Class<?> fragmentClass;
		final Bundle args;
		Fragment fragment;

		Tab(Class<?> fragmentClass, Bundle args) {
			this.fragmentClass = fragmentClass;
			this.args = args;
		}
	}

	private final HashMap<String, Tab> tabs = new HashMap<String, Tab>();
	private FragmentManager manager;
	private int containerId;
	private Tab current;

	public FragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setup(Context context, FragmentManager manager, int containerId) {
		setup();
		this.manager = manager;
		this.containerId = containerId;
		// Any later call to setOnTabChangedListener replaces this listener, so fragments stop
		// switching; the support library's class overrides that setter and still switches
		// fragments before calling the app's listener.
		setOnTabChangedListener(this);
	}

	public void addTab(TabSpec spec, Class<?> fragmentClass, Bundle args) {
		spec.setContent(tag -> new View(getContext()));
		tabs.put(spec.getTag(), new Tab(fragmentClass, args));
		addTab(spec);
	}

	@Override
	public void onTabChanged(String tag) {
		Tab tab = tabs.get(tag);
		if (tab == current) {
			return;
		}
		FragmentTransaction transaction = manager.beginTransaction();
		if (current != null) {
			transaction.detach(current.fragment);
		}
		if (tab.fragment == null) {
			tab.fragment = Fragment.instantiate(getContext(), tab.fragmentClass.getName(), tab.args);
			transaction.add(containerId, tab.fragment, tag);
		} else {
			transaction.attach(tab.fragment);
		}
		current = tab;
		transaction.commit();
	}
}
