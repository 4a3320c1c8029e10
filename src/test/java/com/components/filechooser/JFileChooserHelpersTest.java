/*
 * Covers two file-chooser helpers. JFileFilter must accept folders and the listed extensions in
 * any case, and must describe itself from that list. JFilePreview must follow the chooser's
 * selected file, showing a scaled icon for a readable image and no icon otherwise.
 */
package com.components.filechooser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JFileChooser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JFileChooserHelpersTest {

	@TempDir
	Path dir;

	@Test
	void filterAcceptsFoldersAndListedExtensionsIgnoringCase() {
		JFileFilter filter = new JFileFilter(new String[] { "png", "jpg" });
		// A folder is accepted even though it has no listed extension.
		assertTrue(filter.accept(dir.toFile()));
		assertTrue(filter.accept(new File(dir.toFile(), "Foto.JPG")));
		assertFalse(filter.accept(new File(dir.toFile(), "foto.gif")));
		// A file named just "png" is refused, because the extension has to follow a dot.
		assertFalse(filter.accept(new File(dir.toFile(), "png")));
		assertEquals("Archivos (*.png, *.jpg)", filter.getDescription());
	}

	@Test
	void previewFollowsTheChoosersSelection() throws Exception {
		File image = dir.resolve("wide.png").toFile();
		// A 400 by 200 image yields a 100 by 50 icon, so both sides shrink by the same factor of
		// 4.
		ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", image);
		// The name ends in ".png" but the content is plain text, so the preview cannot read it as
		// an image.
		File text = Files.writeString(dir.resolve("notes.png"), "not an image").toFile();
		JFileChooser chooser = new JFileChooser(dir.toFile());
		JFilePreview preview = new JFilePreview(chooser);

		// The chooser is never shown. Calling setSelectedFile alone is enough for the preview to
		// update.
		chooser.setSelectedFile(image);
		Icon icon = preview.getIcon();
		assertEquals(100, icon.getIconWidth());
		assertEquals(50, icon.getIconHeight());

		chooser.setSelectedFile(text);
		// An unreadable file clears the icon left by the earlier selection.
		assertNull(preview.getIcon());
	}
}
