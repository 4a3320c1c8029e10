/*
 * Cycles through a list of icons on a repeating 500 ms Swing timer. On each tick nextIndex gives
 * the new position, which is stored in current, and the stored component is repainted. That
 * repaint draws the icon at that index, centred in a box as large as the widest and tallest icons.
 * Subclasses change the order only by overriding nextIndex; the timer, the list and the painting
 * stay here.
 */
package com.components.icon;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Icon that shows its icons one after another on a Swing timer, repainting the component it was
 * built with at each change. It is as large as its largest icon; smaller ones are centered.
 */
public class AnimatedIcon implements Icon, ActionListener {

	private static final int DELAY = 500;

	private final JComponent component;

	private final List<Icon> icons = new ArrayList<Icon>();

	private final Timer timer = new Timer(DELAY, this);

	/**
	 * Index of the icon shown; it starts at 0 and only results of nextIndex ever replace it.
	 */
	private int current;

	/**
	 * @param pComponent component repainted at each change of icon
	 */
	public AnimatedIcon(JComponent pComponent) {
		this.component = pComponent;
	}

	/**
	 * Adds the icons, in order, after the ones already added.
	 */
	public void addIcon(Icon... pIcons) {
		this.icons.addAll(Arrays.asList(pIcons));
	}

	/**
	 * Starts the animation.
	 */
	public void start() {
		this.timer.start();
	}

	/**
	 * Called by the timer: moves to the next icon and repaints the component.
	 */
	@Override
	public void actionPerformed(ActionEvent pEvent) {
		// Keeps nextIndex from getting a count of zero, which would divide by zero in the modulo.
		if (this.icons.isEmpty()) {
			return;
		}
		this.current = nextIndex(this.current, this.icons.size());
		this.component.repaint();
	}

	/**
	 * Index of the icon shown after pIndex, out of pCount icons. Here the icons go forward and
	 * start again after the last one.
	 */
	protected int nextIndex(int pIndex, int pCount) {
		return (pIndex + 1) % pCount;
	}

	@Override
	public int getIconWidth() {
		return this.icons.stream().mapToInt(Icon::getIconWidth).max().orElse(0);
	}

	@Override
	public int getIconHeight() {
		return this.icons.stream().mapToInt(Icon::getIconHeight).max().orElse(0);
	}

	@Override
	public void paintIcon(Component pComponent, Graphics pGraphics, int pX, int pY) {
		if (this.icons.isEmpty()) {
			return;
		}
		Icon icon = this.icons.get(this.current);
		// Example: in a 32 px wide icon, a 16 px wide one is drawn 8 px in.
		int x = pX + (getIconWidth() - icon.getIconWidth()) / 2;
		int y = pY + (getIconHeight() - icon.getIconHeight()) / 2;
		icon.paintIcon(pComponent, pGraphics, x, y);
	}

}
