/*
 * Pads an icon: its size adds the insets on each side, and painting shifts the inner icon by the
 * left and top insets.
 */
package com.components.icon;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;

/**
 * Icon with empty space around it: it grows by the insets, and the icon is painted inside them.
 */
public class InsetsIcon implements Icon {

	private final Icon icon;

	private final Insets insets;

	/**
	 * @param pIcon   icon painted inside the insets
	 * @param pInsets empty space on each side
	 */
	public InsetsIcon(Icon pIcon, Insets pInsets) {
		this.icon = pIcon;
		this.insets = pInsets;
	}

	@Override
	public int getIconWidth() {
		// Example: a 16x16 icon with insets of top 2, left 4, bottom 2 and right 4 reports 24 wide
		// and 20 high.
		return this.insets.left + this.icon.getIconWidth() + this.insets.right;
	}

	@Override
	public int getIconHeight() {
		return this.insets.top + this.icon.getIconHeight() + this.insets.bottom;
	}

	@Override
	public void paintIcon(Component pComponent, Graphics pGraphics, int pX, int pY) {
		this.icon.paintIcon(pComponent, pGraphics, pX + this.insets.left, pY + this.insets.top);
	}

}
