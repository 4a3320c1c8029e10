/*
 * Color picker shaped like a combo box: a read-only text field shows the current color, and an
 * arrow button opens a popup that holds a JColorPopupPanel. The panel receives this component, its
 * palette type and a hexadecimal flag, and the field's text comes from
 * JColorPopupPanel.colorAsText using that flag. The arrow button, or Space or Enter in the field,
 * opens the popup right-aligned under the button. lastSelectedColor is what getSelectedColor
 * returns, and the palette and layout setters forward to the panel.
 */
package com.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicArrowButton;

public class JColorComboBox extends JPanel implements ActionListener {

	private static final long serialVersionUID = 6643747487177470285L;

	protected JColorPopupPanel colorPanel;

	protected JTextFieldColorEditor txtColor = new JTextFieldColorEditor(Color.WHITE);

	protected JPopupMenu popup;

	protected javax.swing.JButton btnColor = new BasicArrowButton(BasicArrowButton.SOUTH, UIManager.getColor("ComboBox.buttonBackground"), UIManager.getColor("ComboBox.buttonShadow"), UIManager.getColor("ComboBox.buttonDarkShadow"),
			UIManager.getColor("ComboBox.buttonHighlight"));

	protected boolean isInitialized;

	protected Color lastSelectedColor;

	private ChangeListener changeListener;

	/**
	 * True after each setSelectedColor and false each time the popup opens, so it tells whether a
	 * color has been set since the popup last opened.
	 */
	protected boolean colorSelected;

	public static final int NATURAL_PALETTE = 0;

	public static final int LINEAL_PALETTE = 1;

	public static final int WEB_PALETTE = 2;

	public JColorComboBox() {
		this(UIManager.getColor("Label.background"), NATURAL_PALETTE, false);
	}

	public JColorComboBox(final int pPaletteType) {
		this(UIManager.getColor("Label.background"), pPaletteType, false);
	}

	public JColorComboBox(final boolean pHexadecimal) {
		this(UIManager.getColor("Label.background"), NATURAL_PALETTE, pHexadecimal);
	}

	public JColorComboBox(final int pPaletteType, final boolean pHexadecimal) {
		this(UIManager.getColor("Label.background"), pPaletteType, pHexadecimal);
	}

	public JColorComboBox(final Color pSelectedColor, final int pPaletteType, final boolean pHexadecimal) {
		super();
		super.setName("JColorComboBox");

		txtColor.setEditable(false);
		txtColor.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(final KeyEvent pEvent) {
				// Consuming the key keeps the field from acting on it; the programmatic click then
				// opens the popup just as a mouse click on the arrow would.
				if ((pEvent.getKeyCode() == KeyEvent.VK_SPACE) || (pEvent.getKeyCode() == KeyEvent.VK_ENTER)) {
					pEvent.consume();
					btnColor.doClick();
				}
			}
		});
		txtColor.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(final FocusEvent pEvent) {
				txtColor.selectAll();
			}
		});

		// The panel has to exist before setSelectedColor, which reads its hexadecimal flag to
		// format the field's text.
		if (colorPanel == null) {
			colorPanel = new JColorPopupPanel(this, pPaletteType, pHexadecimal);
		}
		this.setSelectedColor(pSelectedColor);

		super.setLayout(new BorderLayout());
		btnColor.setMargin(new Insets(0, 0, 0, 0));
		btnColor.addActionListener(this);
		super.add(btnColor, BorderLayout.EAST);
		super.add(txtColor, BorderLayout.CENTER);

		popup = new JPopupMenu();
		popup.setLightWeightPopupEnabled(true);
		popup.add(colorPanel);

		lastSelectedColor = pSelectedColor;
		isInitialized = true;
	}

	public void setSelectedColor(final Color pColor) {
		lastSelectedColor = pColor;
		txtColor.setText(JColorPopupPanel.colorAsText(lastSelectedColor, colorPanel.isHexadecimal()));
		colorSelected = true;
	}

	public Color getSelectedColor() {
		return lastSelectedColor;
	}

	@Override
	public void actionPerformed(final ActionEvent pEvent) {
		// x lines the popup's right edge up with the button's right edge; a 20-pixel button and a
		// 150-pixel popup give x = -130. y is the button's height plus its offset inside this
		// panel, which places the popup just under the button.
		int x = btnColor.getWidth() - (int) popup.getPreferredSize().getWidth();
		int y = btnColor.getY() + btnColor.getHeight();
		txtColor.requestFocus();
		popup.show(btnColor, x, y);
		colorSelected = false;
	}

	@Override
	public void updateUI() {
		// The popup is not in this panel's component tree, so a look-and-feel change must update
		// it separately; the null check covers the call JPanel's constructor makes before this
		// class's fields exist.
		super.updateUI();
		if (colorPanel != null) {
			SwingUtilities.updateComponentTreeUI(popup);
		}
	}

	public void cleanup() {
		MenuSelectionManager.defaultManager().removeChangeListener(changeListener);
		changeListener = null;
	}

	public JPopupMenu getPopupMenu() {
		return popup;
	}

	public void setPaletteType(final int pPaletteType) {
		colorPanel.setPaletteType(pPaletteType);
	}

	public void setColorRows(final int pColorRows) {
		colorPanel.setColorRows(pColorRows);
	}

	public int getColorRows() {
		return colorPanel.getColorRows();
	}

	public void setColorCellDimension(final Dimension pDimension) {
		colorPanel.setColorCellDimension(pDimension);
	}

	public Dimension getColorCellDimension() {
		return colorPanel.getColorCellDimension();
	}

	public void setOtherColorButtonVisible(final boolean pVisible) {
		colorPanel.setOtherColorButtonVisible(pVisible);
	}

	public boolean isOtherColorButtonVisible() {
		return colorPanel.isOtherColorButtonVisible();
	}

	public void setColors(final Color[] pColors) {
		colorPanel.setColors(pColors);
	}

	public Color[] getColors() {
		return colorPanel.getColors();
	}
}
