/*
 * Pairs an ATNative native-ad object with a cache time so the two can be stored and passed around
 * together. The constructor sets both, and the setters can replace either one later.
 */
package com.common.sdk.bean;

import com.anythink.nativead.api.ATNative;

public class FeedAdBean {

    /**
     * Stored as the long it is given; this class performs no expiry check itself.
     */
    long cacheTime;//缓存时间
    ATNative atNative;

    public FeedAdBean(long cacheTime, ATNative atNative) {
        this.cacheTime = cacheTime;
        this.atNative = atNative;
    }

    public ATNative getAtNative() {
        return atNative;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setAtNative(ATNative atNative) {
        this.atNative = atNative;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }
}
