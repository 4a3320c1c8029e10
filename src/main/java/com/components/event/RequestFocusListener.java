/*
 * Focuses a component the first time it gains a showing ancestor, once only, because the listener
 * detaches itself after the first ancestorAdded.
 */
package com.components.event;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Gives focus to its component the first time the component is shown, e.g. when the panel holding
 * it loads, and then removes itself.
 */
public class RequestFocusListener implements AncestorListener {

	@Override
	public void ancestorAdded(AncestorEvent pEvent) {
		JComponent component = pEvent.getComponent();
		// If the window is not focused yet, the request is kept until it is.
		component.requestFocusInWindow();
		// Removing itself stops later re-showings from pulling focus back.
		component.removeAncestorListener(this);
	}

	@Override
	public void ancestorMoved(AncestorEvent pEvent) {
	}

	@Override
	public void ancestorRemoved(AncestorEvent pEvent) {
	}
}
