/*
 * Writes a table as a landscape A4 PDF through iText, filling the hooks that the base export calls
 * in order. open creates the document on the stream from createOutputStream, and addHeader writes
 * a borderless band with company, user, current date-time and terminal, then the title and header
 * text. Header and data cells gather in an in-memory PdfPTable whose shared default cell is reset
 * before each header and row, and endTable adds it before the footer. export records the JXTable
 * first, because startTable sizes the grid from its model. Failures in open, addHeader, endTable
 * and addFooter are rethrown as IllegalArgumentException, which the base export turns into false.
 */
package com.components.table.export;

import com.commons.support.SessionContext;
import com.commons.util.ColorUtil;
import com.commons.util.DateUtil;
import com.commons.util.ImageUtil;
import com.components.table.data.CheckData;
import com.components.table.data.FileData;
import com.components.table.data.ImageData;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;

import javax.swing.ImageIcon;

import org.apache.commons.lang.ObjectUtils;
import org.jdesktop.swingx.JXTable;

/**
 * Implementacao do AbstractExportFactory para exportar as informacoes para o PDF
 *
 */
public class ExportPDF extends AbstractExportFactory {
	/**
	 * The data table is built in memory and added to the document in endTable, before the footer
	 * text.
	 */
	private Document document;
	private PdfPTable dataTable;
	/**
	 * Set by export before super.export runs; startTable reads it, so the hooks cannot run without
	 * export.
	 */
	private JXTable table;

    @Override
    public boolean export(JXTable pTable) {
        table = pTable;
        return super.export(pTable);
    }

