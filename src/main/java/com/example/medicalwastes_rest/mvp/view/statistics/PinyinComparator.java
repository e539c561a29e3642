/*
 * Orders SortModel2.DataBean entries by their letters string. "@" sorts first, "#" sorts last, and
 * other strings compare lexicographically.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel2.DataBean> {

    @Override
    public int compare(SortModel2.DataBean o1, SortModel2.DataBean o2) {

        String str1 = o1.getLetters();
        String str2 = o2.getLetters();
        if (str1.equals(str2)) {
            return 0;
        }
        // Equal strings have already returned 0, so "@" against "#" gives -1 here.
        if (str1.equals("@")
                || str2.equals("#")) {
            return -1;
        } else if (str1.equals("#") || str2.equals("@")) {
            return 1;
        } else {
            return str1.compareTo(str2);
        }
    }
}
