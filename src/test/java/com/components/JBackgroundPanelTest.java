/*
 * Checks that JBackgroundPanel paints its image in three different ways for styles 0, 1 and 2.
 * Each style is painted into an off-screen image, and one pixel is read back from it.
 */
package com.components;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class JBackgroundPanelTest {

	@Test
	void scaledTiledAndActualPaintDifferently() {
		// 10x10 image: red left half, blue right half.
		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 5, 10);
		g.setColor(Color.BLUE);
		g.fillRect(5, 0, 5, 10);
		g.dispose();
		// The panel is 40 by 20 and the image is 10 by 10. Scaling to fit stretches the image 4
		// times across, so x = 15 maps to source x = 3.75, which is in the red half below 5.
		JBackgroundPanel panel = new JBackgroundPanel(image);
		panel.setBackground(Color.WHITE);
		panel.setSize(40, 20);

		// At x=15: scaled 4x it is still the red half, tiled it is the second tile's blue half,
		// at actual size it is past the image.
		assertEquals(Color.RED.getRGB(), pixelAt15(panel, 0));
		// Tiling repeats the 10-pixel image, so x = 15 is 15 mod 10 = 5, the first blue column of
		// the second tile.
		assertEquals(Color.BLUE.getRGB(), pixelAt15(panel, 1));
		assertEquals(Color.WHITE.getRGB(), pixelAt15(panel, 2));
	}

	private static int pixelAt15(JBackgroundPanel pPanel, int pStyle) {
		pPanel.setStyle(pStyle);
		BufferedImage painted = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = painted.createGraphics();
		// The panel is painted directly into the image. It is never shown, so only its set size
		// and background count.
		pPanel.paint(g);
		g.dispose();
		return painted.getRGB(15, 10);
	}
}
