/*
 * Turns the painting of MultiLineLabelUI by 90 degrees. getTextSize swaps the measured width and
 * height so the preferred size fits the turned text. paintText rotates a copy of the graphics,
 * then lets the superclass lay the text out in a rectangle with swapped sides.
 */
package com.components.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JLabel;

/**
 * Label UI that paints the label's text turned 90 degrees, as one line: clockwise (read from top
 * to bottom) or counterclockwise (read from bottom to top). The label's width and height swap
 * roles: its alignments are read along and across the turned text.
 */
public class VerticalLabelUI extends MultiLineLabelUI {

	private boolean clockwise;

	/**
	 * @param pClockwise true to turn the text clockwise, false counterclockwise.
	 */
	public VerticalLabelUI(boolean pClockwise) {
		this.clockwise = pClockwise;
	}

	/**
	 * The whole text, as one line.
	 */
	@Override
	protected String[] getLines(JLabel pLabel) {
		return new String[] { pLabel.getText() };
	}

	/**
	 * The size of the unturned text, with width and height swapped.
	 */
	@Override
	protected Dimension getTextSize(JLabel pLabel) {
		Dimension size = super.getTextSize(pLabel);
		return new Dimension(size.height, size.width);
	}

	/**
	 * Turns the graphics so that pArea's height runs along the text, then paints it unturned.
	 */
	@Override
	protected void paintText(Graphics pGraphics, JLabel pLabel, Rectangle pArea) {
		Graphics2D g = (Graphics2D) pGraphics.create();
		if (clockwise) {
			// Example: clockwise, an area 20 wide and 100 high at 0,0 moves the origin to 20,0.
			// The text then runs downward, and its lines stack leftward inside a 100 by 20
			// rectangle.
			g.translate(pArea.x + pArea.width, pArea.y);
			g.rotate(Math.PI / 2);
		} else {
			g.translate(pArea.x, pArea.y + pArea.height);
			g.rotate(-Math.PI / 2);
		}
		super.paintText(g, pLabel, new Rectangle(0, 0, pArea.height, pArea.width));
		// Only the copy made by create was rotated, so disposing it leaves the caller's graphics
		// untouched.
		g.dispose();
	}
}
