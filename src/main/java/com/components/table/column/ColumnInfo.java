/*
 * Describes one SwingX table column: its kind, alignment, optional Format, print width, progress
 * maximum, a left-dot flag and two property names. getComparator and getCellRenderer build their
 * objects lazily from the kind and these settings on the first call, then keep them. So the kind,
 * format, alignment, maximo and leftDot must be set before either getter runs, because later
 * setter calls do not rebuild them. getValue turns raw values into display values for text, number
 * and date columns, and getColumnClass reports the value class for each kind.
 */
package com.components.table.column;

import com.components.table.comparator.BooleanComparator;
import com.components.table.comparator.ColorComparator;
import com.components.table.comparator.DateComparator;
import com.components.table.comparator.FileComparator;
import com.components.table.comparator.ImageComparator;
import com.components.table.comparator.NumberComparator;
import com.components.table.comparator.StringComparator;
import com.components.table.data.CheckData;
import com.components.table.data.FileData;
import com.components.table.data.ImageData;
import com.components.table.renderer.BooleanCellRenderer;
import com.components.table.renderer.ColorCellRenderer;
import com.components.table.renderer.FileCellRenderer;
import com.components.table.renderer.ImageCellRenderer;
import com.components.table.renderer.ProgressCellRenderer;
import com.components.table.renderer.TextCellRenderer;

import java.awt.Color;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Comparator;
import java.util.Date;

import javax.swing.table.TableCellRenderer;

import org.jdesktop.swingx.table.TableColumnExt;

public class ColumnInfo extends TableColumnExt {

	private static final long serialVersionUID = -6680331617684408781L;

	/**
	 * Defaults to text, and the constructor overwrites it. A null type matches no branch, so the
	 * column sorts with StringComparator, renders as text, reports String.class, and getValue
	 * returns values unchanged.
	 */
	protected ColumnInfoType type = ColumnInfoType.COLUMN_STRING;

	protected ColumnInfoAlignment alignment = ColumnInfoAlignment.COLUMN_LEFT;

	/**
	 * Null means no formatting: getValue passes non-null values through, and the date, number and
	 * text comparators receive null.
	 */
	protected Format format = null;

	protected char fillChar = ' ';

	protected int widthPrint = 15;

	/**
	 * Read only when the progress renderer is first built.
	 */
	protected int maximo = 100;

	protected String propFirstData = "";

	protected String propSecondData = "";

	protected boolean leftDot = false;

	public ColumnInfo(int pModelIndex, String pHeaderText, final ColumnInfoType pType) {
		super(pModelIndex);
		this.setHeaderValue(pHeaderText);
		this.setType(pType);
	}

	public ColumnInfoType getType() {
		return this.type;
	}

	public void setType(final ColumnInfoType pType) {
		this.type = pType;
	}

	public ColumnInfoAlignment getAlignment() {
		return this.alignment;
	}

	public void setAlignment(final ColumnInfoAlignment pAlignment) {
		this.alignment = pAlignment;
	}

	public Format getFormat() {
		return this.format;
	}

	public void setFormat(final Format pFormat) {
		this.format = pFormat;
	}

	public char getFillChar() {
		return this.fillChar;
	}

	public void setFillChar(final char pFillChar) {
		this.fillChar = pFillChar;
	}

	public int getWidthPrint() {
		return this.widthPrint;
	}

	public void setWidthPrint(final int pWidthPrint) {
		this.widthPrint = pWidthPrint;
	}

	public int getMaximo() {
		return this.maximo;
	}

	public void setMaximo(final int pMaximo) {
		this.maximo = pMaximo;
	}

	public boolean isLeftDot() {
		return this.leftDot;
	}

