/*
 * Sorts every column of the demo's JXTable both ways and checks that the first row shown changes.
 * It then checks that the colour and progress columns order by value rather than by text.
 */
package com.components.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import javax.swing.JScrollPane;
import javax.swing.SortOrder;

import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.Test;

class TableDemoSortTest {

	@Test
	void everyDemoColumnSortsWhenItsHeaderIsClicked() {
		// The table is the view of the scroll pane that is the content pane's first child.
		JXTable table = (JXTable) ((JScrollPane) new prueba().getContentPane().getComponent(0)).getViewport().getView();
		for (int column = 0; column < table.getColumnCount(); column++) {
			// A header click toggles the column's order: ascending first, then descending.
			table.toggleSortOrder(column);
			// convertRowIndexToModel(0) gives the model row shown first under the current order.
			int first = table.convertRowIndexToModel(0);
			table.toggleSortOrder(column);
			assertNotEquals(first, table.convertRowIndexToModel(0), "columna " + column);
		}

		// Color and progress sort by their values, not their text ("100,190,240" and "99" would lead).
		table.setSortOrder(4, SortOrder.ASCENDING);
		assertEquals("11,101,151", table.getValueAt(0, 4));
		table.setSortOrder(7, SortOrder.DESCENDING);
		assertEquals("100", table.getValueAt(0, 7));
	}
}
