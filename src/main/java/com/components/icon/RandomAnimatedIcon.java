/*
 * Picks each next icon at random, leaving out the one on show, and receives its icons at
 * construction.
 */
package com.components.icon;

import java.util.Random;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Animated icon that shows its icons in random order, never the same one twice in a row.
 */
public class RandomAnimatedIcon extends AnimatedIcon {

	private final Random random = new Random();

	/**
	 * @param pComponent component repainted at each change of icon
	 * @param pIcons     the icons to show
	 */
	public RandomAnimatedIcon(JComponent pComponent, Icon[] pIcons) {
		super(pComponent);
		addIcon(pIcons);
	}

	/**
	 * Any icon but the one shown.
	 */
	@Override
	protected int nextIndex(int pIndex, int pCount) {
		if (pCount < 2) {
			return 0;
		}
		// Draws among the other pCount - 1 icons, skipping over the current one.
		int next = this.random.nextInt(pCount - 1);
		// Example: with four icons and current 2, next is 0, 1 or 2 and becomes 0, 1 or 3, each
		// equally likely.
		return next >= pIndex ? next + 1 : next;
	}

}
