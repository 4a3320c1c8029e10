/*
 * Tints another icon by painting it into an off-screen ARGB image of the same size. The colour is
 * then laid over that image's pixels, and the result is drawn at the requested spot.
 */
package com.components.icon;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

/**
 * Icon painted tinted by a color: the color is laid over the icon's painted pixels only, so the
 * transparent ones stay transparent.
 */
public class ColoredIcon implements Icon {

	/**
	 * Translucent blue: its alpha sets how strongly the icon is tinted.
	 */
	private static final Color DEFAULT_COLOR = new Color(0, 0, 255, 96);

	private final Icon icon;

	/**
	 * Used as is, alpha included: an alpha of 96 mixes about 38 per cent of the colour into each
	 * pixel, while 255 replaces the pixel's colour fully.
	 */
	private final Color color;

	/**
	 * @param pIcon icon tinted by the default color
	 */
	public ColoredIcon(Icon pIcon) {
		this(pIcon, DEFAULT_COLOR);
	}

	/**
	 * An opaque pColor gives the icon's silhouette in that color (ShadowedIcon's shadow).
	 */
	ColoredIcon(Icon pIcon, Color pColor) {
		this.icon = pIcon;
		this.color = pColor;
	}

	@Override
	public int getIconWidth() {
		return this.icon.getIconWidth();
	}

	@Override
	public int getIconHeight() {
		return this.icon.getIconHeight();
	}

	@Override
	public void paintIcon(Component pComponent, Graphics pGraphics, int pX, int pY) {
		BufferedImage image = new BufferedImage(getIconWidth(), getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = image.createGraphics();
		// Painted at 0,0 because the image is the icon's own size; pX and pY apply only when the
		// finished image is drawn.
		this.icon.paintIcon(pComponent, g2, 0, 0);
		// SrcAtop keeps each pixel's alpha and blends the color into its RGB.
		g2.setComposite(AlphaComposite.SrcAtop);
		g2.setColor(this.color);
		g2.fillRect(0, 0, image.getWidth(), image.getHeight());
		g2.dispose();
		pGraphics.drawImage(image, pX, pY, null);
	}

}
