/*
 * Static date helpers built on Calendar in the default time zone: the current instant, today at
 * midnight, the current time on the epoch day, day offsets and an inclusive range test.
 */
package com.commons.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Utilidades de fechas.
 */
public class DateUtil {

	/**
	 * Fecha y hora actuales.
	 */
	public static Date getToday() {
		return new Date();
	}

	/**
	 * Fecha actual a las 00:00:00.000.
	 */
	public static Date getTodayOnlyDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * Hora actual sobre el 1 de enero de 1970.
	 */
	public static Date getTodayOnlyTime() {
		Calendar calendar = Calendar.getInstance();
		// set(year, month, day) leaves the time fields untouched, so hour, minute, second and
		// millisecond stay the current ones.
		calendar.set(1970, Calendar.JANUARY, 1);
		return calendar.getTime();
	}

	/**
	 * La fecha desplazada pDays dias (negativo hacia atras).
	 */
	public static Date addDays(Date pDate, int pDays) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(pDate);
		// Adding to DAY_OF_MONTH rolls over into neighbouring months and years: 31 January plus 1
		// gives 1 February.
		calendar.add(Calendar.DAY_OF_MONTH, pDays);
		return calendar.getTime();
	}

	/**
	 * Indica si pDate esta entre pMin y pMax, ambos incluidos.
	 */
	public static boolean isInRange(Date pDate, Date pMin, Date pMax) {
		return !pDate.before(pMin) && !pDate.after(pMax);
	}

}
