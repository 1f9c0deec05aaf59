// Stand-in for CSJ (Pangle) SDK's TTAdManager: makes the TTAdNative loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdManager {
    /** The next reward video loads that time out instead of filling (stand-in only; a test sets it). */
    public static int rewardTimeouts;

    public TTAdNative createAdNative(Context context) {
        return new AdNative(context);
    }

    /**
     * Gives fixed text rather than a version number, unlike the SDK's own manager, which reports
     * the version of the SDK in use.
     */
    public String getSDKVersion() {
        return "stand-in";
    }

    /** Fills every slot with a code id on the main looper; an empty code id is an error. */
    static final class AdNative implements TTAdNative {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Context context;

        AdNative(Context context) {
            this.context = context;
        }

        private boolean noCode(AdSlot slot, ErrorListener listener) {
            if (slot.getCodeId() != null && !slot.getCodeId().isEmpty()) {
                return false;
            }
            main.post(() -> listener.onError(40006, "code id is empty"));
            return true;
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            if (noCode(slot, listener)) {
                return;
            }
            if (rewardTimeouts > 0) {
                rewardTimeouts--;
                main.post(() -> listener.onError(40009, "load timeout"));
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(TTAdSdk.ecpmOf(slot.getCodeId()));
            main.post(() -> {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            });
        }

        @Override
        public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
            if (noCode(slot, listener)) {
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) {
                ads.add(new TTFeedAd());
            }
            main.post(() -> listener.onFeedAdLoad(ads));
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            if (noCode(slot, listener)) {
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            main.post(() -> listener.onNativeExpressAdLoad(ads));
        }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
            if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
                main.post(() -> listener.onSplashLoadFail(new CSJAdError(40006, "code id is empty")));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(TTAdSdk.ecpmOf(slot.getCodeId()));
            main.post(() -> {
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            });
        }
    }
}
