/*
 * Builds a dialog that lets the user put together an ordered list of sort fields for another
 * table. setTable reads the sortable, non-blank columns of that table's BeanTableModel into the
 * field combo, so it has to be called before the dialog is shown. Agregar, Quitar, Subir and Bajar
 * edit the list table, which holds rows of display text plus a hidden model index and direction
 * code. Aceptar sets the accept flag that callers read through isAccept. getSorter then turns the
 * list rows into RowSorter sort keys.
 */
package com.components.table.order;

import com.commons.util.ImageUtil;
import com.commons.util.UIUtil;
import com.components.JButton;
import com.components.JDialog;
import com.components.JLabel;
import com.components.renderer.ImageItem;
import com.components.support.Accelerator;
import com.components.table.BeanTableModel;
import com.components.table.column.ColumnInfo;
import com.components.table.export.IDialogExport;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;

public class DefaultOrderDialog extends JDialog implements IDialogExport, ActionListener
{ 
	private static final long serialVersionUID = 4206723544818017809L;
		
	/**
	 * Set to true only by Aceptar and to false by Cancelar; it stays false if the window is closed
	 * any other way.
	 */
	private boolean accept=false;
	
	private JPanel pnlDatos=new JPanel();
	private JPanel pnlLista=new JPanel();	
	
	private JLabel lblCampo=new JLabel();
	private JLabel lblOrden=new JLabel();
	private JComboBox cmbCampo=new JComboBox();
	private JComboBox cmbOrden=new JComboBox();	
	private JButton btnAgregar=new JButton();
	private JXTable tblLista=new JXTable();
	private JButton btnQuitar=new JButton();
	private JButton btnSubir=new JButton();
	private JButton btnBajar=new JButton();	
	
	private JButton btnAceptar=new JButton();
	private JButton btnCancelar=new JButton();
	
	/**
	 * Source table given by setTable; loadColumns casts its model to BeanTableModel, so any other
	 * model type throws ClassCastException.
	 */
	private JXTable tblOrigen;
	
	
	/**
	 * Creates a new instance of DefaultOrderDialog
	 */
	public DefaultOrderDialog(JFrame pFrame)
	{
		// Every setBounds call in initComponents assumes this 455x280 size, because the layout is
		// null and nothing resizes.
		super(pFrame,"Ordenar",new Dimension(455,280));
		
		initComponents();
		UIUtil.centerToScreen(this);
	}	
	
	public DefaultOrderDialog(JDialog pDialog)
	{
		super(pDialog,"Ordenar",new Dimension(455,280));
		
		initComponents();
		UIUtil.centerToScreen(this);
	}	
	
