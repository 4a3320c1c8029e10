/*
 * A tree that paints a coloured band behind the node on the highlight path and behind all of that
 * node's visible descendants. By default, a selection listener makes the highlight follow the lead
 * selection. Cell renderers are stripped of their background so the band shows through the rows.
 */
package com.components;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class JHighlighterTree extends JTree {

	private static final long serialVersionUID = -1786813476429958717L;

	private TreePath highlightPath = null;
	private Color highlightColor = new Color(0xFF, 0xFF, 0xCC);
	/**
	 * When the selection is cleared, the new lead path is null, so the highlight is removed.
	 */
	private TreeSelectionListener treeSelectionListener = new TreeSelectionListener() {
		public void valueChanged(TreeSelectionEvent e) {
			setHighlightPath(e.getNewLeadSelectionPath());
		}
	};

	public JHighlighterTree() {
		super();
		addTreeSelectionListener(treeSelectionListener);
		setCellRenderer(new NotBackgroundTreeCellRenderer());
	}

	public JHighlighterTree(Hashtable<?, ?> value) {
		super(value);
		addTreeSelectionListener(treeSelectionListener);
		setCellRenderer(new NotBackgroundTreeCellRenderer());
	}

	public JHighlighterTree(Object[] value) {
		super(value);
		addTreeSelectionListener(treeSelectionListener);
		setCellRenderer(new NotBackgroundTreeCellRenderer());
	}

	public JHighlighterTree(TreeModel newModel) {
		super(newModel);
		addTreeSelectionListener(treeSelectionListener);
		setCellRenderer(new NotBackgroundTreeCellRenderer());
	}

	public JHighlighterTree(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
		addTreeSelectionListener(treeSelectionListener);
		setCellRenderer(new NotBackgroundTreeCellRenderer());
	}

	public JHighlighterTree(TreeNode root) {
		super(root);
		addTreeSelectionListener(treeSelectionListener);
		setCellRenderer(new NotBackgroundTreeCellRenderer());
	}

	public JHighlighterTree(Vector<?> value) {
		super(value);
		addTreeSelectionListener(treeSelectionListener);
		setCellRenderer(new NotBackgroundTreeCellRenderer());
	}

	public TreePath getHighlightPath() {
		return highlightPath;
	}

	public void setHighlightPath(TreePath pHighlightPath) {
		this.highlightPath = pHighlightPath;
		// treeDidChange makes the tree lay out and repaint with the new band. A colour change
		// shows only at the next paint.
		treeDidChange();
	}

	public void setHighlightColor(Color pHighlightColor) {
		this.highlightColor = pHighlightColor;
	}

	public Color getHighlightColor() {
		return highlightColor;
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Filling background
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());

		g.setColor(highlightColor);

		// Filling node background
		int fromRow = getRowForPath(highlightPath);

		if (fromRow != -1) {
			int toRow = fromRow;

			// isDescendant is true for the path itself, so toRow stops one past the last visible
			// descendant. For example, with the node at row 2, children at rows 3 and 4 and a
			// sibling at row 5, the band covers rows 2 to 4.
			for (int rowCount = getRowCount(); toRow < rowCount; toRow++) {
				TreePath path = getPathForRow(toRow);
				if (!highlightPath.isDescendant(path)) break;
			}

			Rectangle fromBounds = getRowBounds(fromRow);
			Rectangle toBounds = getRowBounds(toRow - 1);

			g.fillRect(0, fromBounds.y, getWidth(), toBounds.y - fromBounds.y + toBounds.height);
		}

		// Turning off opacity stops the superclass from filling the background again over the
		// band. Opacity is restored afterwards.
		setOpaque(false);
		super.paintComponent(g);
		setOpaque(true);
	}

	class NotBackgroundTreeCellRenderer extends DefaultTreeCellRenderer {

		private static final long serialVersionUID = 3089550146220149812L;

		public NotBackgroundTreeCellRenderer() {
			// A null background means the renderer paints nothing behind each cell, so the band is
			// not covered.
			setBackgroundNonSelectionColor(null);
		}

		@Override
		public Color getBackground() {
			return null;
		}
	}
}
