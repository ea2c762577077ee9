/*
 * Converts between Date values and text in SimpleDateFormat patterns, and turns a FULL-pattern
 * timestamp into a short elapsed-time label with Chinese units. A parse failure becomes null, and
 * a null date formats to "". Chained calls, such as the three-argument formatDate and
 * formatRelativeTime, therefore yield "" for bad input instead of throwing.
 */
package com.belvivex.funball.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * The pattern shared by now, formatTimeSince and formatRelativeTime; text passed to them must
	 * match it exactly or it parses to null.
	 */
	static final String FULL = "yyyy-MM-dd HH:mm:ss";

	public static String now() {
		return formatDate(new Date(), FULL);
	}

	public static Date parseDate(String text, String format) {
		try {
			return new SimpleDateFormat(format).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String formatDate(Date date, String format) {
		return date == null ? "" : new SimpleDateFormat(format).format(date);
	}

	// 按 inFormat 解析 text，再按 outFormat 输出
	public static String formatDate(String inFormat, String text, String outFormat) {
		return formatDate(parseDate(text, inFormat), outFormat);
	}

	// 距今多久，如 "5分钟"
	public static String formatTimeSince(String time) {
		Date date = parseDate(time, FULL);
		if (date == null)
			return "";
		// Integer division truncates, so 7,500 seconds is 7500/3600 = 2 hours. A future time gives
		// a negative count, which falls into the first branch and is clamped to 0 seconds.
		long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
		if (seconds < 60)
			return Math.max(seconds, 0) + "秒";
		if (seconds < 3600)
			return seconds / 60 + "分钟";
		if (seconds < 86400)
			return seconds / 3600 + "小时";
		return seconds / 86400 + "天";
	}

	// 如 "5分钟前"
	public static String formatRelativeTime(Date date) {
		// Formats the Date back to FULL text so formatTimeSince can parse it again, which drops
		// milliseconds before the difference is taken.
		return date == null ? "" : formatTimeSince(formatDate(date, FULL)) + "前";
	}

	public static String formatRelativeTime(String time) {
		return formatRelativeTime(parseDate(time, FULL));
	}
}
