/*
 * Drives several window components. JMsgBox questions return the chosen answer. A JInternalMDI's
 * title-bar close button asks before hiding. JAbout opens scrolled to the top. The package's
 * JDialog and JInternalMDI close or dispose without asking when told to. JStatusBar borders follow
 * each item's constraints. JHighlighterTree bands the selected path. Blocking dialogs run on
 * another thread while the test thread answers them through the answer helper.
 */
package com.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static com.components.ComponentFinder.findAll;

import com.components.layout.StatusBarLayoutConstraints;
import com.components.support.AboutInformation;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicInternalFrameTitlePane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class WindowTest {

	/** Waits, off the event thread, for a showing option pane (own window or internal frame) and gives it pAnswer. */
	private static void answer(int pAnswer) throws Exception {
		// A one-element array lets the event-thread lambda hand the pane back to this thread.
		JOptionPane[] pane = new JOptionPane[1];
		while (pane[0] == null) {
			Thread.sleep(50);
			// Every window is searched, so a pane in a window of its own is found as well as one
			// shown inside another frame. If several are showing, the last one found is used.
			SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).flatMap(w -> findAll(w, JOptionPane.class).stream())
					.filter(JOptionPane::isShowing).forEach(p -> pane[0] = p));
		}
		// Setting the value is how a showing JOptionPane gets its answer, and that closes it.
		SwingUtilities.invokeAndWait(() -> pane[0].setValue(pAnswer));
	}

	@Test
	@Timeout(20)
	void codedQuestionsReturnTheAnswer() throws Exception {
		// supplyAsync runs the blocking question on a pool thread, leaving this thread free to
		// answer it.
		CompletableFuture<Integer> bare = CompletableFuture.supplyAsync(() -> JMsgBox.showQuestionMessage("Titulo", "error.general", "x"));
		answer(JOptionPane.NO_OPTION);
		assertEquals(JOptionPane.NO_OPTION, bare.get());
		// The other overload of showQuestionMessage, taking one more leading argument, passed here
		// as null.
		CompletableFuture<Integer> over = CompletableFuture.supplyAsync(() -> JMsgBox.showQuestionMessage(null, "Titulo", "error.general", "x"));
		answer(JOptionPane.YES_OPTION);
		assertEquals(JOptionPane.YES_OPTION, over.get());
	}

	@Test
	@Timeout(20)
	void internalFrameCloseButtonAsksBeforeHiding() throws Exception {
		JInternalMDI frame = new JInternalMDI();
		JFrame window = new JFrame();
		SwingUtilities.invokeAndWait(() -> {
			JDesktopPane desktop = new JDesktopPane();
			desktop.add(frame);
			window.add(desktop);
			window.setSize(700, 500);
			window.setVisible(true);
		});
		// The close button is the one carrying the basic title pane's CloseAction, so the search
		// does not depend on button text or position.
		javax.swing.JButton close = findAll(frame, javax.swing.JButton.class).stream().filter(b -> Arrays.stream(b.getActionListeners())
				.anyMatch(l -> l instanceof BasicInternalFrameTitlePane.CloseAction)).findFirst().get();
		try {
			for (int reply : new int[] { JOptionPane.NO_OPTION, JOptionPane.YES_OPTION }) {
				// Clicking close brings up a blocking question, so the click is only queued.
				SwingUtilities.invokeLater(close::doClick);
				answer(reply);
				// An empty task waits for the events that follow the answer to finish before
				// visibility is checked.
				SwingUtilities.invokeAndWait(() -> { });
				// NO keeps the frame visible and YES hides it.
				assertEquals(reply == JOptionPane.NO_OPTION, frame.isVisible());
			}
		} finally {
			SwingUtilities.invokeAndWait(window::dispose);
		}
	}

	@Test
	@Timeout(20)
	void aboutOpensOnTheFirstLineOfTheDescription() throws Exception {
		AboutInformation info = new AboutInformation();
		info.setAppIcon(new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
		info.setDescription("uno\ndos\ntres\ncuatro\ncinco\nseis\nsiete\nocho");
		JAbout[] about = new JAbout[1];
		// The dialog is built on the event thread with a new JFrame as its owner.
		SwingUtilities.invokeAndWait(() -> about[0] = new JAbout(new JFrame(), info));
		SwingUtilities.invokeLater(() -> about[0].setVisible(true));
		while (!about[0].isShowing()) {
			Thread.sleep(50);
		}
		int[] top = new int[1];
		// The description has eight lines, so it can be scrolled. A view position of 0 means it
		// opened on the first line.
		SwingUtilities.invokeAndWait(() -> top[0] = findAll(about[0], JScrollPane.class).get(0).getViewport().getViewPosition().y);
		// The dialog is disposed before the assertion so that it is closed whatever the outcome.
		SwingUtilities.invokeAndWait(about[0]::dispose);
		assertEquals(0, top[0]);
	}

	@Test
	void dialogClosesWithoutQuestionByHidingOrDisposing() {
		// JDialog here is the package's own class, since javax.swing.JDialog is not imported.
		JDialog dialog = new JDialog();
		dialog.setQuestionClose(false);
		dialog.setVisible(true);
		dialog.closeWindow();
		assertFalse(dialog.isVisible());
		// closeWindow only hides the dialog, so it can be shown again. disposeWindow releases it.
		assertTrue(dialog.isDisplayable());
		dialog.setVisible(true);
		dialog.disposeWindow();
		assertFalse(dialog.isDisplayable());

		// The forced close also passes over a pending operation.
		JDialog busy = new JDialog();
		busy.setState(true);
		busy.setVisible(true);
		busy.closeWindowWithoutQuestion();
		assertFalse(busy.isVisible() || busy.isDisplayable());
	}

	@Test
	void internalFrameClosesWithoutQuestionByHidingOrDisposing() {
		JDesktopPane desktop = new JDesktopPane();
		JInternalMDI frame = new JInternalMDI();
		desktop.add(frame);
		frame.setQuestionClose(false);
		frame.closeWindow();
		assertFalse(frame.isVisible());
		// A hidden internal frame is not closed. Only disposeWindow closes it and removes it from
		// the desktop.
		assertFalse(frame.isClosed());
		frame.setVisible(true);
		frame.disposeWindow();
		assertTrue(frame.isClosed());
		assertEquals(0, desktop.getComponentCount());

		JInternalMDI busy = new JInternalMDI();
		desktop.add(busy);
		busy.setState(true);
		busy.closeWindowWithoutQuestion();
		assertFalse(busy.isVisible());
		busy.disposeWindowWhitoutQuestion();
		assertTrue(busy.isClosed());
	}

	@Test
	void statusBarGivesEachItemTheBorderOfItsConstraints() {
		JStatusBar bar = new JStatusBar();
		JLabel[] labels = new JLabel[5];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = new JLabel("item " + i);
			labels[i].setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		}
		// The label's own border is saved before it is added, so its identity can be compared
		// later.
		Border own = labels[4].getBorder();
		for (int border = 0; border < 4; border++) {
			// The fourth constraint value chooses the border: 0 for none, 1 for a black line, 2
			// for a raised bevel and 3 for a lowered bevel.
			bar.add(labels[border], new StatusBarLayoutConstraints(0, 50, false, border));
		}
		// An item added without constraints keeps the border it already had.
		bar.add(labels[4]);

		assertNull(labels[0].getBorder());
		assertEquals(Color.BLACK, ((LineBorder) labels[1].getBorder()).getLineColor());
		assertEquals(BevelBorder.RAISED, ((BevelBorder) labels[2].getBorder()).getBevelType());
		assertEquals(BevelBorder.LOWERED, ((BevelBorder) labels[3].getBorder()).getBevelType());
		assertSame(own, labels[4].getBorder());
	}

	@Test
	void highlighterTreeBandsTheSelectedPathAndItsVisibleChildren() {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("raiz");
		DefaultMutableTreeNode a = new DefaultMutableTreeNode("a");
		DefaultMutableTreeNode a1 = new DefaultMutableTreeNode("a1");
		a.add(a1);
		a.add(new DefaultMutableTreeNode("a2"));
		root.add(a);
		root.add(new DefaultMutableTreeNode("b"));
		JHighlighterTree tree = new JHighlighterTree(root);
		// Expanding row 1, "a", shows its children, so the rows are raiz, a, a1, a2 and b.
		tree.expandRow(1);
		tree.setSize(200, 200);

		tree.setSelectionPath(new TreePath(a1.getPath()));
		// Selecting the leaf a1 highlights its own path, not its parent's.
		assertEquals(new TreePath(a1.getPath()), tree.getHighlightPath());
		tree.setSelectionPath(new TreePath(a.getPath()));
		assertEquals(new TreePath(a.getPath()), tree.getHighlightPath());

		// rows: raiz, a, a1, a2, b; the band covers a and its children, drawn across the full width
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		tree.paint(g);
		g.dispose();
		int band = tree.getHighlightColor().getRGB();
		for (int row = 0; row < 5; row++) {
			Rectangle bounds = tree.getRowBounds(row);
			boolean inBand = row >= 1 && row <= 3;
			// The pixel at x = 195, near the right edge and the middle of each row, shows that the
			// band runs the full width. Rows 1 to 3 are a and its two visible children.
			assertEquals(inBand, image.getRGB(195, bounds.y + bounds.height / 2) == band, "fila " + row);
		}

		tree.clearSelection();
		// With nothing selected there is no highlight path.
		assertNull(tree.getHighlightPath());
	}
}
