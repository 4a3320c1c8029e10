/*
 * Turns a string into an icon that is measured and painted with the stored component's current
 * font and foreground. These are read again at each call, so later changes to the font or colour
 * apply.
 */
package com.components.icon;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Icon that paints a text in the font and foreground color of a component, sized to the text.
 */
public class TextIcon implements Icon {

	private final JComponent component;

	private final String text;

	/**
	 * @param pComponent component whose font and foreground color the text takes
	 * @param pText      text to paint
	 */
	public TextIcon(JComponent pComponent, String pText) {
		this.component = pComponent;
		this.text = pText;
	}

	private FontMetrics getFontMetrics() {
		return this.component.getFontMetrics(this.component.getFont());
	}

	@Override
	public int getIconWidth() {
		return getFontMetrics().stringWidth(this.text);
	}

	@Override
	public int getIconHeight() {
		return getFontMetrics().getHeight();
	}

	@Override
	public void paintIcon(Component pComponent, Graphics pGraphics, int pX, int pY) {
		// A copy, so the font and colour set here do not stay on the caller's graphics.
		Graphics g = pGraphics.create();
		g.setFont(this.component.getFont());
		g.setColor(this.component.getForeground());
		// drawString takes the baseline, so adding the ascent puts the top of the text at pY.
		g.drawString(this.text, pX, pY + getFontMetrics().getAscent());
		g.dispose();
	}

}
