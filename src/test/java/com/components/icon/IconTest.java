/*
 * Tests the icon wrappers by painting each one onto a transparent image and measuring where pixels
 * were painted. paint draws an icon at the origin, painted returns the bounding box of every
 * non-transparent pixel, and Box is a solid block of known size and colour. The sizes for insets,
 * shadow offsets and rotation are checked with worked numbers. The animated icons are stepped by
 * calling actionPerformed directly, and the one pixel each frame paints is read back to tell which
 * frame is showing.
 */
package com.components.icon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class IconTest {

	/** Plain icon of one color. */
	private static class Box implements Icon {
		final int width, height;
		final Color color;

		Box(int pWidth, int pHeight, Color pColor) {
			width = pWidth;
			height = pHeight;
			color = pColor;
		}

		public int getIconWidth() {
			return width;
		}

		public int getIconHeight() {
			return height;
		}

		public void paintIcon(Component pComponent, Graphics pGraphics, int pX, int pY) {
			pGraphics.setColor(color);
			pGraphics.fillRect(pX, pY, width, height);
		}
	}

	/**
	 * The image starts fully transparent, so every pixel with a non-zero alpha was drawn by the
	 * icon. The component is passed through as given: null everywhere except for ShrinkIcon, whose
	 * result depends on the label's size.
	 */
	private static BufferedImage paint(Icon pIcon, JComponent pComponent, int pWidth, int pHeight) {
		BufferedImage image = new BufferedImage(pWidth, pHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		pIcon.paintIcon(pComponent, g, 0, 0);
		g.dispose();
		return image;
	}

	/** Smallest rectangle holding every painted pixel. */
	private static Rectangle painted(BufferedImage pImage) {
		Rectangle bounds = null;
		for (int y = 0; y < pImage.getHeight(); y++) {
			for (int x = 0; x < pImage.getWidth(); x++) {
				// The top byte of an ARGB pixel is its alpha, and zero means the pixel was never
				// painted.
				if ((pImage.getRGB(x, y) >>> 24) != 0) {
					Rectangle pixel = new Rectangle(x, y, 1, 1);
					bounds = bounds == null ? pixel : bounds.union(pixel);
				}
			}
		}
		// Null when no pixel was painted.
		return bounds;
	}

	@Test
	void insetsIconGrowsByInsetsAndPaintsInsideThem() {
		InsetsIcon icon = new InsetsIcon(new Box(16, 16, Color.RED), new Insets(1, 2, 3, 4));
		assertEquals(22, icon.getIconWidth());
		assertEquals(20, icon.getIconHeight());
		// The width is 16 + left 2 + right 4 = 22 and the height is 16 + top 1 + bottom 3 = 20.
		// The box is drawn at the left and top insets, 2 and 1.
		assertEquals(new Rectangle(2, 1, 16, 16), painted(paint(icon, null, 30, 30)));
	}

	@Test
	void shadowedIconGrowsByOffsetWithTranslucentShadowUnderTheIcon() {
		ShadowedIcon icon = new ShadowedIcon(new Box(16, 16, Color.RED), 10, 5);
		assertEquals(26, icon.getIconWidth());
		assertEquals(21, icon.getIconHeight());
		// An offset of 10 across and 5 down gives 26 x 21. The icon covers 0..15 and the shadow
		// covers 10..25 across and 5..20 down. Pixel 12,12 shows the red icon on top, and pixel
		// 20,18 is shadow only: black at about half alpha.
		BufferedImage image = paint(icon, null, 30, 30);
		assertEquals(new Rectangle(0, 0, 26, 21), painted(image));
		assertEquals(Color.RED.getRGB(), image.getRGB(12, 12));
		Color shadow = new Color(image.getRGB(20, 18), true);
		assertEquals(Color.BLACK, new Color(shadow.getRGB() & 0xFFFFFF));
		assertEquals(128, shadow.getAlpha(), 1);
	}

	@Test
	void rotatedDownSwapsSizeAndTurnsLeftEdgeToTop() {
		// 20 x 10 icon painted on its left 5 columns only.
		Icon leftStripe = new InsetsIcon(new Box(5, 10, Color.RED), new Insets(0, 0, 0, 15));
		RotatedIcon icon = new RotatedIcon(leftStripe, RotatedIcon.Rotate.DOWN);
		assertEquals(10, icon.getIconWidth());
		assertEquals(20, icon.getIconHeight());
		// Turning DOWN swaps 20 x 10 into 10 x 20. The painted left 5 columns become the top 5
		// rows across the full width of 10.
		assertEquals(new Rectangle(0, 0, 10, 5), painted(paint(icon, null, 30, 30)));
	}

	@Test
	void shrinkIconNeverEnlargesAndShrinksToFitTheComponent() {
		BufferedImage image = paint(new Box(40, 20, Color.RED), null, 40, 20);
		JLabel label = new JLabel();
		label.setSize(100, 100);
		// A 40 x 20 image on a 100 x 100 label stays 40 x 20, because it is never enlarged.
		assertEquals(new Rectangle(0, 0, 40, 20), painted(paint(new ShrinkIcon(image, "", true), label, 100, 100)));
		label.setSize(20, 20);
		// On a 20 x 20 label, keeping proportions gives 20 x 10 centred from y 5. Without
		// proportions, the image fills all of 20 x 20.
		assertEquals(new Rectangle(0, 5, 20, 10), painted(paint(new ShrinkIcon(image, "", true), label, 100, 100)));
		assertEquals(new Rectangle(0, 0, 20, 20), painted(paint(new ShrinkIcon(image, "", false), label, 100, 100)));
	}

	@Test
	void thumbnailScalesLargeImagesDownKeepingProportionsAndKeepsSmallOnes() {
		ThumbnailIcon large = new ThumbnailIcon(new BufferedImage(128, 32, BufferedImage.TYPE_INT_ARGB), "");
		// 128 x 32 is halved on both sides to 64 x 16. The 30 x 20 image keeps its own size.
		assertEquals(64, large.getIconWidth());
		assertEquals(16, large.getIconHeight());
		ThumbnailIcon small = new ThumbnailIcon(new BufferedImage(30, 20, BufferedImage.TYPE_INT_ARGB), "");
		assertEquals(30, small.getIconWidth());
	}

	/**
	 * Each frame paints one pixel in its own colour, so the colour read back gives the frame's
	 * index.
	 */
	private static final Color[] FRAMES = { Color.RED, Color.GREEN, Color.BLUE };

	private static Icon[] frames() {
		Icon[] icons = new Icon[FRAMES.length];
		for (int i = 0; i < icons.length; i++) {
			icons[i] = new Box(1, 1, FRAMES[i]);
		}
		return icons;
	}

	/** Indexes of the frames shown, first the initial one, then after each timer tick. */
	private static List<Integer> run(AnimatedIcon pIcon, int pTicks) {
		List<Integer> shown = new ArrayList<Integer>();
		for (int i = 0; i <= pTicks; i++) {
			if (i > 0) {
				// A tick is simulated by calling actionPerformed with no event.
				pIcon.actionPerformed(null);
			}
			// The pixel is matched against the frame colours. A colour that matches no frame adds
			// nothing, which would make the list shorter than pTicks + 1.
			int rgb = paint(pIcon, null, 1, 1).getRGB(0, 0);
			for (int f = 0; f < FRAMES.length; f++) {
				if (FRAMES[f].getRGB() == rgb) {
					shown.add(f);
				}
			}
		}
		return shown;
	}

	@Test
	void animatedIconsAdvanceTheirFramesOnEachTick() {
		AnimatedIcon animated = new AnimatedIcon(new JLabel());
		animated.addIcon(frames());
		// AnimatedIcon wraps from the last frame back to the first.
		assertEquals(List.of(0, 1, 2, 0, 1), run(animated, 4));

		CircularAnimatedIcon circular = new CircularAnimatedIcon(new JLabel());
		circular.addIcon(frames());
		// CircularAnimatedIcon turns around at both ends: 0, 1, 2, then back through 1 to 0, then
		// forward again.
		assertEquals(List.of(0, 1, 2, 1, 0, 1, 2), run(circular, 6));

		List<Integer> random = run(new RandomAnimatedIcon(new JLabel(), frames()), 30);
		// The 31 entries are the initial frame plus 30 ticks, and each one matched a frame. No
		// frame may follow itself.
		assertEquals(31, random.size());
		for (int i = 1; i < random.size(); i++) {
			assertNotEquals(random.get(i - 1), random.get(i));
		}
	}

}
