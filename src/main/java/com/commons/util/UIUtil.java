/*
 * Window helper that centres a window on the screen through setLocationRelativeTo(null).
 */
package com.commons.util;

import java.awt.Window;

/**
 * Utilidades de ventanas.
 */
public class UIUtil {

	/**
	 * Centra la ventana en la pantalla.
	 */
	public static void centerToScreen(Window pWindow) {
		pWindow.setLocationRelativeTo(null);
	}

}
