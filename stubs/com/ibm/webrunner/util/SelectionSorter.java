// Stand-in for the WebRunner widget com.ibm.webrunner.util.SelectionSorter: compares cells as strings.
package com.ibm.webrunner.util;

import java.util.stream.IntStream;

public class SelectionSorter extends Sorter {
	public int[] sort(Object[] cells) {
		int sign = getSortOrder() == 0 ? 1 : -1;
		return IntStream.range(0, cells.length).boxed()
			.sorted((a, b) -> sign * String.valueOf(cells[a]).compareTo(String.valueOf(cells[b])))
			.mapToInt(i -> i).toArray();
	}
}
