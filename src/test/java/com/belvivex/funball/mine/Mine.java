package com.belvivex.funball.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.MainActivity;

import org.robolectric.Robolectric;

/** Follows the screens of the Mine tab as the app joins them. */
final class Mine {

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Taps a row of the main screen's Mine tab and opens the screen it starts. */
	static Activity mineRow(int row) throws ClassNotFoundException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_me).performClick();
		// Runs the work the tab click posted, so the Mine tab's rows are in place before the row
		// is looked up and clicked.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(row).performClick();
		return next(main);
	}

	/** The screen the activity started last, opened with the intent it sent. */
	static Activity next(Activity from) throws ClassNotFoundException {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Throws if the activity started nothing. The screen is built with the intent that was
		// sent, so its extras reach it.
		return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** Hands a finished screen's result back to the screen that started it for a result. */
	static void back(Activity from, Activity to) {
		// Replies to the request the target made last; receiveResult matches the reply by that
		// same intent.
		Intent sent = shadowOf(to).getNextStartedActivityForResult().intent;
		shadowOf(to).receiveResult(sent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text of one view in the list's row (rows count after the list's header views). */
	static String row(ListView list, int position, int id) {
		// Position counts rows after the header views, so with one header, position 0 asks the
		// adapter for index 1.
		return text(list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list), id);
	}
}
