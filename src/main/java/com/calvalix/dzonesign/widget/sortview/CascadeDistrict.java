/*
 * Holds only the sort key string that PinyinComparator reads to order entries in the sorted list.
 */
package com.calvalix.dzonesign.widget.sortview;

public class CascadeDistrict {
    public String sortLetters;  //显示数据拼音的首字母

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
