package com.torvetor.mine.craft.addon.enums;

/**
 * The order of these constants matters because AdsPreferences stores the ordinal, so reordering or
 * inserting values remaps saved choices.
 */
public enum AdsType {

    /**
     * Value if no network was chosen yet
     */
    NULL,

    /**
     * For appodeal integration
     */
    APPODEAL,

    /**
     * For admob integration
     */
    ADMOB

}
