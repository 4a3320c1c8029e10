/*
 * While the wide flag is set, getSize reports at least the UI's preferred width, and the popup
 * takes its own width from that; setWide takes effect the next time the size is read.
 */
package com.components;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * Combo box whose popup, when wide, is as wide as its longest item even if the box itself is
 * narrower. Not wide, it behaves as a plain JComboBox.
 */
public class JWideComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;

	private boolean wide = false;

	/**
	 * @param pItems items of the list
	 */
	public JWideComboBox(Object[] pItems) {
		super(pItems);
	}

	/**
	 * @param pWide true to make the popup as wide as the longest item
	 */
	public void setWide(boolean pWide) {
		this.wide = pWide;
	}

	/**
	 * The popup takes its width from this size, so when wide it reports at least the width the UI
	 * needs for the longest item (any preferred size set by hand is ignored). The box itself lays
	 * out and paints from getWidth(), which keeps the real width.
	 */
	@Override
	public Dimension getSize() {
		Dimension size = super.getSize();
		if (wide) {
			// super.getSize() returns a new Dimension, so widening it leaves the real bounds
			// alone: a box 80 wide with a preferred width of 150 reports 150.
			size.width = Math.max(size.width, getUI().getPreferredSize(this).width);
		}
		return size;
	}

}
