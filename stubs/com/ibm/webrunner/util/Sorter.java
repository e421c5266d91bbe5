// Stand-in for the WebRunner widget com.ibm.webrunner.util.Sorter: orders a listbox column.
package com.ibm.webrunner.util;

public abstract class Sorter {
	private int order;

	/** 0 is ascending; the listbox flips it after each sort. */
	public int getSortOrder() { return order; }

	public void setSortOrder(int order) { this.order = order; }

	/** Returns the row indices of cells in display order. */
	public abstract int[] sort(Object[] cells);
}
