/*
 * Runs an Action after a quiet spell of user input anywhere in the application. start() registers
 * a global AWT event listener and starts a one-shot Swing timer. Each key or mouse event restarts
 * that timer, so it fires only once no input has arrived for the full interval.
 */
package com.components.event;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.Timer;

/**
 * Performs an Action once the application has had no key or mouse input for an interval, counted
 * from start() or from the last input. Every input starts the count again.
 */
public class InactivityListener implements ActionListener, AWTEventListener {

	/**
	 * Key presses, clicks, motion and wheel turns count as activity; other AWT events are never
	 * delivered here, so they do not reset the count.
	 */
	private static final long INPUT_EVENTS = AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK
			| AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.MOUSE_WHEEL_EVENT_MASK;
	private static final int DEFAULT_INTERVAL = 60000;
	private final Action action;
	private final Timer timer = new Timer(DEFAULT_INTERVAL, this);

	public InactivityListener(Action pAction) {
		action = pAction;
		// One run per idle spell: the next input starts a new count.
		timer.setRepeats(false);
	}

	/**
	 * Sets how long, in milliseconds, the application must be idle before the Action runs.
	 */
	public void setIntervalInMillis(int pInterval) {
		// restart() waits the initial delay, so both delays are changed so that every count, first
		// or later, uses the new interval.
		timer.setInitialDelay(pInterval);
		timer.setDelay(pInterval);
	}

	/**
	 * Starts listening to the application's input and counting.
	 */
	public void start() {
		Toolkit.getDefaultToolkit().addAWTEventListener(this, INPUT_EVENTS);
		timer.start();
	}

	@Override
	public void eventDispatched(AWTEvent pEvent) {
		timer.restart();
	}

	@Override
	public void actionPerformed(ActionEvent pEvent) {
		// The Action gets a fresh event whose source is this listener and whose command is null.
		action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
	}
}
