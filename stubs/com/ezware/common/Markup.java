/*
 * Stand-in for the outside dialog library, which no package registry serves. Written from its
 * callers (JMsgBox.showCriticalMessage), with only the members they use.
 */
package com.ezware.common;

/**
 * Turns plain text into HTML that a Swing label shows as written.
 */
public class Markup {

	/**
	 * Escapes &amp;, &lt; and &gt;, turns line breaks into &lt;br&gt; and tabs into four spaces, and
	 * wraps the result in &lt;html&gt;, so a stack trace keeps its lines and indentation.
	 */
	public static String toHTML(String pText) {
		String html = pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;").replace("\r\n", "\n").replace("\n", "<br>");
		return "<html>" + html + "</html>";
	}

}
