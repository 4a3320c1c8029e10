/*
 * Unit tests for shared helpers. They cover the default formats loaded into SessionContext.formats
 * and the date editor masks built from them, and the fill-character format used by
 * NumberComparator. They also cover image lookup by path, inclusive date ranges and hexadecimal
 * colour conversion.
 */
package com.commons;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

import com.commons.format.FillFormat;
import com.commons.format.LoadDefaultFormats;
import com.commons.support.SessionContext;
import com.commons.util.ColorUtil;
import com.commons.util.DateUtil;
import com.commons.util.ImageUtil;
import com.components.JTextFieldDateEditor;
import com.components.table.comparator.NumberComparator;

class CommonsTest {

	private static final String[] DATE_KINDS = { "ShortDate", "LongDate", "ShortTime", "LongTime", "ShortDateTime", "LongDateTime" };
	private static final String[] NUMBER_KINDS = { "Integer", "Decimal", "Currency", "Percent" };

	@Test
	void defaultFormatsHaveEveryKeyAndEditDateMasksMatchTheirText() {
		// initFormats fills the static map that every later lookup reads.
		new LoadDefaultFormats().initFormats();
		Date date = new Date();
		for (String kind : DATE_KINDS) {
			SimpleDateFormat edit = (SimpleDateFormat) SessionContext.formats.get("defaultEdit" + kind);
			SimpleDateFormat show = (SimpleDateFormat) SessionContext.formats.get("defaultShow" + kind);
			JTextFieldDateEditor editor = new JTextFieldDateEditor(edit, show);
			// Every digit the edit format writes must fall on a '#' slot of the editor's mask.
			assertEquals(edit.format(date).replaceAll("[0-9]", "#"), editor.getEditFormatter().getMask(), kind);
		}
		for (String kind : NUMBER_KINDS) {
			assertTrue(SessionContext.formats.get("defaultEdit" + kind) instanceof DecimalFormat, kind);
			assertTrue(SessionContext.formats.get("defaultShow" + kind) instanceof DecimalFormat, kind);
		}
	}

	@Test
	void fillFormatPadsAndParsesBackForTheNumberComparator() throws ParseException {
		FillFormat format = new FillFormat('0', 5);
		assertEquals("00042", format.format(42));
		// Parsing strips the fill characters but keeps one zero, so a field made only of fill
		// still reads as zero.
		assertEquals("0", format.parseObject("00000"));
		// Once both texts are read through the format, 00100 must rank above 00042.
		assertTrue(new NumberComparator(format).compare("00100", "00042") > 0);
	}

	@Test
	void imageLookupWithOrWithoutSlashAndMissingName() {
		assertNotNull(ImageUtil.getIconFromPathImage("find.png"));
		// A leading slash gives the same kind of lookup. A name that finds no image returns null
		// rather than throwing.
		assertNotNull(ImageUtil.getIconFromPathImage("/file/other.png"));
		assertNull(ImageUtil.getIconFromPathImage("file/nothing.png"));
	}

	@Test
	void dateRangeIncludesBothEnds() {
		Date today = DateUtil.getToday();
		Date tomorrow = DateUtil.addDays(today, 1);
		// Both end dates count as inside the range; a day before or two days after do not.
		assertTrue(DateUtil.isInRange(today, today, tomorrow));
		assertTrue(DateUtil.isInRange(tomorrow, today, tomorrow));
		assertFalse(DateUtil.isInRange(DateUtil.addDays(today, -1), today, tomorrow));
		assertFalse(DateUtil.isInRange(DateUtil.addDays(today, 2), today, tomorrow));
	}

	@Test
	void hexColorRoundTripAndBadText() throws ParseException {
		Color color = new Color(255, 0, 153);
		// Two uppercase hex digits per channel, without "#". Parsing back accepts the "#" prefix.
		assertEquals("FF0099", ColorUtil.getHexName(color));
		assertEquals(color, ColorUtil.getHexNameToColor("#" + ColorUtil.getHexName(color)));
		// A non-hex digit and a text too short for three channels both raise ParseException.
		assertThrows(ParseException.class, () -> ColorUtil.getHexNameToColor("GG0099"));
		assertThrows(ParseException.class, () -> ColorUtil.getHexNameToColor("FF00"));
	}

}
