/*
 * A Swing label that both constructors make opaque, with a gray line border, a fixed gray fill and
 * right-aligned text.
 */
package com.components;

import java.awt.Color;

import javax.swing.BorderFactory;

public class JLabel extends javax.swing.JLabel {

	private static final long serialVersionUID = -3274115727511092211L;

	public JLabel() {
		this("");
	}

	public JLabel(String pText) {
		super(pText);
		setOpaque(true);
		setBorder(BorderFactory.createLineBorder(Color.GRAY));
		setBackground(new Color(198, 199, 189));
		setHorizontalAlignment(RIGHT);
	}
}
