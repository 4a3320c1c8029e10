/*
 * Tests the document's insert filter, which takes each insert whole or refuses it whole. The
 * filter weighs the accepted character set, a maximum length, a case change made before the check,
 * a leading minus when negatives are on, and a single dot for FLOAT. The type helper appends
 * pieces one insert at a time, as typing or pasting would, and returns the resulting text.
 */
package com.components.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.Test;

class EditorDocumentTest {

	/** Inserts each piece at the end of the document and returns the document's text. */
	private static String type(JEditorDocument pDocument, String... pPieces) throws BadLocationException {
		for (String piece : pPieces) {
			// Each piece is its own insertString at the current end, so a refused piece leaves the
			// pieces before and after it untouched.
			pDocument.insertString(pDocument.getLength(), piece, null);
		}
		return pDocument.getText(0, pDocument.getLength());
	}

	private static JEditorDocument negative(String pAcceptedChars) {
		JEditorDocument document = new JEditorDocument(pAcceptedChars);
		document.setNegativeAccepted(true);
		return document;
	}

	@Test
	void keepsOnlyWholeInsertsOfAcceptedCharacters() throws BadLocationException {
		// A paste with one foreign character is refused whole.
		assertEquals("1234", type(new JEditorDocument(JEditorDocument.NUMERIC), "12", "3a", "34"));
		assertEquals("a&1", type(new JEditorDocument(JEditorDocument.ALL_CHARACTER), "a&1"));
		assertEquals("a&1", type(new JEditorDocument(""), "a&1"));
	}

	@Test
	void refusesAnInsertThatWouldPassTheMaximumLength() throws BadLocationException {
		// With a limit of 5 the second "abc" would make 6 and is refused, "de" brings the text to
		// exactly 5, and "f" is refused; a limit of 0 sets no bound.
		assertEquals("abcde", type(new JEditorDocument(JEditorDocument.ALPHA, 5), "abc", "abc", "de", "f"));
		assertEquals("abcdef", type(new JEditorDocument(JEditorDocument.ALPHA, 0), "abc", "def"));
	}

	@Test
	void convertsTheCaseBeforeChecking() throws BadLocationException {
		// The space in "hola " is taken, so ALPHA includes the space, and a length of -1 still
		// lets all ten characters in.
		assertEquals("HOLA MUNDO", type(new JEditorDocument(JEditorDocument.ALPHA, -1, JEditorDocument.UPPERCASE), "hola ", "Mundo"));
		assertEquals("hola", type(new JEditorDocument(JEditorDocument.ALPHA, -1, JEditorDocument.LOWERCASE), "HoLa"));
		assertEquals("Juan Perez", type(new JEditorDocument(JEditorDocument.ALPHA, -1, JEditorDocument.CAMEL), "jUAN pEREZ"));
		// Typed one letter at a time, each letter takes its case from the one before it.
		assertEquals("Hello World", type(new JEditorDocument(JEditorDocument.ALPHA, -1, JEditorDocument.CAMEL), "hello world".split("")));
		// The check runs on the converted text, so a set of capitals takes typed small letters.
		assertEquals("ABC", type(new JEditorDocument("ABC", -1, JEditorDocument.UPPERCASE), "abc"));
	}

	@Test
	void takesTheMinusOnlyAtTheStart() throws BadLocationException {
		JEditorDocument document = negative(JEditorDocument.NUMERIC);
		document.insertString(0, "12", null);
		// Offsets 2 and 1 both lie after the start, so the minus is refused there; only offset 0
		// takes it.
		document.insertString(2, "-", null);
		document.insertString(1, "-", null);
		assertEquals("12", document.getText(0, document.getLength()));
		document.insertString(0, "-", null);
		assertEquals("-12", document.getText(0, document.getLength()));
		assertEquals("", type(negative(JEditorDocument.NUMERIC), "1-2"));
		// Without the switch, or with it off, the minus is not an accepted character.
		assertEquals("", type(new JEditorDocument(JEditorDocument.NUMERIC), "-1"));
		JEditorDocument off = new JEditorDocument(JEditorDocument.NUMERIC);
		off.setNegativeAccepted(false);
		assertEquals("12", type(off, "1", "-", "2", "-"));
	}

	@Test
	void floatTakesOneDot() throws BadLocationException {
		// The lone "." and the last "." are refused because a dot is already present; in the
		// negative case "5." is refused whole for the same reason.
		assertEquals("1.55", type(new JEditorDocument(JEditorDocument.FLOAT), "1.5", ".", "5", "."));
		assertEquals("-1.5", type(negative(JEditorDocument.FLOAT), "-1.", "5.", "5", "."));
		// Outside FLOAT a second dot is just another accepted character.
		assertEquals("1.2.3", type(new JEditorDocument(JEditorDocument.CHAR_SPECIAL + JEditorDocument.NUMERIC), "1.2", ".3"));
	}
}
