/*
 * Declares an empty public type with no fields or methods.
 */
package com.components.table;

public class BeanTreeTableModel {
}
