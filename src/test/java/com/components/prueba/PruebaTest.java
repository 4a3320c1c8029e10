/*
 * Builds the prueba demo on the event thread and finds its parts with ComponentFinder. It checks
 * the tab titles, the status user text after the file chooser is cancelled, and that the date
 * stays inside the status bar once the clocks have filled in their text. The 60 second timeout
 * ends the test if the modal chooser never appears or never closes.
 */
package com.components.prueba;

import static com.components.ComponentFinder.findAll;
import static com.components.ComponentFinder.showingDialog;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.components.JStatusBar;
import com.components.status.JStatusDate;
import com.components.status.JStatusHour;
import com.components.status.JStatusUser;

class PruebaTest {

	@Test
	@Timeout(60)
	void demoHoldsItsTabsAndTheFileChooserUpdatesTheStatusUser() throws Exception {
		// A one-element array lets the lambda that runs on the event thread hand the frame back to
		// this thread.
		prueba[] frame = new prueba[1];
		SwingUtilities.invokeAndWait(() -> frame[0] = new prueba());

		JTabbedPane tabs = findAll(frame[0].getContentPane(), JTabbedPane.class).get(0);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			titles.add(tabs.getTitleAt(i));
		}
		assertEquals(List.of("AutoComplete", "Bordes", "Iconos", "Paneles", "Commons", "Texto", "Otros"), titles);

		AbstractButton chooserButton = findAll(frame[0].getContentPane(), AbstractButton.class).stream()
				.filter(b -> b.getAction() != null && "FileChooser".equals(b.getAction().getValue(Action.NAME))).findFirst().get();
		// The action opens a modal chooser: click on the event thread and cancel the chooser from here.
		SwingUtilities.invokeLater(chooserButton::doClick);
		// The chooser is looked up inside the dialog that the click put on screen.
		JFileChooser chooser = findAll(showingDialog().getContentPane(), JFileChooser.class).get(0);
		// Cancelling on the event thread closes the modal dialog, which lets the pending click
		// finish.
		SwingUtilities.invokeAndWait(chooser::cancelSelection);

		JStatusUser user = findAll(frame[0].getContentPane(), JStatusUser.class).get(0);
		assertEquals("Usuario: usuario.demo", user.getText());

		// Once the clocks tick, at the demo's own 800 px, the copyright slot gives up width so the
		// date stays whole.
		JStatusDate date = findAll(frame[0].getContentPane(), JStatusDate.class).get(0);
		JStatusBar bar = (JStatusBar) date.getParent();
		// Both clocks are ticked by hand so that their labels hold real text, then addNotify and
		// validate lay the frame out the way a displayed frame would be.
		SwingUtilities.invokeAndWait(() -> {
			date.actionPerformed(null);
			findAll(bar, JStatusHour.class).get(0).actionPerformed(null);
			frame[0].addNotify();
			frame[0].validate();
		});
		assertTrue(date.getX() + date.getWidth() <= bar.getWidth() - bar.getInsets().right);
		// The frame is disposed on the event thread, as it was built.
		SwingUtilities.invokeAndWait(frame[0]::dispose);
	}

}
