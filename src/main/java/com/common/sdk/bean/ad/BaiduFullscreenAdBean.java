/*
 * Holds the list of a full-screen ad answer; the list stays null when nothing fills it.
 */
package com.common.sdk.bean.ad;

import java.util.List;

/**
 * A Baidu full-screen ad response: its ads.
 */
public class BaiduFullscreenAdBean {
    private List<BaiduAdBean> ad;

    public List<BaiduAdBean> getAd() {
        return ad;
    }
}
