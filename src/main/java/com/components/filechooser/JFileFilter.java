/*
 * Decides which files a JFileChooser lists by comparing the text after a name's last dot with a
 * fixed set of extensions, and builds the matching label for the chooser's filter list.
 */
package com.components.filechooser;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * Filter for a JFileChooser that shows folders and the files whose extension is one of the given
 * ones, ignoring case. Its description lists those extensions.
 */
public class JFileFilter extends FileFilter {

	/**
	 * Stored without copying; accept and getDescription both read it on every call.
	 */
	private String[] extensions;

	/**
	 * @param pExtensions
	 *            Extensions accepted, without the dot (e.g. "png").
	 */
	public JFileFilter(String[] pExtensions) {
		super();
		this.extensions = pExtensions;
	}

	/**
	 * Folders are always accepted so the user can move through them.
	 */
	@Override
	public boolean accept(File pFile) {
		if (pFile.isDirectory()) return true;
		String name = pFile.getName();
		// Only the last dot counts: "a.tar.gz" is checked as "gz", ".bashrc" as "bashrc", and a
		// name ending in a dot gives an empty extension.
		int dot = name.lastIndexOf('.');
		if (dot < 0) return false;
		String extension = name.substring(dot + 1);
		for (String accepted : extensions) {
			if (accepted.equalsIgnoreCase(extension)) return true;
		}
		return false;
	}

	/**
	 * Example: {"png", "gif"} gives "Archivos (*.png, *.gif)".
	 */
	@Override
	public String getDescription() {
		StringBuilder description = new StringBuilder("Archivos (");
		for (int index = 0; index < extensions.length; index++) {
			if (index > 0) description.append(", ");
			description.append("*.").append(extensions[index].toLowerCase(Locale.ROOT));
		}
		return description.append(")").toString();
	}
}
