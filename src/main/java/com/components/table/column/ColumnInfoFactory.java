package com.components.table.column;

import java.text.Format;

import org.apache.commons.lang.StringUtils;

/**
 * Static builders for ColumnInfo. Each getColumnInfoForProperties overload fills in one default
 * and delegates down to getColumnInfoAllProperties. The defaults are: width -1 (keep the default
 * width), left alignment, null format, print width 50, sortable true and editable false. The typed
 * builders further down set only what their type needs and keep the ColumnInfo field defaults,
 * such as a print width of 15.
 */
public class ColumnInfoFactory {

	/**
	 * Crea un ColumnInfo con los parametros BASICOS para las propiedades de imagenes, colores y archivos. NO incluye
	 * alineación ni ancho
	 * 
	 * @param pIndexModel
	 *            {@link Integer}
	 * @param pTitle
	 *            {@link String}
	 * @param pColumnInfoType
	 *            {@link ColumnInfoType}
	 * @param pFirstProperty
	 *            {@link String}
	 * @param pSecondProperty
	 *            {@link String}
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoForProperties(final int pIndexModel, final String pTitle,
			final ColumnInfoType pColumnInfoType, final String pFirstProperty, final String pSecondProperty) {
		// -1 means no predefined width, so setCustomWidth leaves the width untouched.
		return getColumnInfoForProperties(pIndexModel, pTitle, pColumnInfoType, -1, ColumnInfoAlignment.COLUMN_LEFT,
				pFirstProperty, pSecondProperty);
	}

	/**
	 * Crea un ColumnInfo con los parametros BASICOS para las propiedades de imagenes, colores y archivos. NO incluye
	 * alineación
	 * 
	 * @param pIndexModel
	 *            {@link Integer}
	 * @param pTitle
	 *            {@link String}
	 * @param pColumnInfoType
	 *            {@link ColumnInfoType}
	 * @param pWidth
	 *            {@link Integer}
	 * @param pFirstProperty
	 *            {@link String}
	 * @param pSecondProperty
	 *            {@link String}
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoForProperties(final int pIndexModel, final String pTitle,
			final ColumnInfoType pColumnInfoType, final int pWidth, final String pFirstProperty,
			final String pSecondProperty) {
		return getColumnInfoForProperties(pIndexModel, pTitle, pColumnInfoType, pWidth, ColumnInfoAlignment.COLUMN_LEFT,
				pFirstProperty, pSecondProperty);
	}

	/**
	 * Crea un ColumnInfo con los parametros BASICOS para las propiedades de imagenes, colores y archivos
	 * 
	 * @param pIndexModel
	 *            {@link Integer}
	 * @param pTitle
	 *            {@link String}
	 * @param pColumnInfoType
	 *            {@link ColumnInfoType}
	 * @param pWidth
	 *            {@link Integer}
	 * @param pFirstProperty
	 *            {@link String}
	 * @param pSecondProperty
	 *            {@link String}
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoForProperties(final int pIndexModel, final String pTitle,
			final ColumnInfoType pColumnInfoType, final int pWidth, final ColumnInfoAlignment pColumnInfoAlignment,
			final String pFirstProperty, final String pSecondProperty) {
		// A null format makes getValue return values unchanged, with null shown as "".
		return getColumnInfoForProperties(pIndexModel, pTitle, pColumnInfoType, pWidth, pColumnInfoAlignment, null,
				pFirstProperty, pSecondProperty);
	}

	/**
	 * Crea un ColumnInfo con los parametros BASICOS para las propiedades de imagenes, colores y archivos
	 * 
	 * @param pIndexModel
	 *            {@link Integer}
	 * @param pTitle
	 *            {@link String}
	 * @param pColumnInfoType
	 *            {@link ColumnInfoType}
	 * @param pWidth
	 *            {@link Integer}
	 * @param pColumnInfoAlignment
	 *            {@link ColumnInfoAlignment}
	 * @param pFormat
	 *            {@link Format}
	 * @param pFirstProperty
	 *            {@link String}
	 * @param pSecondProperty
	 *            {@link String}
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoForProperties(final int pIndexModel, final String pTitle,
			final ColumnInfoType pColumnInfoType, final int pWidth, final ColumnInfoAlignment pColumnInfoAlignment,
			final Format pFormat, final String pFirstProperty, final String pSecondProperty) {
		// 50 is the print width used by every overload that takes none, unlike the ColumnInfo
		// field default of 15.
		return getColumnInfoForProperties(pIndexModel, pTitle, pColumnInfoType, pWidth, pColumnInfoAlignment, pFormat,
				50, pFirstProperty, pSecondProperty);
	}

	/**
	 * Crea un ColumnInfo con los parametros BASICOS para las propiedades de imagenes, colores y archivos
	 * 
	 * @param pIndexModel
	 *            {@link Integer}
	 * @param pTitle
	 *            {@link String}
	 * @param pColumnInfoType
	 *            {@link ColumnInfoType}
	 * @param pWidth
	 *            {@link Integer}
	 * @param pColumnInfoAlignment
	 *            {@link ColumnInfoAlignment}
	 * @param pFormat
	 *            {@link Format}
	 * @param pWidthPrint
	 *            {@link Integer}
	 * @param pFirstProperty
	 *            {@link String}
	 * @param pSecondProperty
	 *            {@link String}
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoForProperties(final int pIndexModel, final String pTitle,
			final ColumnInfoType pColumnInfoType, final int pWidth, final ColumnInfoAlignment pColumnInfoAlignment,
			final Format pFormat, final int pWidthPrint, final String pFirstProperty, final String pSecondProperty) {
		// This overload differs from the next one only by int versus boolean in the seventh
		// argument, so passing a literal 50 or true selects between them.
		return getColumnInfoForProperties(pIndexModel, pTitle, pColumnInfoType, pWidth, pColumnInfoAlignment, pFormat,
				pWidthPrint, true, pFirstProperty, pSecondProperty);
	}

	/**
	 * Crea un ColumnInfo con los parametros BASICOS para las propiedades de imagenes, colores y archivos
	 * 
	 * @param pIndexModel
	 *            {@link Integer}
	 * @param pTitle
	 *            {@link String}
	 * @param pColumnInfoType
	 *            {@link ColumnInfoType}
	 * @param pWidth
	 *            {@link Integer}
	 * @param pColumnInfoAlignment
	 *            {@link ColumnInfoAlignment}
	 * @param pFormat
	 *            {@link Format}
	 * @param pSortable
	 *            {@link boolean}
	 * @param pFirstProperty
	 *            {@link String}
	 * @param pSecondProperty
	 *            {@link String}
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoForProperties(final int pIndexModel, final String pTitle,
			final ColumnInfoType pColumnInfoType, final int pWidth, final ColumnInfoAlignment pColumnInfoAlignment,
			final Format pFormat, final boolean pSortable, final String pFirstProperty, final String pSecondProperty) {
		// The print width is fixed at 50 here, while pSortable is passed through.
		return getColumnInfoForProperties(pIndexModel, pTitle, pColumnInfoType, pWidth, pColumnInfoAlignment, pFormat,
				50, pSortable, pFirstProperty, pSecondProperty);
	}

	/**
	 * Crea un ColumnInfo con los parametros BASICOS para las propiedades de imagenes, colores y archivos
	 * 
	 * @param pIndexModel
	 *            {@link Integer}
	 * @param pTitle
	 *            {@link String}
	 * @param pColumnInfoType
	 *            {@link ColumnInfoType}
	 * @param pWidth
	 *            {@link Integer}
	 * @param pColumnInfoAlignment
	 *            {@link ColumnInfoAlignment}
	 * @param pFormat
	 *            {@link Format}
	 * @param pSortable
	 *            {@link boolean}
	 * @param pFilterable
	 *            {@link boolean}
	 * @param pEditable
	 *            {@link boolean}
	 * @param pFirstProperty
	 *            {@link String}
	 * @param pSecondProperty
	 *            {@link String}
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoForProperties(final int pIndexModel, final String pTitle,
			final ColumnInfoType pColumnInfoType, final int pWidth, final ColumnInfoAlignment pColumnInfoAlignment,
			final Format pFormat, final boolean pSortable, final boolean pFilterable, final boolean pEditable,
			final String pFirstProperty, final String pSecondProperty) {
		// pEditable is passed through, and the print width is fixed at 50.
		return getColumnInfoAllProperties(pIndexModel, pTitle, pColumnInfoType, pWidth, pColumnInfoAlignment, pFormat,
				50, pSortable, pEditable, pFirstProperty, pSecondProperty);
	}

	/**
	 * Crea un ColumnInfo con los parametros BASICOS para las propiedades de imagenes, colores y archivos
	 * 
	 * @param pIndexModel
	 *            {@link Integer}
	 * @param pTitle
	 *            {@link String}
	 * @param pColumnInfoType
	 *            {@link ColumnInfoType}
	 * @param pWidth
	 *            {@link Integer}
	 * @param pColumnInfoAlignment
	 *            {@link ColumnInfoAlignment}
	 * @param pFormat
	 *            {@link Format}
	 * @param pWidthPrint
	 *            {@link Integer}
	 * @param pSortable
	 *            {@link boolean}
	 * @param pFirstProperty
	 *            {@link String}
	 * @param pSecondProperty
	 *            {@link String}
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoForProperties(final int pIndexModel, final String pTitle,
			final ColumnInfoType pColumnInfoType, final int pWidth, final ColumnInfoAlignment pColumnInfoAlignment,
			final Format pFormat, final int pWidthPrint, final boolean pSortable, final String pFirstProperty,
			final String pSecondProperty) {
		// The editable flag is fixed to false here.
		return getColumnInfoForProperties(pIndexModel, pTitle, pColumnInfoType, pWidth, pColumnInfoAlignment, pFormat,
				pWidthPrint, pSortable, false, pFirstProperty, pSecondProperty);
	}

	/**
	 * Crea un ColumnInfo con los parametros BASICOS para las propiedades de imagenes, colores y archivos
	 * 
	 * @param pIndexModel
	 *            {@link Integer}
	 * @param pTitle
	 *            {@link String}
	 * @param pColumnInfoType
	 *            {@link ColumnInfoType}
	 * @param pWidth
	 *            {@link Integer}
	 * @param pColumnInfoAlignment
	 *            {@link ColumnInfoAlignment}
	 * @param pFormat
	 *            {@link Format}
	 * @param pWidthPrint
	 *            {@link Integer}
	 * @param pSortable
	 *            {@link boolean}
	 * @param pFilterable
	 *            {@link boolean}
	 * @param pFirstProperty
	 *            {@link String}
	 * @param pSecondProperty
	 *            {@link String}
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoForProperties(final int pIndexModel, final String pTitle,
			final ColumnInfoType pColumnInfoType, final int pWidth, final ColumnInfoAlignment pColumnInfoAlignment,
			final Format pFormat, final int pWidthPrint, final boolean pSortable, final boolean pFilterable,
			final String pFirstProperty, final String pSecondProperty) {
		// Editable is always false from this overload, while the given print width is kept.
		return getColumnInfoAllProperties(pIndexModel, pTitle, pColumnInfoType, pWidth, pColumnInfoAlignment, pFormat,
				pWidthPrint, pSortable, false, pFirstProperty, pSecondProperty);
	}

	/**
	 * Crea un ColumnInfo con los parametros BASICOS para las propiedades de imagenes, colores y archivos
	 * 
	 * @param pIndexModel
	 *            {@link Integer}
	 * @param pTitle
	 *            {@link String}
	 * @param pColumnInfoType
	 *            {@link ColumnInfoType}
	 * @param pWidth
	 *            {@link Integer}
	 * @param pColumnInfoAlignment
	 *            {@link ColumnInfoAlignment}
	 * @param pFormat
	 *            {@link Format}
	 * @param pWidthPrint
	 *            {@link Integer}
	 * @param pSortable
	 *            {@link boolean}
	 * @param pEditable
	 *            {@link boolean}
	 * @param pFirstProperty
	 *            {@link String}
	 * @param pSecondProperty
	 *            {@link String}
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoAllProperties(final int pIndexModel, final String pTitle,
			final ColumnInfoType pColumnInfoType, final int pWidth, final ColumnInfoAlignment pColumnInfoAlignment,
			final Format pFormat, final int pWidthPrint, final boolean pSortable, final boolean pEditable,
			final String pFirstProperty, final String pSecondProperty) {
		// This is the only builder that sets every field; every chain of overloads above ends
		// here.
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, pColumnInfoType);
		// -1 keeps Swing's default width, 0 hides the column, and any other value becomes the
		// preferred width.
		columnInfo.setCustomWidth(pWidth, pWidth != -1);
		columnInfo.setAlignment(pColumnInfoAlignment);
		columnInfo.setFormat(pFormat);
		columnInfo.setWidthPrint(pWidthPrint);
		// These are the TableColumnExt flags. The comparator itself is still built lazily from the
		// type and format.
		columnInfo.setSortable(pSortable);
		columnInfo.setEditable(pEditable);
		columnInfo.setPropFirstData(pFirstProperty);
		columnInfo.setPropSecondData(pSecondProperty);
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo String con ancho y nombre de propiedad
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pWidth
	 * @param pFirstProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoText(final int pIndexModel, final String pTitle, final int pWidth,
			final String pFirstProperty) {
		// Left alignment and a null format come from the ColumnInfo defaults.
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_STRING);
		columnInfo.setCustomWidth(pWidth, pWidth != -1);
		columnInfo.setPropFirstData(pFirstProperty);
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo String con el nombre de la propiedad
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pFirstProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoText(final int pIndexModel, final String pTitle,
			final String pFirstProperty) {
		// No width is given, so the column keeps the default width.
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_STRING);
		columnInfo.setPropFirstData(pFirstProperty);
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Number con ancho propiedad formato
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pWidth
	 * @param pFirstProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoNumber(final int pIndexModel, final String pTitle, final int pWidth,
			final Format pFormat, final String pFirstProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_NUMBER);
		// Numbers are right-aligned.
		columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_RIGHT);
		columnInfo.setCustomWidth(pWidth, pWidth != -1);
		columnInfo.setPropFirstData(pFirstProperty);
		// Setting the format last is fine, because the comparator and getValue read it only when
		// they are first used.
		columnInfo.setFormat(pFormat);
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Number propiedad formato
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pFirstProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoNumber(final int pIndexModel, final String pTitle, final Format pFormat,
			final String pFirstProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_NUMBER);
		columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_RIGHT);
		columnInfo.setPropFirstData(pFirstProperty);
		columnInfo.setFormat(pFormat);
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Date con ancho
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pWidth
	 * @param pFirstProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoDate(final int pIndexModel, final String pTitle, final int pWidth,
			final Format pFormat, final String pFirstProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_DATE);
		// Dates are right-aligned here, whereas the overload without a width centers them.
		columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_RIGHT);
		columnInfo.setCustomWidth(pWidth, pWidth != -1);
		columnInfo.setPropFirstData(pFirstProperty);
		columnInfo.setFormat(pFormat);
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Date
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pFirstProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoDate(final int pIndexModel, final String pTitle, final Format pFormat,
			final String pFirstProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_DATE);
		// Dates are centered here, unlike the width overload above, which right-aligns them.
		columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_CENTER);
		columnInfo.setPropFirstData(pFirstProperty);
		columnInfo.setFormat(pFormat);
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Progress con ancho y nombre de propiedad
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pWidth
	 * @param pFirstProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoProgress(final int pIndexModel, final String pTitle, final int pWidth,
			final String pFirstProperty) {
		// maximo keeps its default of 100, which is the value ProgressCellRenderer receives.
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_PROGRESS);
		columnInfo.setCustomWidth(pWidth, pWidth != -1);
		columnInfo.setPropFirstData(pFirstProperty);
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Progress con nombre de propiedad
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pFirstProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoProgress(final int pIndexModel, final String pTitle,
			final String pFirstProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_PROGRESS);
		columnInfo.setPropFirstData(pFirstProperty);
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Boolean
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pWidth
	 * @param pFirstProperty
	 *            Nombre de propiedad para el control CheckBox
	 * @param pSecondProperty
	 *            Nombre de propiedad para el control Label
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoBoolean(final int pIndexModel, final String pTitle, final int pWidth,
			final String pFirstProperty, final String pSecondProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_BOOLEAN);
		columnInfo.setCustomWidth(pWidth, pWidth != -1);
		columnInfo.setPropFirstData(pFirstProperty);
		// A non-blank second property puts a label beside the check box, so the cell is
		// left-aligned; null, "" and whitespace all count as blank. Without it, the lone check box
		// is centered and propSecondData stays "".
		if (StringUtils.isNotBlank(pSecondProperty)) {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_LEFT);
			columnInfo.setPropSecondData(pSecondProperty);
		} else {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_CENTER);
		}
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Boolean
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pFirstProperty
	 * @param pSecondProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoBoolean(final int pIndexModel, final String pTitle,
			final String pFirstProperty, final String pSecondProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_BOOLEAN);
		columnInfo.setPropFirstData(pFirstProperty);
		// Same alignment rule as the overload with a width.
		if (StringUtils.isNotBlank(pSecondProperty)) {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_LEFT);
			columnInfo.setPropSecondData(pSecondProperty);
		} else {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_CENTER);
		}
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Image con ancho
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pWidth
	 * @param pFirstProperty
	 * @param pSecondProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoImage(final int pIndexModel, final String pTitle, final int pWidth,
			final String pFirstProperty, final String pSecondProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_IMAGE);
		columnInfo.setCustomWidth(pWidth, pWidth != -1);
		columnInfo.setPropFirstData(pFirstProperty);
		// Same alignment rule as for booleans: left when a second property is given, centered
		// otherwise.
		if (StringUtils.isNotBlank(pSecondProperty)) {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_LEFT);
			columnInfo.setPropSecondData(pSecondProperty);
		} else {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_CENTER);
		}
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Image
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pFirstProperty
	 * @param pSecondProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoImage(final int pIndexModel, final String pTitle,
			final String pFirstProperty, final String pSecondProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_IMAGE);
		columnInfo.setPropFirstData(pFirstProperty);
		// Same alignment rule as the overload with a width.
		if (StringUtils.isNotBlank(pSecondProperty)) {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_LEFT);
			columnInfo.setPropSecondData(pSecondProperty);
		} else {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_CENTER);
		}
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo File con ancho
	 * 
	 * @param pTitle
	 * @param pIndexModel
	 * @param pWidth
	 * @param pFirstProperty
	 * @param pSecondProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoFile(final int pIndexModel, final String pTitle, final int pWidth,
			final String pFirstProperty, final String pSecondProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_FILE);
		columnInfo.setCustomWidth(pWidth, pWidth != -1);
		columnInfo.setPropFirstData(pFirstProperty);
		// Same alignment rule as for booleans and images.
		if (StringUtils.isNotBlank(pSecondProperty)) {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_LEFT);
			columnInfo.setPropSecondData(pSecondProperty);
		} else {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_CENTER);
		}
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo File
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pFirstProperty
	 * @param pSecondProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoFile(final int pIndexModel, final String pTitle, final String pFirstProperty,
			final String pSecondProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_FILE);
		columnInfo.setPropFirstData(pFirstProperty);
		// Same alignment rule as the overload with a width.
		if (StringUtils.isNotBlank(pSecondProperty)) {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_LEFT);
			columnInfo.setPropSecondData(pSecondProperty);
		} else {
			columnInfo.setAlignment(ColumnInfoAlignment.COLUMN_CENTER);
		}
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Color con ancho
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pWidth
	 * @param pFirstProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoColor(final int pIndexModel, final String pTitle, final int pWidth,
			final String pFirstProperty) {
		// No alignment is set, and ColorCellRenderer is built without one.
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_COLOR);
		columnInfo.setCustomWidth(pWidth, pWidth != -1);
		columnInfo.setPropFirstData(pFirstProperty);
		return columnInfo;
	}

	/**
	 * Crea un ColumnInfo para columnas de tipo Color
	 * 
	 * @param pIndexModel
	 * @param pTitle
	 * @param pFirstProperty
	 * @return {@link ColumnInfo}
	 */
	public static ColumnInfo getColumnInfoColor(final int pIndexModel, final String pTitle,
			final String pFirstProperty) {
		ColumnInfo columnInfo = new ColumnInfo(pIndexModel, pTitle, ColumnInfoType.COLUMN_COLOR);
		columnInfo.setPropFirstData(pFirstProperty);
		return columnInfo;
	}
}
