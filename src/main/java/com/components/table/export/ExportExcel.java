/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.components.table.export;

public class ExportExcel {

}