	/**
	 * Uses absolute positions only. loadOrder has to fill the direction combo, and configTable has
	 * to give the list its four-column model, before any row can be added.
	 */
	private void initComponents()
	{			
		setLayout(null);
		
		pnlDatos.setLayout(null);
		pnlDatos.setBounds(10,10,430,75);
		pnlDatos.setBorder(LineBorder.createBlackLineBorder());			
		add(pnlDatos);		
		
			lblCampo.setText("Ordernar por: ");
			lblCampo.setBounds(10,10,100,20);		
			lblCampo.setDisplayedMnemonic('O');
			lblCampo.setLabelFor(cmbCampo);			
			pnlDatos.add(lblCampo);

			cmbCampo.setBounds(113,10,150,20);					
			pnlDatos.add(cmbCampo);
			
			lblOrden.setText("En orden: ");
			lblOrden.setBounds(10,35,100,20);		
			lblOrden.setDisplayedMnemonic('E');
			lblOrden.setLabelFor(cmbOrden);			
			pnlDatos.add(lblOrden);
			
			cmbOrden.setBounds(113,35,150,20);		
			pnlDatos.add(cmbOrden);
			
			btnAgregar.setText("Agregar");
			btnAgregar.setAccelerator(Accelerator.ACTION_NEW);
			btnAgregar.setIcon(ImageUtil.getIconFromPathImage("add.png"));
			btnAgregar.setBounds(290,33,130,25);	
			btnAgregar.addActionListener(this);
			pnlDatos.add(btnAgregar);
		
		pnlLista.setLayout(null);
		pnlLista.setBounds(10,90,430,115);				
		pnlLista.setBorder(LineBorder.createBlackLineBorder());				
		add(pnlLista);
		
			tblLista.setBounds(10,10,270,95);		
			pnlLista.add(tblLista);
			
			btnQuitar.setText("Quitar");
			btnQuitar.setAccelerator(Accelerator.ACTION_DELETE);
			btnQuitar.setIcon(ImageUtil.getIconFromPathImage("remove.png"));
			btnQuitar.setBounds(290,15,130,25);	
			btnQuitar.addActionListener(this);
			pnlLista.add(btnQuitar);
			
			btnSubir.setText("Subir");
			btnSubir.setAccelerator(Accelerator.ACTION_SORT);
			btnSubir.setIcon(ImageUtil.getIconFromPathImage("up.png"));
			btnSubir.setBounds(290,45,130,25);	
			btnSubir.addActionListener(this);
			pnlLista.add(btnSubir);
			
			btnBajar.setText("Bajar");
			btnBajar.setAccelerator(Accelerator.ACTION_EXPORT);
			btnBajar.setIcon(ImageUtil.getIconFromPathImage("down.png"));
			btnBajar.setBounds(290,75,130,25);	
			btnBajar.addActionListener(this);
			pnlLista.add(btnBajar);		
		
		btnAceptar.setText("Aceptar");
		btnAceptar.setAccelerator(Accelerator.ACTION_ACEPT_SAVE);
		btnAceptar.setIcon(ImageUtil.getIconFromPathImage("accept.png"));
		btnAceptar.setBounds(150,215,130,25);	
		btnAceptar.addActionListener(this);
		add(btnAceptar);		

		btnCancelar.setText("Cancelar");
		btnCancelar.setAccelerator(Accelerator.ACTION_EXIT);
		btnCancelar.setIcon(ImageUtil.getIconFromPathImage("door_in.png"));
		btnCancelar.setBounds(290,215,150,25);				
		btnCancelar.addActionListener(this);
		add(btnCancelar);
		
		loadOrder();
		configTable();
	}

	public boolean isAccept() { return accept; }		

	/**
	 * Reads view column 2 as the model index and column 3 as the direction code, where 0 means
	 * ascending and anything else descending. For example, rows (Nombre, asc, 1, 0) then (Fecha,
	 * desc, 4, 1) give (1,ASC),(4,DESC), which the reverse below turns into (4,DESC),(1,ASC). An
	 * empty list returns an empty list.
	 */
	public ArrayList<RowSorter.SortKey> getSorter()	
	{
		ArrayList<RowSorter.SortKey> sorts=new ArrayList<RowSorter.SortKey>();
		for(int i=0;i<tblLista.getRowCount();i++)
		{
			SortOrder order=SortOrder.DESCENDING;
			// The cast holds because addOrder stores both hidden values as Integer.
			if(((Integer)tblLista.getValueAt(i,3)).intValue()==0)
				order=SortOrder.ASCENDING;
			
			sorts.add(new RowSorter.SortKey(((Integer)tblLista.getValueAt(i,2)).intValue(), order));
		}
		
		// Reverses the list, so the first row of the list becomes the last sort key.
		Collections.reverse(sorts);
		return sorts;
	}
	
	/**
	 * Each call adds the source table's fields to the combo; the combo is not cleared first.
	 */
	public void setTable(JXTable pTable) 
	{
		tblOrigen=pTable;
		loadColumns();
	}	
	
	private void loadOrder()
	{
		ImageItem item=new ImageItem("Ascedente");
		item.setIcon(ImageUtil.getIconFromPathImage("asc.gif"));
		
		ImageItem item1=new ImageItem("Descendente");
		item1.setIcon(ImageUtil.getIconFromPathImage("desc.gif"));
				
		// Insertion order sets the direction codes: index 0 is ascending and index 1 is
		// descending, which is what addOrder stores and getSorter tests.
		cmbOrden.addItem(item);
		cmbOrden.addItem(item1);		
	}
	
