/*
 * Wraps an icon, reporting its dimensions swapped and painting it through a rotated copy of the
 * graphics.
 */
package com.components.icon;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * Icon turned by a quarter turn; its width and height swap.
 */
public class RotatedIcon implements Icon {

	/**
	 * Ways to turn the icon.
	 */
	public enum Rotate {
		/** 90 degrees clockwise: the icon's top goes to the right. */
		DOWN
	}

	private final Icon icon;

	private final Rotate rotate;

	/**
	 * @param pIcon   icon to turn
	 * @param pRotate how to turn it
	 */
	public RotatedIcon(Icon pIcon, Rotate pRotate) {
		this.icon = pIcon;
		this.rotate = pRotate;
	}

	@Override
	public int getIconWidth() {
		return this.icon.getIconHeight();
	}

	@Override
	public int getIconHeight() {
		return this.icon.getIconWidth();
	}

	@Override
	public void paintIcon(Component pComponent, Graphics pGraphics, int pX, int pY) {
		// A copy, so the translate and rotate end at dispose and do not move later painting.
		Graphics2D g2 = (Graphics2D) pGraphics.create();
		if (this.rotate == Rotate.DOWN) {
			// Turning clockwise about the top-right corner puts the icon's top-left there.
			g2.translate(pX + getIconWidth(), pY);
			// A positive angle turns clockwise on screen because y grows downward; a 16x8 icon
			// becomes 8x16, with its top along the right edge.
			g2.rotate(Math.PI / 2);
		}
		this.icon.paintIcon(pComponent, g2, 0, 0);
		g2.dispose();
	}

}
