/*
 * Swing button that adds Enter as a second activation key, an optional keyboard accelerator that
 * works anywhere in its window, and a free-form tag string. Enter and the accelerator reuse the
 * look-and-feel actions bound to Space press and release, so they animate and fire the button the
 * way Space does. When showAccelerator is on, the accelerator's text is prefixed to the label, and
 * it is also shown in bold in the tooltip.
 */
package com.components;

import com.components.support.Accelerator;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public class JButton extends javax.swing.JButton {

	private static final long serialVersionUID = -551024815901838224L;

	private boolean showAccelerator = true;

	private Accelerator accelerator;

	private String tag = "";

	/**
	 * Ends the press on the release of the accelerator's key with no modifier held, as when the
	 * modifier is let go first. It is off while the button is not pressed, so the release goes on
	 * to another button bound to the same key.
	 */
	private final Action release = new AbstractAction() {
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent pEvent) {
			getModel().setPressed(false);
			getModel().setArmed(false);
		}

		public boolean isEnabled() {
			return getModel().isPressed();
		}
	};

	public JButton() {
		this("");
	}

	public JButton(String pText) {
		this(pText, null);
	}

	public JButton(String pText, Icon pIcon) {
		super(pText);

		this.setIcon(pIcon);

		// Both press and release must be bound: the press action arms and presses the button and
		// the release action fires it, so binding only one would leave Enter half working.
		super.registerKeyboardAction(super.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false)), KeyStroke.getKeyStroke(
				KeyEvent.VK_ENTER, 0, false), WHEN_FOCUSED);

		super.registerKeyboardAction(super.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, true)), KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
				0, true), WHEN_FOCUSED);

		this.setHorizontalAlignment(LEFT);
	}

	/**
	 * Removes the previous accelerator's three bindings before adding new ones; a null argument
	 * throws NullPointerException at the new bindings, after the old ones are gone and the field
	 * is already null.
	 */
	public void setAccelerator(final Accelerator pAccelerator) {
		Accelerator oldAccelerator = accelerator;

		this.accelerator = pAccelerator;

		if (oldAccelerator != null) {
			super.unregisterKeyboardAction(KeyStroke.getKeyStroke(oldAccelerator.getActionKey(), oldAccelerator.getModifier(), false));
			super.unregisterKeyboardAction(KeyStroke.getKeyStroke(oldAccelerator.getActionKey(), oldAccelerator.getModifier(), true));
			super.unregisterKeyboardAction(KeyStroke.getKeyStroke(oldAccelerator.getActionKey(), 0, true));
		}

		super.registerKeyboardAction(super.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false)), KeyStroke.getKeyStroke(
				accelerator.getActionKey(), accelerator.getModifier(), false), WHEN_IN_FOCUSED_WINDOW);

		super.registerKeyboardAction(super.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, true)), KeyStroke.getKeyStroke(
				accelerator.getActionKey(), accelerator.getModifier(), true), WHEN_IN_FOCUSED_WINDOW);

		// Bound without a modifier so that releasing the key after the modifier still ends the
		// press, through the release action.
		super.registerKeyboardAction(release, KeyStroke.getKeyStroke(accelerator.getActionKey(), 0, true), WHEN_IN_FOCUSED_WINDOW);

		this.firePropertyChange("Accelerator", oldAccelerator, this.accelerator);
	}

	public Accelerator getAccelerator() {
		return this.accelerator;
	}

	public void focusInNextComponent() {
		this.transferFocus();
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String pTag) {
		this.tag = pTag;
	}

	@Override
	public String getToolTipText(MouseEvent pEvent) {
		if (accelerator != null) {
			return "<html><b>" + accelerator.geTextAccelerator() + "</b> " + super.getToolTipText(pEvent) + "</html>";
		}
		return super.getToolTipText(pEvent);
	}

	@Override
	public String getText() {
		// The UI reads text through getText, so this override is what puts the accelerator prefix
		// on the painted label.
		String texto = "";
		if (this.isShowAccelerator()) {
			texto = getTextWithAccelerator();
		} else {
			texto = super.getText();
		}
		return texto;
	}

	/**
	 * Blank or whitespace-only text yields an empty string even with an accelerator, so an
	 * icon-only button gets no prefix; if geTextAccelerator returned "F2 " and the text were
	 * "Save", the result would be "F2 Save".
	 */
	private String getTextWithAccelerator() {
		if (accelerator != null) {
			if (super.getText().trim().length() > 0) {
				return accelerator.geTextAccelerator() + super.getText();
			}

			return "";
		}

		return super.getText();
	}

	public boolean isShowAccelerator() {
		return showAccelerator;
	}

	public void setShowAccelerator(boolean pShowAccelerator) {
		this.showAccelerator = pShowAccelerator;
	}

}
