/*
 * Formatted text field for editing dates: while focused it uses an edit formatter built from a
 * digit mask of the edit pattern, otherwise a display formatter. Typing recolours the text on each
 * caret move, green when the date parses and is in range and red otherwise. Enter, focus loss or a
 * change of either bound runs checkText, which parses the value and commits it through setDate,
 * firing a "date" property change. The stored value is the date formatted as an edit-format
 * string, and getDate parses it back, returning null when it is unparseable or out of range.
 */
package com.components;

import com.commons.support.SessionContext;
import com.commons.util.DateUtil;
import com.components.text.DateTimeFormatter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.DefaultFormatterFactory;

public class JTextFieldDateEditor extends JFormattedTextField implements CaretListener, FocusListener, ActionListener {
	private static final long serialVersionUID = 8355322797642900493L;
	
	protected Color darkGreen;
	protected Color darkRed;
	protected Date date;

	private Date maxSelectableDate;
	private Date minSelectableDate;

	/**
	 * Both formats come from the shared SessionContext.formats map and must be SimpleDateFormat
	 * instances under these keys.
	 */
	public JTextFieldDateEditor() {
		this((SimpleDateFormat) SessionContext.formats.get("defaultEditShortDate"), (SimpleDateFormat) SessionContext.formats
				.get("defaultShowLongDate"));
	}

	public JTextFieldDateEditor(SimpleDateFormat pEditFormat, SimpleDateFormat pDisplayFormat) {
		final String editMask = createMaskFromEditFormat(pEditFormat);
		final String displayMask = createMaskFromEditFormat(pDisplayFormat);

		final DateTimeFormatter editFormatter = new DateTimeFormatter(editMask, pEditFormat);
		final DateTimeFormatter displayFormatter = new DateTimeFormatter(displayMask, true, pEditFormat, pDisplayFormat);

		// Argument order is default, display, edit, so the display formatter serves whenever the
		// field is not focused.
		final DefaultFormatterFactory formatterFactory = new DefaultFormatterFactory(displayFormatter, displayFormatter, editFormatter);

		setFormatterFactory(formatterFactory);
		setToolTipText(pEditFormat.toPattern());

		addCaretListener(this);
		addFocusListener(this);
		addActionListener(this);

		darkGreen = new Color(0, 150, 0);
		darkRed = new Color(150, 0, 0);
	}

	public DateTimeFormatter getEditFormatter() {
		return (DateTimeFormatter) ((DefaultFormatterFactory) getFormatterFactory()).getEditFormatter();
	}

	public DateTimeFormatter getDisplayFormatter() {
		return (DateTimeFormatter) ((DefaultFormatterFactory) getFormatterFactory()).getDisplayFormatter();
	}

	/**
	 * For example, "dd/MM/yyyy" yields "##/##/####", because only characters found in symbols are
	 * replaced.
	 */
	protected String createMaskFromEditFormat(SimpleDateFormat pEditFormat) {
		String dateFormatString = pEditFormat.toPattern();
		String symbols = "GyMdkHmsSEDFwWahKzZ";
		String mask = "";

		for (int i = 0; i < dateFormatString.length(); i++) {
			char ch = dateFormatString.charAt(i);
			boolean symbolFound = false;

			for (int n = 0; n < symbols.length(); n++) {
				if (symbols.charAt(n) == ch) {
					// if it is a date time symbol, turn it into a # for the input mask
					mask += "#";
					symbolFound = true;
					break;
				}
			}

			if (!symbolFound) {
				// keep any separators
				mask += ch;
			}
		}

		return mask;
	}

	public void setDate(Date pDate) {
		setDate(pDate, true);
	}

	private void setDate(Date pDate, boolean pFirePropertyChange) {
		Date oldDate = date;
		
		date = pDate;

		// The value is held as text in the edit format, not as a Date; null clears the field.
		String stringValue = date != null ? getEditFormatter().getEditFormat().format(date) : null;

		super.setValue(stringValue);

		// Only an in-range date resets the colour to black; an out-of-range one keeps whatever
		// colour the caret listener last set.
		if (date != null) {
			if (isInRange(date)) {
				setForeground(Color.BLACK);
			}
		}
		
		if (pFirePropertyChange) {
			firePropertyChange("date", oldDate, date);
		}
	}

