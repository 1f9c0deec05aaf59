package com.common.sdk.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.common.sdk.AppCallbacksManager;
import com.common.sdk.bean.BaseInfoBean;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.bean.UserInfoBean;
import com.common.sdk.bean.ad.LoadRewardParamBean;
import com.common.sdk.bean.ad.RiskBean;
import com.common.sdk.bean.ad.VideoRewardBean;
import com.common.sdk.bean.ad.VideoRewardCacheBean;
import com.common.sdk.bean.eventbus.PlayFullScreenVideoEvent;
import com.common.sdk.config.SdkConfigManager;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.ListUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.MD5.Md5Encrypt;
import com.common.sdk.util.SPUtils;
import com.common.sdk.util.ToastUtil;
import com.common.sdk.widget.LoadRewardProgressDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告管理类
 */
public class AdManager {
    LoadRewardProgressDialog customProgressDialog;

    //加载的广告
    ATRewardVideoAd mRewardVideoAd;
    String rewardLimitTips;
    boolean shouldShowReward;
    boolean shouldReloadReward;
    List<VideoRewardCacheBean> cacheRewardAd = new ArrayList<>();
    CommonAdListener rewardCommonAdListener;


    /**
     * Starts at 1, is incremented on every play start, and is persisted as FrequencyRewardTimes.
     */
    int adShowTimes = 1;//激励视频曝光次数

    boolean automaticSkipSwitch;//激励视频自动跳过开关
    int incentiveEcpm;//激励视频自动跳过触发价格
    int automaticDailyLimit;//自动跳过每日上限
    String automaticallySkipCopywriting;//自动跳过文案

    /**
     * Upper bound on parked preloaded ads. Refills stop once this many are cached.
     */
    int cacheSize = 2;//广告缓存个数

    boolean hasGotReward;

    String rewardSceneId;

    String rewardScene;
    int todayRewardTimes; //当天最大展示次数
    boolean isSkipReward;//是激励视频跳过的

    boolean rewardIsPreload;

    boolean isLoadCache;

    boolean adBlockSwitch;
    int adBlockTime;
    String lastAppName;
    String lastDeveloperName;
    boolean hasUploadLogBean;
    long startLoadTime;
    int retryTimes = 0;
    int numbers = 0;

    long lastShowTime;

    int interstitialAdsTime; //混出插屏开启广告次数

    boolean exposureagainSwitch;

    boolean exposureSwitch;

    boolean isLoadCsjAd;

    boolean isShowing;

    boolean rewardIsClose;

    long rewardShowStartTime;

    int riskRiskTimes;

    int riskShowTimes;

    FeatureListBean.LaunchConfig.Value value;

    RiskBean.VideoEcpmRisk videoEcpmRisk;

    FeatureListBean.AdConfig.CommonCacheAd reward;

