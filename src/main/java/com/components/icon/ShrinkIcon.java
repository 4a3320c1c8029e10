/*
 * At each paint, reads the component's inner area (its bounds less the border insets) and checks
 * whether the image fits. If it does not, the image is scaled either uniformly or by clamping each
 * side, and is drawn centred.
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
 * Image icon that shrinks to fit inside the component it paints on when the image is larger, and
 * is painted at its own size otherwise: it never grows.
 */
public class ShrinkIcon extends ImageIcon {

	private static final long serialVersionUID = 1L;

	private final boolean proportionate;

	/**
	 * @param pImage         image to paint
	 * @param pDescription   description of the image
	 * @param pProportionate true to keep the image's proportions when it shrinks
	 */
	public ShrinkIcon(Image pImage, String pDescription, boolean pProportionate) {
		super(pImage, pDescription);
		this.proportionate = pProportionate;
	}

	@Override
	public synchronized void paintIcon(Component pComponent, Graphics pGraphics, int pX, int pY) {
		// The component must be a JComponent, or this cast throws.
		Rectangle area = SwingUtilities.calculateInnerArea((JComponent) pComponent, null);
		int width = getIconWidth();
		int height = getIconHeight();
		// A fitting image goes to ImageIcon's own painting at pX, pY; only a shrunk one ignores
		// them.
		if (width <= area.width && height <= area.height) {
			super.paintIcon(pComponent, pGraphics, pX, pY);
			return;
		}
		if (this.proportionate) {
			double scale = Math.min((double) area.width / width, (double) area.height / height);
			width = (int) (width * scale);
			height = (int) (height * scale);
		} else {
			// Each side is clamped on its own, so a 200x100 image in a 50x50 area is squashed to
			// 50x50, where kept proportions would give 50x25 drawn 12 px down.
			width = Math.min(width, area.width);
			height = Math.min(height, area.height);
		}
		// The shrunk image is centered in the component, inside its border.
		int x = area.x + (area.width - width) / 2;
		int y = area.y + (area.height - height) / 2;
		pGraphics.drawImage(getImage(), x, y, width, height, pComponent);
	}

}
