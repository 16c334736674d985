package com.belnotec.truck.utils;

import java.util.regex.Pattern;

/**
 * The mobile-number test used before login, registration and password reset.
 */
public class FormatCheckUtils {

    /** Mainland-China mobile number: 11 digits, starting with 1 and then 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** The text is checked as given (not trimmed); null is invalid. */
    public static boolean checkMobileNumberValid(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
