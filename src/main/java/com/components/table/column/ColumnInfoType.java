package com.components.table.column;

import java.sql.Types;

/**
 * Cell types for ColumnInfo; getType returns the numeric code, from 0 to 7.
 */
public enum ColumnInfoType {

	COLUMN_STRING(0), COLUMN_IMAGE(1), COLUMN_BOOLEAN(2), COLUMN_DATE(3), COLUMN_NUMBER(4), COLUMN_PROGRESS(
			5), COLUMN_FILE(6), COLUMN_COLOR(7);

	private int type;

	private ColumnInfoType(final int pType) {
		this.type = pType;

	}

	public int getType() {
		return this.type;
	}

	/**
	 * Maps a java.sql.Types code to a column type. BIT becomes NUMBER, not BOOLEAN. Every unlisted
	 * code, text types included, falls back to STRING.
	 */
	public static ColumnInfoType getColumnType(final int pSqlType) {
		ColumnInfoType type = ColumnInfoType.COLUMN_STRING;
		switch (pSqlType) {

		case Types.BIT:
		case Types.DECIMAL:
		case Types.NUMERIC:
		case Types.SMALLINT:
		case Types.INTEGER:
		case Types.TINYINT:
		case Types.FLOAT:
		case Types.DOUBLE:
		case Types.REAL:
			type = ColumnInfoType.COLUMN_NUMBER;
			break;
		case Types.BIGINT:
			type = ColumnInfoType.COLUMN_NUMBER;
			break;
		case Types.DATE:
			type = ColumnInfoType.COLUMN_DATE;
			break;
		case Types.TIME:
			type = ColumnInfoType.COLUMN_DATE;
			break;
		case Types.TIMESTAMP:
			type = ColumnInfoType.COLUMN_DATE;
			break;
		}
		return type;
	}
}
