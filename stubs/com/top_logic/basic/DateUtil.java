// Stand-in for the platform's date utilities.
package com.top_logic.basic;

import java.util.Calendar;
import java.util.Date;

/**
 * Creates and shifts dates in the default time zone.
 */
public class DateUtil {

	/**
	 * The start of the given day; the month counts as {@link Calendar#MONTH} counts it, from 0.
	 */
	public static Date createDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month, day);
		return calendar.getTime();
	}

	/**
	 * The given date moved by the given number of months.
	 */
	public static Date addMonths(Date date, int months) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MONTH, months);
		return calendar.getTime();
	}
}
