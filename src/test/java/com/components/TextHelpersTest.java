/*
 * Exercises four text helpers. The IP field refuses any edit that would stop the text forming an
 * IPv4 address. The prompt shows per mode, only while its field is empty. The line-number gutter
 * grows with the digit count and paints only beside existing lines. JTextProtected refuses edits
 * that touch protected ranges or lines, and its protection follows the text as it shifts.
 */
package com.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.Test;

class TextHelpersTest {

	@Test
	void ipFieldKeepsOnlyTextThatCanFormAnIPv4Address() throws BadLocationException {
		JIPTextField field = new JIPTextField(JIPTextField.IPVersion.IPV4);
		Document document = field.getDocument();
		// Refused: a fourth digit in a part, a part over 255, a fifth part, a letter.
		for (String piece : new String[] { "192", ".", "168", "4", ".", "1", ".", "256", "255", ".", "a" }) {
			// Each piece is appended with its own insertString, so every piece is checked on its
			// own. "4" would make "1684" and "256" is over 255, so both are dropped.
			document.insertString(document.getLength(), piece, null);
		}
		assertEquals("192.168.1.255", field.getText());
		// Removing the dot would join "99" and "99" into one part.
		field.setText("99.99");
		// Offset 2 is the dot of "99.99".
		document.remove(2, 1);
		assertEquals("99.99", field.getText());
	}

	/** Delivers a focus change to the field's focus listeners, as a focused window would. */
	private static void focus(JTextField pField, boolean pGained) {
		// The field is never in a window, so its listeners are called by hand in the order they
		// were registered.
		FocusEvent event = new FocusEvent(pField, pGained ? FocusEvent.FOCUS_GAINED : FocusEvent.FOCUS_LOST);
		for (FocusListener listener : pField.getFocusListeners()) {
			if (pGained) {
				listener.focusGained(event);
			} else {
				listener.focusLost(event);
			}
		}
	}

	/**
	 * The last check follows the loss of focus, so an emptied field must show the same visibility
	 * as an unfocused one.
	 */
	private static void assertPromptShown(JTextPrompt.Show pShow, boolean pWithoutFocus, boolean pWithFocus) {
		JTextField field = new JTextField();
		JTextPrompt prompt = new JTextPrompt("Ingrese un dato", field, pShow);
		assertEquals(pWithoutFocus, prompt.isVisible(), pShow + " sin foco");
		focus(field, true);
		assertEquals(pWithFocus, prompt.isVisible(), pShow + " con foco");
		// In every mode, text in the field hides the prompt.
		field.setText("dato");
		assertFalse(prompt.isVisible(), pShow + " con texto");
		focus(field, false);
		assertFalse(prompt.isVisible(), pShow + " con texto");
		field.setText("");
		assertEquals(pWithoutFocus, prompt.isVisible(), pShow + " vaciado");
	}

	@Test
	void promptShowsPerModeOnlyWhileTheTextIsEmpty() {
		assertPromptShown(JTextPrompt.Show.ALWAYS, true, true);
		assertPromptShown(JTextPrompt.Show.FOCUS_GAINED, false, true);
		assertPromptShown(JTextPrompt.Show.FOCUS_LOST, true, false);
	}

