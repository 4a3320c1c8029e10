/*
 * Builds a JXTable over a BeanTableModel of Fila beans with one column of every ColumnInfo kind,
 * exports it through ExportSeparateChar, ExportHTML and ExportPDF into a JUnit temporary folder,
 * and reads each file back. The checks cover headers, the text of each cell kind, renderer colours
 * in HTML, escaping of markup, and a sorted view with a hidden column. For the PDF they cover
 * title, header and footer text and the embedded images. An unwritable path must make export
 * return false.
 */
package com.components.table.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Format;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.SortOrder;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.commons.format.LoadDefaultFormats;
import com.commons.support.SessionContext;
import com.components.table.BeanTableModel;
import com.components.table.column.ColumnInfo;
import com.components.table.column.ColumnInfoFactory;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStream;
import com.lowagie.text.pdf.parser.FinalText;
import com.lowagie.text.pdf.parser.ParsedText;
import com.lowagie.text.pdf.parser.ParsedTextImpl;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.pdf.parser.TextAssembler;
import com.lowagie.text.pdf.parser.Word;

/**
 * Exports a JXTable built like the table demo, with a column of every kind, and reads the file back.
 */
class ExportTest {

	/**
	 * The header row expected in every export, in column order.
	 */
	private static final String[] HEADERS = { "Texto", "Marca", "Precio", "Fecha", "Color", "Archivo", "Imagen", "Avance" };

	@TempDir
	Path dir;

	/**
	 * The currency text of 1234.5 in the session format. table() sets it, and the tests use it to
	 * find the price cell.
	 */
	private String price;

	/**
	 * Bean whose properties the ColumnInfo objects name. comentario is the text shown by the
	 * check, file and image columns.
	 */
	public static class Fila {
		private String texto;
		private boolean marcado;
		private String comentario;
		private double precio;
		private Date fecha;
		private String color;
		private String archivo;
		private String imagen;
		private int progreso;

		Fila(String pTexto, boolean pMarcado, String pComentario, double pPrecio, String pColor, String pArchivo, String pImagen, int pProgreso) {
			texto = pTexto;
			marcado = pMarcado;
			comentario = pComentario;
			precio = pPrecio;
			// GregorianCalendar months start at 0. Every row gets this same date, which the tests
			// expect in the short date format.
			fecha = new GregorianCalendar(2024, 0, 15).getTime();
			color = pColor;
			archivo = pArchivo;
			imagen = pImagen;
			progreso = pProgreso;
		}

		public String getTexto() { return texto; }
		public boolean isMarcado() { return marcado; }
		public String getComentario() { return comentario; }
		public double getPrecio() { return precio; }
		public Date getFecha() { return fecha; }
		public String getColor() { return color; }
		public String getArchivo() { return archivo; }
		public String getImagen() { return imagen; }
		public int getProgreso() { return progreso; }
	}

	private JXTable table() throws Exception {
		// Formats are loaded first, since every format lookup below goes through
		// SessionContext.formats.
		new LoadDefaultFormats().initFormats();
		Format currency = SessionContext.formats.get("defaultShowCurrency");
		price = currency.format(1234.5);
		File image = dir.resolve("foto.png").toFile();
		// A real 4x4 PNG, so the image cells point at a file that exists.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);

		List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		columns.add(ColumnInfoFactory.getColumnInfoText(0, "Texto", "texto"));
		columns.add(ColumnInfoFactory.getColumnInfoBoolean(1, "Marca", "marcado", "comentario"));
		columns.add(ColumnInfoFactory.getColumnInfoNumber(2, "Precio", currency, "precio"));
		columns.add(ColumnInfoFactory.getColumnInfoDate(3, "Fecha", SessionContext.formats.get("defaultShowShortDate"), "fecha"));
		columns.add(ColumnInfoFactory.getColumnInfoColor(4, "Color", "color"));
		columns.add(ColumnInfoFactory.getColumnInfoFile(5, "Archivo", "archivo", "comentario"));
		columns.add(ColumnInfoFactory.getColumnInfoImage(6, "Imagen", "imagen", "comentario"));
		columns.add(ColumnInfoFactory.getColumnInfoProgress(7, "Avance", "progreso"));

		BeanTableModel<Fila> model = new BeanTableModel<Fila>();
		model.setColumnsInfo(columns);
		List<Fila> rows = new ArrayList<Fila>();
		// Colour text is r,g,b. The first row's 11,101,151 appears in the HTML as bgColor #0B6597,
		// the same three values in hex.
		rows.add(new Fila("Uno", true, "activo", 1234.5, "11,101,151", "c:/Mis Archivos/nota.txt", image.getPath(), 45));
		rows.add(new Fila("Dos", false, "inactivo", 1234.5, "0,0,255", "c:/datos.csv", image.getPath(), 90));
		model.loadData(rows);

		// Columns are added by hand, as the table demo does.
		JXTable table = new JXTable();
		// Automatic column creation is off, so the only columns are the ColumnInfo objects added
		// below.
		table.setAutoCreateColumnsFromModel(false);
		table.setModel(model);
		for (ColumnInfo column : columns) {
			table.getColumnModel().addColumn(column);
		}
		return table;
	}

