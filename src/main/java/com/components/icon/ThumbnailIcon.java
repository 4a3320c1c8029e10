/*
 * Scales its image once, in the constructor, by the smaller of the two ratios to 64, and replaces
 * the held image with the resized one.
 */
package com.components.icon;

import com.commons.util.ImageUtil;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Image icon holding the image scaled down, with its proportions, to fit a thumbnail of 64 x 64
 * pixels. A smaller image is kept as it is.
 */
public class ThumbnailIcon extends ImageIcon {

	private static final long serialVersionUID = 1L;

	private static final int SIZE = 64;

	/**
	 * @param pImage       image to scale down
	 * @param pDescription description of the image
	 */
	public ThumbnailIcon(Image pImage, String pDescription) {
		super(pImage, pDescription);
		int width = getIconWidth();
		int height = getIconHeight();
		if (width > SIZE || height > SIZE) {
			double scale = Math.min((double) SIZE / width, (double) SIZE / height);
			// Example: 200x100 scales by 0.32 to 64x32; 1000x10 gives 64x0, which the lower bound
			// keeps at 64x1.
			Dimension size = new Dimension(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)));
			setImage(ImageUtil.resizeImage(this, size).getImage());
		}
	}

}
