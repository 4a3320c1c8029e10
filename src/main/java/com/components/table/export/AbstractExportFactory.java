package com.components.table.export;

import com.commons.util.ColorUtil;
import com.components.table.data.CheckData;
import com.components.table.data.FileData;
import com.components.table.data.ImageData;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.apache.commons.lang.ObjectUtils;
import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXTable;

/**
 * Template for exporters: export calls the hooks in a fixed order (open, header, table, column
 * headers, rows, end, footer, close), and each subclass writes one format.
 */
public abstract class AbstractExportFactory {
	// logger
	protected final Logger logger = Logger.getLogger(AbstractExportFactory.class);

	protected String headerText = "";
	protected String footerText = "";
	protected String user = "";
	protected String terminal = "";
	protected String companyName = "";
	protected String rootFile;
	protected String title;

	public void setHeader(String pHeaderText) {
		headerText = pHeaderText;
	}

	public void setFooter(String pFooterText) {
		footerText = pFooterText;
	}

	public void setUser(String pUser) {
		this.user = pUser;
	}

	public void setTerminal(String pTerminal) {
		this.terminal = pTerminal;
	}

	public void setCompanyName(String pCompanyName) {
		this.companyName = pCompanyName;
	}
	
    /**
     * Obtem o Component do Renderer
     * @param pTable
     * @param row
     * @param column
     * @return o componente preparado para a celula
     */
    protected Component getRendererComponent(JXTable pTable, int row, int column) {
		TableCellRenderer renderer = pTable.getCellRenderer(row, column);
		return pTable.prepareRenderer(renderer, row, column);
	}

	/**
	 * Export o conteudo da Table para um determinado tipo de aquivo
	 * @param pTable
	 * @return true se a exportacao foi bem sucedida
	 */
	public boolean export(JXTable pTable) {
		try {
			open();
			addHeader();
			startTable();

			TableModel model = pTable.getModel();

			int columnCount = model.getColumnCount();
			int rowCount = model.getRowCount();

			// header
			startTableHeader();
			for (int col = 0; col < columnCount; col++) {
				addColumnHeader(model.getColumnName(col));
			}
			endTableHeader();

			// Cell values are read from the model, and colours from the table's renderer for the
			// same cell in view indexes; a hidden column takes the table's own colours.
			for (int row = 0; row < rowCount; row++) {
				startLine();
				for (int col = 0; col < columnCount; col++) {
					// prepareRenderer applies the table's renderer settings, so the cell colours
					// match what the table shows.
					int viewCol = pTable.convertColumnIndexToView(col);
					Component comp = viewCol < 0 ? pTable : getRendererComponent(pTable, pTable.convertRowIndexToView(row), viewCol);
					addCell(comp.getBackground(), comp.getForeground(), model.getValueAt(row, col));
				}
				endLine();
			}

			endTable();
			addFooter();
			close();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public abstract void open();

	public abstract void addHeader();

	public abstract void startTable();

	public abstract void startTableHeader();

	public abstract void addColumnHeader(String pHeader);

	public abstract void endTableHeader();

	public abstract void startLine();

	public abstract void addCell(Color pBgColor, Color pFgColor, Object pContent);

	public abstract void endLine();

	public abstract void endTable();

	public abstract void addFooter();

	public abstract void close();

	/**
	 * Cria o arquivo baseado no caminho definido
	 *
	 * @return o arquivo
	 */
	protected File createFile() {
		// setRootFile must be called before export. A null path makes new File throw
		// NullPointerException.
		return new File(rootFile);
	}

	/**
	 * Cria um OutputStream, para o caminho de aquivo definido
	 *
	 * @return o OutputStream, ou null se o arquivo nao puder ser aberto
	 */
	protected OutputStream createOutputStream() {
		try {
			return new FileOutputStream(rootFile);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	/**
	 * Define um caminho para criar o arquivo
	 *
	 * @param pRootFile
	 */
	public void setRootFile(String pRootFile) {
		this.rootFile = pRootFile;
	}

	/**
	 * Define um titulo para o documento
	 *
	 * @param pTitle
	 */
	public void setTitle(String pTitle) {
		this.title = pTitle;
	}

	/**
	 * Plain-text form of a cell: CheckData as "[X]text" or "[ ]text", FileData as its path,
	 * ImageData as its text, Color as "#" plus its hex name, and null as empty text.
	 */
	protected String cellToString(Object pContent) {
		String content;
		if (pContent instanceof CheckData) {
			content = "[" + (((CheckData) pContent).isCheck() ? "X" : " ") + "]" + ((CheckData) pContent).getText();
		} else if (pContent instanceof FileData) {
			content = ((FileData) pContent).getRoot();
		} else if (pContent instanceof ImageData) {
			content = ((ImageData) pContent).getText();
		} else if (pContent instanceof Color) {
			content = "#"+ColorUtil.getHexName((Color)pContent);
		} else {
			content = ObjectUtils.toString(pContent);
		}
		return content;
	}

}
