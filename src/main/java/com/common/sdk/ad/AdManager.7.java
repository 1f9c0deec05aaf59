package com.common.sdk.ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdEZListener;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.common.sdk.bean.CacheSplashAdBean;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.bean.ad.VideoRewardCacheBean;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.ListUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.SPUtils;
import com.common.sdk.util.StringUtil;
import com.common.sdk.util.ToastUtil;
import com.common.sdk.util.UIUtils;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 封装CSJ和TopOn的广告加载与展示
 */
public class AdManager {
    /**
     * Chooses the network for each request and is logged with every event.
     */
    boolean isLoadCsjAd;
    CSJSplashAd csjSplashAd;

    //==============================================开屏广告================================================================

    public interface SplashAdListener {
        /**
         * In this class splashRenderSuccess fires when an ad loads or is taken from the cache; the
         * CSJ render callbacks are empty.
         */
        void splashLoadFailure();// 加载失败
        void splashRenderSuccess();// 渲染成功
        void onSplashAdClose(); //点击关闭按钮，或跳过广告
    }

    SplashAdListener commonSplashAdListener;
    FeatureListBean.AdConfig.CommonCacheAd splashReward;
    ViewGroup splashAdContainer;// 广告底图

    // TopOn
    ATSplashAd splashAd;

    /**
     * Holds preloaded splash ads of both networks in one FIFO list; the show paths take only index
     * 0, and the refill paths keep it at about splashCacheSize entries.
     */
    List<CacheSplashAdBean> cacheSplashAd = new ArrayList<>();// 预存的开屏广告
    int splashAdShowTimes = 0;

    String adScene;
    /**
     * Upper bound for cacheSplashAd, checked by the preload and refill paths.
     */
    int splashCacheSize = 2;

