/*
 * List whose elements are drawn as check boxes and toggled by a click on the box area, a double
 * click anywhere in the cell, or releasing Space on the selected row. The constructor installs a
 * DefaultListModel and the other methods cast the model to it, so another model type makes them
 * throw ClassCastException. Each toggle calls fireSelectionValueChanged, so selection listeners
 * hear about check changes even when the selected row stays the same.
 */
package com.components;

import com.components.renderer.CheckBoxCellRenderer;
import com.components.renderer.CheckBoxListItem;

import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

public class JCheckList extends JList {
	private static final long serialVersionUID = -499350126297059205L;

	public JCheckList() {
		super();

		setModel(new DefaultListModel<Object>());
		setCellRenderer(new CheckBoxCellRenderer());

		addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent pEvent) {
				// locationToIndex gives the nearest row, even for a click below the last one, and
				// -1 only for an empty list; bounds is used only after that check.
				int index = locationToIndex(pEvent.getPoint());
				Rectangle bounds = getCellBounds(index, index);
				if (index != -1) {
					Object obj = getModel().getElementAt(index);
					if (obj instanceof JCheckBox) {
						JCheckBox checkbox = (JCheckBox) obj;
						boolean inCheckbox;
						if (getComponentOrientation().isLeftToRight()) {
							// The hit area is the element's preferred width measured from the
							// cell's left edge; with the cell at x 0 and a 20-pixel preferred
							// width, presses at x below 20 toggle.
							inCheckbox = pEvent.getX() < bounds.x + checkbox.getPreferredSize().getWidth();
						} else {
							// In right-to-left layout it runs from the cell's right edge.
							inCheckbox = pEvent.getX() > bounds.x + bounds.width - checkbox.getPreferredSize().getWidth();
						}
						// Outside the box only a second click in a row toggles, so a single click
						// on the text just selects the row.
						if ((pEvent.getClickCount() >= 2) || inCheckbox) {
							checkbox.setSelected(!checkbox.isSelected());
							fireSelectionValueChanged(index, index, false);
						}
						repaint();
					}
				}
			}
		});

		addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent pEvent) {
				if ((pEvent.getKeyCode() == KeyEvent.VK_SPACE) && (getSelectedIndex() > -1)) {
					Object obj = getModel().getElementAt(getSelectedIndex());
					if (obj instanceof JCheckBox) {
						JCheckBox checkbox = (JCheckBox) obj;
						checkbox.setSelected(!checkbox.isSelected());
						fireSelectionValueChanged(getSelectedIndex(), getSelectedIndex(), false);
						repaint();
					}
				}
			}
		});

		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	/**
	 * Collects positions of checked JCheckBox elements in model order; an empty list or nothing
	 * checked gives a zero-length array.
	 */
	public int[] getCheckedIndices() {
		List<Integer> list = new ArrayList<Integer>();
		DefaultListModel dlm = (DefaultListModel) getModel();
		for (int i = 0; i < dlm.size(); i++) {
			Object obj = getModel().getElementAt(i);
			if (obj instanceof JCheckBox) {
				JCheckBox checkbox = (JCheckBox) obj;
				if (checkbox.isSelected()) {
					list.add(i);
				}
			}
		}
		int[] indices = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			indices[i] = list.get(i);
		}
		return indices;
	}

	/**
	 * Tests for CheckBoxListItem, the type addCheckItem stores, and returns the checked items
	 * themselves in model order.
	 */
	public ArrayList<CheckBoxListItem> getCheckedItems() {
		ArrayList<CheckBoxListItem> list = new ArrayList<CheckBoxListItem>();
		DefaultListModel dlm = (DefaultListModel) getModel();
		for (int i = 0; i < dlm.size(); i++) {
			Object obj = getModel().getElementAt(i);
			if (obj instanceof CheckBoxListItem) {
				CheckBoxListItem checkboxListItem = (CheckBoxListItem) obj;
				if (checkboxListItem.isSelected()) {
					list.add(checkboxListItem);
				}
			}
		}
		return list;
	}

	public void selectedAll() {
		select(true);
	}

	public void deselectedAll() {
		select(false);
	}

	/**
	 * Sets every CheckBoxListItem to the state, then fires one event over all rows; five items
	 * fire a change for 0 to 4, and an empty list fires nothing.
	 */
	private void select(boolean pSelected) {
		DefaultListModel dlm = (DefaultListModel) getModel();
		for (int i = 0; i < dlm.size(); i++) {
			Object obj = getModel().getElementAt(i);
			if (obj instanceof CheckBoxListItem) {
				CheckBoxListItem checkboxListItem = (CheckBoxListItem) obj;
				checkboxListItem.setSelected(pSelected);
			}
		}
		if (dlm.getSize() > 0) {
			fireSelectionValueChanged(0, dlm.getSize() - 1, false);
			repaint();
		}
	}

	public void addCheckItem(String pText) {
		addCheckItem(pText, false);
	}

	public void addCheckItem(String pText, boolean pSelected) {
		CheckBoxListItem item = new CheckBoxListItem(pText, pSelected);
		((DefaultListModel) getModel()).addElement(item);
	}

	public void removeCheckItem(int pIndex) {
		((DefaultListModel) getModel()).remove(pIndex);
	}

	public void selectedItem(int pIndex) {
		selectedItems(new int[] { pIndex });
	}

	/**
	 * Only checks, never unchecks; an index out of range throws from the model and an element of
	 * another type throws ClassCastException, leaving earlier indices already checked.
	 */
	public void selectedItems(int[] pIndices) {
		DefaultListModel dlm = (DefaultListModel) getModel();
		for (int index : pIndices) {
			((CheckBoxListItem) dlm.get(index)).setSelected(true);
			fireSelectionValueChanged(index, index, false);
		}
		repaint();
	}
}
