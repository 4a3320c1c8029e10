/*
 * Abstract Swing action whose constructor hands its text to AbstractAction as the action name;
 * subclasses supply actionPerformed.
 */
package com.commons.support;

import javax.swing.AbstractAction;

/**
 * Accion de interfaz identificada por su texto.
 */
public abstract class UIAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	public UIAction(String pText) {
		super(pText);
	}

}
