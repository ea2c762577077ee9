// Stand-in for the support library's DrawerLayout (not in support-v4 r7): a child with a left or right layout_gravity
// is a drawer, shown when open and gone when closed; the listener hears each open and close.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	public static final int LOCK_MODE_UNLOCKED = 0;
	public static final int LOCK_MODE_LOCKED_CLOSED = 1;

	public interface DrawerListener {
		void onDrawerSlide(View drawerView, float slideOffset);

		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);

		void onDrawerStateChanged(int newState);
	}

	private DrawerListener listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawerListener(DrawerListener listener) {
		this.listener = listener;
	}

	public void openDrawer(int gravity) {
		move(drawer(gravity), true);
	}

	public void closeDrawer(int gravity) {
		move(drawer(gravity), false);
	}

	// there is no swiping here, so a lock only matters in that locked-closed closes the drawer
	public void setDrawerLockMode(int lockMode, int gravity) {
		if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
			closeDrawer(gravity);
		}
	}

	private View drawer(int gravity) {
		int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int g = ((LayoutParams) child.getLayoutParams()).gravity;
			if (g > 0 && (Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
				return child;
			}
		}
		// Asking for a side with no drawer does nothing here, unlike the library, which throws
		// IllegalArgumentException.
		return null;
	}

	private void move(View drawer, boolean open) {
		if (drawer == null || (drawer.getVisibility() == VISIBLE) == open) {
			return;
		}
		drawer.setVisibility(open ? VISIBLE : GONE);
		if (listener != null) {
			// The slide jumps straight to 0 or 1, and onDrawerStateChanged is never called. The
			// library animates and reports each state.
			listener.onDrawerSlide(drawer, open ? 1 : 0);
			if (open) {
				listener.onDrawerOpened(drawer);
			} else {
				listener.onDrawerClosed(drawer);
			}
		}
	}
}
