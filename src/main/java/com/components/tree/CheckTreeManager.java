/*
 * Adds check boxes to a JTree by wrapping its renderer and listening for presses. The checked
 * paths live in a separate DefaultTreeSelectionModel, which both toggle and the renderer read. A
 * press inside the box's width toggles the path. With digIn, checking adds the selectable subtree
 * and then climbs through checkFullParents, while unchecking removes the whole subtree and every
 * ancestor. For each row, the renderer asks whether the path is checked, partly checked or
 * selectable, and stores the partial flag for the box's paint that follows.
 */
package com.components.tree;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Puts a check box in front of every node of a JTree; a click on the box checks or unchecks the
 * node. The checked paths are kept in their own selection model, apart from the tree's row
 * selection. With digIn, a check or uncheck reaches every descendant of the node, a parent is
 * checked once all its children are, and a parent with only some checked descendants shows a
 * partial mark.
 */
public class CheckTreeManager {

	private JTree tree;

	private boolean digIn;

	private TreePathSelectable selectable;

	private TreeSelectionModel selectionModel = new DefaultTreeSelectionModel();

	private CheckTreeCellRenderer renderer;

	/**
	 * @param pTree
	 *            Tree that gets the check boxes; its cell renderer is wrapped, not replaced.
	 * @param pDigIn
	 *            True to carry checks down to the descendants and show partly checked parents.
	 * @param pSelectable
	 *            Says which paths may be checked; null lets every path be checked.
	 */
	public CheckTreeManager(JTree pTree, boolean pDigIn, TreePathSelectable pSelectable) {
		this.tree = pTree;
		this.digIn = pDigIn;
		this.selectable = pSelectable;
		// Lets any set of paths, in unrelated branches, be checked at the same time.
		selectionModel.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		renderer = new CheckTreeCellRenderer(pTree.getCellRenderer());
		pTree.setCellRenderer(renderer);
		pTree.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent pEvent) {
				TreePath path = tree.getPathForLocation(pEvent.getX(), pEvent.getY());
				// A press below the last row gives no path, and a disabled tree ignores presses.
				if (path == null || !tree.isEnabled()) return;
				Rectangle bounds = tree.getPathBounds(path);
				// Only a press on the box toggles; the rest of the row keeps the tree's own behaviour.
				if (pEvent.getX() < bounds.x + renderer.checkBox.getPreferredSize().width) toggle(path);
			}
		});
	}

	/**
	 * Holds every checked path; callers read the checked nodes from it.
	 */
	public TreeSelectionModel getSelectionModel() {
		return selectionModel;
	}

	private void toggle(TreePath pPath) {
		if (selectionModel.isPathSelected(pPath)) {
			if (digIn) {
				// Removes every descendant, selectable or not, so no node stays checked under an
				// unchecked one.
				selectionModel.removeSelectionPaths(subtree(pPath, false));
				// An ancestor can no longer have all its children checked.
				for (TreePath parent = pPath.getParentPath(); parent != null; parent = parent.getParentPath()) {
					selectionModel.removeSelectionPath(parent);
				}
			} else {
				selectionModel.removeSelectionPath(pPath);
			}
		} else if (isSelectable(pPath)) {
			if (digIn) {
				selectionModel.addSelectionPaths(subtree(pPath, true));
				// Starts at the parent because the node itself was just checked by the subtree
				// step. Example: parent A has children B and C, and B is already checked. Checking
				// C then checks A, and then A's parent if all of its children are now checked.
				checkFullParents(pPath.getParentPath());
			} else {
				selectionModel.addSelectionPath(pPath);
			}
		}
		// A repaint of the whole tree also redraws ancestors and descendants whose marks changed.
		tree.repaint();
	}

	private boolean isSelectable(TreePath pPath) {
		return selectable == null || selectable.isSelectable(pPath);
	}

	/**
	 * pPath and all its descendants, only the selectable ones when pOnlySelectable is true.
	 */
	private TreePath[] subtree(TreePath pPath, boolean pOnlySelectable) {
		List<TreePath> paths = new ArrayList<TreePath>();
		addSubtree(pPath, pOnlySelectable, paths);
		return paths.toArray(new TreePath[paths.size()]);
	}

	private void addSubtree(TreePath pPath, boolean pOnlySelectable, List<TreePath> pPaths) {
		// A non-selectable node is skipped, but its children are still visited, so selectable
		// descendants below it are still collected.
		if (!pOnlySelectable || isSelectable(pPath)) pPaths.add(pPath);
		TreeModel model = tree.getModel();
		Object node = pPath.getLastPathComponent();
		for (int index = 0; index < model.getChildCount(node); index++) {
			addSubtree(pPath.pathByAddingChild(model.getChild(node, index)), pOnlySelectable, pPaths);
		}
	}

	/**
	 * Checks pParent and then each ancestor in turn while all its children are checked.
	 */
	private void checkFullParents(TreePath pParent) {
		TreeModel model = tree.getModel();
		// Climbing stops past the root (null), at the first ancestor that may not be checked, or,
		// through the return below, at the first ancestor with an unchecked child.
		for (TreePath parent = pParent; parent != null && isSelectable(parent); parent = parent.getParentPath()) {
			Object node = parent.getLastPathComponent();
			for (int index = 0; index < model.getChildCount(node); index++) {
				if (!selectionModel.isPathSelected(parent.pathByAddingChild(model.getChild(node, index)))) return;
			}
			selectionModel.addSelectionPath(parent);
		}
	}

	/**
	 * True when pPath is not checked but one of its descendants is.
	 */
	private boolean isPartlyChecked(TreePath pPath) {
		if (!digIn || selectionModel.isPathSelected(pPath)) return false;
		TreePath[] checked = selectionModel.getSelectionPaths();
		if (checked == null) return false;
		// Scans every checked path for each rendered row. TreePath.isDescendant also matches pPath
		// itself, which the check above has already ruled out.
		for (TreePath path : checked) {
			if (pPath.isDescendant(path)) return true;
		}
		return false;
	}

	/**
	 * Draws the check box in front of what the tree's own renderer draws.
	 */
	private class CheckTreeCellRenderer extends JPanel implements TreeCellRenderer {

		private static final long serialVersionUID = -6530917398419624312L;

		private TreeCellRenderer delegate;

		/**
		 * Written for each row in getTreeCellRendererComponent and read by the box's
		 * paintComponent, which runs after it for that same row.
		 */
		private boolean partial;

		private JCheckBox checkBox = new JCheckBox() {

			private static final long serialVersionUID = 2712394829113602184L;

			/**
			 * A partly checked node gets an empty box with a filled square in its middle. Without
			 * text the box fills the preferred size less the insets, whatever the look and feel.
			 */
			@Override
			protected void paintComponent(Graphics pGraphics) {
				super.paintComponent(pGraphics);
				if (!partial) return;
				Insets insets = getInsets();
				Dimension size = getPreferredSize();
				int width = size.width - insets.left - insets.right;
				// Example: a preferred size of 20 by 20 with insets of 2 gives width 16 and side
				// max(2, 16 / 3) = 5, placed at x = 2 + (16 - 5) / 2 = 7.
				int side = Math.max(2, Math.min(width, size.height - insets.top - insets.bottom) / 3);
				pGraphics.setColor(isEnabled() ? Color.DARK_GRAY : Color.GRAY);
				pGraphics.fillRect(insets.left + (width - side) / 2, (getHeight() + insets.top - insets.bottom - side) / 2, side,
						side);
			}
		};

		CheckTreeCellRenderer(TreeCellRenderer pDelegate) {
			super(new BorderLayout());
			this.delegate = pDelegate;
			// With the panel and the box not opaque, only the delegate's component paints a
			// background.
			setOpaque(false);
			checkBox.setOpaque(false);
			add(checkBox, BorderLayout.WEST);
		}

		@Override
		public Component getTreeCellRendererComponent(JTree pTree, Object pValue, boolean pSelected, boolean pExpanded,
				boolean pLeaf, int pRow, boolean pHasFocus) {
			Component component = delegate.getTreeCellRendererComponent(pTree, pValue, pSelected, pExpanded, pLeaf, pRow,
					pHasFocus);
			// The checked state is looked up by the row's TreePath, since the selection model
			// holds paths. A row without a path shows an unchecked, enabled box.
			TreePath path = pTree.getPathForRow(pRow);
			checkBox.setSelected(path != null && selectionModel.isPathSelected(path));
			partial = path != null && isPartlyChecked(path);
			checkBox.setEnabled(pTree.isEnabled() && (path == null || isSelectable(path)));
			// Added on every call so the centre shows whatever component the delegate returned for
			// this row.
			add(component, BorderLayout.CENTER);
			return this;
		}
	}
}
