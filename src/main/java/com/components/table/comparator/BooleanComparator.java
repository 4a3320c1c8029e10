/*
 * Orders CheckData values: unchecked before checked, then by text ignoring case, with the result
 * reduced to -1, 0 or 1.
 */
package com.components.table.comparator;

import com.components.table.data.CheckData;

import java.util.Comparator;

public class BooleanComparator implements Comparator {

	public int compare(Object pO1, Object pO2) {
		System.out.println("Ordenando por Boolean");
		// Boolean.compareTo puts false before true, so an unchecked cell sorts first.
		int compareCheck = Boolean.valueOf(((CheckData) pO1).isCheck()).compareTo(Boolean.valueOf(((CheckData) pO2).isCheck()));
		int compareText = ((CheckData) pO1).getText().compareToIgnoreCase(((CheckData) pO2).getText());

		int resultado = 0;
		if (compareCheck < 0)
			resultado = -1;
		else if (compareCheck > 0)
			resultado = 1;
		else if (compareText < 0)
			resultado = -1;
		else if (compareText > 0)
			resultado = 1;

		return resultado;
	}

}
