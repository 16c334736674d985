// Stand-in for the Baidu map SDK: its initialiser, which the stand-in does not need.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
