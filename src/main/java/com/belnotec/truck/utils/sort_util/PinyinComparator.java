package com.belnotec.truck.utils.sort_util;

import java.util.Comparator;

/**
 * Orders rows by their letter, A to Z, with "#" last. Rows of one letter compare equal, so a stable
 * sort keeps their order.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        if (other1 || other2) {
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return l1.compareTo(l2);
    }
}
