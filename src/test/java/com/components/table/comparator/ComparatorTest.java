/*
 * Builds a ColumnInfo of each kind through ColumnInfoFactory and sorts sample cell values with its
 * comparator. The comparator is cast to a raw Comparator because the cell types differ from kind
 * to kind. Number and date columns take their formats from SessionContext.formats, so initFormats
 * must run before those formats are looked up. The last test checks which column kind
 * ColumnInfoType picks for JDBC type codes.
 */
package com.components.table.comparator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Types;
import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

import com.commons.format.FillFormat;
import com.commons.format.LoadDefaultFormats;
import com.commons.support.SessionContext;
import com.components.table.column.ColumnInfo;
import com.components.table.column.ColumnInfoFactory;
import com.components.table.column.ColumnInfoType;
import com.components.table.data.CheckData;
import com.components.table.data.FileData;
import com.components.table.data.ImageData;

/**
 * Each column kind's comparator, fed the cell values BeanTableModel gives for that kind.
 */
class ComparatorTest {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static List<Object> sorted(ColumnInfo pColumn, Object... pValues) {
		// The values are copied into an ArrayList, so sorting leaves the varargs array untouched.
		List<Object> values = new ArrayList<Object>(Arrays.asList(pValues));
		values.sort((Comparator) pColumn.getComparator());
		return values;
	}

	@Test
	void textSortsByCharValue() {
		ColumnInfo column = ColumnInfoFactory.getColumnInfoText(0, "Texto", "texto");
		// Char-value order puts every capital letter before every lowercase one: B, Z, a, b.
		assertEquals(Arrays.asList("B", "Z", "a", "b"), sorted(column, "b", "Z", "a", "B"));
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void formattedNumbersSortByValueNotText() {
		new LoadDefaultFormats().initFormats();
		Format currency = SessionContext.formats.get("defaultShowCurrency");
		ColumnInfo column = ColumnInfoFactory.getColumnInfoNumber(0, "Precio", currency, "precio");
		String big = currency.format(1000);
		String small = currency.format(99.5);
		String middle = currency.format(250);
		// Each string is compared by the number it reads back through the column's format, so 99.5
		// < 250 < 1000, whatever order their texts would take.
		assertEquals(Arrays.asList(small, middle, big), sorted(column, big, small, middle));

		// A FillFormat column gives zero-filled text, read back as a whole number.
		ColumnInfo filled = ColumnInfoFactory.getColumnInfoNumber(0, "Codigo", new FillFormat('0', 5), "codigo");
		assertTrue(((Comparator) filled.getComparator()).compare("00100", "00042") > 0);
	}

	@Test
	void formattedDatesSortByDateWithBlanksFirst() {
		new LoadDefaultFormats().initFormats();
		ColumnInfo column = ColumnInfoFactory.getColumnInfoDate(0, "Fecha", SessionContext.formats.get("defaultShowShortDateTime"), "fecha");
		// Dates are read day first, so 31/12/2023 sorts before the 2024 dates although its text
		// would sort after them. The blank string comes first.
		assertEquals(Arrays.asList("", "31/12/2023 09:00", "02/01/2024 10:00", "02/01/2024 18:30"),
				sorted(column, "02/01/2024 18:30", "31/12/2023 09:00", "", "02/01/2024 10:00"));
	}

	@Test
	void checksSortUncheckedFirstThenByTextIgnoringCase() {
		ColumnInfo column = ColumnInfoFactory.getColumnInfoBoolean(0, "Marca", "marcado", "comentario");
		CheckData checkedA = new CheckData(true, "alfa");
		CheckData uncheckedZ = new CheckData(false, "Zeta");
		CheckData checkedB = new CheckData(true, "Beta");
		// Unchecked comes first, so Zeta leads despite its letter. The checked ones follow by text
		// ignoring case: alfa before Beta.
		assertEquals(Arrays.asList(uncheckedZ, checkedA, checkedB), sorted(column, checkedB, checkedA, uncheckedZ));
	}

	@Test
	void filesSortByExtensionThenTextIgnoringCase() {
		ColumnInfo column = ColumnInfoFactory.getColumnInfoFile(0, "Archivo", "archivo", "comentario");
		FileData txtB = new FileData("c:/b.txt", "beta");
		FileData txtA = new FileData("c:/z.txt", "Alfa");
		FileData pdf = new FileData("c:/y.pdf", "zeta");
		// The pdf sorts before the txt files by extension. Within txt, Alfa comes before beta
		// ignoring case, whatever the file names are.
		assertEquals(Arrays.asList(pdf, txtA, txtB), sorted(column, txtB, txtA, pdf));
	}

	@Test
	void imagesSortByTextIgnoringCaseThenIcon() {
		ColumnInfo column = ColumnInfoFactory.getColumnInfoImage(0, "Imagen", "imagen", "comentario");
		ImageData beta = new ImageData(new ImageIcon("a.png"), "beta");
		ImageData alfaB = new ImageData(new ImageIcon("b.png"), "alfa");
		ImageData alfaA = new ImageData(new ImageIcon("a.png"), "Alfa");
		// The two alfa texts tie ignoring case, so the icon decides and puts the a.png one first.
		assertEquals(Arrays.asList(alfaA, alfaB, beta), sorted(column, beta, alfaB, alfaA));
	}

	@Test
	void sqlTypesMapToDateNumberOrStringColumns() {
		for (int type : new int[] { Types.DATE, Types.TIME, Types.TIMESTAMP }) {
			assertEquals(ColumnInfoType.COLUMN_DATE, ColumnInfoType.getColumnType(type));
		}
		for (int type : new int[] { Types.INTEGER, Types.DECIMAL, Types.BIGINT, Types.DOUBLE }) {
			assertEquals(ColumnInfoType.COLUMN_NUMBER, ColumnInfoType.getColumnType(type));
		}
		for (int type : new int[] { Types.VARCHAR, Types.CHAR, Types.LONGVARCHAR, Types.OTHER }) {
			// Types.OTHER is also taken as a string column.
			assertEquals(ColumnInfoType.COLUMN_STRING, ColumnInfoType.getColumnType(type));
		}
	}
}
