/*
 * Formatted text field for numbers, built like the date editor: a NumberFormatter in overwrite
 * mode edits the value while focused and a second one displays it otherwise. The edit formatter
 * commits on every valid edit, so getValue stays current while typing and caretUpdate can colour
 * the text green or red from the range check on each caret move. Enter, focus loss and bound
 * changes run checkText, which pushes the committed value through setNumber and fires a "number"
 * property change. getNumber re-reads the value and rejects out-of-range numbers.
 */
package com.components;

import com.commons.support.SessionContext;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JFormattedTextField;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.apache.commons.lang.StringUtils;

public class JTextFieldNumberEditor extends JFormattedTextField implements CaretListener, FocusListener, ActionListener {

    private static final long serialVersionUID = -8786158746236299275L;

    protected Color darkGreen;
    protected Color darkRed;
    protected Number number;

    private Number maxSelectableNumber;
    private Number minSelectableNumber;

    public JTextFieldNumberEditor() {
        // Both formats come from SessionContext.formats and must be DecimalFormat instances;
        // getNumber also casts the edit format to DecimalFormat.
        this((DecimalFormat) SessionContext.formats.get("defaultEditDecimal"), (DecimalFormat) SessionContext.formats.get("defaultShowDecimal"));
    }

    public JTextFieldNumberEditor(NumberFormat pEditFormat, NumberFormat pDisplayFormat) {
        final NumberFormatter editFormatter = new NumberFormatter(pEditFormat);
        editFormatter.setOverwriteMode(true);
        editFormatter.setCommitsOnValidEdit(true);
        final NumberFormatter displayFormatter = new NumberFormatter(pDisplayFormat);
        final DefaultFormatterFactory formatterFactory = new DefaultFormatterFactory(displayFormatter, displayFormatter, editFormatter);

        setFormatterFactory(formatterFactory);

        addCaretListener(this);
        addFocusListener(this);
        addActionListener(this);

        darkGreen = new Color(0, 150, 0);
        darkRed = new Color(150, 0, 0);
    }

    public NumberFormatter getEditFormatter() {
        return (NumberFormatter) ((DefaultFormatterFactory) getFormatterFactory()).getEditFormatter();
    }

    public NumberFormatter getDisplayFormatter() {
        return (NumberFormatter) ((DefaultFormatterFactory) getFormatterFactory()).getDisplayFormatter();
    }

    public void setNumber(Number pNumber) {
        setNumber(pNumber, true);
    }

    private void setNumber(Number pNumber, boolean pFirePropertyChange) {
        Number oldNumber = number;
        
        number = pNumber;

        // Unlike the date editor, the Number itself becomes the field value.
        super.setValue(number);

        if (number != null) {
            if (isInRange(number)) {
                setForeground(Color.BLACK);
            }
        }
        
        if (pFirePropertyChange) {
            firePropertyChange("number", oldNumber, number);
        }
    }

    public Number getNumber() {
        // The field is reset first, so any failure below leaves both it and the result null.
        number = null;

        if (getValue() != null) {
            try {
                number = (Number) getValue();

                if (!isInRange(number)) {
                    number = null;
                } else {
                    DecimalFormat f = (DecimalFormat) getEditFormatter().getFormat();

                    // Formatting then parsing cuts the value to the edit format's precision: with
                    // two fraction digits 3.14159 comes back as 3.14, and 3.001 comes back as the
                    // Long 3, since DecimalFormat returns a Long for whole values.
                    number = f.parse(f.format(number));
                }
            } catch (Exception e) {
                e.printStackTrace();
                number = null;
            }
        }

        return number;
    }

    /**
     * A null bound leaves that side open; comparisons use doubleValue and include both ends, so
     * with bounds 0 and 10 the value 10 passes and 10.5 fails.
     */
    private boolean isInRange(Number pNumber) {
        boolean result;

        if (minSelectableNumber == null && maxSelectableNumber == null) {
            result = true;
        } else if (minSelectableNumber == null) {
            result = pNumber.doubleValue() <= maxSelectableNumber.doubleValue();
        } else if (maxSelectableNumber == null) {
            result = pNumber.doubleValue() >= minSelectableNumber.doubleValue();
        } else {
            result = pNumber.doubleValue() >= minSelectableNumber.doubleValue() && pNumber.doubleValue() <= maxSelectableNumber.doubleValue();
        }

        return result;
    }

    public Number getMaxSelectableNumber() {
        return maxSelectableNumber;
    }

    public void setMaxSelectableNumber(Number pMaxSelectableNumber) {
        Number oldMaxSelectableNumber = maxSelectableNumber;
        
        maxSelectableNumber = pMaxSelectableNumber;
        
        checkText();
        
        firePropertyChange("maxSelectableNumber", oldMaxSelectableNumber, maxSelectableNumber);
    }

    public Number getMinSelectableNumber() {
        return minSelectableNumber;
    }

    public void setMinSelectableDate(Number pMinSelectableNumber) {
        Number oldMinSelectableNumber = minSelectableNumber;
        
        minSelectableNumber = pMinSelectableNumber;
        
        checkText();
        
        firePropertyChange("minSelectableNumber", oldMinSelectableNumber, minSelectableNumber);
    }
    
    private void checkText() {
        try {
            // A ClassCastException or any other failure is ignored; a null value still reaches
            // setNumber and clears the number.
            Number value = (Number) getValue();
            
            setNumber(value, true);
        } catch (Exception pException) {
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

    @Override
    protected void processFocusEvent(FocusEvent pEvent) {
		super.processFocusEvent(pEvent);
		// Selects the whole text on each non-temporary focus change, so typing in overwrite mode
		// replaces the existing digits.
		if (!pEvent.isTemporary()) {
            selectAll();
        }
	}

    public void focusLost(FocusEvent pEvent) {
        checkText();
    }

    public void caretUpdate(CaretEvent pEvent) {
        // Blank text is not an error and shows black, matching an unset number.
        if (StringUtils.isBlank(getText())) {
            setForeground(Color.BLACK);
        } else {
            try {
                // Reads the committed value, not the text, so only edits the formatter has
                // accepted affect the colour; a failure, such as a null value when a bound is set,
                // shows red.
                Number localNumber = (Number) getValue();

                if (isInRange(localNumber)) {
                    setForeground(darkGreen);
                } else {
                    setForeground(darkRed);
                }
            } catch (Exception pExecption) {
                setForeground(darkRed);
            }
        }
    }
}
