/*
 * initFormats registers an edit and a show Format for each date, time and number kind, under the
 * keys "defaultEdit" and "defaultShow" plus the kind's name, in the static SessionContext.formats
 * map. Every reader of that map shares the same instances, and calling initFormats again replaces
 * them with new ones under the same keys.
 */
package com.commons.format;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.commons.support.SessionContext;

/**
 * Carga en SessionContext.formats los formatos por defecto de edicion ("defaultEdit...") y de
 * visualizacion ("defaultShow..."). Los patrones de edicion de fecha y hora llevan solo digitos y
 * separadores, porque cada letra del patron se vuelve una posicion de la mascara de edicion.
 */
public class LoadDefaultFormats {

	/**
	 * Used only by the show date formats, so month names and the am/pm marker come out in Spanish;
	 * edit formats and number formats use the default locale.
	 */
	private static final Locale SPANISH = new Locale("es");

	public void initFormats() {
		putDate("ShortDate", "dd/MM/yyyy", "dd/MM/yyyy");
		putDate("LongDate", "dd/MM/yyyy", "dd 'de' MMMM 'de' yyyy");
		putDate("ShortTime", "HH:mm", "HH:mm");
		putDate("LongTime", "HH:mm:ss", "hh:mm:ss a");
		putDate("ShortDateTime", "dd/MM/yyyy HH:mm", "dd/MM/yyyy HH:mm");
		putDate("LongDateTime", "dd/MM/yyyy HH:mm:ss", "dd 'de' MMMM 'de' yyyy HH:mm:ss");
		putNumber("Integer", "#0", "#,##0");
		putNumber("Decimal", "#0.00", "#,##0.00");
		putNumber("Currency", "#0.00", "'S/.' #,##0.00");
		// The quoted % is a literal, so DecimalFormat does not multiply by 100: 12.5 shows as
		// "12.50 %".
		putNumber("Percent", "#0.00", "#0.00 '%'");
	}

	private void putDate(String pName, String pEditPattern, String pShowPattern) {
		SessionContext.formats.put("defaultEdit" + pName, new SimpleDateFormat(pEditPattern));
		SessionContext.formats.put("defaultShow" + pName, new SimpleDateFormat(pShowPattern, SPANISH));
	}

	private void putNumber(String pName, String pEditPattern, String pShowPattern) {
		SessionContext.formats.put("defaultEdit" + pName, new DecimalFormat(pEditPattern));
		SessionContext.formats.put("defaultShow" + pName, new DecimalFormat(pShowPattern));
	}

}
