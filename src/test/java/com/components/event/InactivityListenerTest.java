/*
 * Checks InactivityListener with a 400 ms interval. Mouse moves arrive every 50 ms for about a
 * second, and the action must not run during them. Once input stops, the action must run exactly
 * once, no sooner than about 400 ms after the last input. A further quiet spell must not run it a
 * second time.
 */
package com.components.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class InactivityListenerTest {

	@Test
	void actionRunsOnceInputHasStoppedForTheInterval() throws Exception {
		// The action runs on a thread other than the test thread, so its count and time are kept
		// in atomics.
		AtomicInteger runs = new AtomicInteger();
		AtomicLong ranAt = new AtomicLong();
		InactivityListener listener = new InactivityListener(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent pEvent) {
				ranAt.set(System.nanoTime());
				runs.incrementAndGet();
			}
		});
		listener.setIntervalInMillis(400);
		listener.start();

		// Input every 50 ms for more than twice the interval keeps the action from running.
		JPanel panel = new JPanel();
		long lastInput = 0;
		for (int i = 0; i < 20; i++) {
			// Each mouse move is dispatched on the event thread, and invokeAndWait makes sure it
			// has been handled before lastInput is stamped.
			SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(
					new MouseEvent(panel, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, 1, 1, 0, false)));
			lastInput = System.nanoTime();
			Thread.sleep(50);
		}
		assertEquals(0, runs.get());

		// Polls every 50 ms for up to 3 seconds, stopping as soon as the action has run.
		for (int i = 0; i < 60 && runs.get() == 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(1, runs.get());
		// Elapsed nanoseconds are converted to milliseconds. The check allows 10 ms less than the
		// 400 ms interval.
		assertTrue((ranAt.get() - lastInput) / 1_000_000 >= 390, "ran before the interval had passed");
		// Once per idle spell: without new input it does not run again.
		Thread.sleep(600);
		assertEquals(1, runs.get());
	}
}
