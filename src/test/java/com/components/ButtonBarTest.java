/*
 * Swing tests for components in this package. They check a button's accelerator text, tooltip and
 * window-wide key binding, and a press whose modifier is released before the key. They also cover
 * JCheckList checking by box, double click and space, JNavigateBar section switches, and
 * JDropDownButton turning item choices into actions of its main button. Each window a test shows
 * is disposed in a finally block.
 */
package com.components;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.components.renderer.CheckBoxListItem;
import com.components.support.Accelerator;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Position;

import org.junit.jupiter.api.Test;

class ButtonBarTest {

	/** Sends a key press and release from pSource through the key bindings of its window. */
	private static void press(Component pSource, int pKey, int pModifiers) {
		for (int id : new int[] { KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED }) {
			// The events go straight to the key bindings, so no real keyboard is used.
			SwingUtilities.processKeyBindings(new KeyEvent(pSource, id, 0L, pModifiers, pKey, KeyEvent.CHAR_UNDEFINED));
		}
	}

	@Test
	void acceleratorPrefixesTheTextAndTooltipAndFiresFromAnywhereInTheWindow() {
		JButton button = new JButton("Buscar");
		button.setToolTipText("Buscar registro");
		button.setAccelerator(new Accelerator(KeyEvent.VK_F4, Accelerator.SHIFT_MODIFIER));
		// The accelerator's text is put in front of the button's text.
		assertEquals("[Shift + F4] Buscar", button.getText());
		// The tooltip gets the same prefix, in bold inside HTML.
		assertEquals("<html><b>[Shift + F4] </b> Buscar registro</html>", button.getToolTipText(null));
		// Hiding the accelerator gives back the plain text.
		button.setShowAccelerator(false);
		assertEquals("Buscar", button.getText());
		assertEquals("[ESC] ", Accelerator.ACTION_EXIT.geTextAccelerator());

		List<ActionEvent> clicks = new ArrayList<ActionEvent>();
		button.addActionListener(clicks::add);
		JTextField field = new JTextField();
		JFrame frame = new JFrame();
		frame.setLayout(new FlowLayout());
		frame.add(button);
		frame.add(field);
		frame.pack();
		// Window-wide bindings fire only for a showing button.
		frame.setVisible(true);
		try {
			// F4 without Shift does not match the Shift binding.
			press(field, KeyEvent.VK_F4, 0);
			assertEquals(0, clicks.size());
			press(field, KeyEvent.VK_F4, InputEvent.SHIFT_DOWN_MASK);
			assertEquals(1, clicks.size());
			// A new accelerator replaces the old key.
			button.setAccelerator(new Accelerator(KeyEvent.VK_F9));
			// This press must not fire; the count rises from 1 to 2 only through F9.
			press(field, KeyEvent.VK_F4, InputEvent.SHIFT_DOWN_MASK);
			press(field, KeyEvent.VK_F9, 0);
			assertEquals(2, clicks.size());
		} finally {
			frame.dispose();
		}
	}

	@Test
	void acceleratorKeyReleasedAfterItsModifierEndsThePress() {
		JButton bare = new JButton("Salir");
		bare.setAccelerator(new Accelerator(KeyEvent.VK_F7));
		JButton button = new JButton("Buscar");
		// Two buttons share F7, one bare and one with Ctrl, to see which binding the split press
		// and release reach.
		button.setAccelerator(new Accelerator(KeyEvent.VK_F7, Accelerator.CTRL_MODIFIER));
		List<String> clicks = new ArrayList<String>();
		bare.addActionListener(e -> clicks.add("F7"));
		button.addActionListener(e -> clicks.add("Ctrl F7"));
		JFrame frame = new JFrame();
		frame.setLayout(new FlowLayout());
		frame.add(bare);
		frame.add(button);
		frame.pack();
		frame.setVisible(true);
		try {
			// Ctrl is let go before F7: the release comes without the modifier.
			SwingUtilities.processKeyBindings(new KeyEvent(bare, KeyEvent.KEY_PRESSED, 0L, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_F7, KeyEvent.CHAR_UNDEFINED));
			SwingUtilities.processKeyBindings(new KeyEvent(bare, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_F7, KeyEvent.CHAR_UNDEFINED));
			// Only the Ctrl action is expected, even though the release without Ctrl matches the
			// bare F7 key.
			assertEquals(List.of("Ctrl F7"), clicks);
			// The Ctrl button must not be left pressed or armed after the release.
			assertFalse(button.getModel().isPressed() || button.getModel().isArmed());
			// The bare key still reaches its own button.
			press(bare, KeyEvent.VK_F7, 0);
			assertEquals(List.of("Ctrl F7", "F7"), clicks);
		} finally {
			frame.dispose();
		}
	}

