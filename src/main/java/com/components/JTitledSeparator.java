/*
 * Paints its title as a normal label, then asks SwingUtilities.layoutCompoundLabel where the icon
 * and text went. It draws an etched line from the left inset to the title and from the title to
 * the right inset, at the title's vertical middle, leaving the icon-text gap on each side.
 */
package com.components;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Horizontal separator line with a title on it. The title sits where the label's horizontal
 * alignment puts it (left, centre or right) and the line fills the space on either side of it.
 */
public class JTitledSeparator extends javax.swing.JLabel {

	private static final long serialVersionUID = -6312845037406613578L;

	public JTitledSeparator(String pTitle) {
		super(pTitle);
	}

	@Override
	protected void paintComponent(Graphics pGraphics) {
		super.paintComponent(pGraphics);
		Insets insets = getInsets();
		Rectangle view = new Rectangle(insets.left, insets.top, getWidth() - insets.left - insets.right,
				getHeight() - insets.top - insets.bottom);
		Rectangle iconArea = new Rectangle();
		Rectangle textArea = new Rectangle();
		// The same computation the label's UI uses to place the text, so the line meets it.
		SwingUtilities.layoutCompoundLabel(this, getFontMetrics(getFont()), getText(), getIcon(), getVerticalAlignment(),
				getHorizontalAlignment(), getVerticalTextPosition(), getHorizontalTextPosition(), view, iconArea, textArea,
				getIconTextGap());
		Rectangle title = iconArea.union(textArea);
		int y = title.y + title.height / 2;
		int gap = getIconTextGap();
		// With the view from 0 to 200, the title at 80 and 40 wide and a gap of 4, the lines run
		// from 0 to 75 and from 124 to 199.
		paintLine(pGraphics, view.x, title.x - gap, y);
		paintLine(pGraphics, title.x + title.width + gap, view.x + view.width, y);
	}

	// An etched line from pFromX to pToX (nothing when the title leaves no room).
	private void paintLine(Graphics pGraphics, int pFromX, int pToX, int pY) {
		if (pToX <= pFromX) {
			return;
		}
		pGraphics.setColor(UIManager.getColor("Separator.foreground"));
		// The end point is pToX - 1 because drawLine includes both ends; the second line, one
		// pixel lower in the background colour, gives the etched look.
		pGraphics.drawLine(pFromX, pY, pToX - 1, pY);
		pGraphics.setColor(UIManager.getColor("Separator.background"));
		pGraphics.drawLine(pFromX, pY + 1, pToX - 1, pY + 1);
	}
}
