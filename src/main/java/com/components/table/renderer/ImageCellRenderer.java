package com.components.table.renderer;

import com.components.table.column.ColumnInfoAlignment;
import com.components.table.data.ImageData;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws ImageData cells as an icon plus text, with the table's font and selection colors.
 */
public class ImageCellRenderer extends JLabel implements TableCellRenderer 
{
	private static final long serialVersionUID = -1621192708948973250L;	
	
	private ColumnInfoAlignment alignment=ColumnInfoAlignment.COLUMN_LEFT;
	
	/**
	 * Creates a new instance.
	 * @param pAlignment
	 */ 
	public ImageCellRenderer(ColumnInfoAlignment pAlignment)
	{
		super();
		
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
			setForeground(pTable.getForeground());
			setBackground(pTable.getBackground());			
		}
			
		// The value must be ImageData: null throws NullPointerException, other types
		// ClassCastException.
		ImageData data=(ImageData)pValue;
		setIcon(data.getIcon());		
		setText(data.getText());		
		
		return this;
	}
}
