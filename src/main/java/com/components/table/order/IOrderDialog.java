package com.components.table.order;

public interface IOrderDialog
{	
	public boolean isAccept();
	
	/**
	 * Varargs: callers may pass any number of column indexes, including none.
	 */
	public void setOrderColumns(int ... pColumns);
}
