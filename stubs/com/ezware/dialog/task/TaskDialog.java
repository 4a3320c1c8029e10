/*
 * Stand-in for the outside dialog library, which no package registry serves. Written from its
 * callers (JMsgBox.showCriticalMessage), with only the members they use.
 */
package com.ezware.dialog.task;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

/**
 * Modal dialog with an icon, a bold instruction, a text, a details part that the user expands on
 * request, an "Aceptar" button and a footer with its own icon and text.
 */
public class TaskDialog {

	/**
	 * Icons of the look and feel that the footer can show.
	 */
	public enum StandardIcon {
		/**
		 * Only WARNING exists in this stub, while the library's StandardIcon also defines other
		 * kinds such as INFO, QUESTION and ERROR.
		 */
		WARNING("OptionPane.warningIcon");

		private final String key;

		StandardIcon(String pKey) {
			this.key = pKey;
		}

		/**
		 * The look and feel's icon for this kind.
		 */
		public Icon getIcon() {
			return UIManager.getIcon(key);
		}
	}

	/**
	 * The details part: a component hidden until the user asks to see it.
	 */
	public static class Details {
		private JComponent expandableComponent;

		public void setExpandableComponent(JComponent pComponent) {
			this.expandableComponent = pComponent;
		}
	}

	/**
	 * The footer line under the buttons.
	 */
	public static class Footer {
		private Icon icon;
		private String text;

		public void setIcon(StandardIcon pIcon) {
			this.icon = pIcon.getIcon();
		}

		public void setText(String pText) {
			this.text = pText;
		}
	}

	private final Window owner;
	private final String title;
	private String instruction;
	private Icon icon;
	private String text;
	private final Details details = new Details();
	private final Footer footer = new Footer();

	/**
	 * @param pOwner window the dialog belongs to, or null
	 * @param pTitle title of the dialog
	 */
	public TaskDialog(Window pOwner, String pTitle) {
		this.owner = pOwner;
		this.title = pTitle;
	}

	public void setInstruction(String pInstruction) {
		this.instruction = pInstruction;
	}

	public void setIcon(Icon pIcon) {
		this.icon = pIcon;
	}

	public void setText(String pText) {
		this.text = pText;
	}

	public Details getDetails() {
		return details;
	}

	public Footer getFooter() {
		return footer;
	}

	/**
	 * Builds the dialog and shows it, returning once the user closes it.
	 */
	public void show() {
		final JDialog dialog = new JDialog(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		JPanel messagePanel = new JPanel();
		messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.Y_AXIS));
		JLabel instructionLabel = new JLabel(instruction);
		instructionLabel.setFont(instructionLabel.getFont().deriveFont(Font.BOLD, instructionLabel.getFont().getSize2D() + 2));
		messagePanel.add(instructionLabel);
		messagePanel.add(Box.createVerticalStrut(8));
		messagePanel.add(new JLabel(text));

		JPanel content = new JPanel(new BorderLayout(10, 10));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(new JLabel(icon), BorderLayout.WEST);
		content.add(messagePanel, BorderLayout.CENTER);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		if (details.expandableComponent != null) {
			// Held at the top, so a short component is not centred in the scrolled area.
			JPanel detailsHolder = new JPanel(new BorderLayout());
			detailsHolder.add(details.expandableComponent, BorderLayout.NORTH);
			final JScrollPane detailsPane = new JScrollPane(detailsHolder);
			detailsPane.setPreferredSize(new Dimension(550, 250));
			detailsPane.setVisible(false);
			content.add(detailsPane, BorderLayout.SOUTH);
			final JToggleButton detailsButton = new JToggleButton("Ver detalles");
			detailsButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent pEvent) {
					detailsPane.setVisible(detailsButton.isSelected());
					detailsButton.setText(detailsButton.isSelected() ? "Ocultar detalles" : "Ver detalles");
					dialog.pack();
				}
			});
			buttons.add(detailsButton);
		}
		JButton acceptButton = new JButton("Aceptar");
		acceptButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent pEvent) {
				dialog.dispose();
			}
		});
		buttons.add(acceptButton);
		dialog.getRootPane().setDefaultButton(acceptButton);

		JPanel bottom = new JPanel(new BorderLayout());
		bottom.add(buttons, BorderLayout.NORTH);
		if (footer.icon != null || footer.text != null) {
			JLabel footerLabel = new JLabel(footer.text, footer.icon, JLabel.LEADING);
			footerLabel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
			bottom.add(new JSeparator(), BorderLayout.CENTER);
			bottom.add(footerLabel, BorderLayout.SOUTH);
		}

		dialog.getContentPane().add(content, BorderLayout.CENTER);
		dialog.getContentPane().add(bottom, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}

}
