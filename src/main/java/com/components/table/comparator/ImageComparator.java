/*
 * Orders ImageData values by text ignoring case, then by the icons' string forms, returning -1, 0
 * or 1.
 */
package com.components.table.comparator;

import com.components.table.data.ImageData;

import java.util.Comparator;

public class ImageComparator implements Comparator {

	public int compare(Object pO1, Object pO2) {
		int compareText = ((ImageData) pO1).getText().compareToIgnoreCase(((ImageData) pO2).getText());
		// Icons are compared by their toString text; both icons must be non-null here.
		int compareImage = ((ImageData) pO1).getIcon().toString().compareTo(((ImageData) pO2).getIcon().toString());

		int resultado = 0;
		if (compareText < 0)
			resultado = -1;
		else if (compareText > 0)
			resultado = 1;
		else if (compareImage < 0)
			resultado = -1;
		else if (compareImage > 0)
			resultado = 1;

		return resultado;

	}
}