	@Test
	void lineNumbersFollowTheLineCount() throws BadLocationException {
		JTextPane pane = new JTextPane();
		JTextLineNumber numbers = new JTextLineNumber(pane);
		// The width is taken while the document has a single line, so the gutter keeps a minimum
		// of three digits.
		int threeDigits = numbers.getPreferredSize().width;
		// 998 newlines make 999 lines, still three digits. 999 newlines make 1000 lines, which
		// needs a fourth digit.
		pane.setText("\n".repeat(998));
		assertEquals(threeDigits, numbers.getPreferredSize().width);
		pane.setText("\n".repeat(999));
		assertTrue(numbers.getPreferredSize().width > threeDigits);
		// Removing 997 of the 999 newlines leaves 3 lines, and the width shrinks back.
		pane.getDocument().remove(0, 997);
		assertEquals(threeDigits, numbers.getPreferredSize().width);

		// A number is painted beside the third line and nothing below it.
		pane.setSize(200, 300);
		// Nothing is shown on screen, so both the pane and the gutter are sized by hand before
		// painting.
		numbers.setSize(threeDigits, 300);
		BufferedImage image = new BufferedImage(threeDigits, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		numbers.paint(graphics);
		graphics.dispose();
		// Element 2 of the root is the third line. Its view rectangle gives the vertical band
		// where its number must appear.
		Rectangle2D third = pane.modelToView2D(pane.getDocument().getDefaultRootElement().getElement(2).getStartOffset());
		int bottom = (int) (third.getY() + third.getHeight());
		assertTrue(hasInk(image, numbers, (int) third.getY(), bottom));
		// Only three lines remain, so nothing may be painted below the third.
		assertFalse(hasInk(image, numbers, bottom, 300));
	}

	/** Tells whether any pixel between the rows differs from the background, right border left out. */
	private static boolean hasInk(BufferedImage pImage, JTextLineNumber pNumbers, int pFromY, int pToY) {
		int background = pNumbers.getBackground().getRGB();
		for (int y = pFromY; y < pToY; y++) {
			// The last column is skipped so that the gutter's right border does not count as a
			// painted number.
			for (int x = 0; x < pImage.getWidth() - 1; x++) {
				if (pImage.getRGB(x, y) != background) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	void protectedPartsRefuseEditsAndTheRestAcceptThem() throws BadLocationException {
		JTextPane pane = new JTextPane();
		pane.setText("private void hideComponents(boolean pHide, JPanel pPanel) { \n"
				+ "   Component[] components = pPanel.getComponents(); \n"
				+ "   for (int i = 0; i < components.length; i++) { \n"
				+ "       components[i].setVisible(!pHide); \n"
				+ "   } \n"
				+ "}\n");
		JTextProtected textProtected = new JTextProtected(pane);
		// Protects offsets 12 to 27: the space after "void" through the "(". Inserting at 12 or 28
		// stays outside the range.
		textProtected.protectText(12, 28);
		textProtected.protectLine(2);
		// Lines count from 0, so this protects "   } " and "}".
		textProtected.protectLines(4, 5);
		StyledDocument document = pane.getStyledDocument();
		Element root = document.getDefaultRootElement();
		String text = pane.getText();

		// Refused: inside the offsets, the last protected offset, a removal reaching into line 2, line 5.
		document.insertString(20, "x", null);
		document.remove(27, 1);
		document.remove(root.getElement(2).getStartOffset() - 1, 2);
		document.insertString(root.getElement(5).getStartOffset() + 1, "x", null);
		// Clearing everything would delete protected text, so this is refused too and the text is
		// unchanged.
		pane.setText("");
		assertEquals(text, pane.getText());

		// Accepted: right after and right before the offsets, lines 1 and 3 (lines count from 0).
		document.insertString(28, "a", null);
		document.insertString(12, "b", null);
		document.remove(root.getElement(1).getStartOffset(), 3);
		document.remove(root.getElement(3).getStartOffset(), 7);
		assertEquals("private voidb hideComponents(aboolean pHide, JPanel pPanel) { \n"
				+ "Component[] components = pPanel.getComponents(); \n"
				+ "   for (int i = 0; i < components.length; i++) { \n"
				+ "components[i].setVisible(!pHide); \n"
				+ "   } \n"
				+ "}\n", pane.getText());

		// The protection kept to its text, not to the offsets, and typed text does not look protected.
		document.remove(29, 1);
		// The "a" inserted at 28 moved to 29 when "b" was inserted at 12, and the protected range
		// moved to 13 to 28. After "a" and then "b" are removed, the range is back at 12. The
		// second removal at 12 then hits the protected space and is refused.
		document.remove(12, 1);
		document.remove(12, 1);
		pane.setCaretPosition(28);
		pane.replaceSelection("z");
		assertEquals("private void hideComponents(zboolean", pane.getText().substring(0, 36));
		// Offset 27 is the protected "(" and keeps a background colour. The "z" typed at 28 gets
		// none.
		assertNotNull(document.getCharacterElement(27).getAttributes().getAttribute(StyleConstants.Background));
		assertNull(document.getCharacterElement(28).getAttributes().getAttribute(StyleConstants.Background));
	}
}
