/*
 * Bundles one cached splash ad with its page title, page id, channel name and ad id. The two
 * constructors differ only in the ad type: one fills the ATSplashAd slot and the other the
 * CSJSplashAd slot, leaving the other null. A caller can tell which kind is cached by which getter
 * returns non-null.
 */
package com.common.sdk.bean;

import com.anythink.splashad.api.ATSplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class CacheSplashAdBean {
    ATSplashAd toponSplashAd;
    String pageTitle;
    String pageId;
    String channelName;
    String adId;
    CSJSplashAd csjSplashAd;

    public CacheSplashAdBean(ATSplashAd toponSplashAd, String pageTitle, String pageId, String channelName, String adId) {
        this.toponSplashAd = toponSplashAd;
        this.pageTitle = pageTitle;
        this.pageId = pageId;
        this.channelName = channelName;
        this.adId = adId;
    }

    public CacheSplashAdBean(CSJSplashAd csjSplashAd, String pageTitle, String pageId, String channelName, String adId) {
        this.csjSplashAd = csjSplashAd;
        this.pageTitle = pageTitle;
        this.pageId = pageId;
        this.channelName = channelName;
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public String getChannelName() {
        return channelName;
    }

    public CSJSplashAd getCsjSplashAd() {
        return csjSplashAd;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * Named getToponSplashad with a lower-case a, while its setter is setToponSplashAd.
     */
    public ATSplashAd getToponSplashad() {
        return toponSplashAd;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCsjSplashAd(CSJSplashAd csjSplashAd) {
        this.csjSplashAd = csjSplashAd;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Setters can fill the second ad slot later, so both ad getters may then return non-null.
     */
    public void setToponSplashAd(ATSplashAd toponSplashAd) {
        this.toponSplashAd = toponSplashAd;
    }
}
