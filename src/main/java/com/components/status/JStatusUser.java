/*
 * A status-bar label showing the session user held in SessionContext.
 */
package com.components.status;

import com.commons.support.SessionContext;
import com.commons.util.ImageUtil;

import javax.swing.JLabel;

public class JStatusUser extends JLabel {
	private static final long serialVersionUID = -7972840469740756113L;

	public JStatusUser() {
		setIcon(ImageUtil.getIconFromPathImage("user.png"));
		setText("Usuario: " + SessionContext.usuario);
		setToolTipText("Pablo Ruiz");
	}

	/**
	 * The text is read only when built or here, so call this after the session user changes.
	 */
	public void updatesUser() {
		setText("Usuario: " + SessionContext.usuario);
		setToolTipText("Pablo Ruiz");
	}
}
