package com.components.table.comparator;

import java.text.Format;
import java.util.Comparator;

/**
 * Classe para compara Strings, ela possui a opcao do tipo de "formatacao" que
 * fora realizada no valor
 *
 */
public class StringComparator implements Comparator {
	private Format format;

	/**
	 * Crias um Comparator que formata o texto
	 *
	 * @param pFormat
	 *            o formato do texto
	 */
	public StringComparator(Format pFormat) {
		this.format = pFormat;
	}

	public int compare(Object pO1, Object pO2) {
		System.out.println("Ordenando por Texto");
		// formata os valores caso possua formato
		if (format != null) {
			pO1 = format.format(pO1);
			pO2 = format.format(pO2);
		}

		// Case-sensitive, by char value, so "Z" sorts before "a".
		return pO1.toString().compareTo(pO2.toString());
	}

}
