/*
 * Checks that JFileView gives a file with an unknown extension, or with none, the generic
 * other.png icon, and gives a folder no icon at all.
 */
package com.components.filechooser;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JFileViewTest {

	@Test
	void filesWithoutTheirOwnImageGetTheGenericOneAndFoldersKeepTheChoosers(@TempDir Path pDir) throws Exception {
		JFileView view = new JFileView();
		for (String name : new String[] { "Informe.XYZ", "LEEME" }) {
			ImageIcon icon = (ImageIcon) view.getIcon(Files.createFile(pDir.resolve(name)).toFile());
			assertTrue(icon.getDescription().endsWith("imagenes/file/other.png"), name);
		}
		// A null icon from a FileView makes the chooser fall back to its own folder icon.
		assertNull(view.getIcon(pDir.toFile()));
	}
}
