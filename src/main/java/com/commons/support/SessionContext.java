package com.commons.support;

import java.text.Format;
import java.util.HashMap;
import java.util.Map;

/**
 * Datos compartidos por toda la sesion de la aplicacion.
 */
public class SessionContext {

	/**
	 * Formatos por nombre, llenados por LoadDefaultFormats.
	 */
	public static Map<String, Format> formats = new HashMap<String, Format>();

	/**
	 * Usuario de la sesion, mostrado por JStatusUser.
	 */
	public static Object usuario = "";

	/**
	 * Version de la aplicacion, mostrada por JStatusVersion.
	 */
	public static Object version = "1.0";

	/**
	 * Indica si las ventanas internas se pueden cerrar.
	 */
	public static boolean closeWindows = true;

}