	private void loadColumns()
	{
		// Uses the model's column info, so fields are identified by model index and not by view
		// position.
		List<ColumnInfo> columnsInfo=((BeanTableModel)tblOrigen.getModel()).getColumnsInfo();
		
		for(int i=0;i<columnsInfo.size();i++)
		{
			// Skips columns that are not sortable or whose header is blank after trimming; the
			// header value has to be a String or the cast fails.
			if(columnsInfo.get(i).isSortable() && ((String)columnsInfo.get(i).getHeaderValue()).trim().length()>0)		
			{
				ImageItem item=new ImageItem((String)columnsInfo.get(i).getHeaderValue());
				// The model index is stored as text and parsed back into an Integer by addOrder.
				item.setTag(columnsInfo.get(i).getModelIndex()+"");
				
				cmbCampo.addItem(item);
			}
		}
	}	
	
	private void configTable()
	{	    
		// Columns 2 and 3 hold the model index and direction code for getSorter; they stay in the
		// view, because getSorter reads view columns, but pinned to width 0 so they are not shown.
		tblLista.setModel(new DefaultTableModel(new String[]{"Campo","Orden","",""},0));
		for(int i=2;i<4;i++)
		{
			tblLista.getColumnModel().getColumn(i).setMinWidth(0);
			tblLista.getColumnModel().getColumn(i).setMaxWidth(0);
		}
		// Single selection means removeOrder and moveOrder always act on exactly one row.
		tblLista.setEditable(false);
		tblLista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
				
	/**
	 * Each button is matched by identity against the event source. Aceptar and Cancelar end the
	 * dialog through different window calls, and both set accept before doing so.
	 */
	public void actionPerformed(ActionEvent pE)
	{	
		if(pE.getSource()==btnAceptar)
		{
			accept=true;
			closeWindowWithoutQuestion();
		}	
		else if(pE.getSource()==btnCancelar)
		{
			accept=false;
			disposeWindowWithoutQuestion();
		}
		else if(pE.getSource()==btnAgregar)
			addOrder();
		else if(pE.getSource()==btnQuitar)
			removeOrder();
		else if(pE.getSource()==btnSubir)
			upOrder();
		else if(pE.getSource()==btnBajar)
			downOrder();
	}
	
	/**
	 * Does nothing when no field is selected. It appends a row of header text, direction label,
	 * model index and direction index, so columns 2 and 3 match what getSorter reads.
	 */
	private void addOrder()
	{
		ImageItem campo=(ImageItem)cmbCampo.getSelectedItem();
		if(campo==null)
			return;
		
		// The tag holds the model index; a field already in the list is not added twice.
		Integer column=Integer.valueOf(campo.getTag());
		for(int i=0;i<tblLista.getRowCount();i++)
			if(column.equals(tblLista.getValueAt(i,2)))
				return;
		
		((DefaultTableModel)tblLista.getModel()).addRow(new Object[]{campo.getText(),cmbOrden.getSelectedItem().toString(),column,Integer.valueOf(cmbOrden.getSelectedIndex())});
	}
	
	/**
	 * Does nothing when no row is selected.
	 */
	private void removeOrder()
	{
		if(tblLista.getSelectedRow()>=0)
			((DefaultTableModel)tblLista.getModel()).removeRow(tblLista.getSelectedRow());
	}
	
	private void upOrder()
	{
		moveOrder(-1);
	}
	
	private void downOrder()
	{
		moveOrder(1);
	}
	
	/**
	 * Moves the selected row pStep places and keeps it selected; does nothing when no row is
	 * selected or the row would leave the list.
	 */
	private void moveOrder(int pStep)
	{
		int row=tblLista.getSelectedRow();
		if(row<0 || row+pStep<0 || row+pStep>=tblLista.getRowCount())
			return;
		
		((DefaultTableModel)tblLista.getModel()).moveRow(row,row,row+pStep);
		// Moving the selection along with the row lets repeated Subir or Bajar presses keep moving
		// the same entry. For example, with 3 rows and row 1 selected, moveOrder(1) moves it to
		// row 2, and a second press returns early because 3 is not less than the row count.
		tblLista.setRowSelectionInterval(row+pStep,row+pStep);
	}
	
	/**
	 * Shows the dialog alone under the system look and feel, with no table set, so the field combo
	 * stays empty. Any exception is printed and the program exits with status 0.
	 */
	public static void main(String pArgs[]) 
	{
		try
		{
		    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			DefaultOrderDialog dialog=new DefaultOrderDialog(new JFrame());				
			dialog.setVisible(true);				
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.exit(0);
		}		
	}
}