    /**
     * 加载激励视频
     */
    public void loadRewardVideo(Activity mContext, String pageTitle, String pageCode, String sceneId, String scene, CommonAdListener commonAdListener, boolean isOnlyLoad, boolean isMix, boolean isRetry) {

        // These are set before any early return, so a rejected call still changes the scene used
        // when a cached ad is shown.
        rewardIsMix = isMix;
        this.rewardSceneId = sceneId;
        this.rewardScene = scene;

        // Counted before the context check, so a retry dropped for a destroyed activity still uses
        // up one of the two timeout retries.
        if (isRetry) {
            retryTimes++;
        }

        if (mContext == null || mContext.isDestroyed()) {
            return;
        }
        // A limit of 0 or less disables the daily cap. The counter key is prefixed with today's
        // date, so it starts from 0 each day. It is incremented in the close handler.
        if (todayRewardTimes > 0 && SPUtils.get(DateUtil.getTodayString() + "todayRewardTimes", 0) >= todayRewardTimes) {
            ToastUtil.show(TextUtils.isEmpty(rewardLimitTips) ? "今日已达到广告播放上限，请明天再来" : rewardLimitTips);
            LogBean logBean = new LogBean("ad_limit");
            logBean.setReferer(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
            EventBus.getDefault().post(logBean);
            return;
        }
        // Preload calls never replace the listener, so a background refill cannot take over the
        // caller that is waiting for a reward.
        if (!isOnlyLoad) {
            rewardCommonAdListener = commonAdListener;
        }

        if (isOnlyLoad || ListUtil.isEmpty(cacheRewardAd)) {
            rewardIsPreload = false;
        } else {
            //提前缓存
            if (System.currentTimeMillis() - cacheRewardAd.get(0).getCacheTime() <= 30 * 60 * 1000) {
                LogUtils.d("抱歉", "load cache");
                rewardIsPreload = true;
                //播放缓存广告
                if (!ListUtil.isEmpty(cacheRewardAd)) {
                    mRewardVideoAd = cacheRewardAd.get(0).getCacheAd();
                    if (AppCallbacksManager.getAppCallbacks() != null) {
                        AppCallbacksManager.getAppCallbacks().setShowReward(true);
                    }
                    // The entry stays in the cache while it plays. It is removed later, in
                    // onReward or on an unrewarded close.
                    mRewardVideoAd.show(mContext, rewardSceneId);
                }
                return;
            } else {
                cacheRewardAd.clear();
            }
        }

        FeatureListBean.AdConfig.CommonCacheAd reward = getRewardAdId();
        if (reward == null) {
            if (rewardCommonAdListener != null) {
                rewardCommonAdListener.loadFailure("广告配置不存在");
            }
            return;
        }

        // A preload is already in flight. Setting shouldShowReward makes that pending load play as
        // soon as it fills instead of being cached, so no second load is started here.
        if (isLoadCache && !isOnlyLoad) {
            LogUtils.d("抱歉", "isLoadCache");
            shouldShowReward = true;
            //播放缓存广告
            if (!isOnlyLoad && !ListUtil.isEmpty(cacheRewardAd)) {
                mRewardVideoAd = cacheRewardAd.get(0).getCacheAd();
                mRewardVideoAd.show(mContext, rewardSceneId);
            }
            return;
        }
        // Marks a preload as in flight so a real request arriving before it fills reuses it.
        // Cleared on fill and on failure.
        if (isOnlyLoad) {
            shouldShowReward = false;
            isLoadCache = true;
            LogUtils.d("抱歉", "isLoadCache change true");
        }

        //发起请求
        LogBean logBean = new LogBean("advertising_apply");
        logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
        logBean.setAd_id(reward.getAdid());
        logBean.setResult(((String) SPUtils.get("WechatUnionId", "")));
        logBean.setChannel_name(reward.getAdname());
        logBean.setAd_type("激励视频");
        logBean.setPage_title(pageTitle);
        logBean.setAd_trigger_referer(scene);
        logBean.setPage_id(pageCode);
        logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        logBean.setAd_mode(isOnlyLoad ? "预加载" : "非预加载");
        EventBus.getDefault().post(logBean);

        //创建激励视频广告对象
        mRewardVideoAd = new ATRewardVideoAd(mContext, reward.getAdid());
        //设置广告监听
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isLoadCache = false;
                LogUtils.d("抱歉", "onRewardedVideoAdLoaded isLoadCache change false");
                LogBean logBean = new LogBean("advertising_fill");
                logBean.setAd_id(reward.getAdid());
                logBean.setChannel_name(reward.getAdname());
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_type("激励视频");
                logBean.setAd_mode(isOnlyLoad ? "预加载" : "非预加载");
                logBean.setAd_trigger_referer(rewardScene);
                logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                long l = System.currentTimeMillis() - startLoadTime;
                // Load time as seconds with one decimal, truncated. For example, 2345 ms gives
                // "2.3".
                logBean.setLaunch_source(l / 1000 + "." + (l / 100) % 10);

                int rewardFillTimes = SPUtils.get("rewardFillTimes", 0) + 1;
                logBean.setAd_count(rewardFillTimes);
                SPUtils.put("rewardFillTimes", rewardFillTimes);
                EventBus.getDefault().post(logBean);
                // adBlockTime is in seconds. A fill within that window of the last show, from the
                // same app or developer as that show, is discarded and a new load is started.
                if (adBlockSwitch && System.currentTimeMillis() - lastShowTime < adBlockTime * 1000L) {
                    LogBean logBean1 = new LogBean("RewardedVideoAdLoaded");
                    logBean1.setAd_type("adBlockSwitch");
                    EventBus.getDefault().post(logBean1);
                    if ((!TextUtils.isEmpty(lastAppName) && lastAppName.equals(logBean.getCtm_field_5())) || (!TextUtils.isEmpty(lastDeveloperName) && lastDeveloperName.equals(logBean.getCtm_field_6()))) {
                        LogBean logBeanThisame = new LogBean("destroy_thesame");
                        logBeanThisame.setScene(lastDeveloperName);
                        logBeanThisame.setAd_title(lastAppName);
                        logBeanThisame.setReferer(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                        logBeanThisame.setResult("第" + GetParamUtil.getInstallDays() + "天");
                        EventBus.getDefault().post(logBeanThisame);
                        loadRewardVideo(mContext, pageTitle, pageCode, sceneId, scene, commonAdListener, isOnlyLoad, isMix);
                        return;
                    }
                }

                //如果是提前加载，并且没有获取到，则暂不展示
                if (isOnlyLoad && !shouldShowReward) {
                    LogBean logBean2 = new LogBean("RewardedVideoAdLoaded");
                    logBean2.setAd_type("isOnlyLoad");
                    EventBus.getDefault().post(logBean2);
                    cacheRewardAd.add(new VideoRewardCacheBean(mRewardVideoAd, System.currentTimeMillis()));
                    if (cacheRewardAd.size() < cacheSize) {
                        loadRewardVideo(mContext, pageTitle, pageCode, "", "", null, true, false);
                    }
                } else {
                    //播放广告
                    if (AppCallbacksManager.getAppCallbacks() != null) {
                        AppCallbacksManager.getAppCallbacks().setShowReward(true);
                    }
                    try {
                        if (customProgressDialog != null && customProgressDialog.isShowing()) {
                            customProgressDialog.dismiss();
                            customProgressDialog = null;
                        }
                    } catch (Exception e) {

                    }


                    if (mContext instanceof Activity) {
                        LogBean logBean2 = new LogBean("RewardedVideoAdLoaded");
                        logBean2.setAd_type("show");
                        EventBus.getDefault().post(logBean2);
                        mRewardVideoAd.show(mContext, rewardSceneId);
                    }
                    LogBean logBean2 = new LogBean("RewardedVideoAdLoaded");
                    logBean2.setAd_type("activity is not activity:" + mContext.getLocalClassName());
                    EventBus.getDefault().post(logBean2);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {

                LogBean logBean = new LogBean("advertising_overtime");
                logBean.setAd_id(reward.getAdid());
                logBean.setChannel_name(reward.getAdname());
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_type("激励视频");
                logBean.setPage_title(pageTitle);
                logBean.setPage_id(pageCode);
                logBean.setResult(adError.getDesc());
                // Retries only on a timeout and only while fewer than 2 retries have been counted.
                // retryTimes only grows here, through isRetry calls.
                if (adError.getDesc().contains("timeout") && retryTimes < 2) {
                    logBean.setScene("重新发起请求");
                    loadRewardVideo(mContext, pageTitle, pageCode, sceneId, scene, commonAdListener, isOnlyLoad, isMix, true);
                } else {
                    logBean.setScene("不重新请求");
                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                        customProgressDialog.dismiss();
                        customProgressDialog = null;
                    }
                }


                EventBus.getDefault().post(logBean);
                isLoadCache = false;
                // loadFailure is reported even when a retry was just started, so the listener can
                // see a failure followed by a success.
                if (rewardCommonAdListener != null) {
                    rewardCommonAdListener.loadFailure(adError.getDesc());
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                rewardIsClose = false;
                hasUploadLogBean = false;
                rewardShowStartTime = System.currentTimeMillis();

                // eCPM is scaled by 100 and truncated to int, so 12.345 becomes 1234. All
                // thresholds below and incentiveEcpm use this scaled unit.
                int showEcpm = (int) (entity.getEcpm() * 100);

                int rewardVideoTimes = SPUtils.get(DateUtil.getTodayString() + "rewardVideoTimes", 0) + 1;
                SPUtils.put(DateUtil.getTodayString() + "rewardVideoTimes", rewardVideoTimes);


                VideoRewardBean videoRewardBean;
                if (TextUtils.isEmpty(SPUtils.get("VideoRewardBean", ""))) {
                    videoRewardBean = new VideoRewardBean();
                } else {
                    videoRewardBean = null;
                    try {
                        videoRewardBean = JsonUtil.createGson().fromJson((String) SPUtils.get("VideoRewardBean", ""), VideoRewardBean.class);
                    } catch (Exception e) {
                    }
                }
                if (videoRewardBean != null) {
                    List<Integer> rewardList = videoRewardBean.getRewardList();
                    if (rewardList == null) {
                        rewardList = new ArrayList<>();
                    }
                    // Keeps the last 10 values. With 10 or more stored, the view from size - 9
                    // drops the oldest, and the add brings the count back to 10.
                    if (rewardList.size() >= 10) {
                        rewardList = rewardList.subList(rewardList.size() - 10 + 1, rewardList.size());
                    }
                    rewardList.add(showEcpm);
                    Iterator<Integer> iterator = rewardList.iterator();
                    while (iterator.hasNext()) {
                        LogUtils.d("BQTEST", "reward:" + iterator.next());
                    }
                    videoRewardBean.setRewardList(rewardList);

                    SPUtils.put("VideoRewardBean", JsonUtil.parseObjectToJson(videoRewardBean));
                }

                LogBean logBean = new LogBean("advertising_show");
                int rewardShowTimes = SPUtils.get(DateUtil.getTodayString() + "rewardShowTimes", 0);
                logBean.setUtm_term(GetParamUtil.getInstallDays() + "-" + rewardShowTimes);
                logBean.setAd_position(GetParamUtil.getInstallDays());
                logBean.setAd_id(reward.getAdid());
                logBean.setChannel_name(reward.getAdname());
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_type("激励视频");
                logBean.setAd_trigger_referer(rewardScene);



                int ecpmTotal = SPUtils.get("EcpmTotal", 0);
                logBean.setAd_network(getNetworkPlacementName(entity.getNetworkFirmId()));// is platform
                ecpmTotal = ecpmTotal + showEcpm;
                int faccount = SPUtils.get("EcpmTimes", 0);
                faccount = faccount + 1;
                logBean.setAd_desc(ecpmTotal + "");// ecpm
                SPUtils.put("EcpmTotal", ecpmTotal);
                SPUtils.put("EcpmTimes", faccount);


                int normalEcpmTotal = SPUtils.get("normalEcpmTotal", 0);
                // Shows above 300000 in scaled units are left out of this total.
                SPUtils.put("normalEcpmTotal", showEcpm <= 300000 ? normalEcpmTotal + showEcpm : normalEcpmTotal);


                int MixAdEcpmValueTotal = SPUtils.get("MixAdEcpmValueTotal", 0);
                int MixAdEcpmTimes = SPUtils.get("MixAdEcpmTimes", 0);
                int MixFullAdEcpmValueTotal = SPUtils.get("MixFullAdEcpmValueTotal", 0);
                int MixFullAdEcpmTimes = SPUtils.get("MixFullAdEcpmTimes", 0);

                // rewardIsMix is a field set by the most recent loadRewardVideo call, not by the
                // load that produced this ad.
                if (rewardIsMix) {
                    MixAdEcpmTimes++;
                    MixAdEcpmValueTotal += showEcpm;
                    SPUtils.put("MixAdEcpmValueTotal", MixAdEcpmValueTotal);
                    SPUtils.put("MixAdEcpmTimes", MixAdEcpmTimes);
                }

                logBean.setAd_style(MixAdEcpmValueTotal + "");// ecpm
                logBean.setCtm_field_2(MixAdEcpmTimes + "");// index
                // Integer average, with 0 reported when there are no mixed shows instead of
                // dividing by zero.
                logBean.setCtm_field_1(MixAdEcpmTimes == 0 ? "0" : (MixAdEcpmValueTotal / (MixAdEcpmTimes) + ""));// index value
                logBean.setUtm_term(MixFullAdEcpmValueTotal + "");// ecpm
                logBean.setCtm_field_3(MixFullAdEcpmTimes + "");// index

                String time = SPUtils.get("appInstallTimeHour", "");
                if (TextUtils.isEmpty(time)) {
                    logBean.setCtm_field_4("否");
                } else {
                    if (time.equals(DateUtil.getNowTimeHourString())) {
                        logBean.setCtm_field_4("是");
                    } else {
                        logBean.setCtm_field_4("否");
                    }
                }
                //count
                int rewardTimes = SPUtils.get("rewardTimes", 0) + 1;
                logBean.setAd_count(rewardTimes);
                SPUtils.put("rewardTimes", rewardTimes);
                int rewardEcpmTotal = SPUtils.get("rewardEcpmTotal", 0) + showEcpm;
                // rewardTimes is at least 1 here, so the division is safe. For example, total 9000
                // over 3 shows gives 3000.
                int rewardAvgEcpm = rewardEcpmTotal / rewardTimes;
                logBean.setElement_name(rewardAvgEcpm + "");
                logBean.setBrowser(rewardEcpmTotal + "");

                // Once the lifetime show count passes interstitialAdsTime, every further show
                // posts the full-screen event while exposureSwitch is on.
                if (rewardTimes > interstitialAdsTime && exposureSwitch) {
                    EventBus.getDefault().post(new PlayFullScreenVideoEvent("混出插屏"));
                }

                int mod = rewardTimes % 10;


                // The user value check runs only on the show whose lifetime count equals
                // getRewardAd() exactly. It runs again on close.
                if (value != null && rewardTimes == value.getRewardAd() && SPUtils.getUserInfo() != null) {
                    UserInfoBean userInfoBean = SPUtils.getUserInfo();
                    if (rewardAvgEcpm > value.getEcpm()) {
                        userInfoBean.setValueFlag(0);
                        SPUtils.put("UserValue", 0);
                    } else {
                        SPUtils.put("UserValue", 1);
                    }
                }


                SPUtils.put("rewardEcpmTotal", rewardEcpmTotal);
                SPUtils.put("avgRewardEcpm", rewardAvgEcpm + "");


                int reward10000Times = SPUtils.get("reward10000Times", 0);
                int reward8000Times = SPUtils.get("reward8000Times", 0);
                int reward7000Times = SPUtils.get("reward7000Times", 0);
                int reward6000Times = SPUtils.get("reward6000Times", 0);
                int reward5000Times = SPUtils.get("reward5000Times", 0);


                logBean.setCtm_field_10(getUserFlag());
                // The buckets are cumulative: each counter counts shows at or above its threshold.
                // For example, 8500 increments the 8000, 7000, 6000 and 5000 counters but not the
                // 10000 one.
                if (showEcpm >= 10000) {
                    reward10000Times += 1;
                    reward8000Times += 1;
                    reward7000Times += 1;
                    reward6000Times += 1;
                    reward5000Times += 1;
                } else if (showEcpm >= 8000) {
                    reward8000Times += 1;
                    reward7000Times += 1;
                    reward6000Times += 1;
                    reward5000Times += 1;
                } else if (showEcpm >= 7000) {
                    reward7000Times += 1;
                    reward6000Times += 1;
                    reward5000Times += 1;
                } else if (showEcpm >= 6000) {
                    reward6000Times += 1;
                    reward5000Times += 1;
                } else if (showEcpm >= 5000) {
                    reward5000Times += 1;
                }

                SPUtils.put("reward10000Times", reward10000Times);
                SPUtils.put("reward8000Times", reward8000Times);
                SPUtils.put("reward7000Times", reward7000Times);
                SPUtils.put("reward6000Times", reward6000Times);
                SPUtils.put("reward5000Times", reward5000Times);

                logBean.setUrl_query(reward5000Times + "");
                logBean.setUrl_path(reward6000Times + "");
                logBean.setPay_amount(reward7000Times);
                logBean.setLaunch_source(reward8000Times + "");
                logBean.setIs_pay(reward10000Times);
                logBean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
                logBean.setReferer(entity.getNetworkPlacementId());
                logBean.setResult(showEcpm + "");
                logBean.setPage_title(pageTitle);
                logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                logBean.setAd_mode(rewardIsPreload ? "预加载" : "非预加载");
                logBean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));

                setAdvertiserInfo(entity, logBean);
                // Remembered for the repeat-advertiser check on the next fill.
                lastAppName = logBean.getCtm_field_5();
                lastDeveloperName = logBean.getCtm_field_6();
                lastShowTime = System.currentTimeMillis();
                EventBus.getDefault().post(logBean);

                adShowTimes++;
                SPUtils.put("FrequencyRewardTimes", adShowTimes);

                // Reset on every show. Only onReward sets hasGotReward, and the close handler
                // branches on it.
                hasGotReward = false;
                shouldReloadReward = false;
                SPUtils.put("lastVideoPlatform", GetParamUtil.getNetworkPlacementName(entity.getNetworkFirmId()));

                // The risk window counts shows, and shows at or below the eCPM limit. Both counts
                // restart after getTotalTimes() shows. A total of 0 disables the window.
                if (videoEcpmRisk != null && videoEcpmRisk.getTotalTimes() > 0) {
                    riskShowTimes++;
                    if (showEcpm <= videoEcpmRisk.getEcpmValue()) {
                        riskRiskTimes++;
                    }
                    if (riskShowTimes >= videoEcpmRisk.getTotalTimes()) {
                        int riskTimes = riskRiskTimes;
                        videoEcpmRisk.getRiskTimes();
                        riskShowTimes = 0;
                        riskRiskTimes = 0;
                    }
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                LogUtils.e("AdManager", "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }


            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                // Logs only the first click per show. The flag is reset when playback starts.
                if (!hasUploadLogBean) {
                    hasUploadLogBean = true;
                    LogBean logBean = new LogBean("ad_click");
                    logBean.setAd_id(reward.getAdid());
                    logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                    logBean.setChannel_name(reward.getAdname());
                    logBean.setAd_trigger_referer(rewardScene);
                    logBean.setAd_type("激励视频");
                    logBean.setReferer(entity.getNetworkPlacementId());
                    logBean.setPage_title(pageTitle);
                    logBean.setPage_id(pageCode);
                    logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                    setAdvertiserInfo(entity, logBean);
                    EventBus.getDefault().post(logBean);
                }
            }

            @Override
            public void onReward(ATAdInfo entity) {
                int rewardTimes = SPUtils.get("rewardTimes", 0) + 1;
                if (!rewardIsClose) {
                    if (exposureagainSwitch) {
                        int adsTime = interstitialAdsTime;
                    }
                }

                int showEcpm = (int) (entity.getEcpm() * 100);
                LogBean logBean = new LogBean("ad_exposure_sdk");
                int rewardShowTimes = SPUtils.get(DateUtil.getTodayString() + "rewardShowTimes", 0);

                logBean.setUtm_term(GetParamUtil.getInstallDays() + "-" + rewardShowTimes);
                logBean.setAd_position(GetParamUtil.getInstallDays());
                logBean.setAd_id(reward.getAdid());
                logBean.setChannel_name(reward.getAdname());
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_type("激励视频");
                logBean.setAd_trigger_referer(rewardScene);
                int ecpmTotal = SPUtils.get("EcpmTotal", 0);
                logBean.setAd_network(getNetworkPlacementName(entity.getNetworkFirmId()));// is platform
                int faccount = SPUtils.get("EcpmTimes", 0);
                // This handler only reads the persisted eCPM and mix counters. They are written in
                // the play-start handler.
                logBean.setAd_desc((ecpmTotal + showEcpm) + "");// ecpm
                //style MixAdEcpmValueTotal
                int MixAdEcpmValueTotal = SPUtils.get("MixAdEcpmValueTotal", 0);
                //ctm_field_2 MixAdEcpmTimes
                int MixAdEcpmTimes = SPUtils.get("MixAdEcpmTimes", 0);
                //utm_term MixFullAdEcpmValueTotal
                int MixFullAdEcpmValueTotal = SPUtils.get("MixFullAdEcpmValueTotal", 0);
                //ctm_field_3 MixFullAdEcpmTimes
                int MixFullAdEcpmTimes = SPUtils.get("MixFullAdEcpmTimes", 0);

                if (rewardIsMix) {
                    MixAdEcpmValueTotal += showEcpm;
                }
                logBean.setAd_style(MixAdEcpmValueTotal + "");// ecpm
                logBean.setCtm_field_2(MixAdEcpmTimes + "");// index
                logBean.setCtm_field_1(MixAdEcpmTimes == 0 ? "0" : (MixAdEcpmValueTotal / (MixAdEcpmTimes) + ""));// index value

                logBean.setUtm_term(MixFullAdEcpmValueTotal + "");
                logBean.setCtm_field_3(MixFullAdEcpmTimes + "");
                logBean.setCtm_field_4(MixFullAdEcpmTimes == 0 ? "0" : (MixFullAdEcpmValueTotal / (MixFullAdEcpmTimes) + ""));


                logBean.setAd_count(rewardTimes);
                int rewardEcpmTotal = SPUtils.get("rewardEcpmTotal", 0) + showEcpm;
                int rewardAvgEcpm = rewardEcpmTotal / rewardTimes;
                logBean.setElement_name(rewardAvgEcpm + "");


                int reward10000Times = SPUtils.get("reward10000Times", 0);
                int reward8000Times = SPUtils.get("reward8000Times", 0);
                int reward7000Times = SPUtils.get("reward7000Times", 0);
                int reward6000Times = SPUtils.get("reward6000Times", 0);
                int reward5000Times = SPUtils.get("reward5000Times", 0);


                logBean.setCtm_field_10(getUserFlag());
                logBean.setUrl_query(reward5000Times + "");
                logBean.setUrl_path(reward6000Times + "");
                logBean.setPay_amount(reward7000Times);
                logBean.setLaunch_source(reward8000Times + "");
                logBean.setIs_pay(reward10000Times);
                logBean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
                logBean.setReferer(entity.getNetworkPlacementId());
                logBean.setResult(showEcpm + "");
                logBean.setPage_title(pageTitle);
                logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                logBean.setAd_mode(rewardIsPreload ? "预加载" : "非预加载");
                logBean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));

                setAdvertiserInfo(entity, logBean);
                EventBus.getDefault().post(logBean);

                if (rewardCommonAdListener != null) {
                    rewardCommonAdListener.onRewardArrived();
                }
                hasGotReward = true;


                // The rewarded ad's cache slot is freed and a preload refills it. A rewarded close
                // therefore does not refill again.
                if (!ListUtil.isEmpty(cacheRewardAd)) {
                    cacheRewardAd.remove(0);
                }
                if (cacheRewardAd.size() < cacheSize) {
                    loadRewardVideo(mContext, pageTitle, pageCode, sceneId, "", null, true, false);
                }

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                rewardIsClose = true;
                int rewardTimes = SPUtils.get("rewardTimes", 0);
                int rewardEcpmTotal = SPUtils.get("rewardEcpmTotal", 0);

                // Same lifetime-count check as at play start, but here the flag is also written
                // back to the stored user info.
                if (value != null && rewardTimes == value.getRewardAd() && SPUtils.getUserInfo() != null) {
                    UserInfoBean userInfoBean = SPUtils.getUserInfo();
                    if (rewardEcpmTotal / rewardTimes > value.getEcpm()) {
                        userInfoBean.setValueFlag(0);
                        SPUtils.put("UserValue", 0);
                    } else {
                        userInfoBean.setValueFlag(1);
                        SPUtils.put("UserValue", 1);
                    }
                    SPUtils.put("UserInfo", JsonUtil.parseObjectToJson(userInfoBean));
                }
                // isSkipReward allows only one automatic reload in a row. The close of the
                // reloaded ad clears the flag instead of reloading again.
                if (!isSkipReward) {
                    // An automatic reload needs a granted reward, the switch on, a scaled eCPM of
                    // at least incentiveEcpm, and fewer than automaticDailyLimit reloads today.
                    if (hasGotReward && automaticSkipSwitch && (int) (entity.getEcpm() * 100) >= incentiveEcpm) {
                        int reloadTimes = SPUtils.get(DateUtil.getTodayString() + "reloadTimes", 0);
                        if (reloadTimes < automaticDailyLimit) {
                            if (checkReload()) {
                                shouldReloadReward = true;
                                isSkipReward = true;
                                reloadTimes++;
                            }
                        }
                        SPUtils.put("reloadTimes", reloadTimes);
                    }
                } else {
                    isSkipReward = false;
                }

                if (AppCallbacksManager.getAppCallbacks() != null) {
                    AppCallbacksManager.getAppCallbacks().setShowReward(false);
                }
                // The daily cap counter grows on every close except an unrewarded one that had a
                // cached entry to discard.
                if (!hasGotReward && !ListUtil.isEmpty(cacheRewardAd)) {
                    cacheRewardAd.remove(0);
                } else {
                    int todayRewardTimes = SPUtils.get(DateUtil.getTodayString() + "todayRewardTimes", 0);
                    todayRewardTimes++;
                    SPUtils.put(DateUtil.getTodayString() + "todayRewardTimes", todayRewardTimes);
                }
                LogBean logBean = new LogBean("advertising_close");
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_id(reward.getAdid());
                logBean.setAd_type("激励视频");
                logBean.setPage_title(pageTitle);
                setAdvertiserInfo(entity, logBean);
                logBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                EventBus.getDefault().post(logBean);
                // The automatic reload keeps the current listener and is a real request, not a
                // preload, so the next ad plays immediately under the scene "自动跳过".
                if (automaticSkipSwitch && shouldReloadReward && hasGotReward) {
                    ToastUtil.show(automaticallySkipCopywriting);
                    SPUtils.put("reloadTimes", 0);
                    loadRewardVideo(mContext, pageTitle, pageCode, sceneId, "自动跳过", rewardCommonAdListener, false, rewardIsMix);
                } else {

                    if (rewardCommonAdListener != null) {
                        // hash_id is taken from the ad's local extras first. Failing that, it is
                        // parsed out of the user_custom_data JSON attached before load().
                        String hashId = entity != null ? (String) entity.getLocalExtra().get("hash_id") : "";
                        if (TextUtils.isEmpty(hashId)) {
                            hashId = entity != null ? (String) entity.getLocalExtra().get("user_custom_data") : "";
                            if (!TextUtils.isEmpty(hashId)) {
                                LoadRewardParamBean paramBean = JsonUtil.parseJsonWithGson(hashId, LoadRewardParamBean.class);
                                hashId = paramBean.getHash_id();
                            }
                        }
                        rewardCommonAdListener.onAdClose(entity != null ? (int) (entity.getEcpm() * 100) + "" : "", hashId);
                        // Cleared so no later background load reports to a caller whose ad has
                        // already closed.
                        rewardCommonAdListener = null;
                    }

                    // Only an unrewarded close refills here, because onReward already started a
                    // refill.
                    if (!hasGotReward) {
                        if (cacheRewardAd.size() < cacheSize) {
                            loadRewardVideo(mContext, pageTitle, pageCode, sceneId, "", null, true, false);
                        }
                    }
                }

            }
        });