	public Date getDate() {
		// The field is overwritten on each call, so it reflects the last read rather than the last
		// setDate.
		date = null;

		if (getValue() != null) {
			try {
				date = getEditFormatter().getEditFormat().parse(getValue().toString());

				if (!isInRange(date)) {
					date = null;
				}
			} catch (ParseException e) {
				e.printStackTrace();
				date = null;
			}
		}

		return date;
	}

	private boolean isInRange(Date pDate) {

		// Missing bounds are filled in lazily with year 1 and year 9999, after which the getters
		// return these defaults instead of null.
		if (minSelectableDate == null) {
			Calendar defaultMinSelectableDate = Calendar.getInstance();
			defaultMinSelectableDate.set(1, 0, 1, 0, 0, 0);
			minSelectableDate = defaultMinSelectableDate.getTime();
		}

		if (maxSelectableDate == null) {
			Calendar defaultMaxSelectableDate = Calendar.getInstance();
			defaultMaxSelectableDate.set(9999, 0, 1, 23, 59, 59);
			maxSelectableDate = defaultMaxSelectableDate.getTime();
		}

		return DateUtil.isInRange(pDate, minSelectableDate, maxSelectableDate);
	}

	public Date getMaxSelectableDate() {
		return maxSelectableDate;
	}

	public void setMaxSelectableDate(Date pMaxSelectableDate) {
		Date oldMaxSelectableData = maxSelectableDate;
		
		maxSelectableDate = pMaxSelectableDate;
		
		checkText();
		
		firePropertyChange("maxSelectableDate", oldMaxSelectableData, maxSelectableDate);
	}

	public Date getMinSelectableDate() {
		return minSelectableDate;
	}

	public void setMinSelectableDate(Date pMinSelectableDate) {
		Date oldMinSelectableData = minSelectableDate;
		
		minSelectableDate = pMinSelectableDate;
		
		checkText();

		firePropertyChange("minSelectableDate", oldMinSelectableData, minSelectableDate);
	}
	
	private void checkText() {
		try {
			// A null value or unparseable text throws here and is ignored, leaving the date and
			// the property unchanged.
			Date localDate = getEditFormatter().getEditFormat().parse(getValue().toString());
			
			setDate(localDate, true);
		} catch (Exception pException) {
		}
	}	
	
	@Override
	public Dimension getPreferredSize() {
		if (getEditFormatter() != null) {
			// Width matches a plain field holding the mask, so the field is just wide enough for
			// one entry.
			return new JTextField(getEditFormatter().getMask()).getPreferredSize();
		} else {
			return super.getPreferredSize();
		}
	}

	@Override
	public void setEnabled(boolean pEnabled) {
		super.setEnabled(pEnabled);

		if (pEnabled == false) {
			super.setBackground(UIManager.getColor("TextField.inactiveBackground"));
		}
	}

	public void actionPerformed(ActionEvent pEvent) {
		checkText();
	}

	public void focusGained(FocusEvent pEvent) {
	}

	public void focusLost(FocusEvent pEvent) {
		checkText();
	}

	public void caretUpdate(CaretEvent pEvent) {
		String text = getText().trim();
		// The mask with underscore placeholders, e.g. "__/__/____" for "##/##/####", is treated
		// like empty text.
		String emptyMask = getEditFormatter().getMask().replace('#', '_');

		if ((text.length() == 0) || text.equals(emptyMask)) {
			setForeground(Color.BLACK);
			return;
		}

		try {
			Date localDate = getEditFormatter().getEditFormat().parse(getText());

			if (isInRange(localDate)) {
				setForeground(darkGreen);
			} else {
				setForeground(darkRed);
			}
		} catch (Exception pExecption) {
			// Text that does not parse in the edit format is tried against the display format
			// before being marked red.
			try {
				Date localDate = getDisplayFormatter().getDisplayFormat().parse(getText());

				if (isInRange(localDate)) {
					setForeground(darkGreen);
				} else {
					setForeground(darkRed);
				}
			} catch (Exception pExecption2) {
				setForeground(darkRed);
			}
		}
	}

	@Override
	protected void processFocusEvent(FocusEvent pEvent) {
		super.processFocusEvent(pEvent);
		// Temporary focus changes, such as to a popup, keep the current selection; other focus
		// changes select all the text.
		if (!pEvent.isTemporary()) {
			selectAll();
		}
	}
}
