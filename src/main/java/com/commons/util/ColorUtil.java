/*
 * Converts colours to and from six-digit hexadecimal RGB text; alpha is neither written nor read.
 */
package com.commons.util;

import java.awt.Color;
import java.text.ParseException;

/**
 * Utilidades de colores en hexadecimal.
 */
public class ColorUtil {

	/**
	 * Nombre hexadecimal RRGGBB del color, sin "#".
	 */
	public static String getHexName(Color pColor) {
		// Each channel becomes two uppercase hex digits: Color(255, 128, 0) gives "FF8000".
		return String.format("%02X%02X%02X", pColor.getRed(), pColor.getGreen(), pColor.getBlue());
	}

	/**
	 * Color de un nombre hexadecimal RRGGBB, con o sin "#".
	 * 
	 * @throws ParseException si el texto no es un color hexadecimal
	 */
	public static Color getHexNameToColor(String pHexName) throws ParseException {
		String hex = pHexName.trim();
		if (hex.startsWith("#")) {
			hex = hex.substring(1);
		}
		if (!hex.matches("[0-9a-fA-F]{6}")) {
			throw new ParseException("Color hexadecimal no valido: " + pHexName, 0);
		}
		// Only one leading "#" is stripped before the check, and the resulting Color is fully
		// opaque: "#ff8000" gives red 255, green 128, blue 0.
		return new Color(Integer.parseInt(hex, 16));
	}

}
