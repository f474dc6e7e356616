/*
 * Orders CascadeDistrict items by sort letters: "@" is pushed to the front, "#" to the back, and
 * all other keys compare lexicographically by string; a null key throws here.
 */
package com.calvalix.dzonesign.widget.sortview;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CascadeDistrict> {

    @Override
    public int compare(CascadeDistrict o1, CascadeDistrict o2) {
        if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
