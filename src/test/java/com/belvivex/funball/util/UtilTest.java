/*
 * Checks the static helpers in DateUtils, CommonUtil, ResourceMapper and LocationUtils with fixed
 * inputs, comparing exact strings or booleans. Robolectric runs the class so that the resource ids
 * returned by ResourceMapper resolve against the app's real resources.
 */
package com.belvivex.funball.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.belvivex.funball.constant.ResourceMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	/**
	 * Parsing and formatting both use this pattern, so the first round trip has to reproduce the
	 * input exactly.
	 */
	static final String FULL = "yyyy-MM-dd HH:mm:ss";

	@Test
	public void gatewayTimesParseAndShowInScreenFormats() {
		Date date = DateUtils.parseDate("2015-03-08 09:05:00", FULL);
		assertEquals("2015-03-08 09:05:00", DateUtils.formatDate(date, FULL));
		assertEquals("3月08日 09:05", DateUtils.formatDate(FULL, "2015-03-08 09:05:00", "M月dd日 HH:mm"));
		assertEquals("2015-03-08", DateUtils.formatDate(FULL, "2015-03-08 09:05:00", "yyyy-MM-dd"));
		// now() is parsed back with FULL, so it has to emit that pattern. The 2000 ms allowance
		// covers the dropped milliseconds plus the time the test takes to run.
		assertTrue(Math.abs(DateUtils.parseDate(DateUtils.now(), FULL).getTime() - System.currentTimeMillis()) < 2000);
		// With empty input, parsing returns null and the three-argument format returns an empty
		// string; neither one throws.
		assertNull(DateUtils.parseDate("", FULL));
		assertEquals("", DateUtils.formatDate(FULL, "", "HH:mm"));
	}

	@Test
	public void relativeTimesCountBack() {
		long now = System.currentTimeMillis();
		// 301000 ms is 5 min 1 s. The extra second keeps the elapsed time above the 5-minute mark,
		// so the label stays at five minutes.
		assertEquals("5分钟前", DateUtils.formatRelativeTime(new Date(now - 301000)));
		// The date passes through a FULL string, which drops the milliseconds. The extra 1000 ms
		// keeps the elapsed time at 3 h or more after that truncation. 2 * 86400000 also still
		// fits in an int.
		assertEquals("3小时", DateUtils.formatTimeSince(DateUtils.formatDate(new Date(now - 3 * 3600000 - 1000), FULL)));
		assertEquals("2天前", DateUtils.formatRelativeTime(DateUtils.formatDate(new Date(now - 2 * 86400000 - 1000), FULL)));
	}

	@Test
	public void emptyDigitAndPhoneChecks() {
		assertTrue(CommonUtil.isNullOrEmpty(null));
		assertTrue(CommonUtil.isNullOrEmpty(""));
		// A lone space counts as non-empty, so no trimming happens.
		assertFalse(CommonUtil.isNullOrEmpty(" "));
		assertTrue(CommonUtil.isDigits("7"));
		assertFalse(CommonUtil.isDigits("号"));
		// Eleven digits are accepted, and the same prefix with ten digits is rejected.
		assertTrue(CommonUtil.isPhoneNumber("13800138000"));
		assertFalse(CommonUtil.isPhoneNumber("1380013800"));
	}

	@Test
	public void sportsMapToNamesAndIcons() {
		// getResourceEntryName turns the returned ids back into resource names, so the icons are
		// compared by name.
		Resources res = RuntimeEnvironment.getApplication().getResources();
		assertEquals("足球", ResourceMapper.getName("FOOTBALL"));
		// An unknown sport key maps to an empty name and to the default icon.
		assertEquals("", ResourceMapper.getName("CURLING"));
		assertEquals("sport_icon_football", res.getResourceEntryName(ResourceMapper.getIconRes("FOOTBALL")));
		assertEquals("sport_icon_default", res.getResourceEntryName(ResourceMapper.getIconRes("CURLING")));
		assertEquals("sport_marker_football", res.getResourceEntryName(ResourceMapper.getSmallIconRes("FOOTBALL")));
	}

	@Test
	public void gatewayMetresAndComputedKmShowAsDistances() {
		// The int overload takes metres (1500 becomes 1.5km). The double overload takes kilometres
		// that are already computed and still prints one decimal.
		assertEquals("1.5km", LocationUtils.formatDistanceKm(1500));
		assertEquals("2.0km", LocationUtils.formatDistanceKm(2.0));
		assertEquals("800m", LocationUtils.formatDistanceMeters(800));
	}
}
