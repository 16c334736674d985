/*
 * Each helper reads and writes int keys of one preferences file chosen by name; setInt applies one
 * key per edit, asynchronously.
 */
package com.belnotec.truck.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnotec.truck.AppContext;

/**
 * Int values in a named SharedPreferences file, opened through the Application
 * (AppContext.getContext()).
 */
public class SharePrefsHelper {

    private final SharedPreferences mPrefs;

    public SharePrefsHelper(String prefsName) {
        // The file is opened here, so AppContext must be set up before any helper is built.
        mPrefs = AppContext.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }
}
