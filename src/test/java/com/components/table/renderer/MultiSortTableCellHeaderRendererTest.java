/*
 * Checks that the header renderer marks each sorted column with the icon for its direction and,
 * when more than one column is sorted, with its rank in parentheses. The renderer is called
 * directly with row -1 and a view column index, while the sort keys set on the table's row sorter
 * name model columns.
 */
package com.components.table.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.RowSorter.SortKey;
import javax.swing.SortOrder;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.Test;

class MultiSortTableCellHeaderRendererTest {

	private final JXTable table = new JXTable(new DefaultTableModel(new Object[][] { { 1, 2, 3 } }, new Object[] { "A", "B", "C" }));
	private final MultiSortTableCellHeaderRenderer renderer = new MultiSortTableCellHeaderRenderer();

	private JLabel header(int pViewColumn) {
		return (JLabel) renderer.getTableCellRendererComponent(table, table.getColumnName(pViewColumn), false, false, -1, pViewColumn);
	}

	@Test
	void showsDirectionAndRankOfEachSortedColumn() {
		// View order C, A, B: the keys name model columns, the renderer gets view ones.
		table.moveColumn(2, 0);
		// Model column 2 (C, now view 0) is the primary key and model column 0 (A, now view 1) the
		// secondary, so they show ranks 1 and 2.
		table.getRowSorter().setSortKeys(Arrays.asList(new SortKey(2, SortOrder.DESCENDING), new SortKey(0, SortOrder.ASCENDING)));

		assertEquals("C (1)", header(0).getText());
		assertSame(UIManager.getIcon("Table.descendingSortIcon"), header(0).getIcon());
		assertEquals("A (2)", header(1).getText());
		assertSame(UIManager.getIcon("Table.ascendingSortIcon"), header(1).getIcon());
		assertEquals("B", header(2).getText());
		assertNull(header(2).getIcon());
	}

	@Test
	void singleSortKeyShowsNoRank() {
		// The UNSORTED key does not count, so B, the only sorted column, gets an icon but no rank,
		// and A gets no icon.
		table.getRowSorter().setSortKeys(Arrays.asList(new SortKey(1, SortOrder.ASCENDING), new SortKey(0, SortOrder.UNSORTED)));
		assertEquals("B", header(1).getText());
		assertSame(UIManager.getIcon("Table.ascendingSortIcon"), header(1).getIcon());
		assertNull(header(0).getIcon());
	}
}
