/*
 * Handles JPush broadcasts, but only while a formal user with a non-negative id is present. Custom
 * messages and notifications are routed by their exact title string. Some helpers post a local
 * system notification; one rebroadcasts the payload inside the app. Each notification helper
 * builds an Intent for a target activity and wraps it in a PendingIntent keyed by a notification
 * id. It also plays a raw sound resource and sets the notification to cancel on tap. The other
 * JPush actions are only logged.
 */
package com.belnotec.truck.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.model.bean.DriverInfo;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.ui.activity.FormDetailActivity;
import com.belnotec.truck.ui.activity.GetOderNotifyActivity;
import com.belnotec.truck.ui.activity.GoodDetailActivity;
import com.belnotec.truck.ui.activity.MainActivity;
import com.belnotec.truck.utils.PushUtil;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";

    private SoundPool soundPool;

    private HashMap<Integer, Integer> soundPoolMap;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // printBundle runs before the user check, so the extras of every broadcast are logged,
        // even one that is then dropped.
        LogUtils.d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Drops every action, including registration-id and connection changes, unless user info
        // exists, its user id is not negative and its status equals DriverInfo.USER_STATUS_FORMAL.
        if (AppContext.getContext().getUserInfo() == null || AppContext.getContext().getUserInfo().getUserId() < 0 || AppContext.getContext().getUserInfo().getStatus() != DriverInfo.USER_STATUS_FORMAL) {
            return;
        }

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtils.d("[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            // Custom messages are dispatched on exact title matches. A title that matches none of
            // the three literals is logged and otherwise ignored.
            if ("订单通知".equals(title)) {
                processCustomMessage(context, bundle);
            } else if ("订单取消".equals(title) || "有货来了".equals(title)) {
                processCustomMessageHasGood(context, bundle);
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            LogUtils.d("[MyReceiver]接收到推送下来的通知");

            // The title is read with a raw extra key string, not a JPushInterface constant. Titles
            // other than the two checked here produce only the log line.
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            if ("中单提醒".equals(title)) {
                processCustomNotifySingleReminder(context, bundle);
            } else if ("验收通过".equals(title)) {
                processCustomNotifyByAcceptance(context, bundle);
            }


        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.d("[MyReceiver] 用户点击打开了通知");

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            LogUtils.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            LogUtils.w("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtils.d("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 处理自定义通知--验收通过
     */
    private void processCustomNotifyByAcceptance(Context context, Bundle bundle) {
        // The notification id comes from the push id when that parses as an int; otherwise a
        // random value from 0 to 99999 is kept. For example, push id "1234" gives id 1234, while
        // "abc" logs the parse exception and keeps the random id.
        String notifactionStr = bundle.getString(JPushInterface.EXTRA_PUSH_ID);
        int notifactionId = (int) (Math.random() * 100000);
        if (!Utils.isEmpty(notifactionStr)) {
            try {
                notifactionId = Integer.parseInt(notifactionStr);
            } catch (Exception e) {
                LogUtils.i("Exception e: " + e);
            }
        }

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        LogUtils.d("[MyReceiver]接收到推送下来的通知的ID: " + notifactionId);

        Intent i = new Intent(context, FormDetailActivity.class);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtils.d("FormDetailActivity extras: " + extras);
        try {
            // The extra JSON must hold a "data" string that Gson maps to GrabOrder. On a
            // JSONException the intent still opens FormDetailActivity, but without an orderId
            // extra.
            JSONObject jsonObject = new JSONObject(extras);
            String data = jsonObject.getString("data");
            GrabOrder grabOrder = new Gson().fromJson(data, GrabOrder.class);
            i.putExtra("orderId", grabOrder.getScrOrderId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id doubles as the request code with FLAG_UPDATE_CURRENT. Each distinct
        // id therefore gets its own PendingIntent, and a repeated id replaces the extras of the
        // earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifactionId, i, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification.Builder(context).setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.check_pass)).setSmallIcon(R.mipmap.ic_lancher).setTicker("验收通过").setContentTitle("验收通过").setContentText("你有一个订单验收通过。").setContentIntent(pendingIntent).setNumber(1).build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击后自动取消notification
        // Posting with an id that is already shown replaces that notification instead of adding a
        // second one.
        nm.notify(notifactionId, notification);
    }


    /**
     * 处理自定义通知(中单提醒)
     */
    private void processCustomNotifySingleReminder(Context context, Bundle bundle) {
        // Uses the same id rule as processCustomNotifyByAcceptance: the parsed push id, or else a
        // random value below 100000.
        String notifactionStr = bundle.getString(JPushInterface.EXTRA_PUSH_ID);
        int notifactionId = (int) (Math.random() * 100000);
        if (!Utils.isEmpty(notifactionStr)) {
            try {
                notifactionId = Integer.parseInt(notifactionStr);
            } catch (Exception e) {
                LogUtils.i("Exception e: " + e);
            }
        }

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        LogUtils.d("[MyReceiver]接收到推送下来的通知的ID: " + notifactionId);

        final Intent orderNotifyIntent = new Intent(context, GetOderNotifyActivity.class);
        final String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // The extra JSON string is passed unparsed, for GetOderNotifyActivity to read under
        // "order_notify".
        orderNotifyIntent.putExtra("order_notify", extras);
        orderNotifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifactionId, orderNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context).setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.find_truck)).setSmallIcon(R.mipmap.ic_lancher).setTicker("中单提醒").setContentTitle("中单提醒").setContentText("有一个货主选择你了，请查看详情。").setContentIntent(pendingIntent).setNumber(1).build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击后自动取消notification
        nm.notify(notifactionId, notification);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Writes one "key:..., value:..." line per extra. The notification id is read as an int
        // and the connection change as a boolean, because they are not stored as strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra JSON string is logged and skipped rather than parsed.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    LogUtils.i("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each top-level JSON field gets its own line, labelled with the bundle
                        // key and shown as name - value through optString. A parse failure logs an
                        // error and adds nothing for that key.
                        sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                    }
                } catch (JSONException e) {
                    LogUtils.e("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 处理自定义消息
     */
    private void processCustomMessageHasGood(Context context, Bundle bundle) {

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent i = new Intent(context, GoodDetailActivity.class);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);

        LogUtils.i("[MyReceiver] extra_extras: " + message);
        // The default id is random from 0 to 9999. A non-empty sourceGoodsId replaces it, so a
        // repeat of the same goods id reuses the same notification and PendingIntent slot.
        int notifiyId = (int) (Math.random() * 10000);
        String ticker = "有货提醒";
        String title = "有货来了";
        String titleContent = "有货来了，请查看详情。";

        try {
            JSONObject extras = new JSONObject(message);
            String sourceGoodsId = extras.optString("sourceGoodsId");
            if (!Utils.isEmpty(sourceGoodsId)) {
                notifiyId = Integer.parseInt(sourceGoodsId);
            }

            String orderStatus = extras.optString("orderStatus");
            // An orderStatus of "0" switches the target to MainActivity and uses the alternate
            // ticker, title and text. Any other value keeps GoodDetailActivity and the default
            // wording.
            if (!Utils.isEmpty(orderStatus) && TextUtils.equals("0", orderStatus)) {
                i = new Intent(context, MainActivity.class);
                ticker = "订单取消提醒";
                title = "订单取消";
                titleContent = "你的订单已被取消";
            }

            LogUtils.e("[MyReceiver] sourceGoodsId: " + sourceGoodsId);

            // The extra key is "sourceGoodId", which differs from the JSON field name; the
            // receiving activity must read this exact key.
            i.putExtra("sourceGoodId", sourceGoodsId);

        } catch (JSONException e) {
            // If the message is not valid JSON, the defaults stay in place: GoodDetailActivity,
            // the random id and no sourceGoodId extra.
            e.printStackTrace();
            LogUtils.e("JSONException e: " + e);
        }


        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifiyId, i, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification.Builder(context).setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.new_good)).setSmallIcon(R.mipmap.ic_lancher).setTicker(ticker).setContentTitle(title).setContentText(titleContent).setContentIntent(pendingIntent).setNumber(1).build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击后自动取消notification
        nm.notify(notifiyId, notification);
    }

    /**
     * 处理自定义消息
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Rebroadcasts the message under an app-defined action. Extras are attached only when they
        // parse as a non-empty JSON object. A parse failure is swallowed, so the message is still
        // sent.
        Intent msgIntent = new Intent("com.belnotec.truck.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message);

        if (!PushUtil.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (null != extraJson && extraJson.length() > 0) {
                    msgIntent.putExtra("extras", extras);
                }
            } catch (JSONException e) {
            }

        }
        context.sendBroadcast(msgIntent);
    }


}
