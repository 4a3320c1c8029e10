/*
 * A check box that carries an arbitrary value, shows that value's string form as its label (empty
 * for null), and flips its own selection on each mouse press.
 */
package com.components.renderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

public class CheckBoxListItem extends JCheckBox {
	private static final long serialVersionUID = -2254599064832254984L;

	private Object value = null;

	public CheckBoxListItem(Object pItemValue, boolean pSelected) {
		super(pItemValue == null ? "" : ("" + pItemValue), pSelected);
		this.setValue(pItemValue);
		
		// Toggling on press through the overridden setSelected lets the item change state even
		// when it is only painted as a list cell and receives the forwarded mouse events.
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				setSelected(!isSelected());
			}
		});

	}

	@Override
	public boolean isSelected() {
		return super.isSelected();
	}
	
	@Override
	public void setSelected(boolean pSelected) {
		super.setSelected(pSelected);
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object pValue) {
		this.value = pValue;
	}

	@Override
	public String toString() {
		// Empty for a null value, as the constructor shows it.
		return value == null ? "" : value.toString();
	}
}
