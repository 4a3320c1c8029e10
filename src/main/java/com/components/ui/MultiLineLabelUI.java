/*
 * Paints a JLabel's text as stacked lines. getLines supplies the lines, getTextSize measures them
 * for the preferred size, and paint hands paintText the area inside the insets. There each line is
 * placed by the label's alignments and drawn through the basic enabled or disabled text painting.
 * The three protected methods are the points where subclasses change the lines or turn the text.
 */
package com.components.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Label UI that paints the label's text on several lines, split at each "\n". The lines are
 * stacked one below the other and placed by the label's horizontal and vertical alignment; the
 * label's icon is not painted.
 */
public class MultiLineLabelUI extends BasicLabelUI {

	/**
	 * The text block plus the label's insets.
	 */
	@Override
	public Dimension getPreferredSize(JComponent pComponent) {
		JLabel label = (JLabel) pComponent;
		Dimension size = getTextSize(label);
		Insets insets = label.getInsets();
		return new Dimension(size.width + insets.left + insets.right, size.height + insets.top + insets.bottom);
	}

	@Override
	public void paint(Graphics pGraphics, JComponent pComponent) {
		JLabel label = (JLabel) pComponent;
		Insets insets = label.getInsets();
		// The area comes from the label's current size, not its preferred size, so a label larger
		// than its text leaves room for the alignments to use.
		paintText(pGraphics, label, new Rectangle(insets.left, insets.top, label.getWidth() - insets.left - insets.right,
				label.getHeight() - insets.top - insets.bottom));
	}

	/**
	 * The lines of the label's text, split at each "\n".
	 */
	protected String[] getLines(JLabel pLabel) {
		return pLabel.getText().split("\n");
	}

	/**
	 * Size of the painted text: the widest line by the height of all the lines.
	 */
	protected Dimension getTextSize(JLabel pLabel) {
		FontMetrics metrics = pLabel.getFontMetrics(pLabel.getFont());
		String[] lines = getLines(pLabel);
		int width = 0;
		for (String line : lines) {
			width = Math.max(width, SwingUtilities.computeStringWidth(metrics, line));
		}
		return new Dimension(width, lines.length * metrics.getHeight());
	}

	/**
	 * Paints the lines inside pArea, placed by the label's alignments.
	 */
	protected void paintText(Graphics pGraphics, JLabel pLabel, Rectangle pArea) {
		FontMetrics metrics = pLabel.getFontMetrics(pLabel.getFont());
		String[] lines = getLines(pLabel);
		int blockHeight = lines.length * metrics.getHeight();
		int y = pArea.y;
		if (pLabel.getVerticalAlignment() == SwingConstants.BOTTOM) {
			y += pArea.height - blockHeight;
		} else if (pLabel.getVerticalAlignment() == SwingConstants.CENTER) {
			y += (pArea.height - blockHeight) / 2;
		}
		int alignment = pLabel.getHorizontalAlignment();
		for (String line : lines) {
			// Example: in an area 100 wide, a 60-pixel line starts at x + 40 when right-aligned
			// and at x + 20 when centred. LEFT, LEADING and any other value keep x.
			int free = pArea.width - SwingUtilities.computeStringWidth(metrics, line);
			int x = pArea.x;
			if (alignment == SwingConstants.RIGHT || alignment == SwingConstants.TRAILING) {
				x += free;
			} else if (alignment == SwingConstants.CENTER) {
				x += free / 2;
			}
			if (pLabel.isEnabled()) {
				// Drawing takes the baseline, so the ascent is added to the top of the line's
				// slot.
				paintEnabledText(pLabel, pGraphics, line, x, y + metrics.getAscent());
			} else {
				paintDisabledText(pLabel, pGraphics, line, x, y + metrics.getAscent());
			}
			y += metrics.getHeight();
		}
	}
}
