package com.common.sdk.ad;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.ListUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.SPUtils;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the single native feed ad currently on screen, plus the reward, splash and fullscreen
 * cache sizes taken from config.
 */
public class AdManager {
    NativeAd mNativeAd;
    ATNative atNative;
    int frequency;
    int adShowTimes = 1;
    int cacheSize = 2;
    int splashCacheSize = 2;
    int commonFullAdCacheSize;
    String commonFullAdId;
    String commonFullAdName;
    List<FeatureListBean.AdConfig.CommonCacheAd> rewardVideoAds;
    List<FeatureListBean.AdConfig.CommonCacheAd> splashAds;
    public void setCommonFullscreenAdInfo(String adId, String unitId, int cacheSize) {
        this.commonFullAdId = adId;
        this.commonFullAdName = unitId;
        this.commonFullAdCacheSize = cacheSize;
    }
    public void setFrequency(int frequency) {
        this.frequency = frequency;

        // Only frequency 1 uses the stored reward count (default 1); any other value resets
        // adShowTimes to 1.
        if (frequency == 1) {
            adShowTimes = (int) SPUtils.get("FrequencyRewardTimes", 1);
        } else {
            adShowTimes = 1;
        }
    }


    public void setRewardVideoAds(List<FeatureListBean.AdConfig.CommonCacheAd> rewardVideoAds) {
        this.rewardVideoAds = rewardVideoAds;
        if (!ListUtil.isEmpty(this.rewardVideoAds)) {
            // Only the first entry's advance number is used. A null or empty list keeps the
            // previous size, initially 2.
            this.cacheSize = this.rewardVideoAds.get(0).getAdvancenumber();
        }


    }

    public void setSplashAds(List<FeatureListBean.AdConfig.CommonCacheAd> splashAds) {
        this.splashAds = splashAds;
        if (!ListUtil.isEmpty(this.splashAds)) {
            // Same rule as the reward list: a null or empty list leaves splashCacheSize unchanged.
            this.splashCacheSize = this.splashAds.get(0).getAdvancenumber();
        }
    }


    /**
     * 展示信息流广告
     */
    public void showFeedAd(Activity activity, ATNativeAdView parentView, String pageId, String id, String name, String pageTitle, String pageCode) {
        // With no loader or no cached ad, nothing is shown and no refill request is made.
        if (atNative == null) {
            return;
        }
        /*将NativeAd与ATNativeAdView绑定*/
        NativeAd nativeAd = atNative.getNativeAd(getFeedATShowConfig());
        if (nativeAd == null) {
            return;
        }

        // The previous ad is destroyed before being replaced, so at most one NativeAd is held.
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
        mNativeAd = nativeAd;
        mNativeAd.getAdInfo().getNetworkFirmId();

        mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {

                /*广告曝光日志上报*/
                LogBean logBean = new LogBean("advertising_show");
                // Format is "installDays-todayRewardShows", e.g. 3 days and 2 shows gives "3-2".
                logBean.setUtm_term(GetParamUtil.getInstallDays() + "-" + ((int)SPUtils.get(DateUtil.getTodayString() + "rewardShowTimes", 0)));
                logBean.setAd_position(GetParamUtil.getInstallDays());
                logBean.setAd_id(id);
                logBean.setChannel_name(name);
                logBean.setAd_type("信息流");
                logBean.setCtm_field_10(getUserFlag());
                // The stored total must be read before it is overwritten below. eCPM is kept as an
                // integer of eCPM×100, e.g. total 300 plus eCPM 1.5 (150) reports and stores 450.
                int totalEcpm = (int) SPUtils.get("EcpmTotal", 0);
                logBean.setAd_network(entity == null ? "" : getNetworkPlacementName(entity.getNetworkFirmId()));
                int nowEcpm = (int) (entity.getEcpm()*100);
                int adTimes = (int) SPUtils.get("EcpmTimes", 0) + 1;
                logBean.setAd_desc(String.valueOf(totalEcpm + nowEcpm));
                SPUtils.put("EcpmTotal", totalEcpm + nowEcpm);
                SPUtils.put("EcpmTimes", adTimes);
                logBean.setAd_interact_type((String) SPUtils.get("appInstallTimeString", ""));
                logBean.setReferer(entity.getNetworkPlacementId());
                logBean.setResult(String.valueOf((int) (entity.getEcpm() * 100 )));
                // The stored install date is compared with today's date string to tell same-day
                // users apart.
                logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                logBean.setPage_title(pageTitle);
                logBean.setAd_mode("非预加载");
                logBean.setLaunch_type((String) SPUtils.get("appInstallTimeServiceString", ""));

                EventBus.getDefault().post(logBean);
                Log.i("AdManager", "native ad onAdImpressed:\n" + entity.toString());

            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                Log.i("AdManager", "native ad onAdClicked:\n" + entity.toString());
                LogBean logBean = new LogBean("ad_click");
                logBean.setAd_id(id);
                logBean.setChannel_name(name);
                logBean.setAd_type("信息流");
                logBean.setReferer(entity.getNetworkPlacementId());
                logBean.setPage_title(pageTitle);
                logBean.setPage_id(pageCode);
                logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                EventBus.getDefault().post(logBean);
                LogUtils.d("AdManager", "feed express click");

            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                Log.i("AdManager", "native ad onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                Log.i("AdManager", "native ad onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                Log.i("AdManager", "native ad onAdVideoProgress:" + progress);
            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo entity, boolean isSuccess) {
                Log.i("AdManager", "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }
        });

        // Clears the old ad view so the new ad is not stacked on top of it.
        parentView.removeAllViews();


        ATNativePrepareExInfo ps = null;
        try {
            ps = new ATNativePrepareExInfo();
            if (mNativeAd.isNativeExpress()) { //模板渲染的原生广告，ATNativePrepareExInfo 传null就行
                mNativeAd.renderAdContainer(parentView, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For express ads this runs after rendering into the container. If construction above
        // threw, ps is still null here.
        mNativeAd.prepare(parentView, ps);
        //展示后再请求一个广告放入缓存
        loadFeedAd(activity, id, name, pageTitle, pageCode, 100, null, true);
    }


}
