package com.belnotec.truck.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Dialling a number, the version name and the screen width.
 */
public class AppUtils {

    /**
     * Opens the dialer with the number filled in (the user still presses call). Does nothing for
     * an empty number, e.g. before the order's data has arrived.
     */
    public static void call(Context context, String phone) {
        if (Utils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /** The package's versionName, or "" if it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
