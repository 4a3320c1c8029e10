/*
 * Shows a chosen font as text in a read-only field with an arrow button that opens a font chooser
 * popup. The arrow click, or Space or Enter in the field, parses the field text into a font, hands
 * it to the popup panel as a preview and shows the popup under the button. The popup refuses to
 * hide until setSelectedFont sets fontSelected or the popup is canceled. A change listener on the
 * shared MenuSelectionManager keeps the popup first in the selected menu path while it is open, so
 * cleanup must be called to detach it.
 */
package com.components;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicArrowButton;

public class JFontComboBox extends JPanel implements ActionListener {
	private static final long serialVersionUID = -4808306741988495312L;
	protected JFontPopupPanel fontPanel;
	protected JTextField txtFont = new JTextField();
	protected JPopupMenu popup;
	protected javax.swing.JButton btnFont = new BasicArrowButton(BasicArrowButton.SOUTH, UIManager.getColor("ComboBox.buttonBackground"), UIManager.getColor("ComboBox.buttonShadow"), UIManager.getColor("ComboBox.buttonDarkShadow"), UIManager.getColor("ComboBox.buttonHighlight"));
	protected boolean isInitialized;
	protected Font lastSelectedFont;
	private ChangeListener changeListener;
	protected boolean fontSelected;
	
	public JFontComboBox() {
		this(UIManager.getFont("Label.font"));
	}
	
	public JFontComboBox(String pFontFamily, int pFontStyle, int pFontSize) {
		this(new Font(pFontFamily, pFontStyle, pFontSize));
	}
	
	public JFontComboBox(Font pFont) {
		setName("JFontComboBox");
		setSelectedFont(pFont);
		txtFont.setEditable(false);
		txtFont.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) {
					e.consume();
					// doClick fires actionPerformed, so the keyboard opens the popup the same way
					// a mouse click does.
					btnFont.doClick();
				}
			}
		});
		txtFont.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				txtFont.selectAll();
			}
		});
		
		if(fontPanel == null) {
			fontPanel = new JFontPopupPanel(this);
		}

		setLayout(new BorderLayout());

		btnFont.setMargin(new Insets(0,0,0,0));
		btnFont.addActionListener(this);

		add(btnFont, BorderLayout.EAST);
	    add(txtFont, BorderLayout.CENTER);

		popup = new JPopupMenu() {
			private static final long serialVersionUID = -6078272560337577761L;

			// only hides once a font was picked or the popup was canceled
			@Override
			public void setVisible(boolean b) {
		        Boolean isCanceled = (Boolean)getClientProperty("JPopupMenu.firePopupMenuCanceled");
		        // Showing always passes, but hiding passes only after a font was picked or when
		        // Swing marks the close as a cancel.
		        if(b || (!b && fontSelected) || (isCanceled != null && !b && isCanceled.booleanValue()))
		            super.setVisible(b);
		      }
		    };
		popup.setLightWeightPopupEnabled(true);
	    popup.add(fontPanel);

		lastSelectedFont = pFont;
		changeListener = new ChangeListener() {
			// The flag skips the change event fired by this listener's own setSelectedPath call,
			// which would otherwise recurse.
			boolean hasListened = false;
			public void stateChanged(ChangeEvent e) {
				if (hasListened) {
					hasListened = false;
					return;
				}
				if (popup.isVisible()) {
					// keep the popup at the head of the selected menu path
					MenuElement [] me = MenuSelectionManager.defaultManager().getSelectedPath();
					// For example, a path [a, b] becomes [popup, a, b].
					MenuElement [] newMe = new MenuElement[me.length+1];
					newMe[0] = popup;
					for (int i=0; i < me.length; i++) {
						newMe[i+1] = me[i];
					}
					hasListened = true;
					MenuSelectionManager.defaultManager().setSelectedPath(newMe);
				}
			}
		};
		MenuSelectionManager.defaultManager().addChangeListener(changeListener);
		isInitialized = true;
	}

	public void setSelectedFont(Font pFont) {
		lastSelectedFont = pFont;
		txtFont.setText(JFontPopupPanel.fontAsText(lastSelectedFont));
		fontSelected = true;
	}
	
	public Font getSelectedFont() {
		return lastSelectedFont;
	}
	
	public void actionPerformed(ActionEvent e) {
		// The x offset right-aligns the popup with the button: a 20-pixel button and a 200-pixel
		// popup give x = -180.
		int x = btnFont.getWidth()-(int)popup.getPreferredSize().getWidth();
		int y = btnFont.getY()+btnFont.getHeight();
		Font font;
		try {
			font = JFontPopupPanel.parseFont(txtFont.getText());
		} catch (ParseException pParseException) {
			// Text that cannot be parsed falls back to the default label font for the preview.
			font = UIManager.getFont("Label.font");
		}
		fontPanel.setPreviewFont(font);
		txtFont.requestFocus();
		popup.show(btnFont, x, y);
		// Cleared after showing, so the popup stays open until setSelectedFont is called again.
		fontSelected = false;
	}
	
	public void updateUI() {
		super.updateUI();
		// JPanel's constructor calls updateUI before this class's fields are set, when fontPanel
		// and popup are still null.
		if (fontPanel!=null) {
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
}
