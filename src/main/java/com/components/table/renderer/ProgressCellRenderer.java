package com.components.table.renderer;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a numeric cell value as a bar from 0 up to the maximum given at construction.
 */
public class ProgressCellRenderer extends JProgressBar implements TableCellRenderer
{	
	private static final long serialVersionUID = 8166175294764769768L;
	
	private int maximo;
	
	/**
	 * Creates a new instance.
	 */ 
	public ProgressCellRenderer(int pMaximo)
	{		
		super();
		
		maximo=pMaximo;
	}
	
	/**
	 * Returns the component used for drawing the cell.  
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
		setOpaque(true);		
		setMaximum(maximo);
		setMinimum(0);
		setOrientation(HORIZONTAL );		
		setStringPainted(true);
		setFont( pTable.getFont());				
		
		if(pIsSelected)
		{
			setBackground(pTable.getSelectionBackground());
			// Colors come from look-and-feel defaults and are null when the look and feel lacks
			// these keys.
			setForeground(UIManager.getDefaults().getColor("ProgressBar.selectedForeground"));
		}
		else
		{
			setBackground(pTable.getBackground());
			setForeground(UIManager.getDefaults().getColor("ProgressBar.foreground"));		
		}
		
		int value=0;
		
		try
		{
			// Any value that does not parse as an int, such as null or "12.5", shows as 0.
			value=Integer.parseInt(pValue.toString());		
		}
		catch(Exception e)
		{
			value=0;
		}
		
		setPreferredSize(new Dimension(300,16));
		setValue(value);
		// The bar's own percentage text, so value 30 with maximum 60 reads "50%" as the bar does.
		setToolTipText(getString());
		
		return this;
	}
}
