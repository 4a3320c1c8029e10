package com.components.table.renderer;

import java.awt.Color;
import java.awt.Component;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ColorCellRenderer extends JLabel implements TableCellRenderer 
{
	private static final long serialVersionUID = 8256268097274018409L;
	
	/**
	 * Creates a new instance.
	 */ 
	public ColorCellRenderer()
	{
		super();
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
		setOpaque(true);
		
		// Accepts a Color or an "r,g,b" string such as "255,0,0"; anything else, null included,
		// paints white.
		if(pValue instanceof Color)
			setBackground((Color)pValue);		
		else if(pValue instanceof String)
		{
			// Fewer than three tokens throw NoSuchElementException and non-numbers throw
			// NumberFormatException. Components outside 0-255 make Color throw; tokens after the
			// third are ignored.
			StringTokenizer token=new StringTokenizer((String)pValue,",");
			int red=Integer.parseInt(token.nextToken());
			int green=Integer.parseInt(token.nextToken());
			int blue=Integer.parseInt(token.nextToken());
			setBackground(new Color(red,green,blue));
		}
		else
			setBackground(Color.WHITE);
		
		return this;
	}
}
