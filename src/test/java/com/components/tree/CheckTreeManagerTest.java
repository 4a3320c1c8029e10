/*
 * Tests check boxes in a tree by pressing the mouse at the front of a node's row and reading the
 * manager's selection model, which holds the checked paths. With dig-in on, checking a node checks
 * its children and a path filter can refuse nodes; with it off, a press toggles only that node.
 */
package com.components.tree;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.junit.jupiter.api.Test;

class CheckTreeManagerTest {

	private DefaultMutableTreeNode root = new DefaultMutableTreeNode("raiz");
	private DefaultMutableTreeNode a = new DefaultMutableTreeNode("a");
	private DefaultMutableTreeNode a1 = new DefaultMutableTreeNode("a1");
	private DefaultMutableTreeNode a2 = new DefaultMutableTreeNode("a2");
	private DefaultMutableTreeNode b = new DefaultMutableTreeNode("b");
	private JTree tree;

	CheckTreeManagerTest() {
		a.add(a1);
		a.add(a2);
		root.add(a);
		root.add(b);
		tree = new JTree(root);
		// Row 0 is raiz and row 1 is a, so this expands a and gives a1 and a2 rows that a press
		// can reach.
		tree.expandRow(1);
		tree.setSize(300, 300);
	}

	/** Presses the mouse on the front of the node's row, where the check box is drawn. */
	private void clickBox(DefaultMutableTreeNode pNode) {
		Rectangle bounds = tree.getPathBounds(new TreePath(pNode.getPath()));
		// A single MOUSE_PRESSED, not a full click, is sent straight to the tree, 2 pixels into
		// the row's bounds.
		tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0L, 0, bounds.x + 2, bounds.y + 2, 1, false));
	}

	private TreePath path(DefaultMutableTreeNode pNode) {
		return new TreePath(pNode.getPath());
	}

	@Test
	void checkingAParentChecksItsChildrenAndRefusedPathsStayUnchecked() {
		TreeSelectionModel checked = new CheckTreeManager(tree, true, p -> p.getLastPathComponent() != b)
				.getSelectionModel();

		clickBox(a);
		assertTrue(checked.isPathSelected(path(a1)) && checked.isPathSelected(path(a2)));
		// b stays unchecked, so raiz, which also holds b, is not checked when a is.
		assertFalse(checked.isPathSelected(path(root)));

		clickBox(b);
		assertFalse(checked.isPathSelected(path(b)));

		// Unchecking a child leaves its parent partly checked, so the parent is no longer checked.
		clickBox(a1);
		assertArrayEquals(new TreePath[] { path(a2) }, checked.getSelectionPaths());
		clickBox(a1);
		// With a1 checked again both children are checked, so a counts as checked once more.
		assertTrue(checked.isPathSelected(path(a)));
	}

	@Test
	void withoutDigInOnlyTheClickedNodeIsChecked() {
		TreeSelectionModel checked = new CheckTreeManager(tree, false, null).getSelectionModel();
		clickBox(a);
		assertArrayEquals(new TreePath[] { path(a) }, checked.getSelectionPaths());
		clickBox(a);
		assertTrue(checked.isSelectionEmpty());
	}
}
