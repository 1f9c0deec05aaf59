// Stand-in for TopOn (AnyThink) SDK's ATNative: requests a native ad from ATSDK's ad source and hands
// it out once.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashMap;

public class ATNative {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private ATAdInfo ad;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The ad comes from ATSDK.fill on the next main-looper turn, not from a network request as in
     * TopOn.
     */
    public void makeAdRequest() {
        main.post(() -> {
            ad = ATSDK.fill(placementId, new HashMap<>());
            if (ad == null) {
                listener.onNativeAdLoadFail(new AdError("4001", "no fill: placement id is empty", ""));
            } else {
                listener.onNativeAdLoaded();
            }
        });
    }

    public NativeAd getNativeAd(ATShowConfig showConfig) {
        ATAdInfo taken = ad;
        ad = null;
        return taken == null ? null : new NativeAd(context, taken);
    }
}
