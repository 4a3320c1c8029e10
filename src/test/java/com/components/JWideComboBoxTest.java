/*
 * Measures the popup of a JWideComboBox that is 50 pixels wide and holds one short and one long
 * item. It does this once with the wide setting on and once with it off. With the setting on, the
 * popup must be wider than the box and the list must be at least as wide as it prefers. With it
 * off, the popup must match the box's width.
 */
package com.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboPopup;

import org.junit.jupiter.api.Test;

/**
 * The popup takes its size only when it really shows, so the box sits in a visible frame.
 */
class JWideComboBoxTest {

	private int[] popupWidths(boolean pWide) throws Exception {
		// Holds, in order, the popup width, the list width and the list's preferred width.
		int[] widths = new int[3];
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame();
			frame.setLayout(null);
			JWideComboBox combo = new JWideComboBox(new String[] { "mayo", "septiembre del año pasado" });
			combo.setWide(pWide);
			// With a null layout the bounds stay as set, so the box is 50 pixels wide, narrower
			// than "septiembre del año pasado".
			combo.setBounds(10, 10, 50, 20);
			frame.add(combo);
			frame.setSize(400, 300);
			frame.setVisible(true);
			combo.showPopup();
			// In the basic combo box UI, accessible child 0 is the popup.
			BasicComboPopup popup = (BasicComboPopup) combo.getUI().getAccessibleChild(combo, 0);
			JList list = popup.getList();
			widths[0] = popup.getWidth();
			widths[1] = list.getWidth();
			widths[2] = list.getPreferredSize().width;
			frame.dispose();
		});
		return widths;
	}

	@Test
	void widePopupShowsTheLongestItemInFull() throws Exception {
		int[] widths = popupWidths(true);
		assertTrue(widths[0] > 50);
		// A list at least as wide as its preferred width does not clip the longest item.
		assertTrue(widths[1] >= widths[2], widths[1] + " < " + widths[2]);
	}

	@Test
	void narrowPopupIsAsWideAsTheBox() throws Exception {
		assertEquals(50, popupWidths(false)[0]);
	}
}
