package com.components.text;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.text.MaskFormatter;

/**
 * Esta clase sirve para insertar un formato especifico para la fecha.
 *
 */
public class DateTimeFormatter extends MaskFormatter {
    
    /**
     * Version serial para esta clase
     */
    private static final long serialVersionUID = -973149087510395100L;
    
    /**
     * Formato editable de la fecha o la hora
     */
    private SimpleDateFormat editFormat;
    
    /**
     * Formato para mostrar la fecha o la hora
     */
    private SimpleDateFormat displayFormat;
    
    /**
     * Indicador que muestra si estamos en modo edicion o modo visualizacion
     */
    private boolean displayMode;
    
    /**
     * Constructor de la clase
     *
     * @param pMask
     * @param pEditFormat
     */
    public DateTimeFormatter(String pMask, SimpleDateFormat pEditFormat) {
        // Starts in edit mode with no display format.
        this(pMask, false, pEditFormat, null);
    }

    /**
     * Constructor de la clase
     *
     * @param pMask
     * @param pDisplayMode
     * @param pEditFormat
     * @param pDisplayFormat
     */
    public DateTimeFormatter(String pMask, boolean pDisplayMode,
                             SimpleDateFormat pEditFormat,
                             SimpleDateFormat pDisplayFormat) {
        super();
        try {
            // setMask throws ParseException for a bad mask; the catch then skips every later
            // setter and both format assignments.
            setMask(pMask);
            // getDefaultValue builds the empty text with this same '_', so both must stay in step.
            setPlaceholderCharacter('_');
            setAllowsInvalid(false);
            setOverwriteMode(true);
            setDisplayMode(pDisplayMode);
            setCommitsOnValidEdit(true);

            editFormat = pEditFormat;
            displayFormat = pDisplayFormat;

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Obetenemos el valor de un String
     *
     * @param value
     * @return
     * @throws java.text.ParseException
     */
    @Override
    public Object stringToValue(String value) throws ParseException {
        // An untouched field returns the blank mask text instead of being parsed. For mask
        // "##/##/####" that is "__/__/____".
        if (value == null || getDefaultValue().equals(value)) {
            return getDefaultValue();
        }
        // Parsing then formatting normalises the text to the edit pattern. A ParseException here
        // makes the formatter treat the text as invalid.
        return editFormat.format(editFormat.parse(value));
    }

    /**
     * Convertimos el valor en un String especifico
     * @param value
     * @return
     * @throws java.text.ParseException
     */
    @Override
    public String valueToString(Object value) throws ParseException {
        // A blank field's value is the blank mask text that stringToValue returns.
        if (value == null || getDefaultValue().equals(value)) {
            return getDefaultValue();
        }
        String result;
        if (this.displayMode) {
            // The value is always parsed with the edit pattern, so its toString must follow that
            // pattern even in display mode.
            result = this.displayFormat.format(this.editFormat.parse(value.toString()));
        } else {
            result = this.editFormat.format(this.editFormat.parse(value.toString()));
        }
        return result;
    }

    /**
     * Obtenemos la mascara del componente
     *
     * @return
     */
    private String getDefaultValue() {
        // Only '#' slots become '_'. Any other mask characters are kept as they are.
        return (getMask().replace('#', '_'));
    }

    /**
     * Indica si estamos en modo visualizacion o modo edicion
     *
     * @return
     */
    public boolean isDisplayMode() {
        return displayMode;
    }

    /**
     * Cambiamos el indicador entre el modo visualizacion y el modo edicion
     *
     * @param pDisplayMode
     */
    public void setDisplayMode(boolean pDisplayMode) {
        this.displayMode = pDisplayMode;
    }

    /**
     * Obtenemos el formato para la edicion
     * @return
     */
    public SimpleDateFormat getEditFormat() {
        return editFormat;
    }

    /**
     * Obtenemos el formato para la visualizacion
     * @return
     */
    public SimpleDateFormat getDisplayFormat() {
        return displayFormat;
    }

}
