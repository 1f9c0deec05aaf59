// Stand-in for TopOn's Kuaishou rewarded-video adapter. It keeps the filled ad under the field names
// AdManager.setAdvertiserInfo reads: g -> mAdInfo -> adBaseInfo -> appName, appPackageName ...
package com.anythink.network.ks;

public class KSATRewardedVideoAdapter {
    private final Object g;

    /** An empty packageName makes it an ad for a product (name) that is no app download. */
    public KSATRewardedVideoAdapter(String name, String corporation, String packageName, String description,
                                    String actionText) {
        boolean app = !packageName.isEmpty();
        g = new RewardVideoAd(new AdInfo(new AdBaseInfo(app ? name : "", packageName, corporation, description,
                actionText, name)));
    }

    static final class RewardVideoAd {
        private final Object mAdInfo;

        RewardVideoAd(Object mAdInfo) {
            this.mAdInfo = mAdInfo;
        }
    }

    static final class AdInfo {
        private final Object adBaseInfo;

        AdInfo(Object adBaseInfo) {
            this.adBaseInfo = adBaseInfo;
        }
    }

    /** Kuaishou's ad model: public fields, as the SDK parses them from the ad response. */
    public static final class AdBaseInfo {
        public final String appName;
        public final String appPackageName;
        public final String corporationName;
        public final String adDescription;
        public final String adActionDescription;
        public final String productName;

        AdBaseInfo(String appName, String appPackageName, String corporationName, String adDescription,
                   String adActionDescription, String productName) {
            this.appName = appName;
            this.appPackageName = appPackageName;
            this.corporationName = corporationName;
            this.adDescription = adDescription;
            this.adActionDescription = adActionDescription;
            this.productName = productName;
        }
    }
}
