/*
 * A single shared helper that shows toasts from the application context and keeps at most one of
 * its own toasts on screen. Each show cancels the previous toast held in sToast before making a
 * new one. getInstance creates the instance lazily, with a double null check around a lock, so
 * concurrent first callers get the same object.
 */
package com.belnotec.truck.utils;

import android.content.Context;
import android.widget.Toast;

import com.belnotec.truck.AppContext;

public class ToastHelper {

    private static Toast sToast;
    private static ToastHelper sToastHelper;

    //用于确保线程安全
    private static final byte[] LOCK = new byte[0];

    //私有化构造方法(单例模式)
    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        if (sToastHelper == null) {
            synchronized (LOCK) {
                if (sToastHelper == null) {
                    sToastHelper = new ToastHelper();
                }
            }
        }
        return sToastHelper;
    }

    /**
     * 显示一个长时间的toast， 同步消息提示 根据资源id提示
     */
    public void showLongMsg(Context context, int msg) {
        // The passed context only resolves the string resource; the toast itself is built on
        // AppContext.
        showLongMsg(context.getString(msg));
    }

    /**
     * 显示一个长时间的toast， 同步消息提示
     */
    public void showLongMsg(String msg) {
        cancel();

        sToast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_LONG);
        sToast.show();
    }

    /**
     * 显示一个短时间的toast， 同步消息提示 根据资源id提示
     */
    public void showShortMsg(Context context, int msg) {
        showShortMsg(context.getString(msg));
    }

    /**
     * 显示一个短时间的toast， 同步消息提示
     */
    public void showShortMsg(String msg) {
        cancel();

        sToast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
