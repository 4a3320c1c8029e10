/*
 * Keeps constraints per component in a map that addLayoutComponent fills and removeLayoutComponent
 * empties, and reads them through preferredWidth and isResizeable. The preferred size is the sum
 * of those widths. layoutContainer works out how much width is left over or missing, then walks
 * the components once, giving each resizeable one its share and stepping x by the width it set.
 */
package com.components.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout of the status bar: places the components left to right in the order they were added,
 * each as wide as its StatusBarLayoutConstraints' preferred width (or its own preferred width when
 * that is larger, so text set later stays readable) and as high as the bar inside its insets. The resizeable ones share, in equal parts, the width left over. A component added
 * without constraints keeps its own preferred width and is not resizeable.
 */
public class StatusBarLayout implements LayoutManager2 {

	private final int height;

	/**
	 * Only StatusBarLayoutConstraints values are stored; adding a component with any other
	 * constraints, or none, leaves it out of the map.
	 */
	private final Map<Component, StatusBarLayoutConstraints> constraints = new HashMap<Component, StatusBarLayoutConstraints>();

	/**
	 * @param pHeight preferred height of the bar, insets included
	 */
	public StatusBarLayout(int pHeight) {
		this.height = pHeight;
	}

	@Override
	public void addLayoutComponent(Component pComponent, Object pConstraints) {
		if (pConstraints instanceof StatusBarLayoutConstraints) {
			constraints.put(pComponent, (StatusBarLayoutConstraints) pConstraints);
		}
	}

	@Override
	public void addLayoutComponent(String pName, Component pComponent) {
	}

	@Override
	public void removeLayoutComponent(Component pComponent) {
		constraints.remove(pComponent);
	}

	/**
	 * The constraint's width, or more when the component's text, icon and border need more.
	 */
	private int preferredWidth(Component pComponent) {
		StatusBarLayoutConstraints constraint = constraints.get(pComponent);
		int width = pComponent.getPreferredSize().width;
		return constraint == null ? width : Math.max(width, constraint.getPreferredWidth());
	}

	private boolean isResizeable(Component pComponent) {
		StatusBarLayoutConstraints constraint = constraints.get(pComponent);
		return constraint != null && constraint.isResizeable();
	}

	/**
	 * Width: the insets plus every preferred width. Height: the one given to the constructor.
	 */
	@Override
	public Dimension preferredLayoutSize(Container pParent) {
		Insets insets = pParent.getInsets();
		int width = insets.left + insets.right;
		for (Component component : pParent.getComponents()) {
			width += preferredWidth(component);
		}
		return new Dimension(width, height);
	}

	@Override
	public Dimension minimumLayoutSize(Container pParent) {
		return preferredLayoutSize(pParent);
	}

	@Override
	public Dimension maximumLayoutSize(Container pParent) {
		// The width may grow without bound, while the height stays the one given to the
		// constructor.
		return new Dimension(Integer.MAX_VALUE, height);
	}

	/**
	 * Example: a 300 px wide inner area with a fixed 100 and two resizeable 50s gives 100, 100
	 * and 100. When the width is short the resizeable ones give it up, in proportion to their
	 * widths and down to nothing, before the others; the last ones take what a split leaves.
	 */
	@Override
	public void layoutContainer(Container pParent) {
		Insets insets = pParent.getInsets();
		Component[] components = pParent.getComponents();
		int innerHeight = pParent.getHeight() - insets.top - insets.bottom;
		int left = pParent.getWidth() - insets.left - insets.right;
		int resizeables = 0;
		int resizeableWidth = 0;
		for (Component component : components) {
			left -= preferredWidth(component);
			if (isResizeable(component)) resizeables++;
			if (isResizeable(component)) resizeableWidth += preferredWidth(component);
		}
		// Clamping means the resizeable components give up at most their own widths; so when their
		// total is 0, left is never negative and the division by resizeableWidth below is never
		// reached.
		left = Math.max(-resizeableWidth, left);
		int x = insets.left;
		for (Component component : components) {
			int width = preferredWidth(component);
			if (isResizeable(component)) {
				// Example of a short bar: a 150 px inner area with a fixed 100 and resizeables of
				// 50 and 50 leaves -50; the first share is -50 * 50 / 100 = -25 and the second -25
				// * 50 / 50 = -25, so both end at 25.
				int share = left < 0 ? left * width / resizeableWidth : left / resizeables;
				// Lowering the running totals makes the last resizeable component take exactly
				// what remains, so rounding losses from integer division land there.
				resizeableWidth -= width;
				width += share;
				left -= share;
				resizeables--;
			}
			// Fixed components keep their preferred width even when the bar is too short, so the
			// row may run past the right inset.
			component.setBounds(x, insets.top, width, innerHeight);
			x += width;
		}
	}

	@Override
	public float getLayoutAlignmentX(Container pTarget) {
		return 0.5f;
	}

	@Override
	public float getLayoutAlignmentY(Container pTarget) {
		return 0.5f;
	}

	/**
	 * Nothing is cached, since every size is computed afresh, so there is nothing to drop.
	 */
	@Override
	public void invalidateLayout(Container pTarget) {
	}

}
