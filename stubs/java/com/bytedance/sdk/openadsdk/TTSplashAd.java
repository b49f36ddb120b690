package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the Pangolin ad SDK's splash ad: getSplashView() gives a full-size "AD" block and
 * posts onAdShow, then onAdTimeOver 3 s later; a click reports onAdClicked, a long click skips
 * (onAdSkip, and no time-over follows).
 */
public class TTSplashAd {
    /** How long the placeholder stays before onAdTimeOver. */
    public static final long SHOW_MILLIS = 3000;
    /** The interaction type the stand-in reports with show and click. */
    public static final int INTERACTION_TYPE = 1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private TextView splashView;

    private final Runnable timeOver = () -> {
        if (listener != null) {
            listener.onAdTimeOver();
        }
    };

    TTSplashAd(Context context) {
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            TextView view = TTNativeExpressAd.placeholder(context,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 48);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, INTERACTION_TYPE);
                }
            });
            view.setOnLongClickListener(v -> {
                handler.removeCallbacks(timeOver);
                if (listener != null) {
                    listener.onAdSkip();
                }
                return true;
            });
            splashView = view;
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdShow(view, INTERACTION_TYPE);
                }
            });
            handler.postDelayed(timeOver, SHOW_MILLIS);
        }
        return splashView;
    }
}
