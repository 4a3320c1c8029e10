/*
 * Tests for the date and number editors. Each test builds a window on the event thread, gives the
 * editor focus, types into it, and reads the value and foreground colour. It then moves focus to a
 * second field to see the display format. Formats are loaded once into SessionContext.formats
 * before any test, and every window is disposed after its test.
 */
package com.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.commons.format.LoadDefaultFormats;
import com.commons.support.SessionContext;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The editors swap to their edit formatter only while focused, so each test shows the editor in a
 * window and types into it as the keyboard would.
 */
class FormattedEditorTest {

	/**
	 * Foreground colours the editors are expected to take for a typed value inside and outside the
	 * range.
	 */
	private static final Color DARK_GREEN = new Color(0, 150, 0);
	private static final Color DARK_RED = new Color(150, 0, 0);

	private JFrame frame;
	/**
	 * A second field to move focus to, so the editor loses focus and switches to its display
	 * format.
	 */
	private JTextField other = new JTextField(5);

	@BeforeAll
	static void loadFormats() {
		new LoadDefaultFormats().initFormats();
	}

	@AfterEach
	void closeWindow() throws Exception {
		// dispose runs on the event thread, like the window's creation.
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	private void show(JFormattedTextField pEditor) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new JFrame();
			frame.setLayout(new FlowLayout());
			frame.add(pEditor);
			frame.add(other);
			frame.pack();
			frame.setVisible(true);
		});
		focus(pEditor);
	}

	private static void focus(JComponent pComponent) throws Exception {
		SwingUtilities.invokeAndWait(() -> pComponent.requestFocusInWindow());
		// Focus arrives asynchronously; the wait polls every 20 ms for up to 250 tries, about 5
		// seconds.
		for (int i = 0; i < 250 && !pComponent.hasFocus(); i++) {
			Thread.sleep(20);
		}
		assertTrue(pComponent.hasFocus());
		// lets the focus events that swap the formatter run
		SwingUtilities.invokeAndWait(() -> { });
	}

	/** Types over the text from its start, as the keyboard does in overwrite mode. */
	private static void type(JFormattedTextField pEditor, String pText) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			pEditor.setCaretPosition(0);
			pEditor.replaceSelection(pText);
		});
	}

	@Test
	void typedDateCommitsWithinRangeAndShowsInTheDisplayFormat() throws Exception {
		JTextFieldDateEditor editor = new JTextFieldDateEditor();
		editor.setMinSelectableDate(new GregorianCalendar(2020, 0, 1).getTime());
		show(editor);

		// Only digits are typed and the mask adds the separators: 15031999 reads as 15/03/1999.
		type(editor, "15031999");
		assertEquals("15/03/1999", editor.getText());
		// A date before the minimum stays in the text but is not committed: getDate gives null and
		// the text turns red.
		assertNull(editor.getDate());
		assertEquals(DARK_RED, editor.getForeground());

		type(editor, "16032020");
		Date date = new GregorianCalendar(2020, 2, 16).getTime();
		assertEquals(date, editor.getDate());
		assertEquals(DARK_GREEN, editor.getForeground());

		// After focus leaves, the text shows the long date display format and the date is kept.
		focus(other);
		assertEquals(SessionContext.formats.get("defaultShowLongDate").format(date), editor.getText());
		assertEquals(date, editor.getDate());

		editor.setDate(new GregorianCalendar(2021, 5, 1).getTime());
		// A date set from code turns the foreground back to black.
		assertEquals(Color.BLACK, editor.getForeground());
		editor.setMaxSelectableDate(new GregorianCalendar(2021, 0, 1).getTime());
		// Lowering the maximum below the current date drops it.
		assertNull(editor.getDate());
	}

	@Test
	void typedNumberCommitsWithTheEditPrecisionWithinRange() throws Exception {
		JTextFieldNumberEditor editor = new JTextFieldNumberEditor();
		editor.setMinSelectableDate(2000);
		show(editor);

		type(editor, "1234.5");
		// getValue keeps the typed 1234.5, while getNumber, held to the range, gives null.
		assertEquals(1234.5, editor.getValue());
		assertNull(editor.getNumber());
		assertEquals(DARK_RED, editor.getForeground());

		type(editor, "3000.567");
		// The committed number is rounded to two decimals.
		assertEquals(3000.57, editor.getNumber().doubleValue());
		assertEquals(DARK_GREEN, editor.getForeground());

		focus(other);
		assertEquals(SessionContext.formats.get("defaultShowDecimal").format(3000.567), editor.getText());

		editor.setMaxSelectableNumber(2500);
		assertNull(editor.getNumber());
		editor.setNumber(2100);
		assertEquals(Color.BLACK, editor.getForeground());
		// setNumber with a whole number yields a Long, not a Double.
		assertEquals(2100L, editor.getNumber());
	}
}
