/*
 * Shows a frame whose glass pane is a JDisabledGlassPane built with the value 1 and activated at
 * once. While the pane is visible, a mouse press sent to the frame must not reach the button and a
 * typed key must not reach the field. The test then waits for the pane to hide by itself. The same
 * input must then get through, giving one press and the text "x".
 */
package com.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class JDisabledGlassPaneTest {

	private JFrame frame;
	private javax.swing.JButton button;
	private JTextField field;
	private JDisabledGlassPane glassPane;
	/**
	 * The listener counts presses on the event thread while the test thread reads the count, so an
	 * atomic counter is used.
	 */
	private final AtomicInteger presses = new AtomicInteger();

	@Test
	void blocksMouseAndKeysWhileActiveAndEndsAfterItsSeconds() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new JFrame();
			button = new javax.swing.JButton("Pulsar");
			button.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent pEvent) {
					presses.incrementAndGet();
				}
			});
			field = new JTextField(10);
			frame.add(button, BorderLayout.NORTH);
			frame.add(field, BorderLayout.SOUTH);
			glassPane = new JDisabledGlassPane(1);
			frame.getRootPane().setGlassPane(glassPane);
			frame.pack();
			// Events reach the components only once the window is showing.
			frame.setVisible(true);
			// Activation happens in the same event-thread task that shows the window, so no input
			// can arrive before the pane is up.
			glassPane.activate("Por favor espere...");
		});
		try {
			Thread.sleep(300);
			SwingUtilities.invokeAndWait(this::clickAndType);
			assertEquals(0, presses.get());
			// An empty field proves the KEY_TYPED event was consumed before the text component
			// handled it.
			assertEquals("", field.getText());
			assertTrue(glassPane.isVisible());

			// Polls every 50 ms for up to 3 seconds. deactivate is not called here, so the pane
			// has to end on its own timer.
			long end = System.currentTimeMillis() + 3000;
			while (glassPane.isVisible() && System.currentTimeMillis() < end) {
				Thread.sleep(50);
			}
			// After the pane hides, the same input is dispatched again and must now reach both
			// components.
			assertFalse(glassPane.isVisible());
			SwingUtilities.invokeAndWait(this::clickAndType);
			assertEquals(1, presses.get());
			assertEquals("x", field.getText());
		} finally {
			// Done in finally so that the pane is deactivated and the window disposed even when an
			// assertion fails.
			SwingUtilities.invokeAndWait(() -> {
				glassPane.deactivate();
				frame.dispose();
			});
		}
	}

	// A mouse press on the button, sent to the window as the system would, and an "x" typed in
	// the text field.
	private void clickAndType() {
		Point point = SwingUtilities.convertPoint(button, 5, 5, frame);
		long now = System.currentTimeMillis();
		// The point is converted from the button into frame coordinates, so the press is aimed 5
		// pixels inside the button's corner.
		frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, point.x,
				point.y, 1, false, MouseEvent.BUTTON1));
		frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_RELEASED, now, 0, point.x, point.y, 1, false,
				MouseEvent.BUTTON1));
		// A KEY_TYPED event must carry VK_UNDEFINED as its key code. The character 'x' alone tells
		// the field what was typed.
		field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, 'x'));
	}
}
