/*
 * Reacts to phone-call broadcasts: outgoing calls, ringing and off-hook states are only logged,
 * while a return to idle restarts SendMessageService when it is not found among the running
 * services. onReceive reads the call state from TelephonyManager rather than from the intent's
 * extras. It hands the running check to isServiceRun, which compares service class names.
 */
package com.belnotec.truck.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.belnotec.truck.service.SendMessageService;
import com.belnotec.truck.utils.logutils.LogUtils;

import java.util.List;

public class TelephonyReceiver extends BroadcastReceiver {

    /**
     * Phone-state broadcast action as a raw string, compared against the incoming action.
     */
    private static final String ACTION_PHONE_STATE = "android.intent.action.PHONE_STATE"; //来电监听Action

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null intent gives a null action, which matches neither branch, so only the log line
        // runs.
        String action = intent == null ? null : intent.getAction();

        LogUtils.e("action is " + action);

        if (TextUtils.equals(action, Intent.ACTION_NEW_OUTGOING_CALL)) { //去电

            LogUtils.e("呼出……OUTING");

        } else if (TextUtils.equals(action, ACTION_PHONE_STATE)) { //来电

            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // The state is queried from the system service at delivery time, not taken from the
            // broadcast.
            switch (tm.getCallState()) {

                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtils.e("电话状态……RINGING");

                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils.e("电话状态……OFFHOOK");
                    break;

                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils.e("电话状态……IDLE");

                    // 通话结束后确保短信服务在运行
                    if (!isServiceRun(context,
                            "com.belnotec.truck.service.SendMessageService")) {
                        // Started with no extras; a start sent to a service that is already
                        // running reaches it again rather than creating a second instance.
                        Intent service_intent = new Intent(context,
                                SendMessageService.class);
                        context.startService(service_intent);
                    }
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * 验证指定的服务是否运行
     */
    public boolean isServiceRun(Context context, String serviceAction) {

        boolean isRun = false;

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Only up to 30 running services are scanned, so a match beyond them returns false.
        List<ActivityManager.RunningServiceInfo> list = am
                .getRunningServices(30);

        for (ActivityManager.RunningServiceInfo serviceInfo : list) {
            String className = serviceInfo.service.getClassName();
            // Compares the full class name, so callers must pass the fully qualified name; an
            // empty list leaves false.
            if (TextUtils.equals(serviceAction, className)) {
                isRun = true;
                break;
            }
        }
        return isRun;
    }

}
