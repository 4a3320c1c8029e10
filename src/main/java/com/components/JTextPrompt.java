/*
 * The label becomes the only child of a text component and fills it through a BorderLayout. Focus
 * and document events all call checkForPrompt, which shows the label only when the Show rule holds
 * and the document is empty.
 */
package com.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Hint drawn inside a text component while its text is empty: always, only while the component
 * has focus, or only while it hasn't.
 */
public class JTextPrompt extends javax.swing.JLabel implements FocusListener, DocumentListener {

	private static final long serialVersionUID = -8531626519625925569L;

	/**
	 * When the hint is shown while the text is empty.
	 */
	public enum Show {
		ALWAYS, FOCUS_GAINED, FOCUS_LOST
	}

	private final JTextComponent component;
	private final Show show;
	/**
	 * Starts from the component's focus at construction, then follows focusGained and focusLost.
	 */
	private boolean focused;

	/**
	 * Adds the hint pText inside pComponent, shown as pShow says.
	 */
	public JTextPrompt(String pText, JTextComponent pComponent, Show pShow) {
		super(pText);
		component = pComponent;
		show = pShow;
		focused = pComponent.hasFocus();
		setFont(pComponent.getFont());
		setForeground(pComponent.getForeground());
		// The component's insets put the hint where its text would start.
		setBorder(new EmptyBorder(pComponent.getInsets()));
		setHorizontalAlignment(LEADING);

		pComponent.addFocusListener(this);
		pComponent.getDocument().addDocumentListener(this);
		// Replaces the component's layout so the label covers the whole text area.
		pComponent.setLayout(new BorderLayout());
		pComponent.add(this);
		checkForPrompt();
	}

	/**
	 * Makes the hint translucent: 0 invisible, 1 opaque.
	 */
	public void changeAlpha(float pAlpha) {
		Color color = getForeground();
		// Only alpha is replaced on the current colour, so calls don't compound: 0.5 gives alpha
		// 128 whatever came before, and values outside 0 to 1 make the Color constructor throw.
		setForeground(new Color(color.getRed(), color.getGreen(), color.getBlue(), Math.round(pAlpha * 255)));
	}

	private void checkForPrompt() {
		boolean shown = switch (show) {
			case ALWAYS -> true;
			case FOCUS_GAINED -> focused;
			case FOCUS_LOST -> !focused;
		};
		// With FOCUS_LOST and focus held, or with any text present, the hint hides.
		setVisible(shown && component.getDocument().getLength() == 0);
	}

	@Override
	public void focusGained(FocusEvent pEvent) {
		focused = true;
		checkForPrompt();
	}

	@Override
	public void focusLost(FocusEvent pEvent) {
		focused = false;
		checkForPrompt();
	}

	@Override
	public void insertUpdate(DocumentEvent pEvent) {
		checkForPrompt();
	}

	@Override
	public void removeUpdate(DocumentEvent pEvent) {
		checkForPrompt();
	}

	@Override
	public void changedUpdate(DocumentEvent pEvent) {
	}
}
