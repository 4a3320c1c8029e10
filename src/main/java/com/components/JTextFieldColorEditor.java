/*
 * Text field that draws a colour swatch at its left edge and keeps it in step with the text.
 * Setting text parses it through JColorPopupPanel.parseColor, honouring the hexadecimal flag, and
 * replaces the icon. Setting an icon clears the text. Each private overload takes a flag so that
 * neither calls back into the other. Each paint rescales the icon to the field height and widens
 * the left margin to match.
 */
package com.components;

import com.commons.util.ImageUtil;
import com.components.icon.ColorIcon;

import java.awt.Color;
import java.awt.Image;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.ImageIcon;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class JTextFieldColorEditor extends JTextField {
	private static final long serialVersionUID = -2593099014577882338L;
	
	private ColorIcon icon;
	/**
	 * Side of the drawn swatch, recomputed on each paint as height minus PAD2; a 28-pixel-high
	 * field gives 20.
	 */
	private int iconSize = 20;
	private static int PAD = 4;
	private static int PAD2 = PAD * 2;
	private boolean hexadecimal = false;

	public JTextFieldColorEditor(ColorIcon pColorIcon) {
		this(pColorIcon, false);
	}

	public JTextFieldColorEditor(Color pColor) {
		this(new ColorIcon(pColor, 20, 20));
	}

	public JTextFieldColorEditor(int pRed, int pGreen, int pBlue) {
		this(new ColorIcon(new Color(pRed, pGreen, pBlue), 20, 20));
	}

	public JTextFieldColorEditor(ColorIcon pColorIcon, boolean pHexadecimal) {
		this.hexadecimal = pHexadecimal;
		setColorIcon(pColorIcon);
	}

	public JTextFieldColorEditor(Color pColor, boolean pHexadecimal) {
		this(new ColorIcon(pColor, 20, 20), pHexadecimal);
	}

	public JTextFieldColorEditor(int pRed, int pGreen, int pBlue, boolean pHexadecimal) {
		this(new ColorIcon(new Color(pRed, pGreen, pBlue), 20, 20), pHexadecimal);
	}

	/**
	 * The string only picks the icon colour, falling back to white if it fails to parse;
	 * setColorIcon then clears the text, so the field starts empty.
	 */
	public JTextFieldColorEditor(String pStringColor, boolean pHexadecimal) {
		hexadecimal = pHexadecimal;
		try {
			setColorIcon(new ColorIcon(JColorPopupPanel.parseColor(pStringColor, hexadecimal), 20, 20));
		} catch (ParseException pException) {
			setColorIcon(new ColorIcon(Color.WHITE, 20, 20));
		}
	}

	private Image getScaledImage(int pSize) {
		// Wrapping the scaled image in an ImageIcon waits for it to load, so drawImage gets
		// complete pixels.
		return new ImageIcon(ImageUtil.iconToImage(icon).getScaledInstance(pSize, pSize, java.awt.Image.SCALE_SMOOTH)).getImage();
	}

	@Override
	public void paint(java.awt.Graphics g) {		
		super.paint(g);
		iconSize = getHeight() - PAD2;
		g.drawImage(getScaledImage(iconSize), PAD, PAD, null);
		// The left margin becomes the field height, e.g. 28, leaving room for the swatch drawn
		// from x=4 to x=24.
		setMargin(null);
	}

	public void setColorIcon(ColorIcon pColorIcon) {
		setColotIcon(pColorIcon, true);
	}

	private void setColotIcon(ColorIcon pColorIcon, boolean pUpdateText) {
		icon = pColorIcon;
		
		if (pUpdateText) {
			setText("", false);
		}
		
		repaint();
	}

	@Override
	public void setText(String pText) {
		setText(pText, true);
	}

	private void setText(String pText, boolean pUpdateColor) {
		super.setText(pText);
		
		if (pUpdateColor) {
			try {
				setColotIcon(new ColorIcon(JColorPopupPanel.parseColor(pText, isHexadecimal()), 20, 20), false);
			} catch (ParseException pException) {
				// Unparseable text shows a swatch in the label background colour rather than
				// keeping the previous colour.
				setColotIcon(new ColorIcon(UIManager.getColor("Label.background"), 20, 20), false);
			}
		}
		repaint();
	}

	public ColorIcon getColorIcon() {
		return icon;
	}

	@Override
	public final void setMargin(Insets pMargin) {
		super.setMargin(new Insets(0, getHeight(), 0, 2));
	}

	public boolean isHexadecimal() {
		return hexadecimal;
	}

	public void setHexadecimal(boolean hexadecimal) {
		this.hexadecimal = hexadecimal;
	}
}