	@Override
	public void open() {
		try {
			document = new Document(PageSize.A4.rotate(), 5, 5, 5, 5);
			// The writer is attached before document.open so that the pages reach the file's
			// stream.
			PdfWriter.getInstance(document, createOutputStream());

			document.open();
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	@Override
	public void addHeader() {
		try {
			PdfPTable headerTable = new PdfPTable(2);

			headerTable.setWidthPercentage(100);
			// The two header columns split the full page width evenly, and their cells have no
			// border.
			headerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

			headerTable.addCell(addTitleData(companyName, Paragraph.ALIGN_LEFT));
			headerTable.addCell(addTitleData(user, Paragraph.ALIGN_RIGHT));

			// The date-time text comes from the shared format registered under this key in
			// SessionContext.
			headerTable.addCell(addTitleData(SessionContext.formats.get("defaultShowShortDateTime").format(DateUtil.getToday()), Paragraph.ALIGN_LEFT));
			headerTable.addCell(addTitleData(terminal, Paragraph.ALIGN_RIGHT));

			document.add(headerTable);

			document.add(new Paragraph("\n"));
			document.add(addTitleData(title, Paragraph.ALIGN_CENTER));
			document.add(new Paragraph("\n"));
			document.add(addTitleData(headerText, Paragraph.ALIGN_JUSTIFIED));
			document.add(new Paragraph("\n"));
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	private Paragraph addTitleData(String pText, int pAlignment) {
		Paragraph temp = new Paragraph();
		temp.add(pText);
		temp.setAlignment(pAlignment);
		return temp;
	}

	@Override
	public void startTable() {
		// One PDF column per model column, matching the base export, which walks every model
		// column, hidden ones included.
		dataTable = new PdfPTable(table.getModel().getColumnCount());

		dataTable.setWidthPercentage(100f);
		dataTable.getDefaultCell().setPadding(3);
		dataTable.getDefaultCell().setBorderWidth(1);
		dataTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
	}

	@Override
	public void startTableHeader() {
		// These change the shared default cell, so they hold for every cell added until another
		// hook resets them; startLine puts the border back to 1.
		dataTable.getDefaultCell().setBorderWidth(2);
		dataTable.getDefaultCell().setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		dataTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
	}

	@Override
	public void addColumnHeader(String pHeader) {
		// addCell(String) copies the default cell's current settings into the new header cell.
		dataTable.addCell(pHeader);
	}

	@Override
	public void endTableHeader() {
	}

	@Override
	public void startLine() {
		dataTable.getDefaultCell().setBorderWidth(1);
		dataTable.getDefaultCell().setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
	}

	@Override
	public void addCell(Color pBgColor, Color pFgColor, Object pContent) {
		Paragraph paragraph = new Paragraph();
		Font defaultFont = paragraph.getFont();
		// The new font keeps the paragraph's default family and size but takes the renderer's
		// foreground colour.
		Font font = FontFactory.getFont(defaultFont.getFamilyname(), defaultFont.getSize(), pFgColor);

		// The default cell is copied into each new cell by addCell, so setting the background here
		// gives this cell its own colour.
		dataTable.getDefaultCell().setBackgroundColor(pBgColor);

		paragraph.setFont(font);
		addDataToParagrah(paragraph, pContent);

		dataTable.addCell(paragraph);
	}

	/**
	 * Type order: CheckData, FileData, ImageData, Color, then plain text, where
	 * ObjectUtils.toString turns null into empty text.
	 */
	private void addDataToParagrah(Paragraph pParagraph, Object pContent) {
		if (pContent instanceof CheckData) {
			addCheckData(pParagraph, (CheckData) pContent);
		} else if (pContent instanceof FileData) {
			addFileData(pParagraph, (FileData) pContent);
		} else if (pContent instanceof ImageData) {
			addImageData(pParagraph, (ImageData) pContent);
		} else if (pContent instanceof Color) {
			pParagraph.add("#"+ColorUtil.getHexName((Color)pContent));
		} else {
			pParagraph.add(ObjectUtils.toString(pContent));
		}
	}

	private void addCheckData(Paragraph pParagraph, CheckData pData) {
		// With blank text only the marker remains, so it is centred; the alignment stays on the
		// default cell for the cells that follow.
		if (pData.getText().trim().length() == 0) {
			dataTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		} else {
			dataTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		}

		// A checked value with text "Paid" reads "[X] Paid".
		pParagraph.add(pData.isCheck() ? "[X] " : "[ ] ");
		pParagraph.add(pData.getText());
	}

	private void addFileData(Paragraph pParagraph, FileData pFileData) {
		if (pFileData.getText().trim().length() == 0) {
			dataTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		} else {
			dataTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		}

		try {
			// The icon is looked up from the derived extension path, such as "file/pdf.png"; any
			// failure drops the icon but still writes the text.
			ImageIcon icon = ImageUtil.getIconFromPathImage(pFileData.getExtesion());
			// Zero offsets with changeLeading true place the image inline and let the line grow to
			// its height; white replaces transparent pixels.
			pParagraph.add(new Chunk(Image.getInstance(icon.getImage(), Color.WHITE), 0, 0, true));
		} catch (Exception e) {
			e.printStackTrace();
		}

		pParagraph.add(pFileData.getText());
	}

	private void addImageData(Paragraph pParagraph, ImageData pData) {
		if (pData.getText().trim().length() == 0) {
			dataTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		} else {
			dataTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		}

		try {
			// The icon must be an ImageIcon; otherwise the cast fails, is caught, and only the
			// text is written. A null colour keeps transparency.
			pParagraph.add(new Chunk(Image.getInstance(((ImageIcon) pData.getIcon()).getImage(), null), 0, 0, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
		pParagraph.add(pData.getText());
	}

	@Override
	public void endLine() {
	}

	@Override
	public void endTable() {
		try {
			// The table reaches the document only here, once every row is built.
			document.add(dataTable);
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	@Override
	public void addFooter() {
		try {
			document.add(new Paragraph("\n"));
			document.add(addTitleData(footerText, Paragraph.ALIGN_JUSTIFIED));
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	@Override
	public void close() {
		// Closing the document writes out the remaining pages to the writer's stream.
		document.close();
	}

}
