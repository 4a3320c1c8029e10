/*
 * Builds a demo window with a JXTable backed by BeanTableModel, showing eight ColumnInfo columns
 * (text, check, currency, date, colour, file, image and progress) over 100 generated BeanExample
 * rows. The constructor loads the shared formats, builds the column list, fills the model through
 * loadData and adds the ColumnInfo objects to the table's column model by hand. Automatic column
 * and sorter creation stay off until the model and columns are in place; sorting, the multi-sort
 * header renderer and alternate striping come afterwards.
 */
package com.components.table;

import com.commons.format.LoadDefaultFormats;
import com.commons.support.SessionContext;
import com.commons.util.DateUtil;
import com.components.table.column.ColumnInfo;
import com.components.table.column.ColumnInfoFactory;
import com.components.table.renderer.MultiSortTableCellHeaderRenderer;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.HighlightPredicate.ColumnHighlightPredicate;
import org.jdesktop.swingx.decorator.HighlightPredicate.NotHighlightPredicate;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;

public class prueba extends JFrame {
	private static final long serialVersionUID = 2488077881025956421L;
	
	private JXTable table;
	
	public prueba(){
		setSize(800, 600);
		
		table = new JXTable();
		// Formats are loaded before the column list is built, since the number and date columns
		// below fetch named formats from SessionContext.formats.
		LoadDefaultFormats load = new LoadDefaultFormats();
		load.initFormats();
		
		ArrayList<ColumnInfo> columnsInfo = new ArrayList<ColumnInfo>();
		//Datos de tipo texto
		columnsInfo.add(ColumnInfoFactory.getColumnInfoText(0, "Texto","text"));
		//Datos de tipo Check con comentario
		columnsInfo.add(ColumnInfoFactory.getColumnInfoBoolean(1, "Boolean","select","commentSelect"));
		//Datos de tipo numero con formato de moneda
		columnsInfo.add(ColumnInfoFactory.getColumnInfoNumber(2, "N\u00c3\u00bamero",SessionContext.formats.get("defaultShowCurrency"),"price"));
		//Datos de tipo Fecha con formato de fecha corta
		columnsInfo.add(ColumnInfoFactory.getColumnInfoDate(3, "Fecha",SessionContext.formats.get("defaultShowShortDateTime"),"starDate"));
		//Datos de tipo Color (formato r,g,b)
		columnsInfo.add(ColumnInfoFactory.getColumnInfoColor(4, "Color", "color"));
		//Datos de tipo File con texto como comentario 
		columnsInfo.add(ColumnInfoFactory.getColumnInfoFile(5, "Archivo", "rootFile", "commentFile"));
		//Datos de tipo Imagen con comentario
		columnsInfo.add(ColumnInfoFactory.getColumnInfoImage(6, "Imagen", "rootImage","commentImage"));
		//Datos de tipo Entero para visualizar progreso
		columnsInfo.add(ColumnInfoFactory.getColumnInfoProgress(7, "Progreso", "progress"));
		
		
		//Configuracion Para JXTABLE
		table.setAutoCreateColumnsFromModel(false);
		// With both automatic options off, setModel neither replaces the columns with ones built
		// from the model nor creates a sorter before the columns exist.
		table.setAutoCreateRowSorter(false);
		
		BeanTableModel<BeanExample> model = new BeanTableModel<BeanExample>();
		model.setColumnsInfo(columnsInfo);
		model.loadData(createData());
		
		table.setModel(model);
		table.setColumnControlVisible(true);

		// Each ColumnInfo is itself a TableColumn, so the view shows exactly these eight columns
		// in list order.
		for (int i = 0; i < columnsInfo.size(); i++) {//Asignación Columnas(bloqueo por configuración)
			table.getColumnModel().addColumn(columnsInfo.get(i));
		}
		
		// Turning the option back on installs a row sorter for the model now that it is loaded.
		table.setAutoCreateRowSorter(true);
		table.getTableHeader().setDefaultRenderer(new MultiSortTableCellHeaderRenderer());
		table.setSortsOnUpdates(true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setColumnSelectionAllowed(false);
		table.getTableHeader().setReorderingAllowed(false);//Columnas no se mueven
		
		// The striping skips column index 4 through the negated predicate; that index has to
		// follow the Color column if the list above is reordered.
		Highlighter []decorator = new Highlighter[1];
		decorator[0] = HighlighterFactory.createAlternateStriping();
		// The Color column keeps the background its renderer paints.
		((AbstractHighlighter)decorator[0]).setHighlightPredicate(new NotHighlightPredicate(new ColumnHighlightPredicate(4)));
		table.setHighlighters(decorator);
		
		add(new JScrollPane(table));
	}
	
	/**
	 * Generates beans for i from 1 to 100; for i = 25 the price is 250 + 25/10 = 252 by integer
	 * division, the colour is "35,125,175", and file and image paths alternate by parity, here
	 * File1 and Foto1; i = 100 gives "110,200,250", so each colour component stays within 0 to
	 * 255.
	 */
	private ArrayList<BeanExample> createData(){
		ArrayList<BeanExample> lista = new ArrayList<BeanExample>();
		
		for (int i = 1; i < 101; i++) {
			BeanExample bean = new BeanExample();
			bean.setText("Texto "+i);
			bean.setSelect(i%2 == 0);
			// The comment text is the select flag as "true" or "false", so the check column's two
			// properties agree.
			bean.setCommentSelect(new Boolean(i%2 == 0).toString());
			bean.setPrice(i*10+i/10);
			bean.setStarDate(DateUtil.addDays(DateUtil.getToday(), i));
			bean.setColor((10+i)+","+(100+i)+","+(150+i));
			bean.setRootFile("c:/File"+(i%2)+".txt");
			bean.setCommentFile("File "+(i%2));
			bean.setRootImage("c:/Foto"+(i%2)+".jpg");
			bean.setCommentImage("Imagen "+(i%2));
			bean.setProgress(i);
			
			lista.add(bean);
			
		}
		
		return lista;
	}
	
	/**
	 * Sample row bean; the property names handed to the factory, such as select, starDate and
	 * rootImage, match these getters by JavaBean naming, so renaming one breaks the column that
	 * names it.
	 */
	class BeanExample{
		//Texto
		private String text;
		//Boolean
		private boolean select;
		private String commentSelect;
		//Numero
		private double price;
		//Progreso
		private int progress;
		//Fecha
		private Date starDate;
		//Color
		private String color;
		//File
		private String rootFile;
		private String commentFile;
		//Image
		private String rootImage;
		private String commentImage;
		
		public String getText() {
			return text;
		}
		
		public void setText(String text) {
			this.text = text;
		}
		
		public boolean isSelect() {
			return select;
		}
		
		public void setSelect(boolean select) {
			this.select = select;
		}
		
		public String getCommentSelect() {
			return commentSelect;
		}
		
		public void setCommentSelect(String commentSelect) {
			this.commentSelect = commentSelect;
		}
		
		public double getPrice() {
			return price;
		}
		
		public void setPrice(double price) {
			this.price = price;
		}
		
		public int getProgress() {
			return progress;
		}
		
		public void setProgress(int progress) {
			this.progress = progress;
		}
		
		public Date getStarDate() {
			return starDate;
		}
		
		public void setStarDate(Date starDate) {
			this.starDate = starDate;
		}
		
		public String getColor() {
			return color;
		}
		
		public void setColor(String color) {
			this.color = color;
		}
		
		public String getRootFile() {
			return rootFile;
		}
		
		public void setRootFile(String rootFile) {
			this.rootFile = rootFile;
		}
		
		public String getCommentFile() {
			return commentFile;
		}
		
		public void setCommentFile(String commentFile) {
			this.commentFile = commentFile;
		}
		
		public String getRootImage() {
			return rootImage;
		}
		
		public void setRootImage(String rootImage) {
			this.rootImage = rootImage;
		}
		
		public String getCommentImage() {
			return commentImage;
		}
		
		public void setCommentImage(String commntImage) {
			this.commentImage = commntImage;
		}
	}
	
	/**
	 * The look and feel is set before the frame is built so its components take it; if that fails
	 * the stack trace is printed and the default look stays.
	 */
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		prueba p = new prueba();
		p.setVisible(true);
	}
}
