package com.components.renderer;

import com.commons.util.ImageUtil;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renders combo or list cells holding ImageItem values as one reused label showing the item's text
 * and icon. Icons taller than 32 pixels are shrunk to 32 by 32 first.
 */
public class ImageComboRenderer extends JLabel implements ListCellRenderer {
	private static final long serialVersionUID = -2524314468214943176L;

	public ImageComboRenderer() {

	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {

		setOpaque(true);

		setEnabled(list.isEnabled());
		setFont(list.getFont());

		if (value != null) {

			setText(value.toString());

			// Any non-null value must be an ImageItem, or this cast throws ClassCastException.
			ImageIcon icon = ((ImageItem) value).getIcon();

			setIcon(transformIcon(icon));

		}

		else

		{

			setText("");
			setIcon(null);

		}

		// Colours are reset on every call because this single label instance is reused for every
		// cell.
		if (isSelected) {

			setBackground(list.getSelectionBackground());

			setForeground(list.getSelectionForeground());

		}

		else {

			setBackground(list.getBackground());

			setForeground(list.getForeground());

		}

		return this;
	}

	private ImageIcon transformIcon(ImageIcon icon) {

		if (icon == null) {
			return null;
		}

		// Only the height is tested: a 100 by 20 icon is kept at full width, while a 40 by 40 icon
		// becomes 32 by 32.
		if (icon.getIconHeight() > 32) {
			return ImageUtil.resizeImage(icon, new Dimension(32, 32));
		} else {
			return icon;
		}

	}

}
