/*
 * Lays out status entries with StatusBarLayout(25) and reports fixed padding of 3 pixels top and
 * bottom and 5 left and right, whatever the border. Each JComponent added with a
 * StatusBarLayoutConstraints receives the border that the constraint supplies.
 */
package com.components;

import com.components.layout.StatusBarLayout;
import com.components.layout.StatusBarLayoutConstraints;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Clase que maneja la barra de estado
 * 
 */
public class JStatusBar extends JPanel {
	private static final long serialVersionUID = 1111838407106077145L;

	public JStatusBar() {
		setLayout(new StatusBarLayout(25));
	}

	@Override
	public Insets getInsets() {
		return new Insets(3, 5, 3, 5);
	}

	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		// Components added without such a constraint, or that are not JComponents, keep their own
		// border.
		if (comp instanceof JComponent && constraints instanceof StatusBarLayoutConstraints) {
			setCustomBorder((JComponent) comp, (StatusBarLayoutConstraints) constraints);
		}
		
		super.addImpl(comp, constraints, index);
	}

	protected void setCustomBorder(JComponent pComponent, StatusBarLayoutConstraints pConstraint) {
		pComponent.setBorder(pConstraint.getBorderComponent());
	}
}
