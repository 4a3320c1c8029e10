/*
 * A status-bar label showing the session version, read once when built.
 */
package com.components.status;

import com.commons.support.SessionContext;
import com.commons.util.ImageUtil;

import javax.swing.JLabel;

public class JStatusVersion extends JLabel {
	private static final long serialVersionUID = 9115306654165177044L;

	public JStatusVersion() {
		setIcon(ImageUtil.getIconFromPathImage("version.png"));
		// SessionContext.version must be set before construction.
		setText("Versión: " + SessionContext.version.toString());
	}
}
