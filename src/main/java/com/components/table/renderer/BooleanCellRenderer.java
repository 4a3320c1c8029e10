package com.components.table.renderer;

import com.components.table.column.ColumnInfoAlignment;
import com.components.table.data.CheckData;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws CheckData cells as a check box with text, using the table's font and selection colors.
 */
public class BooleanCellRenderer extends JCheckBox implements TableCellRenderer 
{
	private static final long serialVersionUID = 9186051769207978705L;
	
	private ColumnInfoAlignment alignment=ColumnInfoAlignment.COLUMN_LEFT;
	
	/**
	 * Creates a new instance.
	 * @param pAlignment
	 */ 
	public BooleanCellRenderer(ColumnInfoAlignment pAlignment)
	{
		alignment=pAlignment;
	}
	
	/**
	 * Configures the renderer based on the passed in components.
	 * @param pTable 
	 * @param pValue 
	 * @param pIsSelected  
	 * @param pHasFocus 
	 * @param pRow 
	 * @param pColumn 
	 * @return 
	 */
	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected, boolean pHasFocus, int pRow, int pColumn) 
	{ 
		// Opaque, so the background chosen below is actually painted.
		setOpaque(true);
		setHorizontalAlignment(alignment.getAlignment());
		setFont( pTable.getFont());	
		
		if(pIsSelected)
		{
			setBackground(pTable.getSelectionBackground());
			setForeground(pTable.getSelectionForeground());
		}
		else
		{
			setBackground(pTable.getBackground());
			setForeground(pTable.getForeground());			
		}	
		
		// The value must be CheckData: null throws NullPointerException, other types
		// ClassCastException.
		CheckData data=(CheckData)pValue;
		setSelected(data.isCheck());
		setText(data.getText());

		return this;
	}
}
