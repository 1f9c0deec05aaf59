// Stand-in for TopOn (AnyThink) SDK's ATSplashAdEZListener.
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATSplashAdEZListener {
    public abstract void onAdLoaded();

    public abstract void onNoAdError(AdError error);

    public abstract void onAdShow(ATAdInfo info);

    public abstract void onAdClick(ATAdInfo info);

    public abstract void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extraInfo);
}
