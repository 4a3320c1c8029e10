/*
 * Keeps a label beside a file chooser that shows a thumbnail of the selected file. The constructor
 * listens for changes to the selected file, and each change goes to showPreview. showPreview loads
 * the file as an icon, checks that it really loaded and hands it to fit, which shrinks it into a
 * 100 px square before setIcon.
 */
package com.components.filechooser;

import java.awt.Dimension;
import java.awt.MediaTracker;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import com.commons.util.ImageUtil;

/**
 * Accessory for a JFileChooser that shows the selected image file scaled down to fit its area,
 * keeping its proportions, and nothing when the selection is not an image.
 */
public class JFilePreview extends JLabel {

	private static final long serialVersionUID = 3645389183201949521L;

	/** Width and height of the area the image is fitted into. */
	private static final int PREVIEW_SIZE = 100;

	/**
	 * @param pFileChooser
	 *            Chooser whose selected file is previewed.
	 */
	public JFilePreview(JFileChooser pFileChooser) {
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorder(new EmptyBorder(0, 5, 0, 0));
		// The extra 5 px make room for the left border, so the full 100 px area stays inside it.
		setPreferredSize(new Dimension(PREVIEW_SIZE + 5, PREVIEW_SIZE));
		pFileChooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent pEvent) {
				// The new value is null when the selection is cleared, and showPreview turns that
				// into an empty preview.
				showPreview((File) pEvent.getNewValue());
			}
		});
	}

	/**
	 * Shows pFile if it is an image that loads; clears the preview otherwise (null included).
	 */
	private void showPreview(File pFile) {
		ImageIcon icon = null;
		if (pFile != null && pFile.isFile()) {
			ImageIcon image = ImageUtil.getIconFromOuterPath(pFile.getPath());
			// An image that failed or is still loading, or one that reports no width, leaves icon
			// null, so an earlier preview is cleared.
			if (image.getImageLoadStatus() == MediaTracker.COMPLETE && image.getIconWidth() > 0) icon = fit(image);
		}
		setIcon(icon);
	}

	/**
	 * Images larger than the area are scaled down by the same factor on both sides, never below 1
	 * pixel; smaller ones are shown as they are. Example: 400x200 gives 100x50.
	 */
	private static ImageIcon fit(ImageIcon pImage) {
		int width = pImage.getIconWidth();
		int height = pImage.getIconHeight();
		if (width <= PREVIEW_SIZE && height <= PREVIEW_SIZE) return pImage;
		double scale = Math.min((double) PREVIEW_SIZE / width, (double) PREVIEW_SIZE / height);
		// A very flat image such as 1000x5 scales to 100x0, and the lower bound keeps it at 100x1.
		Dimension size = new Dimension(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)));
		return ImageUtil.resizeImage(pImage, size);
	}
}
