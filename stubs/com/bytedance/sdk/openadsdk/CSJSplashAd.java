// Stand-in for CSJ (Pangle) SDK's CSJSplashAd: a show puts a view in the container and calls back on
// the main looper: show, then close when the countdown ends.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    /** Close type of a splash whose countdown ran out. */
    public static final int CLOSE_COUNTDOWN_END = 2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;

    CSJSplashAd(String ecpm) {
        mediationManager = new MediationBaseManager(ecpm);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(new View(container.getContext()));
        main.post(() -> listener.onSplashAdShow(this));
        main.post(() -> listener.onSplashAdClose(this, CLOSE_COUNTDOWN_END));
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
