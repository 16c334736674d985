package com.belnotec.truck.utils;

/**
 * Checks on what a push brings: whether its extras are empty.
 */
public class PushUtil {

    /** True for null, "" and text made only of whitespace. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
