// Stand-in for the GroMore SDK: its debug logger, passed straight to android.util.Log.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
