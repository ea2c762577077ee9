/*
 * Robolectric tests of the custom views outside any app screen. One test builds city items whose
 * index letter comes from CharacterParser spellings, sorts them with PinyinComparator and checks
 * the letter lookup of SortAdapter. Another sets fields on the time pickers' own child views and
 * checks what their listeners receive on OK. The last feeds touch events and footer clicks to
 * XListView and counts listener calls, so that a refresh or load-more already in progress does not
 * fire again until it is stopped.
 */
package com.belvivex.funball.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.belvivex.funball.R;
import com.belvivex.funball.model.CityItem;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.view.refreshlistview.OnRefreshListener;
import com.belvivex.funball.view.refreshlistview.XListView;
import com.belvivex.funball.view.sortlistview.CharacterParser;
import com.belvivex.funball.view.sortlistview.PinyinComparator;
import com.belvivex.funball.view.sortlistview.SortAdapter;
import com.belvivex.funball.view.timepicker.TimePickerDialog;
import com.belvivex.funball.view.timepicker.TimePickerListener;
import com.belvivex.funball.view.timepicker.TimePickerPopup;
import com.belvivex.funball.view.timepicker.TimePickerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewTest {

	/**
	 * Pattern shared by parseDate and formatDate, so the value shown and the value read back
	 * compare as plain strings.
	 */
	static final String FORMAT = "yyyy-MM-dd HH:mm";

	@Test
	public void citiesSortByPinyinWithHashLast() {
		CharacterParser parser = CharacterParser.getInstance();
		assertEquals("beijing", parser.getSpelling("北京"));
		assertEquals("8hao", parser.getSpelling("8号"));
		List<CityItem> cities = new ArrayList<CityItem>();
		for (String name : Arrays.asList("上海", "8号基地", "北京", "成都", "热门")) {
			CityItem city = new CityItem();
			city.name = name;
			// The index letter is the upper-cased first character of the spelling, and "热门" keeps
			// its whole name as its letter. For example "8号基地" spells as "8hao…", whose "8" fails
			// the A–Z test on the next line and becomes "#".
			String first = name.equals("热门") ? name : parser.getSpelling(name).substring(0, 1).toUpperCase();
			city.setLetter(first.matches("[A-Z]") || name.equals("热门") ? first : "#");
			cities.add(city);
		}
		// The expected order puts the "热门" group first, then letters A–Z, with "#" last.
		Collections.sort(cities, new PinyinComparator());
		StringBuilder order = new StringBuilder();
		for (CityItem city : cities) {
			order.append(city.getLetter()).append(city.name).append(' ');
		}
		assertEquals("热门热门 B北京 C成都 S上海 #8号基地 ", order.toString());
		SortAdapter adapter = new SortAdapter(Robolectric.setupActivity(Activity.class), cities);
		// After sorting, 热门, 北京, 成都 and 上海 sit at 0 to 3, so 'S' finds 3. No city starts with 'Z',
		// so the lookup returns -1.
		assertEquals(3, adapter.getPositionForLetter('S'));
		assertEquals(-1, adapter.getPositionForLetter('Z'));
	}

	@Test
	public void timePickersHandOverTheChosenTime() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		TimePickerPopup popup = new TimePickerPopup(activity, TimePickerType.ALL);
		Date[] chosen = new Date[1];
		popup.setOnDateSetListener(date -> chosen[0] = date);
		// The popup opens on 2015-03-08 09:05, and only the minute is changed to 30, so the
		// listener must receive the same date at 09:30 and the popup must be closed after OK.
		popup.show(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, DateUtils.parseDate("2015-03-08 09:05", FORMAT));
		((TimePicker) popup.getContentView().findViewById(R.id.time_picker_time)).setCurrentMinute(30);
		popup.getContentView().findViewById(R.id.time_picker_ok).performClick();
		assertEquals("2015-03-08 09:30", DateUtils.formatDate(chosen[0], FORMAT));
		assertFalse(popup.isShowing());

		TimePickerDialog dialog = new TimePickerDialog(activity);
		Object[] selected = new Object[3];
		dialog.setOnTimeSelectedListener(new TimePickerListener() {
			@Override
			public void onCancel() {
			}

			@Override
			public void onTimeSelected(Date date, boolean firstFlag, int matchNumber) {
				selected[0] = DateUtils.formatDate(date, "HH:mm");
				selected[1] = firstFlag;
				selected[2] = matchNumber;
			}
		});
		// Unchecking "now" and setting 18:00 and number 3 must reach onTimeSelected as "18:00",
		// false and 3.
		dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		((CheckBox) dialog.getContentView().findViewById(R.id.time_picker_now)).setChecked(false);
		((TimePicker) dialog.getContentView().findViewById(R.id.time_picker_time)).setCurrentHour(18);
		((TimePicker) dialog.getContentView().findViewById(R.id.time_picker_time)).setCurrentMinute(0);
		((NumberPicker) dialog.getContentView().findViewById(R.id.time_picker_number)).setValue(3);
		dialog.getContentView().findViewById(R.id.time_picker_ok).performClick();
		assertEquals(Arrays.asList("18:00", false, 3), Arrays.asList(selected));
	}

	@Test
	public void listPullsToRefreshAndLoadsMoreOnce() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		XListView list = new XListView(activity, null);
		activity.setContentView(list);
		// Slot 0 counts onRefresh, slot 1 counts onLoadMore, and slot 2 counts the head view
		// listener.
		int[] calls = new int[3];
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
		list.setXListViewListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				calls[0]++;
			}

			@Override
			public void onLoadMore() {
				calls[1]++;
			}
		});
		list.setHeadViewListener(() -> calls[2]++);
		list.setPullLoadEnable(true);
		// The head view listener is expected to run once, from work posted to the main looper, so
		// the looper must be idled before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, calls[2]);

		// A press at y=10 dragged to y=400 is a 390-pixel pull, which on release must start
		// exactly one refresh.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 400, 0));
		assertEquals(1, calls[0]);
		// autoRefresh while a refresh is still running must not call onRefresh again. Only after
		// stopRefresh does it fire.
		list.autoRefresh();
		assertEquals(1, calls[0]);
		list.stopRefresh();
		list.autoRefresh();
		assertEquals(2, calls[0]);

		// The first footer click starts a load and the second, during that load, is ignored.
		// stopLoadMore lets the next click load again.
		activity.findViewById(R.id.xlistview_footer_hint).performClick();
		activity.findViewById(R.id.xlistview_footer_hint).performClick();
		assertEquals(1, calls[1]);
		list.stopLoadMore();
		activity.findViewById(R.id.xlistview_footer_hint).performClick();
		assertEquals(2, calls[1]);
		list.setPullLoadEnable(false);
		assertFalse(activity.findViewById(R.id.xlistview_footer_hint).isShown());
	}
}
