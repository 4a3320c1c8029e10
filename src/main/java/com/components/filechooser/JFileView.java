/*
 * Supplies per-file icons to a JFileChooser by turning a file's extension into a lower-cased image
 * path, and falls back to a generic image when that path yields null.
 */
package com.components.filechooser;

import com.commons.util.ImageUtil;

import java.io.File;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.filechooser.FileView;

/**
 * File view for a JFileChooser that shows each file with the image of its extension,
 * "/imagenes/file/&lt;extension&gt;.png", and the generic "file/other.png" when there is none.
 * Folders keep the chooser's own icon.
 */
public class JFileView extends FileView {

	/**
	 * Example: "Informe.PDF" looks up "file/pdf.png"; a name without a dot gets "file/other.png".
	 */
	@Override
	public Icon getIcon(File pFile) {
		// Returning null leaves the folder icon to the chooser's look and feel.
		if (pFile.isDirectory()) return null;
		String name = pFile.getName();
		int dot = name.lastIndexOf('.');
		Icon icon = null;
		if (dot >= 0) {
			icon = ImageUtil.getIconFromPathImage("file/" + name.substring(dot + 1).toLowerCase(Locale.ROOT) + ".png");
		}
		return icon == null ? ImageUtil.getIconFromPathImage("file/other.png") : icon;
	}

}
