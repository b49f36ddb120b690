// Stand-in for the GroMore SDK: its init entry; succeeds for a non-empty app id, fails otherwise.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.text.TextUtils;

public final class GMAdSdk {

    private GMAdSdk() {
    }

    /** Returns true (success) when appId is non-empty, false (failure) otherwise. */
    public static boolean init(Context context, String appId) {
        return !TextUtils.isEmpty(appId);
    }
}
