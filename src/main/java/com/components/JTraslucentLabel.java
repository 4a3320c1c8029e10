/*
 * Paints the label through a copy of the Graphics set to 50% source-over alpha; disposing the copy
 * keeps that composite from reaching later painting.
 */
package com.components;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Label painted half transparent: whatever lies behind it shows through its text and icon.
 */
public class JTraslucentLabel extends javax.swing.JLabel {

	private static final long serialVersionUID = -2171398851032476349L;

	public JTraslucentLabel() {
		super();
	}

	@Override
	protected void paintComponent(Graphics pGraphics) {
		Graphics2D g = (Graphics2D) pGraphics.create();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
		super.paintComponent(g);
		g.dispose();
	}
}
