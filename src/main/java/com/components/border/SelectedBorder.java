/*
 * Draws two antialiased rounded frames one pixel apart on a copy of the Graphics, and reports
 * 2-pixel insets on every side to match them.
 */
package com.components.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

/**
 * Border that marks a component as selected: a rounded frame in the selection colour with a
 * lighter line inside it, 2 px wide in all.
 */
public class SelectedBorder extends AbstractBorder {

	private static final long serialVersionUID = -4829613203871550211L;

	private static final Color OUTER = new Color(51, 153, 255);

	private static final Color INNER = new Color(153, 204, 255);

	@Override
	public void paintBorder(Component pComponent, Graphics pGraphics, int pX, int pY, int pWidth, int pHeight) {
		Graphics2D g = (Graphics2D) pGraphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(OUTER);
		// drawRoundRect covers width + 1 pixels, hence pWidth - 1; the inner frame is inset one
		// pixel per side, so 2 less, with a smaller arc to follow the outer curve.
		g.drawRoundRect(pX, pY, pWidth - 1, pHeight - 1, 6, 6);
		g.setColor(INNER);
		g.drawRoundRect(pX + 1, pY + 1, pWidth - 3, pHeight - 3, 4, 4);
		g.dispose();
	}

	@Override
	public Insets getBorderInsets(Component pComponent, Insets pInsets) {
		// Fills the Insets passed in; AbstractBorder's one-argument getBorderInsets calls this
		// with a new Insets object.
		pInsets.set(2, 2, 2, 2);
		return pInsets;
	}
}