	@Test
	void checkListReportsTheCheckedItemsAndTogglesOnTheBoxOrADoubleClick() {
		JCheckList list = new JCheckList();
		list.addCheckItem("uno");
		list.addCheckItem("dos", true);
		list.addCheckItem("tres");
		// A width gives each row bounds, so a click near the right edge falls past the box and
		// text.
		list.setSize(300, list.getPreferredSize().height);
		assertArrayEquals(new int[] { 1 }, list.getCheckedIndices());

		// Checking adds to the checked set; index 1 stays checked.
		list.selectedItems(new int[] { 0, 2 });
		assertArrayEquals(new int[] { 0, 1, 2 }, list.getCheckedIndices());
		list.deselectedAll();
		assertArrayEquals(new int[0], list.getCheckedIndices());

		Rectangle row = list.getCellBounds(2, 2);
		// A press two pixels inside the row's left edge lands on the box and checks "tres".
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0L, 0, row.x + 2, row.y + 2, 1, false));
		// A single click past the check box and its text leaves the item as it was.
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0L, 0, row.x + row.width - 2, row.y + 2, 1, false));
		row = list.getCellBounds(0, 0);
		// A click count of 2 toggles row 0 even far to the right of the box.
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0L, 0, row.x + row.width - 2, row.y + 2, 2, false));
		assertArrayEquals(new int[] { 0, 2 }, list.getCheckedIndices());

		list.setSelectedIndex(0);
		// Key events reach only a focused component, so the list's own listeners are told directly.
		for (KeyListener listener : list.getKeyListeners()) {
			// Space toggles the selected row, unchecking "uno" and leaving only "tres".
			listener.keyReleased(new KeyEvent(list, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_SPACE, ' '));
		}
		List<Object> values = new ArrayList<Object>();
		for (CheckBoxListItem item : list.getCheckedItems()) {
			values.add(item.getValue());
		}
		assertEquals(List.of("tres"), values);

		// Typing a prefix reads each item's text; an item with no value has empty text.
		list.addCheckItem(null);
		// -1 means no item text starts with "x"; the item without a value must not break the
		// search.
		assertEquals(-1, list.getNextMatch("x", 0, Position.Bias.Forward));
	}

	@Test
	void navigateBarSwitchesShowWholeSections() {
		JNavigateBar bar = new JNavigateBar();
		// By default the custom section is hidden and the export section is shown.
		assertFalse(bar.getPnlCustom().isVisible());
		assertTrue(bar.getPnlExport().isVisible());
		List<Consumer<Boolean>> switches = List.of(bar::showPageNavigator, bar::showNavigator, bar::showRefresh, bar::showSort,
				bar::showPrint, bar::showExport, bar::showCustom);
		List<Component> sections = List.of(bar.getPnlPages(), bar.getPnlNavigate(), bar.getPnlUpdate(), bar.getPnlSort(),
				bar.getPnlPrint(), bar.getPnlExport(), bar.getPnlCustom());
		for (int i = 0; i < switches.size(); i++) {
			// Even positions are switched on and odd ones off, in the same order as the sections
			// below.
			switches.get(i).accept(i % 2 == 0);
		}
		for (int i = 0; i < sections.size(); i++) {
			assertEquals(i % 2 == 0, sections.get(i).isVisible(), "seccion " + i);
		}
		// Disabling reaches every section and the find button.
		bar.setEnabledComponents(false);
		for (Component section : sections) {
			assertFalse(section.isEnabled());
		}
		assertFalse(bar.getBtnFind().isEnabled());
	}

	@Test
	void choosingADropDownItemFiresTheMainButtonWithItsCommand() {
		JDropDownButton dropDown = new JDropDownButton();
		JMenuItem first = new JMenuItem("Uno");
		JMenuItem second = new JMenuItem("Dos");
		second.setActionCommand("dos");
		second.setToolTipText("Segunda opcion");
		dropDown.add(first);
		dropDown.add(second);
		// The first item added sets the main button's face.
		assertEquals("Uno", dropDown.getText());

		List<String> mainCommands = new ArrayList<String>();
		// Added after the items, it still hears each choice once, from the main button.
		dropDown.addActionListener(e -> {
			// Events come from the main button, not from the menu item clicked.
			assertEquals(dropDown.getMain(), e.getSource());
			mainCommands.add(e.getActionCommand());
		});
		// A menu click fires the main listener once, with the item's command, and copies the
		// item's text and tooltip to the face.
		second.doClick();
		assertEquals(List.of("dos"), mainCommands);
		assertEquals("Dos", dropDown.getText());
		assertEquals("Segunda opcion", dropDown.getMain().getToolTipText());

		// Choosing from code only changes the face.
		dropDown.setSelectedOption(0);
		assertEquals("Uno", dropDown.getText());
		dropDown.getMain().doClick();
		assertEquals(List.of("dos", "Uno"), mainCommands);

		// The pointer over the main button lights the arrow too, and the main button keeps it.
		dropDown.getMain().getModel().setRollover(true);
		// Index 1 of the drop-down is taken as the arrow button.
		assertTrue(((AbstractButton) dropDown.getComponent(1)).getModel().isRollover());
		assertTrue(dropDown.getMain().getModel().isRollover());
	}
}
