// Stand-in for TopOn's Sigmob rewarded-video adapter. It keeps the filled ad under the field names
// AdManager.setAdvertiserInfo reads: e (a WindRewardVideoAd) -> j -> f -> ad (the bid's Ad).
package com.anythink.network.sigmob;

import com.sigmob.sdk.base.models.rtb.Ad;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

public class SigmobATRewardedVideoAdapter {
    private final WindRewardVideoAd e;

    public SigmobATRewardedVideoAdapter(String appName, String company, String packageName, String description) {
        e = new LoadedAd(new Response(new Bid(new Ad(packageName, appName, company, description))));
    }

    static final class LoadedAd extends WindRewardVideoAd {
        LoadedAd(Object response) {
            super(response);
        }
    }

    static final class Response {
        private final Object f;

        Response(Object f) {
            this.f = f;
        }
    }

    static final class Bid {
        private final Ad ad;

        Bid(Ad ad) {
            this.ad = ad;
        }
    }
}
