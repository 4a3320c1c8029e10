/*
 * Checks the JCopyFiles panel in two ways. The folder chooser opened by one of its buttons must
 * carry the expected title. A copy run must move only the ".txt" files, matched in either case,
 * from one folder to another. The copy runs in a child JVM started by the test: its main method
 * fills in both folders and clicks the copy button. The parent waits for the exit code and then
 * inspects the destination folder.
 */
package com.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.HeadlessException;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The copy always ends in a message box, so it runs in a headless JVM of its own, where the box
 * cannot open and throws instead, after the files are copied.
 */
class JCopyFilesTest {

	/** Copies the ".txt" files from folder pArgs[0] into folder pArgs[1]; exits 0 once it reaches the message box. */
	public static void main(String[] pArgs) {
		// JButton here is the package's own class, because no javax.swing.JButton is imported.
		// Components 2 and 3 are the two folder fields and 6 is the copy button, so these indexes
		// follow the order in which JCopyFiles adds its children.
		JCopyFiles copy = new JCopyFiles(new String[] { "txt" });
		((JTextField) copy.getComponent(2)).setText(pArgs[0]);
		((JTextField) copy.getComponent(3)).setText(pArgs[1]);
		try {
			((JButton) copy.getComponent(6)).doClick(0);
		} catch (HeadlessException e) {
			// Exit code 0 means the click got as far as the message box. A normal return reaches
			// exit 1 below. Any other exception ends the JVM with a nonzero code too.
			System.exit(0);
		}
		System.exit(1);
	}

	@Test
	@Timeout(20)
	void folderChooserIsTitled() throws Exception {
		JCopyFiles copy = new JCopyFiles(new String[] { "txt" });
		// The click is queued on the event thread so that this thread stays free to wait for the
		// chooser dialog and close it.
		SwingUtilities.invokeLater(((JButton) copy.getComponent(4))::doClick);
		JDialog dialog = ComponentFinder.showingDialog();
		// Cancelling the chooser lets the queued click return. The title is read only after the
		// dialog has been handled.
		SwingUtilities.invokeAndWait(ComponentFinder.findAll(dialog, JFileChooser.class).get(0)::cancelSelection);
		assertEquals("Seleccione una carpeta", dialog.getTitle());
	}

	@Test
	void copiesFilesOfTheFilteredExtensionsIntoTheDestinationFolder(@TempDir Path pDir) throws Exception {
		Path origen = Files.createDirectory(pDir.resolve("origen"));
		Path destino = Files.createDirectory(pDir.resolve("destino"));
		Files.writeString(origen.resolve("a.txt"), "uno");
		// "B.TXT" tests that the extension matches regardless of case. "c.csv" must stay behind.
		Files.writeString(origen.resolve("B.TXT"), "dos");
		Files.writeString(origen.resolve("c.csv"), "tres");

		// The child uses the same java binary and class path as the test, and names this class so
		// that its main method runs with the two folders.
		Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), JCopyFilesTest.class.getName(),
				origen.toString(), destino.toString()).inheritIO().start();
		// waitFor returns false if the child has not ended within 60 seconds.
		assertTrue(child.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, child.exitValue());

		String[] copied = destino.toFile().list();
		// File.list gives no fixed order, so the names are sorted. "B.TXT" comes first because
		// upper-case letters sort before lower-case ones.
		Arrays.sort(copied);
		assertEquals(Arrays.asList("B.TXT", "a.txt"), Arrays.asList(copied));
		assertEquals("uno", Files.readString(destino.resolve("a.txt")));
	}
}
