/*
 * Translucent grey component that, once visible over a window, blocks its input. Its mouse
 * listener captures pointer events. A key dispatcher registered with the focus manager consumes
 * keys aimed at the same window. A one-shot Swing timer calls deactivate. activate registers that
 * dispatcher and deactivate unregisters it, so every activation, ended by hand or by the timer,
 * leaves the focus manager as it found it.
 */
package com.components;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Glass pane that disables its window while a message is shown. Set it as a root pane's glass
 * pane; activate then covers the window with a translucent layer that takes every mouse event and
 * swallows every key event meant for the window, with the message in the middle. The activation
 * ends by itself after the seconds given to the constructor, or earlier on deactivate.
 */
public class JDisabledGlassPane extends JComponent implements WaitMessage {

	private static final long serialVersionUID = -2947061374306718745L;

	private JLabel message = new JLabel();

	private Timer timer;

	// Consumes the key events of this glass pane's window while it is active, whichever
	// component has the focus, so neither typing nor shortcuts reach the window.
	private KeyEventDispatcher keyBlocker = pEvent -> {
		// Keys for any other window pass through, since returning false lets normal dispatch go
		// on.
		if (SwingUtilities.getRoot(pEvent.getComponent()) != SwingUtilities.getRoot(this)) {
			return false;
		}
		// Returning true tells the focus manager the event is handled, so it is never delivered to
		// its target.
		pEvent.consume();
		return true;
	};

	/**
	 * @param pSeconds seconds after which an activation ends by itself.
	 */
	public JDisabledGlassPane(int pSeconds) {
		// Not opaque, so Swing paints the window beneath first and the half-alpha grey fill lets
		// it show through.
		setOpaque(false);
		setVisible(false);
		setBackground(new Color(128, 128, 128, 128));
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// GridBagLayout with one unconstrained child keeps the message label centred.
		setLayout(new GridBagLayout());

		message.setOpaque(true);
		message.setBackground(Color.WHITE);
		message.setFont(message.getFont().deriveFont(Font.BOLD, 14f));
		message.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
				BorderFactory.createEmptyBorder(10, 20, 10, 20)));
		add(message);

		// Any mouse listener makes this pane the target of every mouse event over it (presses,
		// moves and drags alike), so nothing below it gets them.
		addMouseListener(new MouseAdapter() {
		});

		// One-shot delay of pSeconds times 1000 ms; the timer fires on the event dispatch thread,
		// where deactivate touches Swing state.
		timer = new Timer(pSeconds * 1000, pEvent -> deactivate());
		timer.setRepeats(false);
	}

	/**
	 * Shows the layer with pMessage and (re)starts the count of seconds.
	 */
	@Override
	public void activate(String pMessage) {
		updateMessage(pMessage);
		KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		// Removing first keeps a second activate from registering the dispatcher twice, which a
		// single deactivate would not fully undo.
		manager.removeKeyEventDispatcher(keyBlocker);
		manager.addKeyEventDispatcher(keyBlocker);
		setVisible(true);
		// restart resets the delay, so each activate gets the full pSeconds again.
		timer.restart();
	}

	/**
	 * Hides the layer and gives the window back its input.
	 */
	@Override
	public void deactivate() {
		timer.stop();
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyBlocker);
		setVisible(false);
	}

	/**
	 * Replaces the message shown, without deactivating.
	 */
	@Override
	public void updateMessage(String pMessage) {
		message.setText(pMessage);
	}

	@Override
	protected void paintComponent(Graphics pGraphics) {
		pGraphics.setColor(getBackground());
		pGraphics.fillRect(0, 0, getWidth(), getHeight());
	}
}
