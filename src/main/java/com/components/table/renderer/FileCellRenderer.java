package com.components.table.renderer;

import com.commons.util.ImageUtil;
import com.components.table.column.ColumnInfoAlignment;
import com.components.table.data.FileData;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws FileData cells as an icon plus text; the icon is looked up from the value's getExtesion().
 */
public class FileCellRenderer extends JLabel implements TableCellRenderer 
{
	private static final long serialVersionUID = 7906219288540874124L;
	
	private ColumnInfoAlignment alignment=ColumnInfoAlignment.COLUMN_CENTER;
	
	/**
	 * Creates a new instance.
	 * @param pAlignment
	 */ 
	public FileCellRenderer(ColumnInfoAlignment pAlignment)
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
		
		// The value must be FileData: null throws NullPointerException, other types
		// ClassCastException.
		FileData data=(FileData)pValue;
		setIcon(getIcon(data.getExtesion()));      		
		setText(data.getText()); 
		
		return this;
	}
	
	/** 
     * Obtiene la imagen asociada al tipo de Archivo. </br>
     * @param pExtension Cadena con la descripción del tipo de Archivo.
     * @return Icono con la imagen correspondiente
     */    
    private Icon getIcon(String pExtension)
    {   
    	// Falls back to the generic file icon only when the lookup throws. A lookup that returns
    	// null leaves the cell without an icon. The fallback call is not guarded, so its own
    	// exception propagates.
    	Icon icon=null;
    	try
    	{
    		// The extension string is passed to ImageUtil as the image path, unchanged.
    		icon=ImageUtil.getIconFromPathImage(pExtension);
    	}
    	catch(Exception e)
    	{
    		icon=ImageUtil.getIconFromPathImage("/file/other.png");
    	}
        
        return icon;    
    }
}
