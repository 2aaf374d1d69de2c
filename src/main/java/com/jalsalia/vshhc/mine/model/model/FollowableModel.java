/*
 * Followable brand entry with names, pinyin and an initial; it implements Comparable so lists of
 * entries sort by their initial strings.
 */
package com.jalsalia.vshhc.mine.model.model;

public class FollowableModel implements Comparable<FollowableModel>{
    public static final int SHOW_ALL = 0;
    public static final int SHOW_CH = 1;
    public static final int SHOW_EN = 2;

    public String id;
    public String brandStoreSn;
    public String enName;
    public String cnName;
    public String namePinyin;
    public String initial;
    public String showTypeName;
    public boolean selected;

    @Override
    public int compareTo(FollowableModel another) {
        // Plain String.compareTo on initial, case-sensitive; a null initial on this object throws
        // NullPointerException.
        return this.initial.compareTo(another.initial);
    }
}
