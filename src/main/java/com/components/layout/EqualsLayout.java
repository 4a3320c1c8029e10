/*
 * Sizing and placing both start by scanning every component's preferred size into one shared cell
 * size. The row width then follows from that cell, the component count and the gap.
 * preferredLayoutSize turns this into a container size, which also serves as the minimum.
 * layoutContainer places the row by its alignment and gives each component the same cell, stepping
 * right by the cell width plus the gap.
 */
package com.components.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.SwingConstants;

/**
 * Lays out the container's components in one row, all with the same size: the largest preferred
 * width and the largest preferred height among them.
 * <p>
 * The arguments are read as (alignment, gap, margin): the alignment is a SwingConstants value
 * (LEFT, CENTER or RIGHT; any other value is taken as LEFT) that places the row inside the
 * container, the gap is the space between two components and the margin is the space kept on
 * every side, inside the container's insets. So {@code new EqualsLayout(0, 4, 5)} centres the
 * row (SwingConstants.CENTER is 0), with 4 px between the components and 5 px around them.
 */
public class EqualsLayout implements LayoutManager {

	private int alignment;

	private int gap;

	private int margin;

	/**
	 * @param pAlignment SwingConstants.LEFT, CENTER or RIGHT.
	 * @param pGap space between two components.
	 * @param pMargin space on every side of the row.
	 */
	public EqualsLayout(int pAlignment, int pGap, int pMargin) {
		this.alignment = pAlignment;
		this.gap = pGap;
		this.margin = pMargin;
	}

	/**
	 * Nothing is stored per component; every pass reads the components from the container.
	 */
	@Override
	public void addLayoutComponent(String pName, Component pComponent) {
	}

	@Override
	public void removeLayoutComponent(Component pComponent) {
	}

	/**
	 * The row of equal cells plus the gaps, the margin and the container's insets.
	 */
	@Override
	public Dimension preferredLayoutSize(Container pParent) {
		Dimension cell = cellSize(pParent);
		Insets insets = pParent.getInsets();
		// Example: preferred sizes of 50x20, 80x25 and 60x22 with gap 4, margin 5 and no insets
		// give a cell of 80x25, a row of 248 and a size of 258x35.
		return new Dimension(insets.left + insets.right + 2 * margin + rowWidth(pParent, cell),
				insets.top + insets.bottom + 2 * margin + cell.height);
	}

	@Override
	public Dimension minimumLayoutSize(Container pParent) {
		return preferredLayoutSize(pParent);
	}

	@Override
	public void layoutContainer(Container pParent) {
		Dimension cell = cellSize(pParent);
		Insets insets = pParent.getInsets();
		int rowWidth = rowWidth(pParent, cell);
		int x;
		if (alignment == SwingConstants.RIGHT) {
			// The row ends at the margin plus the right inset before the container's edge; a
			// container narrower than that gives a negative x.
			x = pParent.getWidth() - insets.right - margin - rowWidth;
		} else if (alignment == SwingConstants.CENTER) {
			// Centres the row between the insets; the margin plays no part in this case.
			x = insets.left + (pParent.getWidth() - insets.left - insets.right - rowWidth) / 2;
		} else {
			x = insets.left + margin;
		}
		int y = insets.top + margin;
		for (Component component : pParent.getComponents()) {
			component.setBounds(x, y, cell.width, cell.height);
			x += cell.width + gap;
		}
	}

	// The width of all the cells and the gaps between them.
	private int rowWidth(Container pParent, Dimension pCell) {
		int count = pParent.getComponentCount();
		// With no components, max keeps the gap total at 0 rather than minus one gap.
		return count * pCell.width + Math.max(0, count - 1) * gap;
	}

	// The largest preferred width and height of the components.
	private Dimension cellSize(Container pParent) {
		Dimension cell = new Dimension(0, 0);
		for (Component component : pParent.getComponents()) {
			Dimension size = component.getPreferredSize();
			cell.width = Math.max(cell.width, size.width);
			cell.height = Math.max(cell.height, size.height);
		}
		return cell;
	}
}
