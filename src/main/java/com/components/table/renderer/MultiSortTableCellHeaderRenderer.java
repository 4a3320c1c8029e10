/*
 * Renders column headers for a sortable table. Each paint restyles one shared label from the
 * header, then looks for the column among the row sorter's active sort keys. A matching column
 * gets its direction arrow and, when two or more keys are active, its 1-based rank appended to the
 * title. sortedKeys drops unsorted keys first, so ranks count only the keys that really sort.
 */
package com.components.table.renderer;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Table header renderer that shows, for every column the table is sorted by, the arrow of its
 * direction and, when there are several sort keys, its rank among them after the title.
 */
public class MultiSortTableCellHeaderRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	public MultiSortTableCellHeaderRenderer() {
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
		// The arrow goes after the title.
		setHorizontalTextPosition(SwingConstants.LEADING);
	}

	/**
	 * Example: sorted by "Fecha" descending and then "Texto" ascending, the headers read
	 * "Fecha (1)" with the descending arrow and "Texto (2)" with the ascending one. A single sort
	 * key shows only its arrow. pColumn is a view index.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected, boolean pHasFocus, int pRow, int pColumn) {
		JTableHeader header = pTable.getTableHeader();
		if (header != null) {
			setFont(header.getFont());
			setForeground(header.getForeground());
			setBackground(header.getBackground());
		}
		// The superclass method is not called, so the border, like the font and colours above, is
		// set here on every paint.
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));

		String text = pValue == null ? "" : pValue.toString();
		// Starts as null so that a column outside the sort keys drops the arrow this shared
		// renderer kept from the header painted before it.
		Icon icon = null;
		List<RowSorter.SortKey> sortKeys = sortedKeys(pTable);
		// Sort keys hold model column indexes. Converting keeps the arrow on the right header
		// after columns are dragged to new positions.
		int modelColumn = pTable.convertColumnIndexToModel(pColumn);
		for (int index = 0; index < sortKeys.size(); index++) {
			RowSorter.SortKey sortKey = sortKeys.get(index);
			if (sortKey.getColumn() == modelColumn) {
				icon = UIManager.getIcon(sortKey.getSortOrder() == SortOrder.ASCENDING ? "Table.ascendingSortIcon" : "Table.descendingSortIcon");
				if (sortKeys.size() > 1) text = text + " (" + (index + 1) + ")";
				break;
			}
		}
		setText(text);
		setIcon(icon);
		return this;
	}

	/**
	 * The table's sort keys in order, leaving out unsorted ones; empty without a row sorter.
	 */
	private static List<RowSorter.SortKey> sortedKeys(JTable pTable) {
		List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
		if (pTable.getRowSorter() != null) {
			for (RowSorter.SortKey sortKey : pTable.getRowSorter().getSortKeys()) {
				if (sortKey.getSortOrder() != SortOrder.UNSORTED) sortKeys.add(sortKey);
			}
		}
		return sortKeys;
	}

}
