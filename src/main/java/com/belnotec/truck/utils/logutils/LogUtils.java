package com.belnotec.truck.utils.logutils;

import android.util.Log;

/**
 * Static d/e/i/w that write to android.util.Log under one tag while configAllowLog is true, and
 * write nothing when it is false.
 */
public class LogUtils {

    private static final String TAG = "truck";

    /** AppContext.onCreate sets this to false, which silences every call below. */
    public static boolean configAllowLog = true;

    public static void d(Object message) {
        if (configAllowLog) {
            Log.d(TAG, SystemUtil.objectToString(message));
        }
    }

    public static void e(Object message) {
        if (configAllowLog) {
            Log.e(TAG, SystemUtil.objectToString(message));
        }
    }

    public static void i(Object message) {
        if (configAllowLog) {
            Log.i(TAG, SystemUtil.objectToString(message));
        }
    }

    public static void w(Object message) {
        if (configAllowLog) {
            Log.w(TAG, SystemUtil.objectToString(message));
        }
    }
}
