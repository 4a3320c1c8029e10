/*
 * Renders a value as a JLabel with a leading space, the column's alignment and the table's colors,
 * and uses the selection colors for selected rows. With leftDot set, text wider than the column is
 * cut from the left and prefixed with "...", so its end stays visible.
 */
package com.components.table.renderer;

import com.components.table.column.ColumnInfoAlignment;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TextCellRenderer extends JLabel implements TableCellRenderer 
{	
	private static final long serialVersionUID = -1071753793959938516L;
	
	private ColumnInfoAlignment alignment=ColumnInfoAlignment.COLUMN_LEFT;
	/**
	 * When true, over-wide text keeps its end and loses its start.
	 */
	private boolean leftDot = false;
	
	/**
	 * Creates a new instance of TextCellRenderer 
	 */
	public TextCellRenderer(ColumnInfoAlignment pAlignment) 
	{		
		this(pAlignment,false);
	}
	
	/**
	 * Creates a new instance of TextCellRenderer 
	 */
	public TextCellRenderer(ColumnInfoAlignment pAlignment, boolean pLeftDot) 
	{
		alignment=pAlignment;
		leftDot = pLeftDot;
	}

	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected, boolean pHasFocus, int pRow, int pColumn) 
	{
		try
		{
			setOpaque(true);
			setFont(pTable.getFont());
			setHorizontalAlignment(alignment.getAlignment());
			setForeground(pTable.getForeground());	
			setBackground(pTable.getBackground());
			
			if(pIsSelected)
			{
				setBackground(pTable.getSelectionBackground());
				setForeground(pTable.getSelectionForeground());
			}
			
			if(leftDot)
			{
				// Both branches set the same text; only this one then trims it to fit.
				setText(" " + pValue);
				leftDot(pTable, pColumn);
			}
			else
				setText(" " + pValue);
			
			return this;		
		}
		catch(Exception e)
		{
			// Any failure during rendering is turned into this exception with the value in the
			// message.
			throw new IllegalArgumentException("Error al Convertir "+pValue+" a String");
		}
	}
	
	private void leftDot(JTable pTable, int pColumn)
	{
		// For example, a column 100 wide with 1 pixel of intercell spacing and no insets leaves 99
		// pixels.
		int availableWidth = pTable.getColumnModel().getColumn(pColumn).getWidth();
        // The border's insets, or none when the label has no border.
        Insets borderInsets = getInsets();
        availableWidth -= (int)pTable.getIntercellSpacing().getWidth();
        availableWidth -= (borderInsets.left + borderInsets.right);
        String cellText = getText();       
        FontMetrics fm = getFontMetrics(getFont());
        
        if (fm.stringWidth(cellText) > availableWidth) 
        {
            String dots = "...";
            int textWidth = fm.stringWidth(dots);

            // add characters from the end until the dots plus text exceed the available width
            int i;
            // Starts from the width of the dots and adds characters from the end until one no
            // longer fits; i stops on that character, or at 0, so index 0 is never kept. For
            // example, " abcdef" with dots 12 wide, 8 pixels per character and 40 available adds
            // f, e and d to reach 36, breaks on c at 44, and gives "...def".
            for (i = cellText.length() - 1; i > 0; i--) 
            {
                textWidth += fm.charWidth( cellText.charAt(i) );      
                if (textWidth > availableWidth) break;
            }
                        
            // keep the trailing characters that fit after the dots
            String puntos =  dots+cellText.substring(i + 1);
            setText(puntos);
        }

	}	
}
