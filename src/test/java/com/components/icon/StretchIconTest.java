/*
 * Paints a red 20x10 image through StretchIcon onto a white 40x40 canvas and samples single
 * pixels. The samples tell whether the image was stretched to fill the label, or scaled with its
 * proportions kept and centred.
 */
package com.components.icon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class StretchIconTest {

	/** Paints a red 20x10 image with a StretchIcon on a 40x40 white label. */
	private BufferedImage paint(boolean pProportionate) {
		BufferedImage red = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
		Graphics g = red.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 20, 10);
		JLabel label = new JLabel(new StretchIcon(red, pProportionate));
		// The icon takes its drawing area from the component given to paintIcon, so the label must
		// be sized before painting.
		label.setSize(40, 40);
		BufferedImage canvas = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		g = canvas.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 40, 40);
		label.getIcon().paintIcon(label, g, 0, 0);
		return canvas;
	}

	@Test
	void fillsTheComponentOrKeepsProportionsCentred() {
		BufferedImage stretched = paint(false);
		// Rows 2 and 37 lie outside the proportional band 10..29, so red there means the full
		// height of 40 was filled.
		assertEquals(Color.RED.getRGB(), stretched.getRGB(20, 2));
		assertEquals(Color.RED.getRGB(), stretched.getRGB(20, 37));

		// Twice as wide as high: 40x20 drawn from y 10 to 29.
		BufferedImage kept = paint(true);
		assertEquals(Color.WHITE.getRGB(), kept.getRGB(20, 5));
		assertEquals(Color.RED.getRGB(), kept.getRGB(20, 15));
		assertEquals(Color.WHITE.getRGB(), kept.getRGB(20, 35));
	}
}
