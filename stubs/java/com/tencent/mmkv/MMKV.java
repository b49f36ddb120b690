package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the MMKV key-value store (its native library cannot run under Robolectric): the
 * default store is the app's SharedPreferences file "mmkv.default".
 */
public class MMKV {
    /** The SharedPreferences file behind defaultMMKV(). */
    public static final String PREFS_NAME = "mmkv.default";

    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Keeps the application context and returns the store's root directory. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize() has not been called");
        }
        return new MMKV(appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    /** The stored string, or null when the key is absent. */
    public String decodeString(String key) {
        return prefs.getString(key, null);
    }
}
