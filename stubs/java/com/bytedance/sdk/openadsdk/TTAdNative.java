/*
 * Every load is answered with objects made on the device and no network request, unlike the
 * Pangolin SDK, which fetches ads from its servers; native and banner express loads share one path
 * here.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Pangolin ad SDK's loader: a slot with a non-empty code id gets one placeholder
 * ad, an empty or null id gets onError; either answer is posted on the main looper.
 */
public class TTAdNative {
    /** The error code for an empty or null code id. */
    public static final int ERROR_EMPTY_CODE_ID = 4001;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            handler.post(() -> listener.onError(ERROR_EMPTY_CODE_ID, emptyIdMessage(slot)));
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        ads.add(new TTNativeExpressAd(context, slot));
        handler.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            handler.post(() -> listener.onError(ERROR_EMPTY_CODE_ID, emptyIdMessage(slot)));
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        handler.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            // Cached comes in the same post as the load, since the stub has no video to download;
            // the Pangolin SDK reports it once the video is stored.
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            handler.post(() -> listener.onError(ERROR_EMPTY_CODE_ID, emptyIdMessage(slot)));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd();
        handler.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /** The timeout is accepted; the stand-in always answers well within it. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        if (TextUtils.isEmpty(slot.codeId)) {
            handler.post(() -> listener.onError(ERROR_EMPTY_CODE_ID, emptyIdMessage(slot)));
            return;
        }
        TTSplashAd ad = new TTSplashAd(context);
        handler.post(() -> listener.onSplashAdLoad(ad));
    }

    private static String emptyIdMessage(AdSlot slot) {
        return slot.codeId == null ? "code id is null" : "code id is empty";
    }
}
