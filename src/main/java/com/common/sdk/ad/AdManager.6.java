package com.common.sdk.ad;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.common.sdk.AppCallbacks;
import com.common.sdk.AppCallbacksManager;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.ListUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.SPUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AdManager {

    ATInterstitial mTTFullScreenVideoAd;

    CommonAdListener fullScreenAdListener;

    /**
     * This records whether the ad being shown came from the cache, and the show log reads it.
     */
    boolean fullScreenIsPreload = false;
    boolean isShowing;
    ATInterstitial mInterstitialAd;

    public interface CommonAdListener {
        void onAdClose(String ecpm, String source);

        void loadFailure(String errorContent);

        void onRewardArrived();
    }

    public interface SplashAdListener {
        void onSplashAdClose();

        void splashLoadFailure();

        void splashRenderSuccess();

    }

    /**
     * The cached loaded ads are keyed by ad unit id. Index 0 is the next one to show.
     */
    Map<String, List<ATInterstitial>> cacheFullScreenMap;
    Map<String, Integer> cacheSizeMap;
    String autoCloseFullScene = "";
    int cacheSize = 2;
    int retryTimes = 0;
    int fullScreenShowEcpm;
    int fullScreenAutoCloseTime;
    FeatureListBean.LaunchConfig.RandomTimeConfig randomTimeConfig;
    boolean isLoadCsjAd;

    /**
     * In cache-only mode this loads one ad into the per-unit cache and keeps loading until the
     * cache holds cacheSize entries. Otherwise it shows the head of the cache if its ecpm beats
     * the threshold, or loads a fresh ad and shows it.
     */
    public void loadFullScreenVideoAdAfterReward(Activity activity, String adUnitId
            , String channelName, String pageTitle, String pageId, String autoCloseFullScene, final CommonAdListener fullScreenListener, boolean isOnlyCache) {
        if (cacheFullScreenMap == null) {
            cacheFullScreenMap = new HashMap<>();
        }
        this.autoCloseFullScene = autoCloseFullScene;
        if (cacheSizeMap == null) {
            cacheSizeMap = new HashMap<>();
        }
        // The limit for this unit is reset to cacheSize on every call.
        cacheSizeMap.put(adUnitId, cacheSize);
        if (!isOnlyCache) {
            fullScreenAdListener = fullScreenListener;
            // The listener is replaced before this check, so a call rejected here still redirects
            // the callbacks of an ad that is already loading or showing.
            if (activity == null || activity.isDestroyed() || isShowing) {
                return;
            }
            if (cacheFullScreenMap.get(adUnitId) != null && !ListUtil.isEmpty(cacheFullScreenMap.get(adUnitId))) {
                // Ecpm is scaled by 100 so it can be compared with the integer threshold, e.g.
                // 1.23 becomes 123. A cached ad must strictly exceed the threshold. A freshly
                // loaded ad is truncated to an int and rejected only when below it, so an equal
                // value is shown.
                double ecpm = cacheFullScreenMap.get(adUnitId).get(0).checkAdStatus().getATTopAdInfo().getEcpm() * 100;
                if (ecpm > fullScreenShowEcpm) {
                    isShowing = true;
                    mTTFullScreenVideoAd = cacheFullScreenMap.get(adUnitId).get(0);
                    // The head entry is taken out so the same cached ad is never shown twice.
                    cacheFullScreenMap.get(adUnitId).remove(0);
                    fullScreenIsPreload = true;
                    // The cached ad is shown after a 500 ms delay, and only if it is still ready
                    // at that point.
                    new CountDownTimer(500, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.isAdReady())
                                mTTFullScreenVideoAd.show(activity);
                        }
                    }.start();
                    return;
                }
            }
            fullScreenIsPreload = false;
        }
        // This is set in cache-only mode too. Load success, load failure, show and close each
        // clear it again.
        isShowing = true;
        //开始啦，结果是 微信的唯一标识
        LogBean logBean = new LogBean("advertising_apply");
        logBean.setResult(SPUtils.get("WechatUnionId", ""));
        logBean.setAd_id(adUnitId);
        logBean.setChannel_name(channelName);
        logBean.setAd_type("插全屏");
        logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
        logBean.setPage_title(pageTitle);
        logBean.setPage_id(pageId);
        logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        logBean.setAd_mode("非预加载");
        EventBus.getInstance().post(logBean);

        // Each call replaces this field, and the listener below reads the field rather than a
        // local. So its callbacks act on whichever ad the most recent call created.
        mInterstitialAd = new ATInterstitial(activity, adUnitId);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                if (isOnlyCache) {
                    List<ATInterstitial> list = cacheFullScreenMap.get(adUnitId);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(mInterstitialAd);
                    cacheFullScreenMap.put(adUnitId, list);
                    // The cache is refilled recursively, one load at a time, until its size
                    // reaches the limit recorded for this unit.
                    if (cacheSizeMap.get(adUnitId) != null && cacheSizeMap.get(adUnitId) > 0) {
                        if (cacheFullScreenMap.get(adUnitId) == null) {
                            loadFullScreenVideoAdAfterReward(activity, adUnitId
                                    , channelName, pageTitle, pageId, AdManager.this.autoCloseFullScene, null, true);
                        } else {
                            if (cacheFullScreenMap.get(adUnitId).size() < cacheSizeMap.get(adUnitId)) {
                                loadFullScreenVideoAdAfterReward(activity, adUnitId
                                        , channelName, pageTitle, pageId, AdManager.this.autoCloseFullScene, null, true);
                            }
                        }
                    }
                } else {
                    // Without top ad info the ecpm check is skipped and the ad is shown.
                    if (mInterstitialAd.checkAdStatus().getATTopAdInfo() != null) {
                        int ecpm = (int) (mInterstitialAd.checkAdStatus().getATTopAdInfo().getEcpm() * 100);
                        if (ecpm < fullScreenShowEcpm) {
                            isShowing = false;
                            if (fullScreenAdListener != null) {
                                fullScreenAdListener.loadFailure("");
                            }
                            return;
                        }
                    }
                    isShowing = false;
                    if (mInterstitialAd.isAdReady())
                        mInterstitialAd.show(activity);
                }
                LogBean logBean = new LogBean("advertising_fill");
                logBean.setAd_id(adUnitId);
                logBean.setChannel_name(channelName);
                logBean.setAd_type("插全屏");
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                ATAdInfo ATTopAdInfo = mInterstitialAd.checkAdStatus().getATTopAdInfo();
                if (ATTopAdInfo != null) {
                    logBean.setReferer(ATTopAdInfo.getNetworkPlacementId());
                }
                logBean.setAd_mode("非预加载");
                logBean.setPage_title(pageTitle);
                logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                logBean.setPage_id(pageId);
                EventBus.getInstance().post(logBean);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (fullScreenAdListener != null) {
                    fullScreenAdListener.loadFailure("");
                }
                // The listener is dropped after the failure is reported, so later callbacks cannot
                // reach it.
                fullScreenAdListener = null;
                LogBean logBean = new LogBean("advertising_overtime");
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_id(adUnitId);
                logBean.setChannel_name(channelName);
                logBean.setAd_type("插全屏");
                logBean.setPage_title(pageTitle);
                logBean.setPage_id(pageId);
                logBean.setResult(adError.getDesc());
                EventBus.getInstance().post(logBean);
                isShowing = false;
                LogUtils.e("AdManager", "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                LogBean logBean = new LogBean("ad_click");
                logBean.setAd_id(adUnitId);
                logBean.setChannel_name(channelName);
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_type("插全屏");
                logBean.setReferer(atAdInfo.getNetworkPlacementId());
                logBean.setPage_title(pageTitle);
                logBean.setPage_id(pageId);
                logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                EventBus.getInstance().post(logBean);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                isShowing = false;
                LogBean logBean = new LogBean("advertising_show");
                int showTimes = SPUtils.get(DateUtil.getTodayString() + "rewardShowTimes", 0);
                //尝试发送广告位置参数
                logBean.setUtm_term(GetParamUtil.getInstallDays() + "-" + showTimes);
                logBean.setAd_position(GetParamUtil.getInstallDays());
                logBean.setAd_id(adUnitId);
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setChannel_name(channelName);
                logBean.setAd_type("插全屏");
                logBean.setCtm_field_10(getUserFlag());
                logBean.setAd_trigger_referer(AdManager.this.autoCloseFullScene);
                // EcpmTotal accumulates ecpm in hundredths across shows. EcpmTimes grows on every
                // show, even when no ad info is available.
                int ecpm = SPUtils.get("EcpmTotal", 0);
                if (atAdInfo != null) {
                    logBean.setAd_network(getNetworkPlacementName(atAdInfo.getNetworkFirmId()));
                    ecpm += (int) (atAdInfo.getEcpm() * 100);
                    logBean.setReferer(atAdInfo.getNetworkPlacementId());
                    logBean.setResult(String.valueOf((int) (atAdInfo.getEcpm() * 100)));
                }
                int Ecpm_times = 1 + SPUtils.get("EcpmTimes", 0);
                logBean.setAd_desc(String.valueOf(ecpm));
                SPUtils.put("EcpmTotal", ecpm);
                SPUtils.put("EcpmTimes", Ecpm_times);
                int AdEcpmValueTotal = SPUtils.get("MixAdEcpmValueTotal", 0);
                int AdEcpmTimes = SPUtils.get("MixAdEcpmTimes", 0);
                int FullAdEcpmValueTotal = SPUtils.get("MixFullAdEcpmValueTotal", 0);
                int FullAdEcpmTimes = SPUtils.get("MixFullAdEcpmTimes", 0);
                logBean.setAd_style(String.valueOf(AdEcpmValueTotal));
                logBean.setCtm_field_2(String.valueOf(AdEcpmTimes));
                // The average uses integer division and returns "0" when there are no samples,
                // e.g. 250 / 3 gives "83".
                logBean.setCtm_field_1(AdEcpmTimes == 0 ? "0" : String.valueOf(AdEcpmValueTotal / AdEcpmTimes));
                logBean.setUtm_term(String.valueOf(FullAdEcpmValueTotal));
                logBean.setCtm_field_3(String.valueOf(FullAdEcpmTimes));
                logBean.setCtm_field_4(FullAdEcpmTimes == 0 ? "0" : String.valueOf(FullAdEcpmValueTotal / FullAdEcpmTimes));
                logBean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
                logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                logBean.setPage_title(pageTitle);
                logBean.setAd_mode(fullScreenIsPreload ? "预加载" : "非预加载");
                logBean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));
                EventBus.getInstance().post(logBean);
                // This uses the listener passed to this call, not the field. Cache-only loads pass
                // null, so only a direct show request gets onRewardArrived.
                if (fullScreenListener != null) {
                    fullScreenListener.onRewardArrived();
                }
                // Every show triggers a refill of the cache for this unit up to its limit.
                if (cacheSizeMap.get(adUnitId) != null && cacheSizeMap.get(adUnitId) > 0) {
                    if (cacheFullScreenMap.get(adUnitId) == null) {
                        loadFullScreenVideoAdAfterReward(activity, adUnitId
                                , channelName, pageTitle, pageId, AdManager.this.autoCloseFullScene, null, true);
                    } else {
                        if (cacheFullScreenMap.get(adUnitId).size() < cacheSizeMap.get(adUnitId)) {
                            loadFullScreenVideoAdAfterReward(activity, adUnitId
                                    , channelName, pageTitle, pageId, AdManager.this.autoCloseFullScene, null, true);
                        }
                    }
                }
                AppCallbacks appCallbacks = AppCallbacksManager.getAppCallbacks();
                // The random close time is in seconds and is converted to milliseconds, e.g. 2.5
                // becomes 2500. Without a random config the fixed fullScreenAutoCloseTime, in
                // seconds, is used.
                if (randomTimeConfig != null && atAdInfo != null) {
                    if (appCallbacks != null) {
                        double time = getRandomTime(atAdInfo.getNetworkFirmId());
                        appCallbacks.closeFullReward((int) (time * 1000));
                    }
                } else {
                    if (appCallbacks != null)
                        appCallbacks.closeFullReward(fullScreenAutoCloseTime * 1000L);
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                LogUtils.e("AdManager", "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                isShowing = false;
                if (fullScreenAdListener != null) {
                    // The ecpm is reported as an integer string in hundredths, matching the show
                    // log.
                    fullScreenAdListener.onAdClose(String.valueOf((int) (atAdInfo.getEcpm() * 100)), "");
                }
                fullScreenAdListener = null;
                AppCallbacks appCallbacks = AppCallbacksManager.getAppCallbacks();
                // This cancels the auto-close that was scheduled when the ad was shown.
                if (appCallbacks != null)
                    appCallbacks.cancelCloseFullReward();
            }
        });
        mInterstitialAd.load();
    }

    public void loadRewardVideo(Activity activity, String pageTitle, String pageCode, String sceneId, String scene,
                                CommonAdListener adRewardListener, boolean isOnlyLoad, boolean isMix) {
        // The retry counter is reset for each outside request before delegating with the final
        // flag false.
        retryTimes = 0;
        loadRewardVideo(activity, pageTitle, pageCode, sceneId, scene, adRewardListener, isOnlyLoad, isMix, false);
    }

    /**
     * The flag isLoadCsjAd picks which splash loader is used.
     */
    public void loadSplashAd(Activity activity, String pageTitle, String pageCode, String adScene, ViewGroup splashAdContainer, SplashAdListener commonSplashAdListener, boolean isOnlyCache) {
        if (isLoadCsjAd) {
            loadSplashAdCsj(activity, pageTitle, pageCode, adScene, splashAdContainer, commonSplashAdListener, isOnlyCache);
        } else {
            loadSplashAdTopon(activity, pageTitle, pageCode, adScene, splashAdContainer, commonSplashAdListener, isOnlyCache);
        }
    }
}
