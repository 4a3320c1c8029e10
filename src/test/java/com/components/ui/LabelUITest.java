/*
 * Checks the custom label UIs by their preferred sizes and by where they paint. Sizes are compared
 * with a plain JLabel's one-line size: multi-line labels stack their lines, vertical labels swap
 * width and height, and borders add their insets. Painting is checked through the bounds of the
 * non-transparent pixels in a small image.
 */
package com.components.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.plaf.LabelUI;

import org.junit.jupiter.api.Test;

class LabelUITest {

	private static final String TWO_LINES = "Varias\nen un mismo label";

	// Preferred size of one line as the standard label UI gives it.
	private final Dimension line = new JLabel("en un mismo label").getPreferredSize();

	private static JLabel label(String pText, LabelUI pUI) {
		JLabel label = new JLabel(pText);
		label.setUI(pUI);
		return label;
	}

	@Test
	void linesStackAndVerticalSwapsWidthAndHeight() {
		assertEquals(new Dimension(line.width, 2 * line.height), label(TWO_LINES, new MultiLineLabelUI()).getPreferredSize());

		JLabel vertical = label("en un mismo label", new VerticalLabelUI(true));
		vertical.setBorder(BorderFactory.createEmptyBorder(1, 2, 3, 4));
		// The border is 1 top, 2 left, 3 bottom and 4 right; on the turned label left and right
		// add to the width, and top and bottom add to the height.
		assertEquals(new Dimension(line.height + 2 + 4, line.width + 1 + 3), vertical.getPreferredSize());

		// The two turned lines sit side by side, so the width is two line heights and the height
		// is the longer line's width.
		assertEquals(new Dimension(2 * line.height, line.width), label(TWO_LINES, new MultiLineVerticalUI(false)).getPreferredSize());
	}

	@Test
	void clockwiseTextRunsDownFromTheTopAndCounterclockwiseUpFromTheBottom() {
		int[] down = inkBounds(new VerticalLabelUI(true));
		int[] up = inkBounds(new VerticalLabelUI(false));
		// Turned text is taller than wide.
		assertTrue(down[3] - down[2] > down[1] - down[0]);
		assertTrue(down[3] < 100, "clockwise text should start at the top");
		assertTrue(up[2] > 100, "counterclockwise text should start at the bottom");
	}

	// Paints a 30x200 label and returns the painted pixels' {minX, maxX, minY, maxY}.
	private static int[] inkBounds(LabelUI pUI) {
		JLabel label = label("Vertical", pUI);
		label.setSize(30, 200);
		BufferedImage image = new BufferedImage(30, 200, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		label.paint(g);
		g.dispose();
		// Minimums start at 30 and 200 and maximums at -1, so a label that paints nothing keeps
		// each minimum above its maximum.
		int[] bounds = { 30, -1, 200, -1 };
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 30; x++) {
				// A pixel counts as painted when its alpha is not zero; the image starts fully
				// transparent.
				if ((image.getRGB(x, y) >>> 24) != 0) {
					bounds[0] = Math.min(bounds[0], x);
					bounds[1] = Math.max(bounds[1], x);
					bounds[2] = Math.min(bounds[2], y);
					bounds[3] = Math.max(bounds[3], y);
				}
			}
		}
		return bounds;
	}
}
