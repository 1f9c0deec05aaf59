// Stand-in for TopOn (AnyThink) SDK's ATRewardVideoAd: loads from ATSDK's ad source and plays once,
// calling back on the main looper: start, reward, end, close (start, close when the viewer closes early).
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATRewardVideoAd {
    /** The viewer closes each video before its reward (stand-in only; a test sets it). */
    public static boolean closeBeforeReward;
    /** The next loads that time out instead of filling (stand-in only; a test sets it). */
    public static int timeouts;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra = new HashMap<>();
    private ATAdInfo ad;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void load() {
        main.post(() -> {
            if (timeouts > 0) {
                timeouts--;
                listener.onRewardedVideoAdFailed(new AdError("2001", "network timeout", ""));
                return;
            }
            ad = ATSDK.fill(placementId, localExtra);
            if (ad == null) {
                listener.onRewardedVideoAdFailed(new AdError("4001", "no fill: placement id is empty", ""));
            } else {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ad);
    }

    public void show(Activity activity, String scenario) {
        ATAdInfo shown = ad;
        ad = null;
        if (shown == null) {
            main.post(() -> listener.onRewardedVideoAdPlayFailed(new AdError("4003", "no ad ready to show", ""), null));
            return;
        }
        main.post(() -> listener.onRewardedVideoAdPlayStart(shown));
        if (!closeBeforeReward) {
            main.post(() -> listener.onReward(shown));
            main.post(() -> listener.onRewardedVideoAdPlayEnd(shown));
        }
        main.post(() -> listener.onRewardedVideoAdClosed(shown));
    }
}
