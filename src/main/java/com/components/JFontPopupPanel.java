/*
 * A popup panel for choosing a font, tied to the JFontComboBox passed to its constructor. The
 * family combo, style combo and size spinner each rebuild the font shown in the preview label from
 * its current font, so the preview is the only place the font being edited is stored. Approve
 * copies that preview font into the combo box and hides its popup. Cancel sets the combo box's
 * fontSelected flag and hides the popup without copying the font. The static fontAsText and
 * parseFont methods convert between a Font and text such as "Serif, Negrita, 12".
 */
package com.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.ListCellRenderer;
import javax.swing.SpinnerNumberModel;
import javax.swing.Spring;
import javax.swing.SpringLayout;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class JFontPopupPanel extends JPanel {

	private static final long serialVersionUID = 5791849222396433321L;

	protected PreviewPanel previewPanel;

	private JComboBox familyCombo;

	private JComboBox styleCombo;

	private JSpinner sizeSpinner;

	/**
	 * fontAsText writes this delimiter and parseFont splits on it, so the two formats stay in
	 * step; split reads it as a regular expression, where a plain comma just matches itself.
	 */
	private static String delimiter = ",";

	/**
	 * Each name's index equals the Font style value it names: PLAIN 0, BOLD 1, ITALIC 2,
	 * BOLD+ITALIC 3. fontStyleAsText and parseFontStyle both depend on this order.
	 */
	private static String[] fontStyles = { "Normal", "Negrita", "Cursiva", "Negrita y Cursiva" };

	private JFontComboBox fontComboBox;

	public JFontPopupPanel(JFontComboBox pFontComboBox) {
		super();
		this.fontComboBox = pFontComboBox;
		setLayout(new GridBagLayout());
		previewPanel = new PreviewPanel();
		// The preview spans all three columns and is the only row with vertical weight, so it
		// takes any extra height.
		add(previewPanel,
				new GridBagConstraints(0, 0, 3, 1, 0D, 1D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 4, 0), 0, 0));
		// Registers the label texts in the look-and-feel defaults so the next lines can read them
		// back; each new panel writes them again.
		UIManager.getLookAndFeelDefaults().putDefaults(new Object[] { "JYComboBox.fontPopup.family", "Fuente",
				"JYComboBox.fontPopup.style", "Estilo", "JYComboBox.fontPopup.size", "Tamaño" });
		JLabel label = new JLabel(UIManager.getString("JYComboBox.fontPopup.family"));
		add(label, new GridBagConstraints(0, 1, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
				4, 5), 0, 0));
		label = new JLabel(UIManager.getString("JYComboBox.fontPopup.style"));
		add(label, new GridBagConstraints(1, 1, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5,
				4, 5), 0, 0));
		label = new JLabel(UIManager.getString("JYComboBox.fontPopup.size"));
		add(label, new GridBagConstraints(2, 1, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5,
				4, 0), 0, 0));
		familyCombo = createFamilyCombo();
		// The family combo has weight 1 against 0.05 for style and size, so it gets most of any
		// extra width.
		add(familyCombo, new GridBagConstraints(0, 2, 1, 1, 1D, 0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 5), 0, 0));
		styleCombo = createStyleCombo();
		add(styleCombo, new GridBagConstraints(1, 2, 1, 1, 0.05D, 0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 5), 0, 0));
		sizeSpinner = createSizeSpinner();
		add(sizeSpinner, new GridBagConstraints(2, 2, 1, 1, 0.05D, 0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		add(new JSeparator(), new GridBagConstraints(0, 3, 3, 1, 0D, 0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 0, 0), 0, 0));
		add(createButtonPanel(), new GridBagConstraints(0, 4, 3, 1, 0D, 0D, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
		setBorder(new EmptyBorder(10, 10, 5, 10));
	}

	/**
	 * Shows the font in the preview and selects its family, style and size in the controls, whose
	 * listeners rebuild the same font from the preview.
	 */
	public void setPreviewFont(Font pFont) {
		// The preview is set first because the three calls below fire listeners that derive their
		// font from the preview.
		previewPanel.setPreviewFont(pFont);
		familyCombo.setSelectedItem(pFont.getFamily());
		styleCombo.setSelectedItem(pFont.getStyle());
		sizeSpinner.setValue(pFont.getSize());
	}

	private JComboBox createFamilyCombo() {
		final JWideComboBox wideComboBox = new JWideComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getAvailableFontFamilyNames());
		wideComboBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent pItemEvent) {
				// A selection change fires DESELECTED for the old item and SELECTED for the new
				// one; acting only on SELECTED applies each change once.
				if (pItemEvent.getStateChange() == ItemEvent.SELECTED) {
					String family = (String) pItemEvent.getItem();
					Font font = previewPanel.getPreviewFont();
					// Keeps the preview's style and size and swaps only the family.
					previewPanel.setPreviewFont(new Font(family, font.getStyle(), font.getSize()));
				}
			}
		});
		return wideComboBox;
	}

	private JComboBox createStyleCombo() {
		JComboBox comboBox = new JComboBox();
		comboBox.addItem(Font.PLAIN);
		comboBox.addItem(Font.BOLD);
		comboBox.addItem(Font.ITALIC);
		comboBox.addItem(Font.BOLD + Font.ITALIC);
		// Wraps the look-and-feel renderer so colours and selection painting stay the same and
		// only the text changes, for example the item 1 shows as "Negrita".
		final ListCellRenderer defaultRenderer = comboBox.getRenderer();
		comboBox.setRenderer(new ListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList pList, Object pValue, int pIndex, boolean pIsSelected,
					boolean pHasFocus) {
				JLabel label = (JLabel) defaultRenderer.getListCellRendererComponent(pList, pValue, pIndex, pIsSelected,
						pHasFocus);
				int style = (Integer) pValue;
				label.setText(fontStyleAsText(style));
				return label;
			}
		});
		comboBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent itemEvent) {
				if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
					int style = (Integer) itemEvent.getItem();
					// deriveFont(int) changes only the style and keeps the family and size.
					previewPanel.setPreviewFont(previewPanel.getPreviewFont().deriveFont(style));
				}
			}
		});
		return comboBox;
	}

	private JSpinner createSizeSpinner() {
		JSpinner spiSize = new JSpinner();
		// Starts at 10 and steps by 1 from 4 to 256, the same range parseFont accepts.
		spiSize.setModel(new SpinnerNumberModel(10, 4, 256, 1));
		spiSize.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent pChangeEvent) {
				JSpinner spinner = (JSpinner) pChangeEvent.getSource();
				Integer size = (Integer) spinner.getValue();
				// floatValue selects deriveFont(float), which sets the size; an int would select
				// deriveFont(int) and be taken as a style.
				previewPanel.setPreviewFont(previewPanel.getPreviewFont().deriveFont(size.floatValue()));
			}
		});
		return spiSize;
	}

	private JPanel createButtonPanel() {
		JButton btnApprove = new JButton(createApproveAction());
		JButton btnCancel = new JButton(createCancelAction());
		btnApprove.setText("Aceptar");
		btnCancel.setText("Cancelar");
		int gap = 10;
		// Resize the buttons so they are the same width
		SpringLayout layout = new SpringLayout() {
			@Override
			public Dimension preferredLayoutSize(Container pContainer) {
				return pContainer.getComponent(0).getPreferredSize();
			}
		};
		JPanel pnlOptions = new JPanel(layout);
		pnlOptions.setOpaque(false);
		pnlOptions.add(btnApprove);
		pnlOptions.add(btnCancel);
		// Cancel is pinned to the panel's right edge, and approve ends 10 pixels left of cancel,
		// so both buttons sit on the right.
		layout.putConstraint(SpringLayout.EAST, btnCancel, 0, SpringLayout.EAST, pnlOptions);
		layout.putConstraint(SpringLayout.EAST, btnApprove, -gap, SpringLayout.WEST, btnCancel);
		// Builds a spring as wide as the widest button and gives it to both buttons, so they get
		// the same width.
		Spring spring = Spring.constant(0);
		for (Component component : pnlOptions.getComponents()) {
			spring = Spring.max(spring, layout.getConstraints(component).getWidth());
		}
		for (Component component : pnlOptions.getComponents()) {
			SpringLayout.Constraints constraints = layout.getConstraints(component);
			constraints.setWidth(spring);
		}
		return pnlOptions;
	}

	protected Action createApproveAction() {
		AbstractAction approveAction = new AbstractAction() {

			private static final long serialVersionUID = -2955895642279567544L;

			@Override
			public void actionPerformed(ActionEvent pActionEvent) {
				// Applies the previewed font, closes the popup and returns focus to the combo
				// box's text field.
				fontComboBox.setSelectedFont(previewPanel.getPreviewFont());
				fontComboBox.getPopupMenu().setVisible(false);
				fontComboBox.txtFont.requestFocus();
			}

		};
		return approveAction;
	}

	protected Action createCancelAction() {
		AbstractAction cancelAction = new AbstractAction() {

			private static final long serialVersionUID = -3158459855300698866L;

			@Override
			public void actionPerformed(ActionEvent pActionEvent) {
				// Unlike approve, this does not copy the preview font into the combo box.
				fontComboBox.fontSelected = true;
				fontComboBox.getPopupMenu().setVisible(false);
				fontComboBox.txtFont.requestFocus();
			}
		};
		return cancelAction;
	}

	private static String fontStyleAsText(int pFontStyle) {
		String styleText = null;
		// Any style outside 0 to 3 returns null, and fontAsText would then print "null" as the
		// style.
		if (pFontStyle >= 0 && pFontStyle <= 3) styleText = fontStyles[pFontStyle];
		return styleText;
	}

	private static int parseFontStyle(String pFontStyle) {
		// Matching ignores case. Text that matches no name gives PLAIN rather than an error, so
		// "Bold" parses as 0.
		int result = Font.PLAIN;
		for (int index = 0; index < fontStyles.length; index++) {
			if (fontStyles[index].equalsIgnoreCase(pFontStyle)) {
				result = index;
				break;
			}
		}
		return result;
	}

	public static String fontAsText(Font pFont) {
		// For example, a bold 12-point Serif font gives "Serif, Negrita, 12".
		return pFont.getFamily() + delimiter + " " + fontStyleAsText(pFont.getStyle()) + delimiter + " " + pFont.getSize();
	}

	public static Font parseFont(String pFontString) throws ParseException {
		int fieldCount = 3;
		// "Serif, Negrita, 12" splits into "Serif", " Negrita" and " 12", which are trimmed below.
		// A family name that contains a comma gives more than three parts and is rejected.
		String[] parts = pFontString.split(delimiter);
		Object[] values = new Object[fieldCount];
		if (parts.length != fieldCount) throw new ParseException("Required number: " + fieldCount, -1);
		for (int index = 0; index < values.length; index++) {
			if (index == 0) {
				values[index] = parts[index].trim();
			} else if (index == 1) {
				values[index] = parseFontStyle(parts[index].trim());
			} else if (index == 2) {
				try {
					int size = Integer.parseInt(parts[index].trim());
					// An out-of-range size goes through the same catch as non-numeric text, so
					// both reach the caller as a ParseException.
					if (size < 4 || size > 256) throw new NumberFormatException("Size has to be between 4 and 256");
					values[index] = size;
				} catch (NumberFormatException erNumberFormatException) {
					throw new ParseException(erNumberFormatException.getMessage(), -1);
				}
			}
		}
		Font font = null;
		// Any runtime failure while building the Font is also reported as a ParseException, with
		// error offset -1.
		try {
			font = new Font((String) values[0], (Integer) values[1], (Integer) values[2]);
		} catch (RuntimeException erRuntimeException) {
			throw new ParseException(erRuntimeException.getMessage(), -1);
		}
		return font;
	}

	/**
	 * A titled box holding one centred sample label whose font is the font being edited.
	 */
	protected static class PreviewPanel extends JPanel {

		private static final long serialVersionUID = -566594478696176646L;

		JLabel previewText;

		public PreviewPanel() {
			super();
			setLayout(new BorderLayout());
			setBorder(new TitledBorder("Preview"));
			previewText = new JLabel("ABCDEFG abcdefg 0123456789");
			previewText.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			setPreferredSize(new Dimension(200, 80));
			// A zero minimum lets the GridBagLayout shrink the preview before the controls when
			// space is short.
			setMinimumSize(new Dimension(0, 0));
			add(previewText);
		}

		/**
		 * Sets the font to be used in the JLabel to preview the selections.
		 * 
		 * @param pFont
		 *            The Font to be used in the preview.
		 */
		public void setPreviewFont(Font pFont) {
			previewText.setFont(pFont);
		}

		/**
		 * @return The Font currently being previewed.
		 */
		public Font getPreviewFont() {
			return previewText.getFont();
		}
	}
}
