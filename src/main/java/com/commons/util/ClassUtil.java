/*
 * Static helpers that fill messages from the mensajes resource bundle, turn a throwable's stack
 * trace into a string, and report this machine's address and name, falling back to the loopback
 * interface when the local host can't be resolved.
 */
package com.commons.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Utilidades generales: mensajes por codigo, trazas de errores y datos de la maquina.
 */
public class ClassUtil {

	/**
	 * Loaded once when the class initializes; if no mensajes bundle is on the classpath, that
	 * initialization fails with MissingResourceException.
	 */
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("mensajes");

	/**
	 * Mensaje del codigo pCode en el archivo mensajes.properties, con pParams en lugar de {0}.
	 */
	public static String getMessage(String pCode, String pParams) {
		// An unknown code throws MissingResourceException; pParams is passed as the single
		// argument, so only {0} gets a value.
		return MessageFormat.format(MESSAGES.getString(pCode), pParams);
	}

	/**
	 * Traza completa de la excepcion como texto.
	 */
	public static String stackTraceAsString(Throwable pThrowable) {
		StringWriter writer = new StringWriter();
		pThrowable.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}

	/**
	 * Direccion IP de esta maquina.
	 */
	public static String getHostAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return InetAddress.getLoopbackAddress().getHostAddress();
		}
	}

	/**
	 * Nombre de esta maquina.
	 */
	public static String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return InetAddress.getLoopbackAddress().getHostName();
		}
	}

}