        // The hash id is an MD5 of device id, current time and a random UUID, so each load request
        // gets its own id.
        UUID uuid = UUID.randomUUID();
        String out = Md5Encrypt.md5(GetParamUtil.getDeviceId() + System.currentTimeMillis() + uuid.toString());

        Map<String, Object> localParams = new HashMap<>();
        LoadRewardParamBean loadRewardParamBean = new LoadRewardParamBean();
        loadRewardParamBean.setApp_code(SdkConfigManager.getInstance().getPkgName());
        loadRewardParamBean.setDevice_id(GetParamUtil.getDeviceId());
        loadRewardParamBean.setHash_id(out);
        loadRewardParamBean.setNumber(numbers);

        // With no stored base info, the campaign and install fields are left unset. If parsing
        // fails, they are filled from an empty bean instead.
        BaseInfoBean baseInfoBean = null;
        if (!TextUtils.isEmpty(SPUtils.get("device_baseInfo", ""))) {
            try {
                baseInfoBean = JsonUtil.createGson().fromJson((String) SPUtils.get("device_baseInfo", ""), BaseInfoBean.class);
            } catch (Exception e) {
                baseInfoBean = new BaseInfoBean();
            }
        }

        if (baseInfoBean != null) {
            loadRewardParamBean.setAd_id(reward.getAdid());
            loadRewardParamBean.setUtm_campaign(baseInfoBean.getUtm_campaign());
            loadRewardParamBean.setChannel_campaign_id(baseInfoBean.getChannel_campaign_id());

            loadRewardParamBean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
            loadRewardParamBean.setAd_position(GetParamUtil.getInstallDays());
            loadRewardParamBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        }
        // Sequence number of load requests, sent with each request and incremented once per load.
        numbers++;

        String json = JsonUtil.parseObjectToJson(loadRewardParamBean);
        localParams.put("user_custom_data", json);
        mRewardVideoAd.setLocalExtra(localParams);

        mRewardVideoAd.load();
        // Taken after load() is called. The fill handler measures load duration from this point.
        startLoadTime = System.currentTimeMillis();

        LogUtils.d("抱歉", "mRewardVideoAd.load()");
    }

    boolean rewardIsMix;

    /**
     * onAdClose receives the eCPM scaled by 100 as a string, or "" if the ad info is null, plus
     * the request's hash id.
     */
    public interface CommonAdListener {
        void onRewardArrived();

        void loadFailure(String msg);

        void onAdClose(String ecpm, String hashId);
    }


}
