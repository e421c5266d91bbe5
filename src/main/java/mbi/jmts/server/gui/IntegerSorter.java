/*
 * Sorts a column of numbers held as text. sort() parses each trimmed string as an int, and
 * exchange() runs a selection sort that returns the original positions in their new order instead
 * of the values.
 */
package mbi.jmts.server.gui;

import com.ibm.webrunner.util.Sorter;

public class IntegerSorter extends Sorter {

    /**
     * Swaps values and indices together. The sort is ascending when getSortOrder() is 0 and
     * descending otherwise; for {30, 10, 20} ascending it returns {1, 2, 0}.
     */
    private int[] exchange(int[] src) {
        boolean isAscend = this.getSortOrder() == 0;
        int[] sorted = new int[src.length];
        int value;
        for (int i = 0; i < src.length; i++) sorted[i] = i;
        for (int i = 0; i < src.length; i++) {
            int k = i;
            for (int j= i; j < src.length; j++) {
                boolean isChange = (isAscend)? src[j] < src[k]: src[j] > src[k];
                if (isChange) k = j;
            }
            if (k > i) {
                value = src[i]; src[i] = src[k]; src[k] = value;
                value = sorted[i]; sorted[i] = sorted[k]; sorted[k] = value;
            }
        }
        return sorted;
    }

    public int[] sort(Object[] src) {
        int[] source = new int[src.length];
        // A null or non-numeric entry throws, so the column may hold only integers with optional
        // surrounding spaces.
        for (int i=0; i<src.length; i++) source[i] = Integer.parseInt(((String)src[i]).trim());
        return exchange(source);
    }
}
