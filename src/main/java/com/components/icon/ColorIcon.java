/*
 * Paints a fixed-size colour swatch: the fill first, then a gray outline over its edge.
 */
package com.components.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Swatch icon: a rectangle of the given size filled with one colour and outlined in gray, so a
 * white swatch still shows its edge. A null colour paints only the outline.
 */
public class ColorIcon implements Icon {

	/**
	 * May be null; paintIcon then skips the fill.
	 */
	private final Color color;

	private final int width;

	private final int height;

	/**
	 * @param pColor  colour of the swatch
	 * @param pWidth  width of the icon in pixels
	 * @param pHeight height of the icon in pixels
	 */
	public ColorIcon(Color pColor, int pWidth, int pHeight) {
		this.color = pColor;
		this.width = pWidth;
		this.height = pHeight;
	}

	@Override
	public void paintIcon(Component pComponent, Graphics pGraphics, int pX, int pY) {
		if (this.color != null) {
			pGraphics.setColor(this.color);
			pGraphics.fillRect(pX, pY, this.width, this.height);
		}
		pGraphics.setColor(Color.GRAY);
		// One less than the size keeps the outline inside the icon, because drawRect covers width
		// + 1 by height + 1 pixels; a 16x12 swatch is outlined on columns 0 to 15 and rows 0 to
		// 11.
		pGraphics.drawRect(pX, pY, this.width - 1, this.height - 1);
	}

	@Override
	public int getIconWidth() {
		return this.width;
	}

	@Override
	public int getIconHeight() {
		return this.height;
	}

}
