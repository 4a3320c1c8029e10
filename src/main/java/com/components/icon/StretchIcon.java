/*
 * Scales its image at every paint to the component's inner area, read afresh each time so the
 * image follows resizes. With proportions kept, the image grows or shrinks by the smaller ratio
 * and is centred; otherwise it is stretched to fill both sides.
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
 * Image icon that stretches to fill the component it paints on, inside its border, whatever the
 * image's own size; it may grow or shrink.
 */
public class StretchIcon extends ImageIcon {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed for the life of the icon; false lets the image distort.
	 */
	private final boolean proportionate;

	/**
	 * @param pImage         image to paint
	 * @param pProportionate true to keep the image's proportions, centering it in the component
	 */
	public StretchIcon(Image pImage, boolean pProportionate) {
		super(pImage);
		this.proportionate = pProportionate;
	}

	/**
	 * @param pImage         image to paint
	 * @param pDescription   description of the image
	 * @param pProportionate true to keep the image's proportions, centering it in the component
	 */
	public StretchIcon(Image pImage, String pDescription, boolean pProportionate) {
		super(pImage, pDescription);
		this.proportionate = pProportionate;
	}

	/**
	 * Ignores pX and pY: the image covers the component's inner area. Kept proportions scale it
	 * by the smaller of the two factors, e.g. a 20x10 image in a 75x75 label is drawn 75x37.
	 */
	@Override
	public synchronized void paintIcon(Component pComponent, Graphics pGraphics, int pX, int pY) {
		// The cast requires a JComponent; any other component throws here.
		Rectangle area = SwingUtilities.calculateInnerArea((JComponent) pComponent, null);
		int width = area.width;
		int height = area.height;
		if (this.proportionate) {
			double scale = Math.min((double) area.width / getIconWidth(), (double) area.height / getIconHeight());
			width = (int) (getIconWidth() * scale);
			height = (int) (getIconHeight() * scale);
		}
		// Without kept proportions, width and height equal the area, so x and y are the area's own
		// corner.
		int x = area.x + (area.width - width) / 2;
		int y = area.y + (area.height - height) / 2;
		pGraphics.drawImage(getImage(), x, y, width, height, pComponent);
	}

}
