/*
 * Keeps the turned painting of VerticalLabelUI but splits the text at each "\n", so the inherited
 * measuring and painting stack several turned lines across the label.
 */
package com.components.ui;

import javax.swing.JLabel;

/**
 * Label UI that paints the label's text on several lines, split at each "\n", turned 90 degrees
 * clockwise or counterclockwise as VerticalLabelUI does.
 */
public class MultiLineVerticalUI extends VerticalLabelUI {

	/**
	 * @param pClockwise true to turn the text clockwise, false counterclockwise.
	 */
	public MultiLineVerticalUI(boolean pClockwise) {
		super(pClockwise);
	}

	/**
	 * The lines of the label's text, split at each "\n".
	 */
	@Override
	protected String[] getLines(JLabel pLabel) {
		return pLabel.getText().split("\n");
	}
}
