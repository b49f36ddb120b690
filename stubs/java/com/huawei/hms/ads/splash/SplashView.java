package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for the Huawei ads SDK's splash view: load with a non-empty ad id shows a grey "AD"
 * block, posts onAdLoaded and onAdDismissed 3 s later; an empty or null id posts onAdFailedToLoad.
 * destroyView drops the block and the callbacks still pending.
 */
public class SplashView extends FrameLayout {
    /** The error code for an empty or null ad id. */
    public static final int ERROR_EMPTY_AD_ID = 4001;
    /** How long the placeholder stays before onAdDismissed. */
    public static final long SHOW_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    /** Accepted; the stand-in plays no sound. */
    public void setAudioFocusType(int audioFocusType) {
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        if (TextUtils.isEmpty(adId)) {
            handler.post(() -> listener.onAdFailedToLoad(ERROR_EMPTY_AD_ID));
            return;
        }
        TextView placeholder = new TextView(getContext());
        placeholder.setText("AD");
        placeholder.setTextColor(Color.BLACK);
        placeholder.setTextSize(48);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        handler.post(listener::onAdLoaded);
        handler.postDelayed(listener::onAdDismissed, SHOW_MILLIS);
    }

    public void destroyView() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
