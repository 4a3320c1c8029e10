package com.components.table.comparator;

import java.awt.Color;
import java.util.Comparator;

public class ColorComparator implements Comparator {

	public int compare(Object pO1, Object pO2) {
		// Orders by the packed ARGB int, so the alpha bits decide first.
		return Integer.valueOf(((Color) pO1).getRGB()).compareTo(Integer.valueOf(((Color) pO2).getRGB()));
	}

}
