// Stand-in for TopOn's Baidu rewarded-video adapter. It keeps the filled ad under the field names
// AdManager.setAdvertiserInfo reads: a -> mAdProd -> B -> ai (the ad's JSON).
package com.anythink.network.baidu;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduATRewardedVideoAdapter {
    private final Object a;

    public BaiduATRewardedVideoAdapter(String appName, String publisher, String packageName, String description) {
        try {
            String json = new JSONObject().put("appname", appName).put("publisher", publisher)
                    .put("pk", packageName).put("desc", description).toString();
            a = new RewardVideoAd(new AdProd(new AdElement(json)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static final class RewardVideoAd {
        private final Object mAdProd;

        RewardVideoAd(Object mAdProd) {
            this.mAdProd = mAdProd;
        }
    }

    static final class AdProd {
        private final Object B;

        AdProd(Object b) {
            B = b;
        }
    }

    static final class AdElement {
        private final String ai;

        AdElement(String ai) {
            this.ai = ai;
        }
    }
}
