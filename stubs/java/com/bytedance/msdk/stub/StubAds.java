// Stand-in helper of the GroMore SDK stand-in (no SDK counterpart): main-looper posting, the unit id check
// and the placeholder view every stand-in ad shows.
package com.bytedance.msdk.stub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

import java.util.HashMap;
import java.util.Map;

public final class StubAds {

    /** Code of the load error for an empty or null unit id. */
    private static final int EMPTY_UNIT_ID = 40001;

    private StubAds() {
    }

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(action, delayMillis);
    }

    /** The load error for an empty or null unit id, or null when the id can be loaded. */
    public static AdError unitIdError(String unitId) {
        return TextUtils.isEmpty(unitId) ? new AdError(EMPTY_UNIT_ID, "ad unit id is empty") : null;
    }

    /** The custom data of the reward a shown full-screen ad grants: where it came from. */
    public static Map<String, Object> rewardData(String unitId, Activity activity) {
        Map<String, Object> customData = new HashMap<>();
        customData.put("adnName", "placeholder");
        customData.put("adUnitId", unitId);
        customData.put("activity", activity.getClass().getName());
        return customData;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A solid grey block with the word "AD", sized by the given layout params values (px or MATCH_PARENT). */
    public static TextView placeholder(Context context, int width, int height) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.GRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    /** Runs action each time view is attached to a window, that is each time the ad is on screen. */
    public static void whenShown(View view, final Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
