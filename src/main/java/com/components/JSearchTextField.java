/*
 * Text field that widens its left inset by the icon width plus two gaps and, after normal
 * painting, draws the find.png icon in that space.
 */
package com.components;

import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTextField;

import com.commons.util.ImageUtil;

/**
 * Text field for search input that shows the find.png icon inside it, left of the text.
 */
public class JSearchTextField extends JTextField {

	private static final long serialVersionUID = 1421641752384098151L;
	private static final int GAP = 2;
	private final Icon icon = ImageUtil.getIconFromPathImage("find.png");

	public JSearchTextField() {
		super();
		// The empty border inside the field's own border keeps the text clear of the icon.
		setBorder(BorderFactory.createCompoundBorder(getBorder(),
				BorderFactory.createEmptyBorder(0, icon.getIconWidth() + 2 * GAP, 0, 0)));
	}

	@Override
	protected void paintComponent(Graphics pGraphics) {
		super.paintComponent(pGraphics);
		// getInsets().left includes the added space, so x lands GAP pixels inside the field's own
		// border: with a 3-pixel border and a 16-pixel icon, left is 23 and x is 5.
		int x = getInsets().left - icon.getIconWidth() - GAP;
		int y = (getHeight() - icon.getIconHeight()) / 2;
		icon.paintIcon(this, pGraphics, x, y);
	}
}
