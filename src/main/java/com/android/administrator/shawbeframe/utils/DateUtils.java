/*
 * Converts between date strings, epoch milliseconds and Calendar objects, using the default time
 * zone everywhere except formatTime. parseCalendar pulls the first date-time found in a string
 * into a Calendar, and format turns a Calendar into one of the text layouts chosen by the int
 * constants. The other public methods build a Calendar (now, shifted by days or months, from
 * millis or from a string) and pass it to format. toInt and parseInt turn text into ints, falling
 * back to a default on failure.
 */
package com.android.administrator.shawbeframe.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtils {

	public static final int YEAR = 0;

	public static final int YEAR_MONTH = 1;

	public static final int YEAR_MONTH_DAY = 2;

	public static final int HOUR = 3;

	public static final int HOUR_MINUTE = 4;

	public static final int HOUR_MINUTE_SECOND = 5;

	public static final int YEAR_MONTH_DAY_HOUR_MINUTE_SECOND = 6;

	public static final int MONTH = 7;

	public static final int SECOND = 8;

	public static final int DAY = 9;

	public static final int MINUTE = 10;

	public static final int YEAR_MONTH_DAY_HOUR_MINUTE = 12;

	public static final int AFTER_DAYS_HOUR_MINUTE_SECONDS = 13;

	public static final int MONTH_DAY = 14;

	/**
	 * Finds "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd" alone (time 00:00:00), anywhere in the string.
	 * One or more whitespace characters may separate date and time.
	 */
	private final static Pattern pattern = Pattern
			.compile("([0-9]{4})-([0-9]{2})-([0-9]{2})(?:[\\s]+([0-9]{2}):([0-9]{2}):([0-9]{2}))?");

	/**
	 * Null gives 0. Anything else goes through toString and parseInt, which also yields 0 for text
	 * that is not an int.
	 */
	public static int toInt(Object value) {
		if (value == null)
			return 0;
		return parseInt(value.toString(), 0);
	}

	public static long currentTimeMillis() {
		return Calendar.getInstance().getTimeInMillis();
	}

	/**
	 * parseCalendar returns null when the string holds no date, so this method and formatDate then
	 * throw NullPointerException. Callers must pass a string that contains a date.
	 */
	public static long toMillis(String date) {
		Calendar calendar = parseCalendar(date);
		return calendar.getTimeInMillis();
	}

	public static String formatNow(int type) {
		return DateUtils.format(Calendar.getInstance(), type);
	}

	/**
	 * A negative count moves into the past; Calendar.add carries across month and year ends.
	 */
	public static String formatAfterDays(int day, int type) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, day);
		return DateUtils.format(calendar, type);
	}

	/**
	 * The GMT zone makes this format a duration: 3725000 ms gives 01:02:05. HH wraps after a day,
	 * so 90000000 ms, which is 25 hours, gives 01:00:00.
	 */
	public static String formatTime(long millis) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		return formatter.format(millis);
	}

	public static String formatMillis(long millis, int type) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return DateUtils.format(calendar, type);
	}

	public static String formatDate(String date, int type) {
		Calendar calendar = parseCalendar(date);
		return DateUtils.format(calendar, type);
	}

	/**
	 * Month is shifted from Calendar's zero-based value to 1 to 12. Padded fields use the ternary,
	 * so 3 becomes "03" and 11 stays "11". HOUR, MINUTE, SECOND, MONTH and DAY are appended
	 * unpadded.
	 */
	public static String format(Calendar calendar, int type) {
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		StringBuffer result = new StringBuffer();
		switch (type) {
			case YEAR:
				result.append(year);
				break;
			case YEAR_MONTH:
				result.append(year);
				result.append("-");
				result.append(month < 10 ? "0" + month : month);
				break;
			case YEAR_MONTH_DAY:
				result.append(year);
				result.append("-");
				result.append(month < 10 ? "0" + month : month);
				result.append("-");
				result.append(day < 10 ? "0" + day : day);
				break;
			case HOUR:
				result.append(hour);
				break;
			case MINUTE:
				result.append(minute);
				break;
			case SECOND:
				result.append(second);
				break;
			case MONTH:
				result.append(month);
				break;
			case HOUR_MINUTE:
				// There is no separator here: hour 9 and minute 5 give 0905.
				result.append(hour < 10 ? "0" + hour : hour);
				result.append(minute < 10 ? "0" + minute : minute);
				break;
			case HOUR_MINUTE_SECOND:
				result.append(hour < 10 ? "0" + hour : hour);
				result.append(":");
				result.append(minute < 10 ? "0" + minute : minute);
				result.append(":");
				result.append(second < 10 ? "0" + second : second);
				break;
			case DAY:
				result.append(day);
				break;
			case YEAR_MONTH_DAY_HOUR_MINUTE_SECOND:
				result.append(year);
				result.append("-");
				result.append(month < 10 ? "0" + month : month);
				result.append("-");
				result.append(day < 10 ? "0" + day : day);
				result.append(" ");
				result.append(hour < 10 ? "0" + hour : hour);
				result.append(":");
				result.append(minute < 10 ? "0" + minute : minute);
				result.append(":");
				result.append(second < 10 ? "0" + second : second);
				break;
			case YEAR_MONTH_DAY_HOUR_MINUTE:
				result.append(year);
				result.append("-");
				result.append(month < 10 ? "0" + month : month);
				result.append("-");
				result.append(day < 10 ? "0" + day : day);
				result.append(" ");
				result.append(hour < 10 ? "0" + hour : hour);
				result.append(":");
				result.append(minute < 10 ? "0" + minute : minute);
				break;
			case AFTER_DAYS_HOUR_MINUTE_SECONDS:
				// Uses the padded day of the month, then a fixed literal suffix, then the padded
				// time.
				result.append(day < 10 ? "0" + day : day);
				result.append("天 ");
				result.append(hour < 10 ? "0" + hour : hour);
				result.append(":");
				result.append(minute < 10 ? "0" + minute : minute);
				result.append(":");
				result.append(second < 10 ? "0" + second : second);
				break;
			case MONTH_DAY:
				result.append(month < 10 ? "0" + month : month);
				result.append("-");
				result.append(day < 10 ? "0" + day : day);
				break;
			// A type outside the cases, such as 11, leaves the buffer empty, so an empty string is
			// returned.
			default:
				break;
		}
		return result.length() > 0 ? result.toString() : "";
	}

	/**
	 * Any parse failure, including null input, is logged at debug level and the default is
	 * returned.
	 */
	public static int parseInt(String input, int defaultValue) {
		int result = defaultValue;
		try {
			result = Integer.parseInt(input);
		} catch (Exception e) {
			Log.d("DateUtils", e.getMessage());
		}
		return result;
	}

	/**
	 * Calendar.add keeps the day inside the target month, so the 31st plus one month into a 30-day
	 * month lands on the 30th.
	 */
	public static String formatAfterMonths(int month, int type) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, month);
		return DateUtils.format(calendar, type);
	}

	public static Calendar parseCalendar(String date) {
		Matcher matcher = pattern.matcher(date);
		Calendar result = Calendar.getInstance();
		// Only the first match in the text is used.
		if (matcher.find()) {
			int year = matcher.group(1) == null ? 0 :
				toInt(matcher.group(1));
			// Calendar months are zero-based, hence the minus one. The default Calendar is
			// lenient, so a month such as 13 rolls into the next year.
			int month = matcher.group(2) == null ? 0 :
				toInt(matcher.group(2)) - 1;
			int day = matcher.group(3) == null ? 0 :
				toInt(matcher.group(3));
			// Groups 4 to 6 are null when the time part is absent, which gives midnight.
			int hour = matcher.group(4) == null ? 0 :
				toInt(matcher.group(4));
			int min = matcher.group(5) == null ? 0 :
				toInt(matcher.group(5));
			int sec = matcher.group(6) == null ? 0 :
				toInt(matcher.group(6));
			// set() leaves milliseconds from the current time, so they are cleared to keep
			// getTimeInMillis equal for equal strings.
			result.set(year, month, day, hour, min, sec);
			result.set(Calendar.MILLISECOND, 0);
			return result;
		}
		return null;
	}

}