    /**
     * Shows a cached CSJ splash ad if one is at the head of the cache, or else requests one. With
     * isOnlyCache the loaded ad is stored and not shown.
     */
    public void loadSplashAdCsj(Activity mContext, String pageTitle, String pageCode, String adScene, ViewGroup mSplashContainer,
                                SplashAdListener commonSplashAdListener, boolean isOnlyCache) {
        // In cache-only mode the caller's listener is kept as it is, so a background preload does
        // not replace it.
        if (!isOnlyCache) {
            this.commonSplashAdListener = commonSplashAdListener;
        }
        this.adScene = adScene;
        this.splashAdContainer = mSplashContainer;
        // 广告事件监听
        CSJSplashAd.SplashAdListener csjSplashListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                LogUtils.d("AdManager","onSplashAdShow");
                if (mContext != null && !mContext.isDestroyed()) {
                }
                LogBean bean = new LogBean("advertising_show");
                // splashReward is the field, read when the callback runs, so a later call to
                // getSplashAdId() changes the id logged here, including for ads taken from the
                // cache.
                bean.setAd_id(splashReward.getAdid());
                bean.setChannel_name(splashReward.getAdname());
                bean.setAd_type("开屏");
                bean.setCtm_field_10(getUserFlag());
                bean.setAd_trigger_referer(AdManager.this.adScene);
                bean.setCtm_field_8(isLoadCsjAd?"gromore":"taku");
                bean.setPage_title(pageTitle);
                bean.setAd_mode("非预加载");
                bean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
                // Running totals across all shows, kept in SPUtils. Stored total 1200 and an ecpm
                // of "350" give 1550, and the counter goes from 4 to 5.
                int EcpmTotal = (int) SPUtils.get("EcpmTotal", 0) + StringUtil.parseInt(csjSplashAd.getMediationManager().getShowEcpm().getEcpm());
                int EcpmTimes = (int) SPUtils.get("EcpmTimes", 0) + 1;
                bean.setAd_desc(String.valueOf(EcpmTotal));
                SPUtils.put("EcpmTotal", EcpmTotal);
                SPUtils.put("EcpmTimes", EcpmTimes);
                bean.setResult(String.valueOf(StringUtil.parseInt(csjSplashAd.getMediationManager().getShowEcpm().getEcpm())));
                // "当天" only when the stored install date string equals today's string.
                bean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                bean.setLaunch_type((String) SPUtils.get("appInstallTimeServiceString", ""));
                EventBus.getDefault().post(bean);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                LogBean bean = new LogBean("ad_click");
                bean.setCtm_field_8(isLoadCsjAd?"gromore":"taku");
                bean.setAd_id(splashReward.getAdid());
                bean.setChannel_name(splashReward.getAdname());
                bean.setAd_type("开屏");
                bean.setPage_title(pageTitle);
                bean.setPage_id(pageCode);
                bean.setAd_trigger_referer(AdManager.this.adScene);
                bean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                EventBus.getDefault().post(bean);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int type) {
                LogUtils.d("AdManager","onSplashAdClose");
                // The container is cleared before the caller is told, and the listener is then
                // dropped so this ad cannot notify the caller again.
                splashAdContainer.removeAllViews();
                if (AdManager.this.commonSplashAdListener != null) {
                    AdManager.this.commonSplashAdListener.onSplashAdClose();
                }
                AdManager.this.commonSplashAdListener = null;
                // Refill uses an empty scene, no container and no listener, in cache-only mode, so
                // it never touches the caller's callbacks.
                if (cacheSplashAd.size()<splashCacheSize){
                    loadSplashAd(mContext,pageTitle,pageCode,"",null,null,true);
                }
            }
        };
        if (!isOnlyCache) {
            // Only a head entry holding a CSJ ad is used here. A TopOn entry at the head is left
            // in place and a fresh request is made instead.
            if (!ListUtil.isEmpty(cacheSplashAd) && cacheSplashAd.get(0).getCsjSplashAd() != null) {
                csjSplashAd = cacheSplashAd.get(0).getCsjSplashAd();
                // No null check here, so in show mode the caller must pass a listener whenever the
                // cache is not empty.
                this.commonSplashAdListener.splashRenderSuccess();
                csjSplashAd.setSplashAdListener(csjSplashListener);
                csjSplashAd.showSplashView(mSplashContainer);
                // Removed after showing so each cached ad is shown only once.
                cacheSplashAd.remove(0);
                return;
            }
        }
        splashReward = getSplashAdId();
        // No ad id configured: fail at once and drop the listener.
        if (splashReward == null) {
            if (this.commonSplashAdListener != null) {
                this.commonSplashAdListener.splashLoadFailure();
            }
            this.commonSplashAdListener = null;
            return;
        }
        // The cap is checked only before a cache-only request starts; the add in the load callback
        // does not check it again. Show requests always load.
        if (cacheSplashAd.size()>=splashCacheSize&&isOnlyCache)return;

        // DisplayMetrics 类中属性的设置
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int statusHeight = (int) UIUtils.getStatusBarHeight(mContext);
        float screenWidth = UIUtils.getScreenWidthDp(mContext); // 屏幕宽度（dp）
        int screenWidthInPx = UIUtils.getScreenWidthInPx(mContext);
        // The status bar is added so the requested size covers the full screen.
        int screenHeightInPx = UIUtils.getScreenHeight(mContext) + statusHeight;
        float screenHeight = UIUtils.px2dip(mContext, screenHeightInPx);

        // Express size is in dp and image size in px, hence both conversions above.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashReward.getAdid())
                //期望的模板广告大小，单位dp
                .setExpressViewAcceptedSize(screenWidth, screenHeight) // 整屏
                .setImageAcceptedSize(screenWidthInPx, screenHeightInPx)
                .build();
        //创建TTAdNative对象
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mContext);

        // The last argument is the load timeout in milliseconds.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                if (AdManager.this.commonSplashAdListener != null) {
                    AdManager.this.commonSplashAdListener.splashRenderSuccess();
                }
                // 广告填充
                LogBean bean = new LogBean("advertising_fill");
                bean.setCtm_field_8(isLoadCsjAd?"gromore":"taku");
                bean.setAd_id(splashReward.getAdid());
                bean.setChannel_name(splashReward.getAdname());
                bean.setAd_type("开屏");
                bean.setAd_mode("非预加载");
                bean.setAd_trigger_referer(AdManager.this.adScene);
                bean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                EventBus.getDefault().post(bean);
                // Counts load results, both fill and failure, not ads actually shown.
                splashAdShowTimes++;
                if (!isOnlyCache ) {
                    LogUtils.d("AdManager","SplashAd is ready to show.");
                    ad.showSplashView(mSplashContainer);
                    ad.setSplashAdListener(csjSplashListener);
                }else if(isOnlyCache){
                    // The page info is stored with the ad so a later show can be attributed.
                    cacheSplashAd.add(new CacheSplashAdBean(ad,pageTitle,pageCode,splashReward.getAdname(),splashReward.getAdid()));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if (AdManager.this.commonSplashAdListener != null) {
                    AdManager.this.commonSplashAdListener.splashLoadFailure();
                }
                // Cleared after failure so one request reports to the caller at most once.
                AdManager.this.commonSplashAdListener = null;
                splashAdShowTimes++;
                LogBean bean = new LogBean("advertising_overtime");
                bean.setCtm_field_8(isLoadCsjAd?"gromore":"taku");
                bean.setAd_id(splashReward.getAdid());
                bean.setChannel_name(splashReward.getAdname());
                bean.setAd_type("开屏");
                bean.setPage_title(pageTitle);
                bean.setPage_id(pageCode);
                bean.setResult(error.getMsg());
                EventBus.getDefault().post(bean);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {

            }
        }, 3000);
    }

    /**
     * Same flow as loadSplashAdCsj, using TopOn.
     */
    public void loadSplashAdTopon(Activity mContext, String pageTitle, String pageCode, String adScene, ViewGroup splashAdContainer,
                                  SplashAdListener commonSplashAdListener, boolean isOnlyCache) {
        if (!isOnlyCache) {
            this.commonSplashAdListener = commonSplashAdListener;
        }
        this.adScene = adScene;
        this.splashAdContainer = splashAdContainer;
        if (!isOnlyCache) {
            // A TopOn entry must also report isAdReady; otherwise it stays at the head and a fresh
            // request is made.
            if (!ListUtil.isEmpty(cacheSplashAd) && cacheSplashAd.get(0).getToponSplashad() != null && cacheSplashAd.get(0).getToponSplashad().isAdReady()) {
                splashAd = cacheSplashAd.get(0).getToponSplashad();
                this.commonSplashAdListener.splashRenderSuccess();
                splashAd.show(mContext, this.splashAdContainer, null, getATShowConfig());
                cacheSplashAd.remove(0);
                return;
            }
        }
        // Unlike the CSJ path this is a final local, so every callback below logs the id of this
        // request.
        final FeatureListBean.AdConfig.CommonCacheAd reward = getSplashAdId();
        if (reward == null) {
            if (this.commonSplashAdListener != null) {
                this.commonSplashAdListener.splashLoadFailure();
            }
            this.commonSplashAdListener = null;
            return;
        }
        if (cacheSplashAd.size()>=splashCacheSize&&isOnlyCache)return;
        // TopOn load timeout in milliseconds.
        splashAd = new ATSplashAd(mContext, reward.getAdid(), new ATSplashAdEZListener() {
            @Override
            public void onAdLoaded() {
                if (AdManager.this.commonSplashAdListener != null) {
                    AdManager.this.commonSplashAdListener.splashRenderSuccess();
                }
                // 广告填充
                LogBean bean = new LogBean("advertising_fill");
                bean.setAd_id(reward.getAdid());
                bean.setChannel_name(reward.getAdname());
                bean.setCtm_field_8(isLoadCsjAd?"gromore":"taku");
                bean.setAd_type("开屏");
                bean.setAd_mode("非预加载");
                bean.setAd_trigger_referer(AdManager.this.adScene);
                // splashAd is the field, which a later call can replace before this callback runs.
                ATAdInfo atAdInfo = splashAd!=null?splashAd.checkAdStatus().getATTopAdInfo():null;
                if (atAdInfo != null){
                    bean.setReferer(atAdInfo.getNetworkPlacementId());
                }
                bean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                EventBus.getDefault().post(bean);
                splashAdShowTimes++;
                // Shown only in show mode; in cache-only mode the loaded ad is stored for a later
                // show request.
                if (splashAd.isAdReady() && !isOnlyCache) {
                    LogUtils.d("AdManager", "SplashAd is ready to show.");
                    splashAd.show(mContext, AdManager.this.splashAdContainer, null, getATShowConfig());
                } else if(isOnlyCache){
                    cacheSplashAd.add(new CacheSplashAdBean(splashAd,pageTitle,pageCode,reward.getAdname(),reward.getAdid()));
                }
            }

            @Override
            public void onNoAdError(AdError error) {
                if (AdManager.this.commonSplashAdListener != null) {
                    AdManager.this.commonSplashAdListener.splashLoadFailure();
                }
                AdManager.this.commonSplashAdListener = null;
                splashAdShowTimes++;
                LogBean bean = new LogBean("advertising_overtime");
                bean.setAd_id(reward.getAdid());
                bean.setChannel_name(reward.getAdname());
                bean.setCtm_field_8(isLoadCsjAd?"gromore":"taku");
                bean.setAd_type("开屏");
                bean.setPage_title(pageTitle);
                bean.setPage_id(pageCode);
                bean.setResult(error.getPlatformMSG());
                EventBus.getDefault().post(bean);
                LogUtils.d("AdManager", "onAdSourceLoadFail error: " + error.getFullErrorInfo());
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                LogUtils.d("AdManager", "onSplashAdShow");
                LogBean bean = new LogBean("advertising_show");
                // Per-day key, so the count starts again each day. With 3 install days and 5 shows
                // today the term is "3-5".
                String date = DateUtil.getTodayString() + "rewardShowTimes";
                int showTimesToday = (int) SPUtils.get(date, 0);
                String utm_Term = GetParamUtil.getInstallDays() + "-" + showTimesToday;
                bean.setUtm_term(utm_Term);
                bean.setAd_position(GetParamUtil.getInstallDays());
                bean.setAd_id(entity.getAdsourceId());
                bean.setChannel_name(reward.getAdname());
                bean.setAd_type("开屏");
                bean.setCtm_field_10(getUserFlag());
                bean.setAd_trigger_referer(AdManager.this.adScene);
                bean.setAd_network(getNetworkPlacementName(entity.getNetworkFirmId()));
                bean.setPage_title(pageTitle);
                bean.setAd_mode("非预加载");
                bean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
                // Scaled by 100 and truncated: an ecpm of 3.456 gives 345. The result goes into
                // the same EcpmTotal as the CSJ values.
                int ecpm = (int) (entity.getEcpm() * 100);
                int EcpmTotal = (int) SPUtils.get("EcpmTotal", 0) + ecpm;
                int EcpmTimes = (int) SPUtils.get("EcpmTimes", 0) + 1;
                bean.setAd_desc(String.valueOf(EcpmTotal));
                SPUtils.put("EcpmTotal", EcpmTotal);
                SPUtils.put("EcpmTimes", EcpmTimes);
                bean.setResult(String.valueOf(ecpm));
                bean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                bean.setReferer(entity.getNetworkPlacementId());
                bean.setLaunch_type((String) SPUtils.get("appInstallTimeServiceString", ""));
                bean.setCtm_field_8(isLoadCsjAd?"gromore":"taku");
                EventBus.getDefault().post(bean);
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                setAdvertiserInfo(entity,new LogBean());
                LogUtils.d("AdManager", "onSplashAdClose");
                AdManager.this.splashAdContainer.removeAllViews();
                if (AdManager.this.commonSplashAdListener != null) {
                    AdManager.this.commonSplashAdListener.onSplashAdClose();
                }
                // Same refill as the CSJ close callback, and only while the cache is below the
                // cap.
                if (cacheSplashAd.size()<splashCacheSize){
                    loadSplashAd(mContext,pageTitle,pageCode,"",null,null,true);
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                setAdvertiserInfo(entity,new LogBean());
                LogBean bean = new LogBean("ad_click");
                bean.setAd_id(reward.getAdid());
                bean.setChannel_name(reward.getAdname());
                bean.setAd_type("开屏");
                bean.setPage_title(pageTitle);
                bean.setPage_id(pageCode);
                bean.setCtm_field_8(isLoadCsjAd?"gromore":"taku");
                bean.setAd_trigger_referer(AdManager.this.adScene);
                bean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                bean.setReferer(entity.getNetworkPlacementId());
                EventBus.getDefault().post(bean);
            }
        }, 5000);
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceAttempt(ATAdInfo entity) {
                LogUtils.d("AdManager", "onAdSourceAttempt: " + entity.toString());
            }

            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo entity) {
                LogUtils.d("AdManager", "onAdSourceBiddingAttempt: " + entity.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo entity) {
                LogUtils.d("AdManager", "onAdSourceBiddingFilled: " + entity.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo entity, AdError error) {
                LogUtils.d("AdManager", "onAdSourceBiddingFail Info: " + entity.toString());
                LogUtils.d("AdManager", "onAdSourceBiddingFail error: " + error.getFullErrorInfo());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo entity) {
                LogUtils.d("AdManager", "onAdSourceLoadFilled: " + entity.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo entity, AdError error) {

            }
        });

        if (splashAd != null && splashAd.isAdReady() && !isOnlyCache) {
            LogUtils.d("抱歉", "SplashAd is ready to show.");
            splashAd.show(mContext, this.splashAdContainer, null, getATShowConfig());
            if (this.commonSplashAdListener != null) {
                this.commonSplashAdListener.splashRenderSuccess();
            }
        } else {
            LogUtils.d("抱歉", "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
            LogBean bean = new LogBean("advertising_apply");
            bean.setResult(SPUtils.get("WechatUnionId", ""));
            bean.setAd_id(reward.getAdid());
            bean.setChannel_name(reward.getAdname());
            bean.setAd_type("开屏");
            bean.setPage_title(pageTitle);
            bean.setPage_id(pageCode);
            bean.setAd_trigger_referer(adScene);
            bean.setCtm_field_8(isLoadCsjAd?"gromore":"taku");
            bean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
            // "加载" marks a cache-only request and "非预加载" a request that shows directly.
            bean.setAd_mode(isOnlyCache?"加载":"非预加载");
            EventBus.getDefault().post(bean);
        }
    }

    //==============================================开屏广告（end）=========================================================

    //============================================= 激励视频==========================================================

    int retryTimes = 0; // 重试次数

    public interface CommonAdListener {
        void loadFailure(String msg);
        void onRewardArrived();
        void onAdClose(String pageTitle, String pageCode);
    }

    /**
     * Preloaded reward video ads; when the list is empty a loading toast is shown.
     */
    List<VideoRewardCacheBean> cacheRewardAd = new ArrayList<>();// 预存的激励视频广告

    /**
     * Each user request resets retryTimes and then uses the network chosen by isLoadCsjAd.
     */
    public void loadSuperRedRewardVideo(Activity activity, String adName,String pageName, String consumeName, String bubbleName, CommonAdListener commonListener,
                                   boolean bubbleShow,boolean isSuperReward){
        retryTimes = 0;
        if (ListUtil.isEmpty(cacheRewardAd)){
            ToastUtil.show("正在加载视频，请稍候");
        }
        if (isLoadCsjAd) {
            loadCsjRewardVideo(activity, adName, pageName,consumeName,bubbleName, commonListener, bubbleShow, isSuperReward,false,false);
        } else {
            loadRewardVideo(activity, adName, pageName,consumeName,bubbleName, commonListener, bubbleShow, isSuperReward,false);
        }
    }


}
