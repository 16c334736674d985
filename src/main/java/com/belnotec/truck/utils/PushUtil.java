package com.belnotec.truck.utils;

/**
 * Only the emptiness test its callers use.
 */
public class PushUtil {

    /** True for null, "" and text made only of whitespace. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
