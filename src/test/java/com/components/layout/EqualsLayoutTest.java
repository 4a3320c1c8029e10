/*
 * Checks that EqualsLayout gives every component the largest preferred width and the largest
 * preferred height among them. It also checks the 4 pixel gap and the 5 pixel margin, and that the
 * row sits centred, left or right.
 */
package com.components.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.junit.jupiter.api.Test;

class EqualsLayoutTest {

	private final JButton small = new JButton("Ok");
	private final JButton wide = new JButton("Aceptar todos los cambios");
	private final JLabel tall = new JLabel("<html>a<br>b<br>c</html>");

	private JPanel row(int pAlignment) {
		JPanel panel = new JPanel(new EqualsLayout(pAlignment, 4, 5));
		panel.add(small);
		panel.add(wide);
		panel.add(tall);
		return panel;
	}

	@Test
	void givesAllTheLargestSizeInACentredRow() {
		JPanel panel = row(SwingConstants.CENTER);
		int width = wide.getPreferredSize().width;
		int height = tall.getPreferredSize().height;
		// Three cells of the widest width plus two gaps of 4. The margin of 5 on each side is
		// added after this.
		int rowWidth = 3 * width + 2 * 4;
		assertEquals(new Dimension(rowWidth + 2 * 5, height + 2 * 5), panel.getPreferredSize());

		panel.setSize(rowWidth + 100, 200);
		panel.doLayout();
		// The panel has 100 spare pixels beyond the bare row, so the centred row starts at 100 / 2
		// = 50 and at the top margin of 5.
		assertEquals(new Rectangle(50, 5, width, height), small.getBounds());
		assertEquals(new Rectangle(50 + width + 4, 5, width, height), wide.getBounds());
		assertEquals(new Rectangle(50 + 2 * (width + 4), 5, width, height), tall.getBounds());
	}

	@Test
	void leftAndRightKeepTheMarginOnTheirSide() {
		JPanel panel = row(SwingConstants.LEFT);
		panel.setSize(1000, 100);
		panel.doLayout();
		assertEquals(5, small.getX());

		panel.setLayout(new EqualsLayout(SwingConstants.RIGHT, 4, 5));
		panel.doLayout();
		// Right alignment puts the last component's right edge at the panel width less the margin
		// of 5.
		assertEquals(1000 - 5, tall.getX() + tall.getWidth());
	}
}
