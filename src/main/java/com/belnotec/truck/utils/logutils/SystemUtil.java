package com.belnotec.truck.utils.logutils;

import java.util.Arrays;

/**
 * The printable form of one value, used by ArrayUtil for the elements of an Object[] and by
 * LogUtils for its messages.
 */
public class SystemUtil {

    /**
     * null gives "null"; an array (of any element type or depth) gives its contents, e.g.
     * "[1, 2]"; anything else gives its toString().
     */
    public static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        if (object.getClass().isArray()) {
            String text = Arrays.deepToString(new Object[]{object});
            return text.substring(1, text.length() - 1);
        }
        return object.toString();
    }
}
