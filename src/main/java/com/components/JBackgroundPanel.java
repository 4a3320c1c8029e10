/*
 * paintComponent first lets JPanel fill its background, then works out the area inside the insets
 * and draws the image there by style. The panel is the image observer, so an image still loading
 * triggers a repaint once ready, and setStyle repaints at once.
 */
package com.components;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Panel that paints an image behind its children, inside its border. The style says how: 0 scales
 * the image to the panel, 1 tiles it from the top left corner, 2 draws it once at its actual size
 * in the top left corner. An image that is still loading is painted once it has loaded.
 */
public class JBackgroundPanel extends JPanel {

	private static final long serialVersionUID = 4619260839212730845L;

	private static final int SCALED = 0;

	private static final int TILED = 1;

	private Image image;

	/**
	 * Any value other than 0 and 1 falls through to the actual-size branch of paintComponent.
	 */
	private int style = SCALED;

	/**
	 * Builds a panel that paints pImage scaled to its size.
	 */
	public JBackgroundPanel(Image pImage) {
		this.image = pImage;
	}

	/**
	 * Sets how the image is painted: 0 scaled, 1 tiled, 2 at its actual size.
	 */
	public void setStyle(int pStyle) {
		this.style = pStyle;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics pGraphics) {
		super.paintComponent(pGraphics);
		Insets insets = getInsets();
		int x = insets.left;
		int y = insets.top;
		int width = getWidth() - insets.left - insets.right;
		int height = getHeight() - insets.top - insets.bottom;
		if (style == SCALED) {
			pGraphics.drawImage(image, x, y, width, height, this);
			return;
		}
		// The panel is the image observer: it repaints when the image has loaded, until then
		// its size is -1.
		int imageWidth = image.getWidth(this);
		int imageHeight = image.getHeight(this);
		if (imageWidth <= 0 || imageHeight <= 0) {
			return;
		}
		if (style == TILED) {
			// The child Graphics has its origin at the inner corner and clips to the inner area,
			// so tiles start at 0,0 and the last row and column are cut at the border: a 250 by
			// 100 area with a 100 by 40 image gets tiles at x 0, 100, 200 and y 0, 40, 80.
			Graphics g = pGraphics.create(x, y, width, height);
			for (int tileY = 0; tileY < height; tileY += imageHeight) {
				for (int tileX = 0; tileX < width; tileX += imageWidth) {
					g.drawImage(image, tileX, tileY, this);
				}
			}
			g.dispose();
		} else {
			Graphics g = pGraphics.create(x, y, width, height);
			g.drawImage(image, 0, 0, this);
			g.dispose();
		}
	}
}
