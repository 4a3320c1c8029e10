/*
 * Static helpers that load icons from the classpath folder /imagenes/ or from a disk path, turn
 * any Icon into an Image and scale an ImageIcon to a given size.
 */
package com.commons.util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Utilidades para cargar y transformar imagenes.
 */
public class ImageUtil {

	private static final String IMAGE_FOLDER = "/imagenes/";

	/**
	 * Icono de la imagen pName de la carpeta /imagenes del classpath, con o sin "/" inicial
	 * (p. ej. "find.png", "/file/other.png"); null si no existe.
	 */
	public static ImageIcon getIconFromPathImage(String pName) {
		// Only one leading slash is stripped, so "/file/other.png" resolves to
		// "/imagenes/file/other.png".
		String name = pName.startsWith("/") ? pName.substring(1) : pName;
		URL url = ImageUtil.class.getResource(IMAGE_FOLDER + name);
		return url == null ? null : new ImageIcon(url);
	}

	/**
	 * Icono de un archivo de imagen del disco.
	 */
	public static ImageIcon getIconFromOuterPath(String pPath) {
		return new ImageIcon(pPath);
	}

	/**
	 * Imagen con el dibujo de un icono cualquiera.
	 */
	public static Image iconToImage(Icon pIcon) {
		if (pIcon instanceof ImageIcon) {
			return ((ImageIcon) pIcon).getImage();
		}
		// Other icons are painted at the origin of a new ARGB image of the icon's size, so pixels
		// they don't cover stay transparent; a zero width or height makes the BufferedImage
		// constructor throw.
		BufferedImage image = new BufferedImage(pIcon.getIconWidth(), pIcon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.createGraphics();
		pIcon.paintIcon(null, g, 0, 0);
		g.dispose();
		return image;
	}

	/**
	 * Icono con la imagen escalada al tamaño indicado.
	 */
	public static ImageIcon resizeImage(ImageIcon pIcon, Dimension pSize) {
		// A negative width or height makes getScaledInstance derive that dimension from the other
		// one, keeping the aspect ratio.
		return new ImageIcon(pIcon.getImage().getScaledInstance(pSize.width, pSize.height, Image.SCALE_SMOOTH));
	}

}
