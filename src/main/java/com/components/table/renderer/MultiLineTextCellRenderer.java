/*
 * Renders cell text as a word-wrapped text area sized to its column's width and measures the
 * height the wrapped text needs. Each height is stored in cellSizes under table, row and column.
 * The row is then set to the largest height recorded for it by every MultiLineTextCellRenderer in
 * the table's columns. Because heights are only ever added or overwritten, a row keeps any
 * column's earlier height until that cell is rendered again.
 */
package com.components.table.renderer;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;

public class MultiLineTextCellRenderer extends JTextArea implements TableCellRenderer 
{
	private static final long serialVersionUID = -7102981816087417230L;
	
	/**
	 * Nested raw maps: table to row to column to required height in pixels.
	 */
	private final Map cellSizes=new HashMap();	
	/**
	 * Row heights are applied to this table, not to the table passed in at render time.
	 */
	private JXTable table;
	
	/**
	 * Creates a new instance of MultiLineTextCellRenderer 
	 */
	public MultiLineTextCellRenderer(JXTable pTable) 
	{		
		table=pTable;
		
		setLineWrap(true);
		setWrapStyleWord(true);
		setOpaque(true);
	}
	
	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected, boolean pHasFocus, int pRow, int pColumn) 
	{
		try
		{
			setText(pValue.toString());
			setFont(pTable.getFont());
			setForeground(pTable.getForeground());	
			setBackground(pTable.getBackground());

			int colWidth = pTable.getColumnModel().getColumn(pColumn).getWidth();
			// Fixing the width with a height of 1 makes the preferred height reflect the wrapped
			// lines at the column width.
			setSize(new Dimension(colWidth, 1));

			// For example, a preferred height of 32 with a row margin of 1 gives 38.
			int height_wanted = getPreferredSize().height+pTable.getRowMargin()+5;		
			// The row takes the tallest height recorded for it across its multi-line columns.
			addSize(pTable, pRow, pColumn, height_wanted);
			height_wanted = findTotalMaximumRowSize(pTable, pRow);
			// Only a changed height is applied, so rendering a row whose height is already correct
			// does not set it again.
			if(height_wanted!=pTable.getRowHeight(pRow))
				table.setRowHeight(pRow, height_wanted);
			
			// Selection colors are applied after the table colors above and override them.
			if (pIsSelected) 
			{					
				setBackground(pTable.getSelectionBackground());
				setForeground(pTable.getSelectionForeground());
			}

			return this;		
		}
		catch(Exception e)
		{
			// Any failure, including a null value, is reported as this exception with the value in
			// the message.
			throw new IllegalArgumentException("Error al Convertir "+pValue+" a String");
		}
	}

	/**
	 * Each renderer instance has its own map, so this asks every MultiLineTextCellRenderer found
	 * in the columns. It returns 0 when no column uses one.
	 */
	protected int findTotalMaximumRowSize(JTable pTable, int pRow) 
	{
		// Loop through all columns and get their rendered height for this row index
        int maximum_height = 0;
        Enumeration<TableColumn> columns = pTable.getColumnModel().getColumns();
        while (columns.hasMoreElements()) 
        {
            TableColumn tc = columns.nextElement();
            TableCellRenderer cellRenderer = tc.getCellRenderer();
            if (cellRenderer instanceof MultiLineTextCellRenderer) 
            {
                MultiLineTextCellRenderer tar = (MultiLineTextCellRenderer) cellRenderer;
                maximum_height = Math.max(maximum_height, tar.findMaximumRowSize(pTable, pRow));
            }
        }
        return maximum_height;		
	}
	
	// Records the height needed by a cell, keyed by table, row and column
    protected void addSize(JTable pTable, int pRow, int pColumn, int pHeight) 
    {
        Map rows = (Map) cellSizes.get(pTable);
        if (rows == null) 
        {
            cellSizes.put(pTable, rows = new HashMap());
        }

        // Boxed Integer keys compare by value, so a new box finds an entry stored earlier for the
        // same row.
        Map rowheights = (Map) rows.get(new Integer(pRow));
        if (rowheights == null) 
        {
            rows.put(new Integer(pRow), rowheights = new HashMap());
        }

        rowheights.put(new Integer(pColumn), new Integer(pHeight));
    }	

    // Returns 0 when no heights were recorded for the table or row
    protected int findMaximumRowSize(JTable pTable, int pRow) 
    {
        Map rows = (Map) cellSizes.get(pTable);
        if (rows == null) 
        {
            return 0;
        }
        Map rowheights = (Map) rows.get(new Integer(pRow));
        if (rowheights == null) 
        {
            return 0;
        }

        int maximum_height = 0;
        Iterator it = rowheights.entrySet().iterator();
        while (it.hasNext()) 
        {
            Map.Entry entry = (Map.Entry) it.next();
            int cellHeight = ((Integer) entry.getValue()).intValue();
            maximum_height = Math.max(maximum_height, cellHeight);
        }

        return maximum_height;
    }    
}
