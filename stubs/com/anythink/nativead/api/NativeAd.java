// Stand-in for TopOn (AnyThink) SDK's NativeAd: a template (express) ad drawn into an ATNativeAdView;
// prepare reports the impression on the main looper.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ATAdInfo adInfo;
    private ATNativeEventExListener listener;
    private boolean destroyed;

    NativeAd(Context context, ATAdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public boolean isNativeExpress() {
        // Always true here; TopOn's is false for a self-rendered ad.
        return true;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        // Adds a blank view, ignoring selfRenderView; TopOn's draws the ad.
        view.addView(new View(context));
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo info) {
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdImpressed(view, adInfo);
            }
        });
    }

    public void destory() {
        destroyed = true;
    }
}
