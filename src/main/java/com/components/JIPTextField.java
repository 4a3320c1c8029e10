/*
 * Text field whose document checks every insert and removal by building the text it would leave
 * and testing whether that can still grow into a dotted IPv4 address. Edits that fail are dropped
 * without error.
 */
package com.components;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import com.components.text.JEditorDocument;

/**
 * Text field that accepts only text that can still form an IP address of the given version: for
 * IPV4, digits and dots making at most four parts of 0 to 255.
 */
public class JIPTextField extends JTextField {

	private static final long serialVersionUID = -57148033366472271L;

	/**
	 * Versions of IP address the field accepts.
	 */
	public enum IPVersion {
		IPV4
	}

	public JIPTextField(IPVersion pVersion) {
		super();
		setDocument(new IPv4Document());
	}

	/**
	 * Document that refuses every insert or removal leaving text that can't become an IPv4
	 * address once its empty parts are filled in.
	 */
	private static class IPv4Document extends JEditorDocument {

		private static final long serialVersionUID = -2285040013439535431L;

		IPv4Document() {
			// Dot first: NUMERIC + "." equals FLOAT, which would allow only one dot. 15 is the length
			// of "255.255.255.255".
			super("." + NUMERIC, 15);
		}

		@Override
		public void insertString(int pOffset, String pStr, AttributeSet pAttr) throws BadLocationException {
			if (pStr == null) {
				return;
			}
			String text = getText(0, getLength());
			if (canFormAddress(text.substring(0, pOffset) + pStr + text.substring(pOffset))) {
				super.insertString(pOffset, pStr, pAttr);
			}
		}

		@Override
		public void remove(int pOffset, int pLength) throws BadLocationException {
			// Removing a dot joins two parts, e.g. "99.99" would become "9999".
			String text = getText(0, getLength());
			if (canFormAddress(text.substring(0, pOffset) + text.substring(pOffset + pLength))) {
				super.remove(pOffset, pLength);
			}
		}

		private static boolean canFormAddress(String pText) {
			// The -1 limit keeps trailing empty parts, so "1.2." splits into "1", "2" and "", and
			// "1.2.3.4." counts five parts and is refused.
			String[] parts = pText.split("\\.", -1);
			if (parts.length > 4) {
				return false;
			}
			for (String part : parts) {
				// An empty part is one still to be typed.
				if (!part.matches("[0-9]{0,3}") || (part.length() > 0 && Integer.parseInt(part) > 255)) {
					return false;
				}
			}
			return true;
		}
	}
}
