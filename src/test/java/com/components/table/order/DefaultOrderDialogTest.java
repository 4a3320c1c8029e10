/*
 * Tests the sort dialog by finding its combos, list table and buttons in the content pane and
 * working them as a user would. The add helper picks a field and an order and presses Agregar, and
 * click presses buttons by their text. Each test then reads the list rows or the SortKey list from
 * getSorter. A new frame and dialog are built for each test and disposed after it.
 */
package com.components.table.order;

import static com.components.ComponentFinder.findAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.RowSorter.SortKey;
import javax.swing.SortOrder;

import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.components.table.BeanTableModel;
import com.components.table.column.ColumnInfo;
import com.components.table.column.ColumnInfoFactory;

/**
 * Drives the sort dialog's buttons with doClick; the dialog is never made visible.
 */
class DefaultOrderDialogTest {

	private JFrame frame = new JFrame();
	private DefaultOrderDialog dialog = new DefaultOrderDialog(frame);

	@AfterEach
	void dispose() {
		dialog.dispose();
		frame.dispose();
	}

	/** Clicks the button whose text, after its shortcut prefix, is pText. */
	private void click(String pText) {
		// Every button whose text ends with pText is pressed, so a suffix shared by two buttons
		// would press both; buttons with null text are skipped.
		for (AbstractButton button : findAll(dialog.getContentPane(), AbstractButton.class))
			if (button.getText() != null && button.getText().endsWith(pText))
				button.doClick(0);
	}

	private void add(int pField, int pOrder) {
		// The first combo found gets the field index and the second the order index; in this test
		// order 0 ends as ascending and 1 as descending.
		List<JComboBox> combos = findAll(dialog.getContentPane(), JComboBox.class);
		combos.get(0).setSelectedIndex(pField);
		combos.get(1).setSelectedIndex(pOrder);
		click("Agregar");
	}

	@Test
	void buttonsTurnTheListIntoTheSortKeysAcceptHandsOver() {
		ArrayList<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		columns.add(ColumnInfoFactory.getColumnInfoText(0, "Nombre", "a"));
		columns.add(ColumnInfoFactory.getColumnInfoText(1, "Edad", "b"));
		columns.add(ColumnInfoFactory.getColumnInfoText(2, "Ciudad", "c"));
		BeanTableModel<Object> model = new BeanTableModel<Object>();
		model.setColumnsInfo(columns);
		dialog.setTable(new JXTable(model));
		JXTable list = findAll(dialog.getContentPane(), JXTable.class).get(0);

		add(0, 0);
		add(0, 1); // already listed: not added twice
		add(2, 1);
		add(1, 0);
		// After the duplicate is dropped the rows are Nombre, Ciudad, Edad, so Edad sits in row 2,
		// and the list's third column is kept at zero width.
		assertEquals("Edad", list.getValueAt(2, 0));
		assertEquals("Ascedente", list.getValueAt(2, 1));
		assertEquals(0, list.getColumnModel().getColumn(2).getWidth());

		// Nombre, Ciudad, Edad: Edad goes up one place, then down two, where Bajar stops.
		list.setRowSelectionInterval(2, 2);
		click("Subir");
		assertEquals("Edad", list.getValueAt(1, 0));
		assertEquals(1, list.getSelectedRow());
		click("Bajar");
		click("Bajar");
		assertEquals(2, list.getSelectedRow());
		list.setRowSelectionInterval(0, 0);
		// Row 0 is already at the top, so this Subir leaves the order as it was.
		click("Subir");
		assertEquals(List.of(new SortKey(1, SortOrder.ASCENDING), new SortKey(2, SortOrder.DESCENDING),
				new SortKey(0, SortOrder.ASCENDING)), dialog.getSorter());

		list.setRowSelectionInterval(1, 1);
		// Removing row 1 (Ciudad) leaves Nombre and Edad; the second Quitar, with no row selected,
		// removes nothing.
		click("Quitar");
		list.clearSelection();
		click("Quitar");
		click("Aceptar");
		assertTrue(dialog.isAccept());
		// The last row of the list is the primary key.
		assertEquals(List.of(new SortKey(1, SortOrder.ASCENDING), new SortKey(0, SortOrder.ASCENDING)), dialog.getSorter());
	}

	@Test
	void withNoFieldToPickAgregarAddsNothing() {
		// setTable is never called here, so there is no field to add and getSorter gives an empty
		// list.
		click("Agregar");
		assertEquals(List.of(), dialog.getSorter());
	}
}
