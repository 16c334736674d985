package com.belnotec.truck.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnotec.truck.BaseConfig;

/**
 * The app's preference store: a singleton over the SharedPreferences file BaseConfig.SHARE_PREFS,
 * opened with the application context. It is called from io threads too.
 */
public class PreferenceUtils {

    private static PreferenceUtils sInstance;

    private final Context mContext;
    private final SharedPreferences mPrefs;

    private PreferenceUtils(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(BaseConfig.SHARE_PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new PreferenceUtils(appContext);
        }
        return sInstance;
    }

    public void saveParam(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public void saveParam(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public void saveParam(String key, float value) {
        mPrefs.edit().putFloat(key, value).apply();
    }

    /** "" when the key was never written. */
    public String getStringParam(String key) {
        return mPrefs.getString(key, "");
    }

    /**
     * -1 when the key was never written, so a missing user_id or driver_id (nobody logged in)
     * never matches a stored row, not even one kept with id 0.
     */
    public int getIntParam(String key) {
        return mPrefs.getInt(key, -1);
    }

    public float getFloatParam(String key, float defValue) {
        return mPrefs.getFloat(key, defValue);
    }
}
