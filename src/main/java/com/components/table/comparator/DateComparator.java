package com.components.table.comparator;

import java.text.Format;
import java.text.ParsePosition;
import java.util.Comparator;
import java.util.Date;

/**
 * Comparador de objetos date
 *
 */
public class DateComparator implements Comparator {
	private Format dateFormat;

	/**
	 * Cria um Comparator para Datas
	 *
	 * @param pDateFormat
	 *            o formato para incarrecar a data
	 */
	public DateComparator(Format pDateFormat) {
		this.dateFormat = pDateFormat;
	}

	public int compare(Object pO1, Object pO2) {
		Date date1;
		Date date2;

		try {
			if (dateFormat != null) {
				// With a format, both values are Strings. Blank values sort before non-blank ones,
				// and two blanks compare equal.
				if (((String) pO1).trim().length() == 0 && ((String) pO2).trim().length() == 0) {
					return 0;
				} else if (((String) pO1).trim().length() == 0 && ((String) pO2).trim().length() > 0) {
					return -1;
				} else if (((String) pO1).trim().length() > 0 && ((String) pO2).trim().length() == 0) {
					return 1;
				}

				date1 = (Date) dateFormat.parseObject(pO1.toString(), new ParsePosition(0));
				date2 = (Date) dateFormat.parseObject(pO2.toString(), new ParsePosition(0));
			} else {
				date1 = pO1 instanceof Date ? (Date) pO1 : null;
				date2 = pO2 instanceof Date ? (Date) pO2 : null;
			}

			// A value that is no date (null here) sorts before every date, and such values are equal.
			if (date1 == null || date2 == null) {
				return (date1 == null ? 0 : 1) - (date2 == null ? 0 : 1);
			}
			return date1.compareTo(date2);
		} catch (Exception e) {
			return 0;
		}
	}
}