	public void setLeftDot(final boolean pLeftDot) {
		this.leftDot = pLeftDot;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Comparator<?> getComparator() {
		// Built once, on the first request. A comparator already stored in the superclass field is
		// returned as is and is never replaced by the type default.
		if (super.comparator == null) {
			createDefaultComparator();
		}
		return super.comparator;
	}

	@Override
	public TableCellRenderer getCellRenderer() {
		// The same lazy rule as the comparator applies: the renderer is fixed by the settings
		// present at its first request.
		if (super.cellRenderer == null) {
			createDefaultCellRenderer();
		}
		return super.cellRenderer;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void createDefaultComparator() {
		// The final branch covers COLUMN_STRING and a null type.
		if (this.type == ColumnInfoType.COLUMN_BOOLEAN) {
			super.comparator = new BooleanComparator();
		} else if (this.type == ColumnInfoType.COLUMN_FILE) {
			super.comparator = new FileComparator();
		} else if (this.type == ColumnInfoType.COLUMN_COLOR) {
			super.comparator = new ColorComparator();
		} else if (this.type == ColumnInfoType.COLUMN_PROGRESS) {
			// Progress values sort as whole numbers, parsed from their text because BeanTableModel
			// gives them as text; the column format is ignored for them.
			super.comparator = new NumberComparator(NumberFormat.getIntegerInstance());
		} else if (this.type == ColumnInfoType.COLUMN_IMAGE) {
			super.comparator = new ImageComparator();
		} else if (this.type == ColumnInfoType.COLUMN_DATE) {
			// Date and number comparators receive the column format, which is null unless
			// setFormat ran before the first getComparator call.
			super.comparator = new DateComparator(this.format);
		} else if (this.type == ColumnInfoType.COLUMN_NUMBER) {
			super.comparator = new NumberComparator(this.format);
		} else {
			super.comparator = new StringComparator(this.format);
		}
	}

	private void createDefaultCellRenderer() {
		if (this.type == ColumnInfoType.COLUMN_BOOLEAN) {
			super.cellRenderer = new BooleanCellRenderer(this.alignment);
		} else if (this.type == ColumnInfoType.COLUMN_FILE) {
			super.cellRenderer = new FileCellRenderer(this.alignment);
		} else if (this.type == ColumnInfoType.COLUMN_COLOR) {
			// Unlike the other renderers, this one takes no alignment.
			super.cellRenderer = new ColorCellRenderer();
		} else if (this.type == ColumnInfoType.COLUMN_PROGRESS) {
			super.cellRenderer = new ProgressCellRenderer(this.maximo);
		} else if (this.type == ColumnInfoType.COLUMN_IMAGE) {
			super.cellRenderer = new ImageCellRenderer(this.alignment);
		} else {
			// Text, date and number columns all share this renderer, aligned per column and given
			// the leftDot flag.
			super.cellRenderer = new TextCellRenderer(this.alignment, this.leftDot);
		}
	}

	/**
	 * Para la configuración del cellEditor utilizando el tipo de columna
	 * 
	 * @see javax.swing.table.DefaultTableModel
	 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
	 */
	public Class<?> getColumnClass() {
		// Progress reports Number, like a number column; a null or unlisted type gives
		// String.class.
		if (this.type == ColumnInfoType.COLUMN_BOOLEAN) {
			return CheckData.class;
		} else if (this.type == ColumnInfoType.COLUMN_DATE) {
			return Date.class;
		} else if (this.type == ColumnInfoType.COLUMN_NUMBER) {
			return Number.class;
		} else if (this.type == ColumnInfoType.COLUMN_PROGRESS) {
			return Number.class;
		} else if (this.type == ColumnInfoType.COLUMN_COLOR) {
			return Color.class;
		} else if (this.type == ColumnInfoType.COLUMN_FILE) {
			return FileData.class;
		} else if (this.type == ColumnInfoType.COLUMN_IMAGE) {
			return ImageData.class;
		}
		return String.class;
	}

	public Object getValue(Object pValue) {
		Object returnValue = pValue;
		// Only these three kinds are converted; image, boolean, progress, file and color values,
		// null included, come back unchanged. Format.format throws IllegalArgumentException when
		// the value does not suit the format, such as a String under a NumberFormat, and nothing
		// here catches it. Example: a number column with DecimalFormat pattern 0.00 turns 2.5 into
		// the String 2.50 where the decimal separator is a dot.
		if (this.type == ColumnInfoType.COLUMN_STRING || this.type == ColumnInfoType.COLUMN_NUMBER
				|| this.type == ColumnInfoType.COLUMN_DATE) {
			if (this.format != null && returnValue != null) {
				returnValue = this.format.format(returnValue);
			}
			// A null value becomes "", with or without a format, so these text cells never receive
			// null.
			if (returnValue == null) {
				returnValue = "";
			}
		}
		return returnValue;
	}

	/**
	 * Does nothing when predefinedWidth is false, and the factory passes false for a width of -1.
	 * Otherwise it sets the preferred width, and a width of 0 also pins the current, minimum and
	 * maximum width to 0. Example: 120 gives preferred width 120 and leaves the limits as they
	 * were, while 0 gives 0 for all four.
	 */
	public void setCustomWidth(final int pWidth, boolean predefinedWidth) {
		if (predefinedWidth) {
			if (pWidth == 0) {
				setWidth(pWidth);
				setMinWidth(pWidth);
				setMaxWidth(pWidth);
			}
			setPreferredWidth(pWidth);
		}
	}

	public String getPropFirstData() {
		return this.propFirstData;
	}

	public void setPropFirstData(final String pPropFirstData) {
		this.propFirstData = pPropFirstData;
	}

	public String getPropSecondData() {
		return this.propSecondData;
	}

	public void setPropSecondData(final String pPropSecondData) {
		this.propSecondData = pPropSecondData;
	}

}
