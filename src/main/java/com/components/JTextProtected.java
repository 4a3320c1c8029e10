/*
 * Installs a DocumentFilter that checks every insert, remove and replace against a list of
 * protected ranges. The ranges are held as document Positions, which move as text changes
 * elsewhere. protectText and protectLines add ranges and grey their background. The filter drops
 * edits that touch a range and strips that grey from attributes given to new text.
 */
package com.components;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Keeps parts of a text pane's text from being edited, while the rest stays editable. Protected
 * parts have a grey background and keep to their text as the text around them changes.
 */
public class JTextProtected {

	private static final Color PROTECTED_BACKGROUND = new Color(220, 220, 220);
	private final JTextPane textPane;
	// Each range holds the positions of its first and of its last protected character.
	private final List<Position[]> ranges = new ArrayList<>();

	public JTextProtected(JTextPane pTextPane) {
		// Replaces any filter already set on the document; the cast requires the styled document
		// to be an AbstractDocument.
		textPane = pTextPane;
		((AbstractDocument) pTextPane.getStyledDocument()).setDocumentFilter(new ProtectedFilter());
	}

	/**
	 * Protects the text from offset pStart up to offset pEnd, pEnd not included.
	 */
	public void protectText(int pStart, int pEnd) {
		StyledDocument document = textPane.getStyledDocument();
		try {
			// A position at pEnd would move on with text typed right after the range and take it in;
			// the last character's position does not.
			ranges.add(new Position[] { document.createPosition(pStart), document.createPosition(pEnd - 1) });
		} catch (BadLocationException e) {
			throw new IllegalArgumentException(e);
		}
		SimpleAttributeSet attributes = new SimpleAttributeSet();
		StyleConstants.setBackground(attributes, PROTECTED_BACKGROUND);
		// Merges only the background into the existing attributes (replace is false); pEnd must
		// exceed pStart for the range to hold a character.
		document.setCharacterAttributes(pStart, pEnd - pStart, attributes, false);
	}

	/**
	 * Protects line pLine, counted from 0, with its line break.
	 */
	public void protectLine(int pLine) {
		protectLines(pLine, pLine);
	}

	/**
	 * Protects the lines pFirst to pLast, both included and counted from 0, with their line breaks.
	 */
	public void protectLines(int pFirst, int pLast) {
		Element root = textPane.getStyledDocument().getDefaultRootElement();
		protectText(root.getElement(pFirst).getStartOffset(), root.getElement(pLast).getEndOffset());
	}

	/**
	 * Tells whether an edit at pOffset removing pLength characters touches a protected range. A
	 * plain insert (pLength 0) may still go right before or right after a range.
	 */
	private boolean isProtected(int pOffset, int pLength) {
		for (Position[] range : ranges) {
			int first = range[0].getOffset();
			int last = range[1].getOffset();
			// For a range from 10 to 14, inserting at 10 or 15 passes and at 12 is refused;
			// removing 3 characters from 8 reaches 10 and is refused, removing from 15 passes.
			boolean touches = pLength == 0 ? pOffset > first && pOffset <= last : pOffset <= last && pOffset + pLength > first;
			if (touches) {
				return true;
			}
		}
		return false;
	}

	private static AttributeSet withoutProtection(AttributeSet pAttributes) {
		// Text typed right after a protected part gets the caret's input attributes, taken from that
		// part, and would look protected.
		if (pAttributes == null || !PROTECTED_BACKGROUND.equals(pAttributes.getAttribute(StyleConstants.Background))) {
			return pAttributes;
		}
		// A copy is edited, leaving the caller's attribute set unchanged.
		SimpleAttributeSet attributes = new SimpleAttributeSet(pAttributes);
		attributes.removeAttribute(StyleConstants.Background);
		return attributes;
	}

	private class ProtectedFilter extends DocumentFilter {

		@Override
		public void insertString(FilterBypass pBypass, int pOffset, String pText, AttributeSet pAttributes) throws BadLocationException {
			if (!isProtected(pOffset, 0)) {
				pBypass.insertString(pOffset, pText, withoutProtection(pAttributes));
			}
		}

		@Override
		public void remove(FilterBypass pBypass, int pOffset, int pLength) throws BadLocationException {
			if (!isProtected(pOffset, pLength)) {
				pBypass.remove(pOffset, pLength);
			}
		}

		@Override
		public void replace(FilterBypass pBypass, int pOffset, int pLength, String pText, AttributeSet pAttributes)
				throws BadLocationException {
			// A replace that removes nothing counts as a plain insert, so typing at a range edge
			// passes.
			if (!isProtected(pOffset, pLength)) {
				pBypass.replace(pOffset, pLength, pText, withoutProtection(pAttributes));
			}
		}
	}
}
