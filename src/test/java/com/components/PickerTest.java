/*
 * Covers the colour and font pickers. It checks that their text forms round-trip, that malformed
 * text raises ParseException, and the sizes of the colour palettes and some of their entries. It
 * also checks that a mouse pick in a colour cell, or the accept and cancel buttons of the font
 * panel, update the combo box's selected value and its text field.
 */
package com.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.ParseException;

import javax.swing.AbstractButton;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

class PickerTest {

	/** The first component of the class, or the first button with the text, inside pParent. */
	private static <T extends Component> T find(Container pParent, Class<T> pClass, String pText) {
		// With a null pText, the first component of the class wins. Otherwise each candidate is
		// cast to AbstractButton, so pClass must be a button type. The method returns null when
		// nothing matches.
		return ComponentFinder.findAll(pParent, pClass).stream()
				.filter(c -> pText == null || pText.equals(((AbstractButton) c).getText())).findFirst().orElse(null);
	}

	@Test
	void colourTextRoundTripsAndBadTextIsRefused() throws ParseException {
		Color color = new Color(255, 0, 153);
		// false selects the decimal "r, g, b" form and true the six-digit hex form: 255, 0, 153
		// becomes FF, 00, 99.
		assertEquals("255, 0, 153", JColorPopupPanel.colorAsText(color, false));
		assertEquals(color, JColorPopupPanel.parseColor("255, 0, 153", false));
		assertEquals(new Color(10, 20, 30), JColorPopupPanel.parseColor(" 10,20 , 30", false));
		assertEquals("FF0099", JColorPopupPanel.colorAsText(color, true));
		assertEquals(color, JColorPopupPanel.parseColor("FF0099", true));
		// Refused: two parts, four parts, a part that is not a number, a value of 256, which is
		// outside 0 to 255, and empty text.
		for (String bad : new String[] { "10, 20", "1, 2, 3, 4", "a, 2, 3", "256, 0, 0", "" }) {
			assertThrows(ParseException.class, () -> JColorPopupPanel.parseColor(bad, false), bad);
		}
		// In hex mode, decimal text is refused.
		assertThrows(ParseException.class, () -> JColorPopupPanel.parseColor("10, 20, 30", true));
	}

	@Test
	void palettesHaveTheirSizesAndRamps() {
		Color[] natural = new JColorComboBox(JColorComboBox.NATURAL_PALETTE).getColors();
		// 14 colours per row over 7 rows gives 98.
		assertEquals(14 * 7, natural.length);
		assertEquals(Color.RED, natural[2]);
		Color[] linear = new JColorComboBox(JColorComboBox.LINEAL_PALETTE).getColors();
		assertEquals(26 * 7, linear.length);
		// The first row is a gray ramp and the last a blue one, each ending at 249.
		assertEquals(new Color(249, 249, 249), linear[25]);
		// With 26 colours per row, index 6 × 26 + 25 = 181 is the last cell of the seventh and
		// last row.
		assertEquals(new Color(0, 0, 249), linear[6 * 26 + 25]);
		Color[] web = new JColorComboBox(JColorComboBox.WEB_PALETTE).getColors();
		// 216 entries make a 6 × 6 × 6 cube.
		assertEquals(216, web.length);
		assertEquals(new Color(0x3300FF), web[41]);
	}

	@Test
	void fontTextRoundTripsAndBadTextIsRefused() throws ParseException {
		Font font = new Font("Dialog", Font.BOLD, 12);
		assertEquals("Dialog, Negrita, 12", JFontPopupPanel.fontAsText(font));
		assertEquals(font, JFontPopupPanel.parseFont("Dialog, Negrita, 12"));
		// The style name is matched regardless of case, and spaces around the commas are ignored.
		assertEquals(Font.BOLD | Font.ITALIC, JFontPopupPanel.parseFont("Serif,negrita y cursiva,20").getStyle());
		// A style name that is not recognised falls back to plain instead of failing.
		assertEquals(Font.PLAIN, JFontPopupPanel.parseFont("Serif, Gruesa, 20").getStyle());
		// Refused: a missing size, an extra part, a size that is not a number, and the sizes 3 and
		// 257.
		for (String bad : new String[] { "Dialog, Normal", "Dialog, Normal, 12, 1", "Dialog, Normal, doce", "Dialog, Normal, 3",
				"Dialog, Normal, 257" }) {
			assertThrows(ParseException.class, () -> JFontPopupPanel.parseFont(bad), bad);
		}
	}

	@Test
	void choosingAColourCellSetsTheComboColour() {
		JColorComboBox combo = new JColorComboBox(JColorComboBox.WEB_PALETTE, true);
		// colorPanel and txtColor are reached directly, which works only because the test is in
		// the same package.
		JList list = find(combo.colorPanel, JList.class, null);
		// The list is never shown, so it is sized by hand; without this, getCellBounds would not
		// place cell 41 where a click could reach it.
		list.setSize(list.getPreferredSize());
		Rectangle cell = list.getCellBounds(41, 41);
		// Moving over a cell highlights it and the release picks it.
		for (int id : new int[] { MouseEvent.MOUSE_MOVED, MouseEvent.MOUSE_RELEASED }) {
			// Each event lands 1 pixel inside the cell's top-left corner, so it hits cell 41 and
			// not a neighbour.
			list.dispatchEvent(new MouseEvent(list, id, 0L, 0, cell.x + 1, cell.y + 1, 1, false));
		}
		assertEquals(new Color(0x3300FF), combo.getSelectedColor());
		assertEquals("3300FF", combo.txtColor.getText());
	}

	@Test
	void approvingTheFontPopupSetsTheComboFontAndCancellingKeepsIt() {
		JFontComboBox combo = new JFontComboBox(new Font("Dialog", Font.PLAIN, 12));
		combo.fontPanel.setPreviewFont(new Font("Serif", Font.ITALIC, 20));
		// Cancel throws away the previewed font, so the selection stays Dialog, plain, 12.
		find(combo.fontPanel, AbstractButton.class, "Cancelar").doClick();
		assertEquals(new Font("Dialog", Font.PLAIN, 12), combo.getSelectedFont());

		find(combo.fontPanel, AbstractButton.class, "Aceptar").doClick();
		assertEquals(new Font("Serif", Font.ITALIC, 20), combo.getSelectedFont());
		assertEquals("Serif, Cursiva, 20", combo.txtFont.getText());

		// A style or size equal to the controls' current one is previewed too.
		JFontComboBox plain = new JFontComboBox(new Font("Dialog", Font.PLAIN, 12));
		// This covers the case where the new style, plain, equals the one the controls already
		// show.
		plain.fontPanel.setPreviewFont(new Font("Serif", Font.PLAIN, 10));
		find(plain.fontPanel, AbstractButton.class, "Aceptar").doClick();
		assertEquals(new Font("Serif", Font.PLAIN, 10), plain.getSelectedFont());
	}
}
