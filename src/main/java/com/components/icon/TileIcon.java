/*
 * Covers the component's inner area with repeated copies of the image at each paint, ignoring pX
 * and pY.
 */
package com.components.icon;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Image icon that fills the component it paints on, inside its border, with copies of the image
 * laid side by side from the top-left corner.
 */
public class TileIcon extends ImageIcon {

	private static final long serialVersionUID = 1L;

	/**
	 * @param pImage       image to repeat
	 * @param pDescription description of the image
	 */
	public TileIcon(Image pImage, String pDescription) {
		super(pImage, pDescription);
	}

	@Override
	public synchronized void paintIcon(Component pComponent, Graphics pGraphics, int pX, int pY) {
		int width = getIconWidth();
		int height = getIconHeight();
		// An image that did not load has no size, and would never fill the component.
		if (width <= 0 || height <= 0) {
			return;
		}
		Rectangle area = SwingUtilities.calculateInnerArea((JComponent) pComponent, null);
		// A clipped, translated copy: 0,0 is the area's corner, and tiles at the right and bottom
		// edges are cut off there.
		Graphics g = pGraphics.create(area.x, area.y, area.width, area.height);
		// Example: a 40x30 image in a 100x50 area is drawn at x 0, 40 and 80 and at y 0 and 30,
		// six tiles in all.
		for (int y = 0; y < area.height; y += height) {
			for (int x = 0; x < area.width; x += width) {
				g.drawImage(getImage(), x, y, pComponent);
			}
		}
		g.dispose();
	}

}
