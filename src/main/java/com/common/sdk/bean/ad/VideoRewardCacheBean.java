/*
 * Pairs one cached reward video ad with the time it was cached. Each constructor fills one of the
 * two ad fields and leaves the other null, so callers must check which getter returns non-null.
 */
package com.common.sdk.bean.ad;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class VideoRewardCacheBean {


    TTRewardVideoAd csjVideoAd;
    ATRewardVideoAd cacheAd;

    /**
     * The code sets no unit for this long; the constructor stores whatever time value is passed.
     */
    long cacheTime;


    public VideoRewardCacheBean(TTRewardVideoAd csjVideoAd, long cacheTime){
        this.cacheTime = cacheTime;
        this.csjVideoAd = csjVideoAd;
    }
    public VideoRewardCacheBean(ATRewardVideoAd cacheAd, long cacheTime){
        this.cacheAd = cacheAd;
        this.cacheTime = cacheTime;
    }

    public ATRewardVideoAd getCacheAd() {
        return cacheAd;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public TTRewardVideoAd getCsjVideoAd() {
        return csjVideoAd;
    }

    /**
     * The setters can fill both ad fields on one object, so a caller that checks only one getter
     * may miss the other.
     */
    public void setCacheAd(ATRewardVideoAd cacheAd) {
        this.cacheAd = cacheAd;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setCsjVideoAd(TTRewardVideoAd csjVideoAd) {
        this.csjVideoAd = csjVideoAd;
    }
}
