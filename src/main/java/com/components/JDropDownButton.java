package com.components;

import com.components.support.Accelerator;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A drop down button component that shows a drop down hovering list of
 * menu items.
 * 
 */
public class JDropDownButton extends JPanel implements ChangeListener,
		PopupMenuListener, ActionListener, PropertyChangeListener {
	private static final long serialVersionUID = -1522344448521057120L;

	/** event listener for the main button */
	private MouseListener mainButtonMouseListener;
	/** event listener for the arrow button */
	private MouseListener arrowButtonMouseListener;

	/** holds whether the popup is visible or not */
	private boolean popupVisible;

	/** popup menu that holds the hovering panel */
	private JPopupMenu popup;
	/** button to open popup menu */
	private JButton btnArrow;
	/** main button */
	private JButton btnMain;
	private ActionListener action;

	/**
	 * Creates an empty drop down panel.
	 */
	public JDropDownButton() {
		// call base constructor
		super();

		popupVisible = false;
		// Both buttons override updateUI so that replacing the look and feel, which can drop mouse
		// listeners, leaves exactly one copy of the shared listener attached.
		btnArrow = new JButton() {
			private static final long serialVersionUID = -8880726986627244626L;

			/**
			 * Overriden so that the mouse listener stays attached after the
			 * button's UI is replaced.
			 */
			@Override
			public void updateUI() {
				// The lazy getter returns the same instance every time, so the remove matches the
				// earlier add and the listener is never attached twice.
				removeMouseListener(getArrowButtonMouseListener());
				super.updateUI();
				addMouseListener(getArrowButtonMouseListener());
			}
		};
		btnMain = new JButton() {
			private static final long serialVersionUID = 6324194604432387154L;
			/**
			 * Overriden so that the mouse listener stays attached after the
			 * button's UI is replaced.
			 */
			@Override
			public void updateUI() {
				removeMouseListener(getMainButtonMouseListener());
				super.updateUI();
				addMouseListener(getMainButtonMouseListener());
			}
		};
		popup = new JPopupMenu();
		// Picking a menu item makes it the face of the main button, then clicks the main button so
		// its listeners fire with the new action command.
		action = new ActionListener() {

			public void actionPerformed(ActionEvent pActionEvent) {
				setItem((JMenuItem) pActionEvent.getSource());
				btnMain.doClick();
				repaint();
			}
		};

		this.setLayout(new BorderLayout());
		btnArrow.setIcon(new ImageIcon(getClass().getResource("/imagenes/arrow_down.png")));

		// The main button's model events drive the arrow's look, and the arrow's drive the main's,
		// so the two render as one control.
		btnMain.getModel().addChangeListener(this);
		btnMain.addPropertyChangeListener("enabled", this);
		btnArrow.getModel().addChangeListener(this);
		btnArrow.addActionListener(this);

		btnArrow.setMargin(new Insets(3, 0, 3, 0));

		// assemble
		add(btnMain, BorderLayout.CENTER);
		add(btnArrow, BorderLayout.EAST);
	}

	/**
	 * Mirrors the enabled state of the main button on the arrow button
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		btnArrow.setEnabled(btnMain.isEnabled());
	}

	/**
	 * Handles the rollover and armed states
	 */
	public void stateChanged(ChangeEvent e) {
		// Setting rollover here fires this method again; the second pass finds rollover set and
		// takes the mirroring branch, so it stops.
		if (e.getSource() == btnMain.getModel()) {
			// While the popup is open, the main button keeps its rollover even after the mouse
			// leaves for the menu.
			if (popupVisible && !btnMain.getModel().isRollover())
				btnMain.getModel().setRollover(true);
			else {
				btnArrow.getModel().setRollover(btnMain.getModel().isRollover());

				// The arrow looks pushed only while the main button is both armed and pressed,
				// i.e. during a real click.
				btnArrow.setSelected(btnMain.getModel().isArmed() && btnMain.getModel().isPressed());
			}
		} else {
			// While the popup is open, the arrow stays selected even if its rollover is lost.
			if (popupVisible && !btnArrow.getModel().isRollover())
				btnArrow.getModel().setSelected(true);
			else {
				btnMain.getModel().setRollover(btnArrow.getModel().isRollover());
			}
		}
	}

	/**
	 * Displays the popup
	 */
	public void actionPerformed(ActionEvent e) {
		// listener for popup close
		popup.addPopupMenuListener(this);
		// show menu
		popup.show(btnMain, 0, btnMain.getHeight());
	}

	/**
	 * Keeps the arrow down while the popup menu is visible
	 */
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		popupVisible = true;
		// adjust button state to the popup's state
		btnMain.getModel().setRollover(true);
		// keep the arrow button down
		btnArrow.getModel().setSelected(true);
	}

	/**
	 * Releases the rollover state on both buttons once the popup closes
	 */
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		popupVisible = false;
		// adjust button state to the popup's state
		btnMain.getModel().setRollover(false);

		btnArrow.getModel().setSelected(false);

		// remove listener
		((JPopupMenu) e.getSource()).removePopupMenuListener(this);
	}

	/**
	 * Notified just in case the popup is canceled. Just sets the visible flag
	 * to false
	 */
	public void popupMenuCanceled(PopupMenuEvent e) {
		// Only resets the flag; button states are reset in popupMenuWillBecomeInvisible.
		popupVisible = false;
	}

	/**
	 * Adds a menu item to the drop down panel
	 * 
	 * @param pItem
	 *            Menu item to add
	 */
	public void add(JMenuItem pItem) {
		// add the item to the hovering panel
		popup.add(pItem);
		// Listeners passed to addActionListener earlier are not attached to items added after that
		// call.
		pItem.addActionListener(action);

		// if this is the first one, show this in the button
		if (popup.getSubElements().length == 1) {
			setItem((JMenuItem) popup.getSubElements()[0]);
			repaint();
		}

	}

	/**
	 * Adds a separator to the hovering panel
	 */
	public void addSeparator() {
		popup.addSeparator();
	}

	/**
	 * Sets the selected component
	 * @param pItem Selected component
	 */
	private void setItem(JMenuItem pItem) {
		setItem(pItem, true);
	}

	private void setItem(JMenuItem pItem, boolean pFocus) {
		// set its label and icon to the same of the selected
		btnMain.setText(pItem.getText());
		btnMain.setIcon(pItem.getIcon());
		btnMain.setActionCommand(pItem.getActionCommand());
		btnMain.setToolTipText(pItem.getToolTipText());
		// Programmatic selection passes false so it does not steal focus.
		if (pFocus) {
			btnMain.requestFocus();
		}
	}

	/**
	 * Adds an action listener that is notified when this button is pressed
	 * @param pActionListener Action Listener
	 */
	public void addActionListener(ActionListener pActionListener) {
		// add the listener to the main button; a chosen menu item reaches it through the main
		// button's click, so it is not added to the items as well
		btnMain.addActionListener(pActionListener);
	}

	/**
	 * Removes an action listener so it's no longer notified when this button is pressed.
	 * @param pActionListener Action listener to remove
	 */
	public void removeActionListener(ActionListener pActionListener) {
		// remove the listener from the main button
		btnMain.removeActionListener(pActionListener);
		for (int i = 0; i < popup.getSubElements().length; i++) {
			JMenuItem item = (JMenuItem) popup.getSubElements()[i];
			item.removeActionListener(pActionListener);
		}
	}

	/**
	 * Transfers the focus to the next component in sequence
	 */
	public void focusInNextComponent() {
		transferFocus();
	}

	/**
	 * @return main button text
	 */
	public String getText() {
		return btnMain.getText();
	}

	/**
	 * @param pAccelerator Acclerator to set
	 */
	public void setAccelerator(Accelerator pAccelerator) {
		btnMain.setAccelerator(pAccelerator);
	}

	/**
	 * @return Current accelerator
	 */
	public Accelerator getAccelerator() {
		return btnMain.getAccelerator();
	}

	/**
	 * @param pShowAccelerator Shows the current accelerator for the button.
	 */
	public void setShowAccelerator(boolean pShowAccelerator) {
		btnMain.setShowAccelerator(pShowAccelerator);
	}

	/**
	 * @return TRUE if the accelerator is shown, FALSE otherwise
	 */
	public boolean isShowAccelerator() {
		return btnMain.isShowAccelerator();
	}

	/**
	 * Sets the focus to the main button
	 */
	public void requestFocus() {
		btnMain.requestFocus();
		btnMain.repaint();
	}
	
	public JButton getMain() {
		return btnMain;
	}

	public void setSelectedOption(int pIndex) {
		if (pIndex>popup.getSubElements().length) {
			throw new ArrayIndexOutOfBoundsException(pIndex);
		}
		
		// Does not fire the main button's action; it only changes the text, icon, command and
		// tooltip.
		setItem((JMenuItem) popup.getSubElements()[pIndex], false);
	}

	/**
	 * @return the mainButtonMouseListener
	 */
	private MouseListener getMainButtonMouseListener() {
		if (mainButtonMouseListener == null) {
			mainButtonMouseListener = new MouseAdapter() {

				/**
				 * Sets the rollover state of the arrow button
				 */
				public void mouseEntered(MouseEvent pMouseEvent) {
					btnArrow.getModel().setRollover(true);
				}

				/**
				 * Clear the rollover state of the arrow button
				 */
				public void mouseExited(MouseEvent pMouseEvent) {
					// Keeps both buttons highlighted while the pointer is over the open menu.
					if (popup.isVisible()) {
						btnMain.getModel().setRollover(true);
						btnArrow.getModel().setRollover(true);
					} else {
						btnArrow.getModel().setArmed(false);
						btnArrow.getModel().setRollover(false);
					}
				}

				/**
				 * Sets the pressing state of the arrow button too
				 */
				public void mousePressed(MouseEvent pMouseEvent) {
					btnArrow.getModel().setArmed(true);
					btnArrow.getModel().setPressed(true);
				}

				/**
				 * Removes the pressing state of the arrow button too
				 */
				public void mouseReleased(MouseEvent pMouseEvent) {
					// Leaves the arrow pressed while the popup is open.
					if (popup.isVisible()) {
						return;
					}
					btnArrow.getModel().setArmed(false);
					btnArrow.getModel().setPressed(false);
				}
			};
		}
		return mainButtonMouseListener;
	}

	/**
	 * @return the arrowButtonMouseListener
	 */
	private MouseListener getArrowButtonMouseListener() {
		if (arrowButtonMouseListener == null) {
			arrowButtonMouseListener = new MouseAdapter() {

				/**
				 * Sets the rollover state of the drop down button
				 */
				public void mouseEntered(MouseEvent pMouseEvent) {
					btnMain.getModel().setRollover(true);
				}

				/**
				 * Clear the rollover state of the drop down button
				 */
				public void mouseExited(MouseEvent pMouseEvent) {
					if (popup.isVisible()) {
						btnMain.getModel().setRollover(true);
						btnArrow.getModel().setRollover(true);
					} else {

						btnMain.getModel().setRollover(false);
					}
				}

				/**
				 * Set the rollover state of the drop down too
				 */
				public void mousePressed(MouseEvent pMouseEvent) {
					btnMain.getModel().setRollover(true);
				}

				/**
				 * Nothing to do on release
				 */
				public void mouseReleased(MouseEvent pMouseEvent) {
				}
			};
		}
		return arrowButtonMouseListener;
	}

}
