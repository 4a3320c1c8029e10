/*
 * Builds the table demo from prueba and reads its model back. Each column gives the value kind its
 * renderer expects: plain text, CheckData, formatted currency and date strings, colour text,
 * FileData, ImageData and progress text. The renderers paint the colour cell and the striped rows.
 * A row added at an index lands there, and null bean values show as empty text.
 */
package com.components.table;

import static com.components.ComponentFinder.findAll;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.text.Format;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.Test;

import com.commons.support.SessionContext;
import com.commons.util.DateUtil;
import com.components.table.data.CheckData;
import com.components.table.data.FileData;
import com.components.table.data.ImageData;

class TableDemoModelTest {

	@Test
	void demoModelGivesEachColumnKindsValue() throws Exception {
		JXTable table = findAll(new prueba().getContentPane(), JXTable.class).get(0);
		TableModel model = table.getModel();
		assertEquals(100, model.getRowCount());
		// Row 0 is the bean built with i = 1.
		assertEquals("Texto 1", model.getValueAt(0, 0));
		CheckData check = (CheckData) model.getValueAt(0, 1);
		assertFalse(check.isCheck());
		assertEquals("false", check.getText());
		// Bean 1's price of 10.0 is formatted with the same session format the column uses, so the
		// expected text follows whatever that format produces.
		assertEquals(((Format) SessionContext.formats.get("defaultShowCurrency")).format(10.0), model.getValueAt(0, 2));
		Date shown = (Date) ((Format) SessionContext.formats.get("defaultShowShortDateTime")).parseObject((String) model.getValueAt(0, 3));
		// The date text is parsed back with the column's format and must lie within 120000 ms, two
		// minutes, of tomorrow. This leaves room for the text's precision and for the time spent
		// building the demo.
		assertTrue(Math.abs(DateUtil.addDays(DateUtil.getToday(), 1).getTime() - shown.getTime()) < 120000);
		assertEquals("11,101,151", model.getValueAt(0, 4));
		FileData file = (FileData) model.getValueAt(0, 5);
		assertEquals("c:/File1.txt", file.getRoot());
		assertEquals("File 1", file.getText());
		assertEquals("Imagen 1", ((ImageData) model.getValueAt(0, 6)).getText());
		assertEquals("1", model.getValueAt(0, 7));

		// The Color column shows the row's colour; the other columns keep their striping.
		assertEquals(new Color(11, 101, 151), table.prepareRenderer(table.getCellRenderer(0, 4), 0, 4).getBackground());
		assertNotEquals(table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0).getBackground(),
				table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0).getBackground());
		// The file cell's renderer shows an icon for File1.txt.
		assertNotNull(((JLabel) table.prepareRenderer(table.getCellRenderer(0, 5), 0, 5)).getIcon());
	}

	@Test
	@SuppressWarnings("unchecked")
	void rowAddedAtAnIndexStandsThereAndEmptyValuesShowEmpty() throws Exception {
		JXTable table = findAll(new prueba().getContentPane(), JXTable.class).get(0);
		BeanTableModel<prueba.BeanExample> model = (BeanTableModel<prueba.BeanExample>) table.getModel();
		prueba.BeanExample last = model.getRow(99);
		model.addRowIndex(0, last);
		// The inserted row must be first in the model, and reading through the table must show its
		// own text.
		assertSame(last, model.getRow(0));
		assertEquals("Texto 100", table.getValueAt(0, 0));

		last.setStarDate(null);
		// A null date or a null colour in the bean gives an empty string in the cell.
		assertEquals("", model.getValueAt(0, 3));
		last.setColor(null);
		assertEquals("", model.getValueAt(0, 4));
	}

}
