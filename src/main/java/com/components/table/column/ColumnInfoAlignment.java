/*
 * Three cell alignments, each holding a fixed int code that getAlignment returns.
 */
package com.components.table.column;

public enum ColumnInfoAlignment {

	COLUMN_CENTER(0), COLUMN_LEFT(2), COLUMN_RIGHT(4);

	private int alignment;

	private ColumnInfoAlignment(final int pAlignment) {
		this.alignment = pAlignment;

	}

	public int getAlignment() {
		return this.alignment;
	}

}
