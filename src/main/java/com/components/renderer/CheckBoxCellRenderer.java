/*
 * Paints list rows. A value that is itself a JCheckBox is restyled from the list's current state
 * and returned as the row's component, so the box drawn is the item object itself. Any other value
 * falls back to the default label rendering.
 */
package com.components.renderer;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.UIManager;

/**
 * List renderer for JCheckList: each CheckBoxListItem is drawn as the check box it is, in the
 * list's font and selection colours. Other values are drawn as plain text.
 */
public class CheckBoxCellRenderer extends DefaultListCellRenderer {
	private static final long serialVersionUID = 1L;

	/**
	 * Returns the item itself, so its checked state is what the row shows.
	 */
	@Override
	public Component getListCellRendererComponent(JList pList, Object pValue, int pIndex, boolean pIsSelected, boolean pCellHasFocus) {
		if (!(pValue instanceof JCheckBox)) {
			return super.getListCellRendererComponent(pList, pValue, pIndex, pIsSelected, pCellHasFocus);
		}
		JCheckBox checkBox = (JCheckBox) pValue;
		// The colours are written onto the item on every paint. Both the selected and unselected
		// branches must set them, or a row would keep the selection colour from an earlier paint.
		checkBox.setBackground(pIsSelected ? pList.getSelectionBackground() : pList.getBackground());
		checkBox.setForeground(pIsSelected ? pList.getSelectionForeground() : pList.getForeground());
		checkBox.setEnabled(pList.isEnabled());
		checkBox.setFont(pList.getFont());
		checkBox.setFocusPainted(false);
		// The border is painted so the focused row shows the list's focus outline.
		checkBox.setBorderPainted(true);
		checkBox.setBorder(pCellHasFocus ? UIManager.getBorder("List.focusCellHighlightBorder") : noFocusBorder);
		return checkBox;
	}

}
