/*
 * Draws a half-transparent black copy of an icon's shape at an offset, then the icon itself at the
 * given spot, so the icon sits on top of its shadow.
 */
package com.components.icon;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * Icon with a drop shadow: a translucent black silhouette of the icon, offset by some pixels, is
 * painted under it. The icon grows by the offset.
 */
public class ShadowedIcon implements Icon {

	private static final float SHADOW_ALPHA = 0.5f;

	private final Icon icon;

	/**
	 * A ColoredIcon with opaque black, so every painted pixel turns black while keeping its own
	 * alpha.
	 */
	private final Icon shadow;

	private final int xOffset;

	private final int yOffset;

	/**
	 * @param pIcon    icon to shadow
	 * @param pXOffset pixels the shadow is moved to the right
	 * @param pYOffset pixels the shadow is moved down
	 */
	public ShadowedIcon(Icon pIcon, int pXOffset, int pYOffset) {
		this.icon = pIcon;
		this.shadow = new ColoredIcon(pIcon, Color.BLACK);
		this.xOffset = pXOffset;
		this.yOffset = pYOffset;
	}

	@Override
	public int getIconWidth() {
		return this.icon.getIconWidth() + this.xOffset;
	}

	@Override
	public int getIconHeight() {
		return this.icon.getIconHeight() + this.yOffset;
	}

	@Override
	public void paintIcon(Component pComponent, Graphics pGraphics, int pX, int pY) {
		// The copy carries the 50 per cent composite for the shadow alone; the icon is painted
		// afterwards on the caller's graphics at full strength.
		Graphics2D g2 = (Graphics2D) pGraphics.create();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, SHADOW_ALPHA));
		this.shadow.paintIcon(pComponent, g2, pX + this.xOffset, pY + this.yOffset);
		g2.dispose();
		this.icon.paintIcon(pComponent, pGraphics, pX, pY);
	}

}
