package com.components;

import com.commons.util.UIUtil;
import com.components.icon.StretchIcon;
import com.components.support.AboutInformation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;

public class JAbout extends JDialog {
	private static final long serialVersionUID = -8746797853700186617L;
	private JPanel pnlLogo;
	private JPanel pnlCopyright;
	private JPanel pnlContent;
	private JLabel lblApplicationName;
	private JLabel lblApplicationVersion;
	private JLabel lblVersion;
	private JLabel lblDescripcion;
	private JScrollPane jspDescripcion;
	private JTextArea txtDescripcion;
	private JLabel lblCompania;
	private JLabel lblWeb;
	private JLabel lblCompany;
	private JLabel lblWebSite;
	private JLabel lblCopyrightNotes;
	private JLabel lblIcon;

	public JAbout(JFrame pParent, AboutInformation pAboutInformation) {
		super(pParent, "About", true);

		initComponents();

		// Must follow initComponents, since every label and the text area written here are still
		// null until that method creates them.
		setAboutInformation(pAboutInformation);

		// Packing after the texts are set makes the dialog's size fit the real name, version and
		// notice rather than the placeholder texts.
		pack();

		UIUtil.centerToScreen(this);

	}

	/**
	 * Copies each field of the information into its label or the description area; a null
	 * argument, or a null app icon, throws NullPointerException here because both are dereferenced
	 * without a check.
	 */
	private void setAboutInformation(AboutInformation pAboutInformation) {
		lblApplicationName.setText(pAboutInformation.getAppName());
		lblApplicationVersion.setText(pAboutInformation.getAppVersion());
		txtDescripcion.setText(pAboutInformation.getDescription());
		// Moves the caret back to the start so the scroll pane shows the first line of a long
		// description rather than the end where setText leaves it.
		txtDescripcion.setCaretPosition(0);
		lblCompany.setText(pAboutInformation.getCompany());
		lblWebSite.setText(pAboutInformation.getWeb());
		lblCopyrightNotes.setText(pAboutInformation.getCopyrightNotice());

		Icon icon = new StretchIcon(pAboutInformation.getAppIcon().getImage(), false);

		lblIcon.setIcon(icon);
	}

	/**
	 * None of this depends on AboutInformation, so the placeholder texts set here are only seen
	 * until setAboutInformation replaces them.
	 */
	private void initComponents() {
		setAlwaysOnTop(true);
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		pnlLogo = new JPanel();
		// Only the 100-pixel width has effect; BorderLayout stretches a WEST component to the full
		// height between north and south, so the height of 10 is ignored.
		pnlLogo.setPreferredSize(new Dimension(100, 10));
		getContentPane().add(pnlLogo, BorderLayout.WEST);

		lblIcon = new JLabel("");
		lblIcon.setPreferredSize(new Dimension(75, 75));
		lblIcon.setToolTipText("Logo");
		pnlLogo.add(lblIcon);

		pnlCopyright = new JPanel();
		getContentPane().add(pnlCopyright, BorderLayout.SOUTH);
		pnlCopyright.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));

		lblCopyrightNotes = new JLabel("CopyrightNotes");
		pnlCopyright.add(lblCopyrightNotes);

		pnlContent = new JPanel();
		getContentPane().add(pnlContent, BorderLayout.CENTER);

		lblApplicationName = new JLabel("Application Name");
		lblApplicationName.setFont(new Font("Tahoma", Font.BOLD, 20));

		lblApplicationVersion = new JLabel("Application Version");

		lblVersion = new JLabel("Versi\u00c3\u00b3n: ");

		lblDescripcion = new JLabel("Descripci\u00c3\u00b3n:");

		jspDescripcion = new JScrollPane();
		jspDescripcion.setBorder(null);

		lblCompania = new JLabel("Compa\u00c3\u00b1\u00c3\u00ada:");

		lblWeb = new JLabel("Web:");

		lblCompany = new JLabel("Copany");

		lblWebSite = new JLabel("Web");
		GroupLayout gl_pnlContent = new GroupLayout(pnlContent);
		// Three rows share one leading-aligned column: the bold name alone, then version and
		// description labels beside their values, then company and web labels beside theirs; the
		// version label and scroll pane are pinned to 129 and 255 pixels wide, and the trailing
		// gap of 16 can grow to absorb extra width.
		gl_pnlContent.setHorizontalGroup(
			gl_pnlContent.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_pnlContent.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_pnlContent.createParallelGroup(Alignment.LEADING)
						.addComponent(lblApplicationName)
						.addGroup(gl_pnlContent.createSequentialGroup()
							.addGroup(gl_pnlContent.createParallelGroup(Alignment.LEADING)
								.addComponent(lblDescripcion)
								.addComponent(lblVersion))
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(gl_pnlContent.createParallelGroup(Alignment.LEADING)
								.addComponent(lblApplicationVersion, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
								.addComponent(jspDescripcion, GroupLayout.PREFERRED_SIZE, 255, GroupLayout.PREFERRED_SIZE)))
						.addGroup(gl_pnlContent.createSequentialGroup()
							.addGroup(gl_pnlContent.createParallelGroup(Alignment.LEADING)
								.addComponent(lblCompania)
								.addComponent(lblWeb))
							.addPreferredGap(ComponentPlacement.UNRELATED)
							.addGroup(gl_pnlContent.createParallelGroup(Alignment.LEADING)
								.addComponent(lblWebSite)
								.addComponent(lblCompany))))
					.addContainerGap(16, Short.MAX_VALUE))
		);
		// Single-line rows align on text baseline, while the description row is leading-aligned so
		// its label sits at the top of the scroll pane, which is fixed at 51 pixels high.
		gl_pnlContent.setVerticalGroup(
			gl_pnlContent.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_pnlContent.createSequentialGroup()
					.addContainerGap()
					.addComponent(lblApplicationName)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addGroup(gl_pnlContent.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblVersion)
						.addComponent(lblApplicationVersion))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_pnlContent.createParallelGroup(Alignment.LEADING)
						.addComponent(lblDescripcion)
						.addComponent(jspDescripcion, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addGroup(gl_pnlContent.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblCompania)
						.addComponent(lblCompany))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_pnlContent.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblWeb)
						.addComponent(lblWebSite))
					.addContainerGap(37, Short.MAX_VALUE))
		);

		// Creating the area after the layout works because the layout only holds the scroll pane,
		// and the area enters the panel as that pane's viewport view.
		txtDescripcion = new JTextArea();
		// The control background and the label's font make the read-only, word-wrapped description
		// look like dialog text rather than an input field.
		txtDescripcion.setBackground(SystemColor.control);
		txtDescripcion.setFont(lblDescripcion.getFont());
		txtDescripcion.setLineWrap(true);
		txtDescripcion.setWrapStyleWord(true);
		txtDescripcion.setEditable(false);
		jspDescripcion.setViewportView(txtDescripcion);
		// The layout was constructed for pnlContent, so it has to be installed on that same panel.
		pnlContent.setLayout(gl_pnlContent);
	}

}
