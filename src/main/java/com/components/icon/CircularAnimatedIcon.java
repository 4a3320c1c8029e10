/*
 * Reverses direction at either end of the icon list, keeping the direction in a flag between timer
 * ticks.
 */
package com.components.icon;

import javax.swing.JComponent;

/**
 * Animated icon that runs through its icons forward, then back to the first, and again.
 */
public class CircularAnimatedIcon extends AnimatedIcon {

	private boolean forward = true;

	/**
	 * @param pComponent component repainted at each change of icon
	 */
	public CircularAnimatedIcon(JComponent pComponent) {
		super(pComponent);
	}

	/**
	 * Turns back at the last icon and at the first one.
	 */
	@Override
	protected int nextIndex(int pIndex, int pCount) {
		// With one icon or none, the index stays at 0.
		if (pCount < 2) {
			return 0;
		}
		// With four icons the order runs 0, 1, 2, 3, 2, 1, 0, 1.
		if ((this.forward && pIndex == pCount - 1) || (!this.forward && pIndex == 0)) {
			this.forward = !this.forward;
		}
		return this.forward ? pIndex + 1 : pIndex - 1;
	}

}
