/*
 * Declares an empty public class with no members.
 */
package com.components.table.column;

public class ColumnInfoProvider {

}
