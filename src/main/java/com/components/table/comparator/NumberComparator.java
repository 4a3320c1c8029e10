package com.components.table.comparator;

import com.commons.format.FillFormat;

import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Comparator;

/**
 * Classe para compara objects do tipo Number, o objetos precisam ser do tipo
 * number
 *
 */
public class NumberComparator implements Comparator {
	private Format numberFormat;

	/**
	 * Crias um Comparator do Tipo Number
	 *
	 * @param pNumberFormat
	 *            parser para for um Number
	 */
	public NumberComparator(Format pNumberFormat) {
		this.numberFormat = pNumberFormat;
	}

	public int compare(Object pO1, Object pO2) {
		Number number1;
		Number number2;

		try {
			if (numberFormat != null) {
				// A NumberFormat parses straight to a Number. A FillFormat's parse result is cast
				// to String and read as an int.
				if (numberFormat instanceof NumberFormat) {
					number1 = (Number) numberFormat.parseObject(pO1.toString(), new ParsePosition(0));
					number2 = (Number) numberFormat.parseObject(pO2.toString(), new ParsePosition(0));
				} else if (numberFormat instanceof FillFormat) {
					number1 = Integer.parseInt((String) numberFormat.parseObject(pO1.toString()));
					number2 = Integer.parseInt((String) numberFormat.parseObject(pO2.toString()));
				} else {
					// Any other Format type makes every pair compare equal.
					number1 = number2 = 0;
				}
			} else {
				number1 = pO1 instanceof Number ? (Number) pO1 : null;
				number2 = pO2 instanceof Number ? (Number) pO2 : null;
			}

			// A value that is no number, such as a blank, sorts before every number, and such values
			// are equal.
			if (number1 == null || number2 == null) {
				return (number1 == null ? 0 : 1) - (number2 == null ? 0 : 1);
			}

			if (number1.doubleValue() == number2.doubleValue()) {
				return 0;
			} else if (number1.doubleValue() > number2.doubleValue()) {
				return 1;
			} else {
				return -1;
			}
		} catch (Exception e) {
			return 0;
		}
	}
}