	/**
	 * Exports the table to pName in the temporary folder and checks that export reports success.
	 */
	private Path exported(AbstractExportFactory pExport, String pName) throws Exception {
		JXTable table = table();
		Path file = dir.resolve(pName);
		pExport.setRootFile(file.toString());
		// Success is reported through the return value. The unwritable-path test shows that
		// failure gives false.
		assertTrue(pExport.export(table));
		return file;
	}

	@ParameterizedTest
	@ValueSource(ints = { ExportSeparateChar.COMMA_SEPARATOR, ExportSeparateChar.TAB_SEPARATOR,
			ExportSeparateChar.SEMICOLON_SEPARATOR, ExportSeparateChar.PIPE_SEPARATOR })
	void separateCharWritesHeadersThenOneLinePerRow(int pSeparator) throws Exception {
		Path file = exported(new ExportSeparateChar(pSeparator), "tabla.txt");

		// Each separator constant is its own character code, so the cast gives the character
		// written between fields.
		String separator = String.valueOf((char) pSeparator);
		List<String> lines = Files.readAllLines(file);
		assertEquals(3, lines.size());
		assertEquals(String.join(separator, HEADERS), lines.get(0));
		// A check cell exports as [X] or [ ] followed by its comment, and an image cell exports as
		// its comment only.
		assertEquals(String.join(separator, "Uno", "[X]activo", price, "15/01/2024", "11,101,151",
				"c:/Mis Archivos/nota.txt", "activo", "45"), lines.get(1));
		assertTrue(lines.get(2).startsWith(String.join(separator, "Dos", "[ ]inactivo")));
	}

	@Test
	void htmlWritesHeadersCellsAndRendererColours() throws Exception {
		Path file = exported(new ExportHTML(), "tabla.html");

		String html = new String(Files.readAllBytes(file));
		assertTrue(html.contains("<tr><th>" + String.join("</th><th>", HEADERS) + "</th></tr>"), html);
		assertTrue(html.contains(">Uno<"));
		assertTrue(html.contains(">" + price + "<"));
		assertTrue(html.contains(">15/01/2024<"));
		assertTrue(html.contains(">45<"));
		// Every box is disabled and only the checked one carries checked. The doubled spaces are
		// part of the expected text.
		assertTrue(html.contains("<input type=checkbox  checked  disabled/>activo"));
		assertTrue(html.contains("<input type=checkbox  disabled/>inactivo"));
		// Spaces in the unquoted href become %20.
		assertTrue(html.contains("<a href=c:/Mis%20Archivos/nota.txt>"));
		// The colour cell's background is the one its renderer paints.
		assertTrue(html.contains("<td bgColor=#0B6597><font color=#"), html);
		assertTrue(html.contains(">11,101,151<"));
		// The quoted src keeps the icon's path whole.
		assertTrue(html.contains("imagenes/file/txt.png\"/>"), html);
	}

	@Test
	void markupIsEscapedInHtmlAndEmptyCellsExportAsEmptyText() throws Exception {
		// One row with markup in a cell and in a header, next to a null cell.
		JXTable table = new JXTable(new DefaultTableModel(new Object[][] { { "a<b>c</b>", null } }, new Object[] { "<i>Nombre</i>", "Nota" }));
		ExportHTML html = new ExportHTML();
		html.setRootFile(dir.resolve("marcas.html").toString());
		assertTrue(html.export(table));
		String page = new String(Files.readAllBytes(dir.resolve("marcas.html")));
		assertTrue(page.contains("<th>&lt;i&gt;Nombre&lt;/i&gt;</th>"), page);
		// The null cell exports as an empty font element inside its td.
		assertTrue(page.matches("(?s).*>a&lt;b&gt;c&lt;/b&gt;</font></td><td bgColor=#\\w+><font color=#\\w+></font>.*"), page);

		ExportSeparateChar csv = new ExportSeparateChar(ExportSeparateChar.SEMICOLON_SEPARATOR);
		csv.setRootFile(dir.resolve("marcas.csv").toString());
		assertTrue(csv.export(table));
		// The separated text file writes markup as it is, and writes the null cell as nothing
		// after the last separator.
		assertEquals(List.of("<i>Nombre</i>;Nota", "a<b>c</b>;"), Files.readAllLines(dir.resolve("marcas.csv")));
		ExportPDF pdf = new ExportPDF();
		pdf.setRootFile(dir.resolve("marcas.pdf").toString());
		// PDF export of the same table must also succeed with its null cell.
		assertTrue(pdf.export(table));
	}

