/*
 * Integer ids for data binding variable names, with 0 reserved for "_all";
 * DataBinderMapperImpl.InnerBrLookup maps each id back to its name.
 */
package com.calnobex.mandarin;

public class BR {
    public static final int _all = 0;
    public static final int amountItem = 1;
    public static final int itemData = 2;
    public static final int pair = 3;
    public static final int title = 4;
    public static final int videoItem = 5;
    public static final int word = 6;
    public static final int wordAudio = 7;
}
