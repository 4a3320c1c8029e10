package com.components.table.comparator;

import java.awt.Color;
import java.util.Comparator;

public class ColorComparator implements Comparator {

	public int compare(Object pO1, Object pO2) {
		// Orders by the packed ARGB int, so the alpha bits decide first.
		return Integer.valueOf(toColor(pO1).getRGB()).compareTo(Integer.valueOf(toColor(pO2).getRGB()));
	}

	/**
	 * Takes a Color, or an "r,g,b" string such as BeanTableModel gives for color columns.
	 */
	private Color toColor(Object pValue) {
		if (pValue instanceof Color)
			return (Color) pValue;
		String[] rgb = pValue.toString().split(",");
		return new Color(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
	}

}