	@Test
	void sortedTableWithHiddenColumnKeepsEachRowsColours() throws Exception {
		JXTable table = table();
		// "Dos" sorts before "Uno", so view rows run opposite to model rows.
		table.setSortOrder(0, SortOrder.ASCENDING);
		// Hiding Marca moves the view columns away from the model columns. Each colour must still
		// come from its own model row, although the sort has reversed the rows.
		table.getColumnExt("Marca").setVisible(false);
		ExportHTML export = new ExportHTML();
		export.setRootFile(dir.resolve("orden.html").toString());
		assertTrue(export.export(table));

		String html = new String(Files.readAllBytes(dir.resolve("orden.html")));
		// 0B6597 is 11,101,151 in hex, and 0000FF is 0,0,255.
		assertTrue(html.matches("(?s).*<td bgColor=#0B6597><font color=#\\w+>11,101,151<.*"), html);
		assertTrue(html.matches("(?s).*<td bgColor=#0000FF><font color=#\\w+>0,0,255<.*"), html);
	}

	@Test
	void pdfHoldsTitleDataHeadersAndCells() throws Exception {
		ExportPDF export = new ExportPDF();
		// Each text set here is looked for in the extracted page text below.
		export.setCompanyName("Empresa Andina");
		export.setUser("usuario1");
		export.setTerminal("terminal7");
		export.setTitle("Listado general");
		export.setHeader("Reporte de ventas");
		export.setFooter("Fin del reporte");
		Path file = exported(export, "tabla.pdf");

		// Text is gathered from every page, so the checks do not depend on where page breaks fall.
		PdfReader reader = new PdfReader(file.toString());
		StringBuilder text = new StringBuilder();
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
		}
		int images = 0;
		// Counts images by scanning every object in the cross-reference table for a stream whose
		// Subtype is Image.
		for (int i = 0; i < reader.getXrefSize(); i++) {
			PdfObject object = reader.getPdfObject(i);
			if (object instanceof PdfStream && PdfName.IMAGE.equals(((PdfStream) object).get(PdfName.SUBTYPE))) {
				images++;
			}
		}
		Map<String, Float> depths = depthsOnFirstPage(reader);
		// The reader is closed only after depthsOnFirstPage has parsed with it.
		reader.close();
		// Two image cells and the txt file's icon (there is no csv.png).
		assertEquals(3, images);
		// Equal first and last positions mean the header text is not printed more than once.
		assertEquals(text.indexOf("Reporte de ventas"), text.lastIndexOf("Reporte de ventas"));
		// The footer sits below the table's last row.
		assertTrue(depths.get("Fin del reporte") > depths.get("Dos"), depths.toString());
		for (String expected : new String[] { "Empresa Andina", "usuario1", "terminal7", "Listado general", "Fin del reporte",
				"Uno", "[X] activo", "[ ] inactivo", price, "15/01/2024", "11,101,151", "45", "90" }) {
			assertTrue(text.indexOf(expected) >= 0, expected + " en " + text);
		}
		for (String header : HEADERS) {
			assertTrue(text.indexOf(header) >= 0, header);
		}
	}

	/**
	 * How far down the first (landscape) page each piece of text starts: on the rotated page the
	 * parser's first coordinate grows downwards.
	 */
	private static Map<String, Float> depthsOnFirstPage(PdfReader pReader) throws Exception {
		// Maps each parsed piece of text to the first coordinate of its start point. A text seen
		// twice keeps its last position.
		Map<String, Float> depths = new HashMap<String, Float>();
		new PdfTextExtractor(pReader, new TextAssembler() {
			public void process(ParsedText pText, String pContext) {
				depths.put(pText.getText(), pText.getStartPoint().get(0));
			}
			// The other callbacks do nothing, since only parsed text pieces are needed.
			// endParsingContext returns empty text.
			public void process(Word pWord, String pContext) { }
			public void process(FinalText pText, String pContext) { }
			public void renderText(FinalText pText) { }
			public void renderText(ParsedTextImpl pText) { }
			public FinalText endParsingContext(String pContext) { return new FinalText(""); }
			public String getWordId() { return ""; }
			public void setPage(int pPage) { }
			public void reset() { }
		}).getTextFromPage(1);
		return depths;
	}

	@Test
	void unwritableFileFailsTheExport() throws Exception {
		JXTable table = table();
		// A path under folders that do not exist, so no exporter can create the file.
		String missing = dir.resolve("no/existe/tabla").toString();

		ExportPDF pdf = new ExportPDF();
		pdf.setRootFile(missing + ".pdf");
		// The PDF exporter reports this failure as false rather than throwing.
		assertFalse(pdf.export(table));

		// The text exporters write in close, and their failure there also gives false.
		ExportHTML html = new ExportHTML();
		html.setRootFile(missing + ".html");
		assertFalse(html.export(table));
		ExportSeparateChar csv = new ExportSeparateChar(ExportSeparateChar.COMMA_SEPARATOR);
		csv.setRootFile(missing + ".csv");
		assertFalse(csv.export(table));
	}
}
