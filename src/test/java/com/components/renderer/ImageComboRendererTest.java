/*
 * Checks that two ImageItems with the same text and icon count as one in a HashSet even when their
 * tags differ. It also checks that ImageComboRenderer shows an item's icon, and shows an empty
 * label with no icon for a null value.
 */
package com.components.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

class ImageComboRendererTest {

	@Test
	void itemsEqualByTextAndIconHashAlikeAndAnEmptyCellShowsNoIcon() {
		ImageIcon icon = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB));
		ImageItem item = new ImageItem("Ascendente");
		item.setIcon(icon);
		item.setTag("A");
		ImageItem same = new ImageItem("Ascendente");
		same.setIcon(icon);
		same.setTag("B");
		Set<ImageItem> items = new HashSet<ImageItem>();
		items.add(item);
		items.add(same);
		// Equal items must also hash alike, or the set would hold both.
		assertEquals(1, items.size());

		ImageComboRenderer renderer = new ImageComboRenderer();
		JList<ImageItem> list = new JList<ImageItem>();
		JLabel label = (JLabel) renderer.getListCellRendererComponent(list, item, 0, false, false);
		assertSame(icon, label.getIcon());
		// Index -1 with a null value is what a combo box passes for its closed display area when
		// nothing is selected.
		label = (JLabel) renderer.getListCellRendererComponent(list, null, -1, false, false);
		assertEquals("", label.getText());
		assertNull(label.getIcon());
	}
}
