/*
 * Starts LogisticsLocationService when a broadcast arrives, but only after ActivityManager shows
 * that no running service has that class name.
 */
package com.belnotec.truck.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belnotec.truck.service.LogisticsLocationService;
import com.belnotec.truck.utils.logutils.LogUtils;

import java.util.List;

/**
 * 开机重启广播接收器
 */

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // onReceive does not branch on the action, so any broadcast delivered to this receiver can
        // start the service; the null guard only protects the log line.
        LogUtils.e("action is " + (intent == null ? null : intent.getAction()));

        // Starts LogisticsLocationService unless it runs already.
        if (!isServiceRun(context, LogisticsLocationService.class.getName())) {
            Intent locationIntent = new Intent(context, LogisticsLocationService.class);
            context.startService(locationIntent);
        }
    }

    /**
     * Compares ServiceName with the class name of each entry from getRunningServices(30). A
     * matching service beyond those 30 entries is reported as not running. TextUtils.equals treats
     * two nulls as equal.
     */
    public boolean isServiceRun(Context context, String ServiceName) {
        boolean isRun = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        for (ActivityManager.RunningServiceInfo info : serviceList) {
            String className = info.service.getClassName();
            if (TextUtils.equals(ServiceName, className)) {
                isRun = true;
                break;
            }
        }
        return isRun;
    }

}
