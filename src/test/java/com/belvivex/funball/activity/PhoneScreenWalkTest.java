/*
 * Walks from the loading screen through the screens a tap opens near the start, checking every
 * touchable control on each. tap sends a down and an up at a control's middle through the decor
 * view and runs the main looper. next then reads the intent that the tap recorded and builds that
 * activity. usable walks the view tree, measuring each control in window coordinates and asking
 * hit, which copies Android's topmost-first touch routing, what a tap there would reach. next must
 * follow the tap that started its screen, since it takes the intent the tap left.
 */
package com.belvivex.funball.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.login.LoginActivity;
import com.belvivex.funball.activity.login.RegistInputPhoneActivity;
import com.belvivex.funball.activity.mine.setting.MySettingActivity;
import com.belvivex.funball.activity.v2.AddressSearchActivity;
import com.belvivex.funball.activity.v2.ContactsActivity;
import com.belvivex.funball.activity.v2.InviteActivity;
import com.belvivex.funball.activity.v2.MainMapActivity;
import com.belvivex.funball.activity.v2.MatchActivity;
import com.belvivex.funball.login.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** On a phone of 360 by 740 dp, from the start, every control of each screen a touch reaches has room, lies on the screen and takes the touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenWalkTest {

	@Test
	public void everyControlNearTheStartCanBeTouched() throws Exception {
		Screens.freshProcess();
		Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// Three seconds of main-looper time let the loading screen's delayed work run, so it has
		// started the map before next reads the intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Activity map = next(loading, MainMapActivity.class);
		// The loop ends only once filter_icon is no longer shown.
		while (map.findViewById(R.id.filter_icon).isShown()) {
			tap(map, R.id.filter_icon); // the first start's guide pictures
		}
		usable(map);
		// tap returns the same map activity, so each later tap starts from the map, not from the
		// screen it opened.
		usable(next(tap(map, R.id.address_button), AddressSearchActivity.class));
		Activity login = next(tap(map, R.id.message_icon), LoginActivity.class);
		usable(login);
		usable(next(tap(login, R.id.registText), RegistInputPhoneActivity.class));

		tap(map, R.id.side_menu_icon);
		usable(map, (View) map.findViewById(R.id.layout_p_setting).getParent()); // the open drawer covers the map's controls
		usable(next(tap(map, R.id.txtview_p_my_match), MatchActivity.class));
		usable(next(tap(map, R.id.layout_p_setting), MySettingActivity.class));
		Activity invite = next(tap(map, R.id.layout_p_invite), InviteActivity.class);
		usable(invite);
		usable(next(tap(invite, R.id.contactsView), ContactsActivity.class));
	}

	/** The screen a tap opened, started as Android would, once its first answers are in. */
	private static Activity next(Activity from, Class<? extends Activity> expected) {
		// This takes the next intent recorded from this activity; if none was started it is null
		// and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// The activity is built with the very intent the tap sent, so its extras reach it.
		Activity a = Robolectric.buildActivity(expected, intent).setup().get();
		long start = System.currentTimeMillis();
		Screens.waitFor(() -> System.currentTimeMillis() - start > 500);
		return a;
	}

	/** A finger's tap at the middle of the control, through the window as the screen gets it. */
	private static Activity tap(Activity a, int id) {
		Rect r = place(a.findViewById(id));
		View window = a.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// The point is in window coordinates, the same frame place() uses, because it is
			// dispatched to the decor view.
			MotionEvent e = MotionEvent.obtain(now, now, action, r.exactCenterX(), r.exactCenterY(), 0);
			window.dispatchTouchEvent(e);
			e.recycle();
		}
		// A view's click runs from a callback posted on ACTION_UP, so the looper must idle before
		// the click has happened.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private static Rect place(View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// A view at (20, 100) that is 40 by 30 gives Rect(20, 100, 60, 130), whose middle is (40,
		// 115).
		return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
	}

	/** Each shown control has room, lies on the screen (or in a list or scroll that moves it there) and is what a tap at its middle reaches. */
	private static void usable(Activity a) {
		usable(a, a.getWindow().getDecorView());
	}

	private static void usable(Activity a, View part) {
		// Idling first lets pending layout passes finish before any size or place is read.
		shadowOf(Looper.getMainLooper()).idle();
		View window = a.getWindow().getDecorView();
		check(a.getClass().getSimpleName(), window, part, new Rect(0, 0, window.getWidth(), window.getHeight()), false);
	}

	private static void check(String screen, View window, View v, Rect screenRect, boolean moves) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only controls with an id and a click listener, or text fields, are checked; other groups
		// are only walked into.
		if (v.getId() > 0 && (v.hasOnClickListeners() || v instanceof EditText)) {
			String name = screen + " " + v.getResources().getResourceEntryName(v.getId());
			Rect r = place(v);
			assertTrue(name + " has no room: " + r.toShortString(), r.width() > 0 && r.height() > 0);
			// Inside a list or scroll, only room is checked, since scrolling can bring the control
			// onto the screen.
			if (!moves) {
				assertTrue(name + " is off the screen: " + r.toShortString(), screenRect.contains(r));
				View reached = hit(window, r.centerX(), r.centerY());
				// The hit view is walked up to v, so a tap landing on a child of v still counts as
				// reaching v.
				while (reached != null && reached != v && reached.getParent() instanceof View) {
					reached = (View) reached.getParent();
				}
				assertTrue(name + " is covered", reached == v);
			}
		}
		if (v instanceof ViewGroup) {
			// moves passes down, so every descendant of a list or scroll skips the screen and
			// covering checks.
			boolean inside = moves || v instanceof AbsListView || v instanceof ScrollView;
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				check(screen, window, ((ViewGroup) v).getChildAt(i), screenRect, inside);
			}
		}
	}

	/** The view a touch at the point goes to: the topmost shown one there that takes taps. */
	private static View hit(View v, int x, int y) {
		if (v.getVisibility() != View.VISIBLE || !place(v).contains(x, y)) {
			return null;
		}
		if (v instanceof ViewGroup) {
			// Later children draw over earlier ones, so they are tried first.
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				View child = hit(((ViewGroup) v).getChildAt(i), x, y);
				if (child != null) {
					return child;
				}
			}
		}
		// A view that takes no clicks returns null, so its parent goes on to the children beneath
		// it.
		return v.isClickable() || v.isLongClickable() ? v : null;
	}
}
