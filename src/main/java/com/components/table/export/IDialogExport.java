/*
 * Contract for a dialog that is given a table, shown, then asked whether it was accepted and which
 * sort keys were chosen.
 */
package com.components.table.export;

import java.util.ArrayList;

import javax.swing.RowSorter;

import org.jdesktop.swingx.JXTable;

public interface IDialogExport
{	
	public boolean isAccept();
	
	public ArrayList<RowSorter.SortKey> getSorter();
		
	public void setTable(JXTable pTable);
	
	public void setVisible(boolean pShow);
	
	public void dispose();
}
