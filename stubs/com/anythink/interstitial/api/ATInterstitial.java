// Stand-in for TopOn (AnyThink) SDK's ATInterstitial: loads from ATSDK's ad source and plays once,
// calling back on the main looper: show, video start, video end, close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashMap;

public class ATInterstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo ad;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            ad = ATSDK.fill(placementId, new HashMap<>());
            if (ad == null) {
                listener.onInterstitialAdLoadFail(new AdError("4001", "no fill: placement id is empty", ""));
            } else {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ad != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ad);
    }

    /**
     * The activity is ignored and nothing is drawn: the callbacks are only posted in turn, with no
     * click, unlike TopOn, which shows the ad in that activity.
     */
    public void show(Activity activity) {
        ATAdInfo shown = ad;
        ad = null;
        if (shown == null) {
            main.post(() -> listener.onInterstitialAdVideoError(new AdError("4003", "no ad ready to show", "")));
            return;
        }
        main.post(() -> listener.onInterstitialAdShow(shown));
        main.post(() -> listener.onInterstitialAdVideoStart(shown));
        main.post(() -> listener.onInterstitialAdVideoEnd(shown));
        main.post(() -> listener.onInterstitialAdClose(shown));
    }
}
