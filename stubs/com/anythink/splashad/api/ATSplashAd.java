// Stand-in for TopOn (AnyThink) SDK's ATSplashAd: loads from ATSDK's ad source; a show puts a view in
// the container and calls back on the main looper: show, then dismiss.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashMap;

public class ATSplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdEZListener listener;
    private ATAdSourceStatusListener sourceListener;
    private ATAdInfo ad;

    /**
     * fetchAdTimeout is ignored here, so a load never times out; TopOn's uses it as the load's
     * time limit in milliseconds.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdEZListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sourceListener) {
        this.sourceListener = sourceListener;
    }

    public void loadAd() {
        main.post(() -> {
            ad = ATSDK.fill(placementId, new HashMap<>());
            if (ad == null) {
                listener.onNoAdError(new AdError("4001", "no fill: placement id is empty", ""));
                return;
            }
            if (sourceListener != null) {
                sourceListener.onAdSourceAttempt(ad);
                sourceListener.onAdSourceLoadFilled(ad);
            }
            listener.onAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ad != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ad);
    }

    public void show(Activity activity, ViewGroup container, Object skipView, ATShowConfig showConfig) {
        ATAdInfo shown = ad;
        ad = null;
        if (shown == null) {
            return;
        }
        if (container != null) {
            container.addView(new View(activity));
        }
        main.post(() -> listener.onAdShow(shown));
        main.post(() -> listener.onAdDismiss(shown, new ATSplashAdExtraInfo()));
    }
}
