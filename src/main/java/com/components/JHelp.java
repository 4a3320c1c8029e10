/*
 * A help button that is drawn flat, with only its icon showing, until the mouse is over it. While
 * the mouse is over it, the button paints its border and content area and shows a hand cursor. All
 * three constructors finish with the same setup.
 */
package com.components;

import com.commons.util.ImageUtil;
import com.components.support.Accelerator;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.SwingConstants;

public class JHelp extends JButton {

	private static final long serialVersionUID = 924250844424940915L;

	public JHelp() {
		super();
		configButton();
	}

	public JHelp(String pText) {
		super(pText);
		configButton();
	}

	public JHelp(String pText, Icon pIcon) {
		super(pText, pIcon);
		configButton();
	}

	/**
	 * The icon is set here after the superclass constructor runs, so it replaces any icon passed
	 * to the two-argument constructor.
	 */
	private void configButton() {
		Icon icon = ImageUtil.getIconFromPathImage("/else.png");
		setIcon(icon);
		setToolTipText("Mostrar la Ayuda");
		setHorizontalAlignment(SwingConstants.CENTER);
		setAccelerator(Accelerator.ACTION_HELP);

		setFocusPainted(false);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setShowAccelerator(false);

		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent pMouseEvent) {
				JHelp.this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				showBorders(true);
			}

			@Override
			public void mouseExited(MouseEvent pMouseEvent) {
				JHelp.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				showBorders(false);
			}
		});
	}

	private void showBorders(boolean pShowBorder) {
		setBorderPainted(pShowBorder);
		setContentAreaFilled(pShowBorder);
	}
}
