/*
 * Test helpers that walk Swing containers. findAll collects matches depth-first, and showingDialog
 * polls the open windows for a shown JDialog.
 */
package com.components;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

/**
 * Finds the components of a type inside a container, for tests that drive windows built by the
 * project's own code.
 */
public final class ComponentFinder {

	private ComponentFinder() {
	}

	/** Every component of pType inside pContainer, at any depth, in the order they were added. */
	public static <T extends Component> List<T> findAll(Container pContainer, Class<T> pType) {
		List<T> found = new ArrayList<T>();
		for (Component child : pContainer.getComponents()) {
			if (pType.isInstance(child)) {
				found.add(pType.cast(child));
			}
			if (child instanceof Container) {
				// The children of a match are searched too, so nested matches follow their parent
				// in the list.
				found.addAll(findAll((Container) child, pType));
			}
		}
		return found;
	}

	/** Waits, off the event thread, until a dialog shows (a modal one opened by invokeLater), and returns it. */
	public static JDialog showingDialog() throws InterruptedException {
		while (true) {
			// Polls every 50 ms and does not return until some JDialog shows.
			Thread.sleep(50);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) return (JDialog) window;
			}
		}
	}
}
