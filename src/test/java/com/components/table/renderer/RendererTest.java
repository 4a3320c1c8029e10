/*
 * Builds a one-column JXTable around a ColumnInfo from ColumnInfoFactory and asks the table to
 * prepare that column's renderer for one row. The returned component is then checked: text cut
 * with leading dots, a progress bar, a background colour, a check box, a file or image label, and
 * row heights grown for wrapped text. Going through prepareRenderer gives the component as the
 * table would paint it, with selection and table colours applied.
 */
package com.components.table.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.Test;

import com.components.table.column.ColumnInfo;
import com.components.table.column.ColumnInfoFactory;
import com.components.table.data.CheckData;
import com.components.table.data.FileData;
import com.components.table.data.ImageData;

/**
 * Each column kind's renderer, prepared by a JXTable for one cell.
 */
class RendererTest {

	/**
	 * A one-column table holding pValues, whose only column is pColumn.
	 */
	private static JXTable table(ColumnInfo pColumn, Object... pValues) {
		DefaultTableModel model = new DefaultTableModel(new Object[] { "" }, 0);
		for (Object value : pValues) {
			model.addRow(new Object[] { value });
		}
		JXTable table = new JXTable();
		// Turned off before setModel so the table builds no default columns from the model,
		// leaving pColumn as the only column in the column model.
		table.setAutoCreateColumnsFromModel(false);
		table.setModel(model);
		table.getColumnModel().addColumn(pColumn);
		return table;
	}

	private static Component render(JXTable pTable, int pRow) {
		return pTable.prepareRenderer(pTable.getCellRenderer(pRow, 0), pRow, 0);
	}

	@Test
	void leftDotCutsTheStartOfLongText() {
		ColumnInfo column = ColumnInfoFactory.getColumnInfoText(0, "Ruta", 80, "ruta");
		column.setLeftDot(true);
		String longText = "c:/documentos/proyectos/informe-final.txt";
		JXTable table = table(column, longText, "a.txt");
		table.getColumnModel().getColumn(0).setWidth(80);

		// At 80 pixels the long path does not fit, so row 0 shows dots and then the end of the
		// path within that width, while the short row shows its text after one leading space.
		JLabel cut = (JLabel) render(table, 0);
		assertTrue(cut.getText().startsWith("..."), cut.getText());
		assertTrue(longText.endsWith(cut.getText().substring(3)), cut.getText());
		assertTrue(cut.getFontMetrics(cut.getFont()).stringWidth(cut.getText()) <= 80);

		assertEquals(" a.txt", ((JLabel) render(table, 1)).getText());
	}

	@Test
	void progressShowsTheWholeNumberAndZeroOtherwise() {
		// "45" gives 45 on a 0 to 100 bar with tooltip "45%"; "12.5", not a whole number, gives 0.
		JXTable table = table(ColumnInfoFactory.getColumnInfoProgress(0, "Avance", "avance"), "45", "12.5");

		JProgressBar bar = (JProgressBar) render(table, 0);
		assertEquals(100, bar.getMaximum());
		assertEquals(45, bar.getValue());
		assertEquals("45%", bar.getToolTipText());

		assertEquals(0, ((JProgressBar) render(table, 1)).getValue());
	}

	@Test
	void colourCellPaintsRgbTextAndWhiteOtherwise() {
		// "11,101,151" is read as red, green and blue; the null cell paints white.
		JXTable table = table(ColumnInfoFactory.getColumnInfoColor(0, "Color", "color"), "11,101,151", null);

		assertEquals(new Color(11, 101, 151), render(table, 0).getBackground());
		assertEquals(Color.WHITE, render(table, 1).getBackground());
	}

	@Test
	void checkCellShowsMarkTextAndSelectionColours() {
		JXTable table = table(ColumnInfoFactory.getColumnInfoBoolean(0, "Marca", "marcado", "comentario"),
				new CheckData(true, "activo"), new CheckData(false));
		// Only row 0 is selected, so its check box takes the selection background and row 1 the
		// table background; CheckData(false) gives an unticked box.
		table.setRowSelectionInterval(0, 0);

		JCheckBox selected = (JCheckBox) render(table, 0);
		assertTrue(selected.isSelected());
		assertEquals("activo", selected.getText());
		assertEquals(table.getSelectionBackground(), selected.getBackground());

		JCheckBox plain = (JCheckBox) render(table, 1);
		assertEquals(false, plain.isSelected());
		assertEquals(table.getBackground(), plain.getBackground());
	}

	@Test
	void fileCellShowsTheExtensionIconAndText() {
		// The second FileData argument becomes the cell text; the icon follows the path's
		// extension, which OTHER has an image for and xyz has not.
		JXTable table = table(ColumnInfoFactory.getColumnInfoFile(0, "Archivo", "archivo", "comentario"),
				new FileData("c:/datos/lista.OTHER", "lista"), new FileData("c:/datos/nota.xyz"));

		JLabel known = (JLabel) render(table, 0);
		assertNotNull(known.getIcon());
		assertEquals("lista", known.getText());

		// An extension without an icon image leaves the cell without an icon.
		assertNull(((JLabel) render(table, 1)).getIcon());
	}

	@Test
	void imageCellShowsIconAndText() {
		ImageIcon icon = new ImageIcon("foto.png");
		JXTable table = table(ColumnInfoFactory.getColumnInfoImage(0, "Imagen", "imagen", "comentario"), new ImageData(icon, "Foto"));

		JLabel label = (JLabel) render(table, 0);
		assertEquals(icon, label.getIcon());
		assertEquals("Foto", label.getText());
	}

	@Test
	void multiLineTextGrowsTheRowForWrappedText() {
		JXTable table = table(ColumnInfoFactory.getColumnInfoText(0, "Nota", "nota"), "Corta",
				"Una nota bastante larga que no cabe en una sola linea de la columna");
		table.getColumnModel().getColumn(0).setWidth(100);
		// The renderer is given the table, and rendering a cell sets that row's height there.
		MultiLineTextCellRenderer renderer = new MultiLineTextCellRenderer(table);
		table.getColumnModel().getColumn(0).setCellRenderer(renderer);

		render(table, 0);
		render(table, 1);

		int oneLine = table.getRowHeight(0);
		// One line is the font height plus the row margin plus 5 pixels; the long text wraps at
		// width 100, so its row is at least twice that line less margin and padding.
		assertEquals(renderer.getFontMetrics(renderer.getFont()).getHeight() + table.getRowMargin() + 5, oneLine);
		assertTrue(table.getRowHeight(1) >= 2 * (oneLine - table.getRowMargin() - 5), table.getRowHeight(1) + " vs " + oneLine);

		// A second multi-line column with short text leaves the row at the taller height.
		int tall = table.getRowHeight(1);
		ColumnInfo second = ColumnInfoFactory.getColumnInfoText(1, "Otra", "otra");
		second.setCellRenderer(new MultiLineTextCellRenderer(table));
		((DefaultTableModel) table.getModel()).addColumn("", new Object[] { "a", "b" });
		table.getColumnModel().addColumn(second);
		render(table, 1);
		table.prepareRenderer(table.getCellRenderer(1, 1), 1, 1);
		assertEquals(tall, table.getRowHeight(1));
	}
}
