/*
 * Orders FileData values by the derived extension string, case-sensitively, then by display text
 * ignoring case, returning -1, 0 or 1.
 */
package com.components.table.comparator;

import com.components.table.data.FileData;

import java.util.Comparator;

/**
 * Classe para compara FileData, da prioridade para a extensao depois para o
 * texto
 * 
 */
public class FileComparator implements Comparator {

	public int compare(Object pO1, Object pO2) {
		// getExtesion gives "file/pdf.png" for the root "a.PDF", so files group by lowercased
		// extension first.
		int compareExtesion = ((FileData) pO1).getExtesion().compareTo(((FileData) pO2).getExtesion());
		int compareText = ((FileData) pO1).getText().compareToIgnoreCase(((FileData) pO2).getText());

		int resultado = 0;
		if (compareExtesion < 0)
			resultado = -1;
		else if (compareExtesion > 0)
			resultado = 1;
		else if (compareText < 0)
			resultado = -1;
		else if (compareText > 0)
			resultado = 1;

		return resultado;
	}

}
