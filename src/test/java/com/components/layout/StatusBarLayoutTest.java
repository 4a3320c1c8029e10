/*
 * Lays out a JStatusBar holding two resizeable 50 px slots around a fixed 100 px slot with a line
 * border. It checks the preferred size, how spare width is split among the resizeables, that a
 * narrow bar shrinks the resizeables before the fixed slot, and that a slot widens when its text
 * needs more.
 */
package com.components.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.components.JStatusBar;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class StatusBarLayoutTest {

	private final JLabel fixed = new JLabel("Usuario");
	private final JLabel first = new JLabel("Listo");
	private final JLabel second = new JLabel("Otro");
	private final JStatusBar bar = new JStatusBar();

	StatusBarLayoutTest() {
		// The second argument is the slot's width, and true marks the slot as resizeable.
		bar.add(first, new StatusBarLayoutConstraints(0, 50, true));
		bar.add(fixed, new StatusBarLayoutConstraints(0, 100, false, StatusBarLayoutConstraints.LINE_BORDER));
		bar.add(second, new StatusBarLayoutConstraints(0, 50, true));
	}

	@Test
	void givesPreferredWidthsAndSharesTheRestAmongResizeables() {
		// Insets 3,5,3,5 and the height of 25 given by the bar.
		assertEquals(new Dimension(210, 25), bar.getPreferredSize());

		// 401 inside the insets: 201 left over, split 100 and 101.
		bar.setSize(411, 25);
		bar.doLayout();
		// The height 19 is the bar's 25 less the top and bottom insets of 3.
		assertEquals(new Rectangle(5, 3, 150, 19), first.getBounds());
		assertEquals(new Rectangle(155, 3, 100, 19), fixed.getBounds());
		assertEquals(new Rectangle(255, 3, 151, 19), second.getBounds());
	}

	@Test
	void shrinksTheResizeablesFirstWhenTheBarIsTooNarrow() {
		// 150 inside the insets: the resizeables give up the 50 missing, 25 each.
		bar.setSize(160, 25);
		bar.doLayout();
		assertEquals(new Rectangle(5, 3, 25, 19), first.getBounds());
		assertEquals(new Rectangle(30, 3, 100, 19), fixed.getBounds());
		assertEquals(new Rectangle(130, 3, 25, 19), second.getBounds());
		// They go down to nothing; only then is the fixed one cut by the bar.
		bar.setSize(60, 25);
		bar.doLayout();
		assertEquals(new Rectangle(5, 3, 0, 19), first.getBounds());
		// At 60 wide the fixed slot keeps its 100 and runs past the bar's edge, so the last slot
		// starts at 5 + 0 + 100 = 105.
		assertEquals(new Rectangle(5, 3, 100, 19), fixed.getBounds());
		assertEquals(new Rectangle(105, 3, 0, 19), second.getBounds());
	}

	@Test
	void widensASlotWhenLaterTextNeedsMore() {
		fixed.setText("Usuario: un nombre de usuario muy largo");
		bar.setSize(1000, 25);
		bar.doLayout();
		// A slot whose text has grown past its constraint width is laid out at the label's
		// preferred width.
		assertEquals(fixed.getPreferredSize().width, fixed.getWidth());
	}
}
