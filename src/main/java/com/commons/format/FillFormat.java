/*
 * Left-pads the String.valueOf text of any value with the fill character up to the width, and
 * parses by skipping leading fill characters; text already at or past the width is appended whole,
 * never cut.
 */
package com.commons.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Formato que completa un valor hasta un ancho con un caracter de relleno a la izquierda, por
 * ejemplo 42 con '0' y ancho 5 da "00042". Al leer devuelve el texto sin el relleno.
 */
public class FillFormat extends Format {

	private static final long serialVersionUID = 1L;

	private char fill;
	private int width;

	public FillFormat(char pFill, int pWidth) {
		fill = pFill;
		width = pWidth;
	}

	@Override
	public StringBuffer format(Object pValue, StringBuffer pBuffer, FieldPosition pPosition) {
		String text = String.valueOf(pValue);
		// Appends width minus length fill characters: 42 with '0' and width 5 gets three, giving
		// "00042".
		for (int i = text.length(); i < width; i++) {
			pBuffer.append(fill);
		}
		return pBuffer.append(text);
	}

	@Override
	public Object parseObject(String pSource, ParsePosition pPosition) {
		int start = pPosition.getIndex();
		// Stops one character short of the end, so an all-fill "00000" parses as "0" rather than
		// as empty text.
		while (start < pSource.length() - 1 && pSource.charAt(start) == fill) {
			start++;
		}
		pPosition.setIndex(pSource.length());
		return pSource.substring(start);
	}

}
