package com.common.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import com.anythink.core.api.ATShowConfig;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.common.sdk.AppCallbacks;
import com.common.sdk.AppCallbacksManager;
import com.common.sdk.bean.CacheSplashAdBean;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.FeedAdBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.bean.UserInfoBean;
import com.common.sdk.bean.ad.RiskBean;
import com.common.sdk.bean.ad.VideoRewardCacheBean;
import com.common.sdk.config.SdkConfigManager;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.ListUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.SPUtils;
import com.common.sdk.util.StringUtil;
import com.common.sdk.util.ToastUtil;
import com.common.sdk.widget.LoadRewardProgressDialog;
import com.kwad.sdk.api.KsRewardVideoAd;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告管理者
 */
public class AdManager {
    /**
     * drawer channel type 1-recommend频道 2-theater频道
     */
    public static final int DRAW_CHANNEL_TYPE_RECOMMEND = 1;
    public static final int DRAW_CHANNEL_TYPE_THEATER = 2;
    public static final int DRAW_CHANNEL_TYPE_RECOMMEND_THEATER = 3;
    public static final int DRAW_CONTENT_TYPE_ONLY_DRAMA = 1;// 仅仅放drama内容
    private static final String TAG = "AdManager";

    String rewardSceneId;
    String rewardScene;
    String adScene;

    CSJSplashAd mCsjSplashAd;
     TTNativeExpressAd mBannerAd;

    List<CacheSplashAdBean> cacheSplashAd = new ArrayList<>();//缓存的开屏广告

    List<FeatureListBean.AdConfig.CommonCacheAd> splashAds;//开屏广告id list
    FeatureListBean.AdConfig.CommonCacheAd splashReward;
    /**
     * Starts at 0 and is compared with > in getSplashAdId, so the first show also matches a "1~1"
     * range.
     */
    int splashAdShowTimes = 0;//开屏广告展示次数

    int splashCacheSize = 2;//预加载的开屏广告数量
    boolean fullScreenIsPreload = false;//插屏是否预加载过

    private TTAdNative.FeedAdListener mFeedAdListener;

    private Map<String, TTFeedAd> feedAdMap = new HashMap<>();

    CSJSplashAd csjSplashAd;


    SplashAdListener commonSplashAdListener;//开屏广告回调

    /**
     * 激励视频广告
     */
    List<FeatureListBean.AdConfig.CommonCacheAd> rewardVideoAds;//激励视频广告位list
    FeatureListBean.AdConfig.CommonCacheAd reward;//当前激励视频广告位
    KsRewardVideoAd ksRewardVideoAd;
    ATRewardVideoAd mRewardVideoAd;//拿手激励视频广告
    ATSplashAd splashAd;//拿手开屏广告
    //ATNativeAdView这个类，负责渲染返回的广告视图和处理交互事件。
    ATNativeAdView mATNativeAdView;//feed流View
    //NativeAd这个类，负责定制展示广告素材视图。
    NativeAd mNativeAd;
    ATNative atNative;
    ATInterstitial mInterstitialAd;//拿手插屏广告
    ATInterstitial mTTFullScreenVideoAd;//拿手插屏广告

    boolean adBlockSwitch;//广告过滤开关
    int adBlockTime;//广告过滤时间
    boolean automaticSkipSwitch;//自动跳过开关
    int automaticDailyLimit;//每日自动跳过次数上限
    String automaticallySkipCopywriting;//自动跳过的文案
    boolean exposureSwitch;//暴力优化开关
    boolean exposureagainSwitch;//暴力优化加强开关
    String autoCloseFullScene = "";
    int fullScreenAutoCloseTime;
    int fullScreenShowEcpm;
    LoadRewardProgressDialog customProgressDialog;
    DramaListener dramaListener;
    DrawDramaListener drawDramaListener;
    Map<String,FeedAdBean> feedCache;
    ViewGroup splashAdContainer;//开屏广告容器

    /**
     * Starts at 1 and is compared with >= in getRewardAdId, so the first show matches a "1~1"
     * range.
     */
    int adShowTimes = 1;//插全屏、激励视频广告展示次数
    int frequency;//次数区间间隔频次
    long rewardShowStartTime;//开始激励视频广告展示时间

    List<VideoRewardCacheBean> cacheRewardAd = new ArrayList<>();//缓存的激励视频
    int cacheSize = 2;//预加载的激励视频广告数量
    int interstitialAdsTime;//插屏广告展示频次
    boolean hasGotReward;//是否获得过奖励
    boolean shouldReloadReward;//是否应该重新请求自动跳过的激励放
    boolean shouldShowReward;
    boolean isSkipReward;
    boolean hasUploadLogBean;//是否已经上传过对象
    int retryTimes = 0;//重试次数
    boolean isShowing = false;
    long startLoadTime;
    int riskShowTimes;//风控广告展示次数
    RiskBean.VideoEcpmRisk videoEcpmRisk;//风控广告数据
    int commonFullAdCacheSize;
    String commonFullAdId;
    String commonFullAdName;
    long lastShowTime;
    int numbers = 0;
    List<FeatureListBean.LaunchConfig.AutomaticConfig> automaticConfigs;
    int riskShowTime;
    String rewardLimitTips;
    Map<String, Integer> cacheSizeMap;//预加载广告展示数量配置
    Map<String, List<ATInterstitial>> cacheFullScreenMap;
    Map<String, TTNativeExpressAd> cacheBannerMap;
    int todayRewardTimes;
    String lastAppName;
    String lastDeveloperName;
    CommonAdListener fullScreenAdListener;//全屏广告回调
    CommonAdListener rewardCommonAdListener;//激励回调
    TTRewardVideoAd mTTRewardVideoAd;
    boolean isLoadCsjAd;
    boolean rewardIsClose;
    int recentTimes;
    int reloadProgress;
    int reloadInterval;
    boolean rewardIsMix;
    boolean reloadIsOpen;
    FeatureListBean.LaunchConfig.Value value;
    FeatureListBean.LaunchConfig.RandomTimeConfig randomTimeConfig;
    int incentiveEcpm;
    boolean isLoadCache;
    FeatureListBean.LaunchConfig.SuperRedConfig cpmRedConfig;
    FeatureListBean.LaunchConfig.SuperRedConfig withdrawalRedConfig;
    int riskRiskTimes;
    boolean rewardIsPreload;


    public interface SplashAdListener {
        void splashLoadFailure();
        void splashRenderSuccess();
        void onSplashAdClose();
    }

    public interface CommonAdListener{
        void loadFailure(String msg);
        void onRewardArrived();
        void onAdClose(String ecpm,String source);
    }

    /**
     * Config for the bytedance ad SDK with mediation on and debug off. The custom controller
     * supplies the privacy map, the Android ID source and the alist value on each query.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(SdkConfigManager.getInstance().getCsjAppId())
                .appName(SdkConfigManager.getInstance().getAppName())
                .customController(new TTCustomController() {

                    @Override
                    public Map<String, Object>  userPrivacyConfig() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("motion_info", "0");
                        return map;
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        return  GetParamUtil.getAndroidID();
                    }
                })
                .debug(false)
                .useMediation(true)
                .build();
    }

    public interface DrawDramaListener{
        void onDJXVideoPlay(Map<String, Object> extraInfo);
    }

    public interface DramaListener{
        void onDJXVideoPause(Map<String, Object> extraInfo);

        void onDJXVideoCompletion();

        void onDJXVideoContinue();

        void onDJXSeekTo();

        void onDJXVideoPlay(Map<String, Object> extraInfo);

        void unlockFlowStart(DJXDramaUnlockInfo djxDramaUnlockInfo,  IDJXDramaUnlockListener.UnlockCallback unlockCallback);

        void showCustomAd(IDJXDramaUnlockListener.CustomAdCallback customAdCallback);
    }

    /**
     * The scenario ID and custom ext set here are passed back in the splash show callbacks.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("splash_ad_show_1"); //设置广告场景 ID，可在开发者后台创建，用于场景打点。
        builder.showCustomExt("splash_ad_show_custom_ext"); //设置展示时的自定义信息，展示回调会透传回来。
        return builder.build();
    }

    /**
     * Same as getATShowConfig, but with the native feed scenario values.
     */
    private ATShowConfig getFeedATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1"); //设置广告场景 ID，可在开发者后台创建，用于场景打点。
        builder.showCustomExt("native_ad_show_custom_ext"); //设置展示时的自定义信息，展示回调会透传回来。
        return builder.build();
    }

    /**
     * 获取激励视频广告位
     * @return 广告位
     */
    private FeatureListBean.AdConfig.CommonCacheAd getRewardAdId(){
        // Each entry's number holds a range such as "1~3". Only the part after "~" is read, as the
        // upper bound. The first entry whose bound is at least adShowTimes wins. With "1~3" and
        // "4~10" and adShowTimes 5, the second entry is chosen. A missing "~" parses the whole
        // string. A null or non-numeric value leaves the bound at 0. Past every bound, the last
        // entry is used. An empty or null list returns null.
        FeatureListBean.AdConfig.CommonCacheAd idAndInterval = null;

        if (!ListUtil.isEmpty(rewardVideoAds)){
            for (FeatureListBean.AdConfig.CommonCacheAd cacheAd : rewardVideoAds) {
                String number = cacheAd.getNumber();
                int times = 0;

                try {
                    times = Integer.parseInt(number.substring(number.indexOf("~") + 1));

                } catch (Exception ignored) { }

                if (times >= adShowTimes){
                    idAndInterval = cacheAd;
                }
                if (idAndInterval != null){
                    break;
                }
            }
            if (idAndInterval == null){
                idAndInterval = rewardVideoAds.get(rewardVideoAds.size() - 1);
            }
        }
        return idAndInterval;
    }

    private FeatureListBean.AdConfig.CommonCacheAd getSplashAdId(){
        // Same range pick as getRewardAdId, but the comparison is strict against
        // splashAdShowTimes, which starts at 0. With "1~2" and splashAdShowTimes 2 the entry is
        // skipped. The last entry is the fallback, and an empty or null list gives null.
        FeatureListBean.AdConfig.CommonCacheAd idAndInterval = null;
        if (!ListUtil.isEmpty(splashAds)){
            for (FeatureListBean.AdConfig.CommonCacheAd cacheAd : splashAds) {
                String number = cacheAd.getNumber();
                int times = 0;
                try {
                    times = Integer.parseInt(number.substring(number.indexOf("~") + 1));
                } catch (Exception ignored) {
                }
                if (times > splashAdShowTimes){
                    idAndInterval = cacheAd;
                }
                if (idAndInterval != null){
                    break;
                }
            }
            if (idAndInterval == null){
                idAndInterval = splashAds.get(splashAds.size() - 1);
            }
            return idAndInterval;
        }
        return idAndInterval;
    }

    private void showCsjRewardVideoAd(Activity activity, String titleName, String pageCode, String sceneId,String scene,CommonAdListener commonAdListener, boolean needCache, boolean isMix, boolean isPreLoad) {
        // Only an ad that has already loaded can be shown. With none loaded nothing happens and no
        // listener is called.
        if (mTTRewardVideoAd == null) {
            return;
        }
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                // Cleared on every show so that exactly one ad_click log can be sent for this
                // show.
                hasUploadLogBean = false;
                int ecpmInt = StringUtil.parseInt(mTTRewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
                LogBean logBean = new LogBean("advertising_show");
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_id(reward.getAdid());
                logBean.setChannel_name(reward.getAdname());
                logBean.setAd_type("激励视频");
                logBean.setAd_trigger_referer(rewardScene);
                // Running ecpm total and show count are kept in preferences across sessions. The
                // logged total includes this show.
                int mExAllEcMix = SPUtils.get("EcpmTotal",  0) +  ecpmInt;
                int mExAdTimes =SPUtils.get("EcpmTimes",  0)+1;
                logBean.setAd_desc(String.valueOf(mExAllEcMix));
                SPUtils.put("EcpmTotal", mExAllEcMix);
                SPUtils.put("EcpmTimes", mExAdTimes);
                int totalEcpm =  SPUtils.get("normalEcpmTotal", 0) ;
                // The normal total skips any single ecpm above 300000, so one outlier cannot
                // inflate it.
                if (ecpmInt <= 300000){
                    totalEcpm = totalEcpm + ecpmInt;
                }
                SPUtils.put("normalEcpmTotal", totalEcpm);
                int AllEcMix = SPUtils.get("MixAdEcpmValueTotal", 0) ;
                int adTimes = SPUtils.get("MixAdEcpmTimes", 0);
                int mixFullEcpmTotal = SPUtils.get("MixFullAdEcpmValueTotal", 0) ;
                int mixFullAdTime = SPUtils.get("MixFullAdEcpmTimes", 0);
                // Mix totals grow only for mixed requests. The full-screen mix totals are only
                // read here, for logging.
                if (rewardIsMix) {
                    AllEcMix = AllEcMix + ecpmInt;
                    adTimes = adTimes + 1;
                    SPUtils.put("MixAdEcpmValueTotal", AllEcMix);
                    SPUtils.put("MixAdEcpmTimes", adTimes);
                }
                logBean.setAd_style(String.valueOf(AllEcMix));
                logBean.setCtm_field_2(String.valueOf(adTimes));
                // Averages print "0" when the count is 0 so the division never runs on zero.
                logBean.setCtm_field_1(adTimes == 0 ? "0" : String.valueOf(AllEcMix / adTimes));
                logBean.setUtm_term(String.valueOf(mixFullEcpmTotal));
                logBean.setCtm_field_3(String.valueOf(mixFullAdTime));
                logBean.setCtm_field_4(mixFullAdTime == 0 ? "0" : String.valueOf(mixFullEcpmTotal / mixFullAdTime));

                // The count is bumped before dividing, so from a non-negative stored count the
                // divisor is at least 1. Total 15000 over 3 shows logs 5000.
                int rewardTimes = SPUtils.get("rewardTimes", 0) + 1;
                logBean.setAd_count(rewardTimes);
                SPUtils.put("rewardTimes", rewardTimes);
                int rewardAllEcpm = SPUtils.get("rewardEcpmTotal", 0) + ecpmInt;
                int newEcpm = rewardAllEcpm / rewardTimes;
                logBean.setElement_name(String.valueOf(newEcpm));
                // The user value is decided only when the show count equals the configured number
                // exactly. Average above the configured ecpm stores 0, otherwise 1.
                if (value != null && rewardTimes == value.getRewardAd()){
                    if (SPUtils.getUserInfo() != null){
                        UserInfoBean userInfoBean = SPUtils.getUserInfo();
                        if (newEcpm > value.getEcpm()){
                            userInfoBean.setValueFlag(0);
                            SPUtils.put("UserValue", 0);
                        }else {
                            SPUtils.put("UserValue", 1);
                        }
                    }
                }
                SPUtils.put("rewardEcpmTotal", rewardAllEcpm);
                SPUtils.put("avgRewardEcpm", String.valueOf(newEcpm));
                int reward10000TimesFlag = SPUtils.get("reward10000Times", 0);
                int reward8000TimesFlag = SPUtils.get("reward8000Times", 0);
                int reward7000TimesFlag = SPUtils.get("reward7000Times", 0);
                int reward6000TimesFlag =SPUtils.get("reward6000Times", 0);
                int reward5000TimesFlag =SPUtils.get("reward5000Times", 0);
                logBean.setCtm_field_10(getUserFlag());
                // The buckets are cumulative. An ecpm of 8500 raises the 8000, 7000, 6000 and 5000
                // counters but not 10000. Below 5000, none move.
                if (ecpmInt >= 10000){
                    reward10000TimesFlag ++;
                    reward8000TimesFlag ++;
                    reward7000TimesFlag ++;
                    reward6000TimesFlag ++;
                    reward5000TimesFlag ++;
                }else if (ecpmInt >= 8000){
                    reward8000TimesFlag ++;
                    reward7000TimesFlag ++;
                    reward6000TimesFlag ++;
                    reward5000TimesFlag ++;
                }else if (ecpmInt >= 7000){
                    reward7000TimesFlag ++;
                    reward6000TimesFlag ++;
                    reward5000TimesFlag ++;
                }else if (ecpmInt >= 6000){
                    reward6000TimesFlag ++;
                    reward5000TimesFlag ++;
                }else if (ecpmInt >= 5000){
                    reward5000TimesFlag ++;
                }
                SPUtils.put("reward10000Times", reward10000TimesFlag);
                SPUtils.put("reward8000Times", reward8000TimesFlag);
                SPUtils.put("reward7000Times", reward7000TimesFlag);
                SPUtils.put("reward6000Times", reward6000TimesFlag);
                SPUtils.put("reward5000Times", reward5000TimesFlag);
                logBean.setUrl_query(String.valueOf(reward5000TimesFlag));
                logBean.setUrl_path(String.valueOf(reward6000TimesFlag));
                logBean.setPay_amount(reward7000TimesFlag);
                logBean.setLaunch_source(String.valueOf(reward8000TimesFlag));
                logBean.setIs_pay(reward10000TimesFlag);
                logBean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
                logBean.setResult(String.valueOf(ecpmInt));
                logBean.setPage_title(titleName);
                // "当天" means the stored install date equals today's date string.
                logBean.setScene(((String) SPUtils.get("appInstallTime","")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                logBean.setAd_mode(rewardIsPreload? "预加载" : "非预加载");
                logBean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));
                TextUtils.isEmpty(logBean.getCtm_field_7());
                EventBus.getDefault().post(logBean);

                // adShowTimes is pre-incremented and persisted, so the next getRewardAdId call
                // picks by the following show number.
                SPUtils.put("FrequencyRewardTimes", ++adShowTimes);

                // Both flags are reset per show so onAdClose only sees a reward earned during this
                // show.
                hasGotReward = false;
                shouldReloadReward = false;
            }

            @Override
            public void onAdVideoBarClick() {
                if (!hasUploadLogBean){
                    hasUploadLogBean = true;
                    LogBean logBean = new LogBean("ad_click");
                    logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                    logBean.setAd_id(reward.getAdid());
                    logBean.setChannel_name(reward.getAdname());
                    logBean.setAd_trigger_referer(rewardScene);
                    logBean.setAd_type("激励视频");
                    logBean.setPage_title(titleName);
                    logBean.setPage_id(pageCode);
                    logBean.setScene(((String) SPUtils.get("appInstallTime","")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                    EventBus.getDefault().post(logBean);
                }
            }

            @Override
            public void onAdClose() {
                // The close repeats the user value check from onAdShow using stored totals and
                // also saves the updated user info. rewardTimes here equals the configured count,
                // so it is non-zero whenever the division runs.
                int rewardTimes = SPUtils.get("rewardTimes", 0);
                int ecpm = SPUtils.get("rewardEcpmTotal", 0);
                if (value != null && rewardTimes == value.getRewardAd()){
                    if (SPUtils.getUserInfo() != null){
                        UserInfoBean userInfoBean = SPUtils.getUserInfo();
                        if (ecpm / rewardTimes > value.getEcpm()){
                            userInfoBean.setValueFlag(0);
                            SPUtils.put("UserValue", 0);
                        }else {
                            userInfoBean.setValueFlag(1);
                            SPUtils.put("UserValue", 1);
                        }

                        SPUtils.put("UserInfo", JsonUtil.parseObjectToJson(userInfoBean));
                    }
                }
                // A close that follows an auto-skip reload only clears the flag and does not test
                // again, so two auto-skips never chain back to back.
                if (isSkipReward){
                    isSkipReward = false;
                }else {
                    int ecpmInt = StringUtil.parseInt(mTTRewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
                    // 满足条件时标记为自动跳过并重新请求激励视频
                    if (hasGotReward && automaticSkipSwitch && ecpmInt >= incentiveEcpm ){
                        int reloadTimes = SPUtils.get( DateUtil.getTodayString() + "reloadTimes",0);
                        if (reloadTimes < automaticDailyLimit){
                            if (checkReload()){
                                shouldReloadReward = true;
                                isSkipReward = true;
                                reloadTimes++;
                            }
                        }
                        SPUtils.put("reloadTimes", reloadTimes);
                    }
                }
                // Tells the app no reward ad is on screen any more.
                AppCallbacks appCallbacks = AppCallbacksManager.getAppCallbacks();
                if (appCallbacks != null ){
                    appCallbacks.setShowReward(false);
                }
                // Without a reward, the head cached ad is dropped here. With a reward,
                // onRewardArrived already dropped it, so only today's reward count (keyed by date)
                // goes up.
                if (!hasGotReward && !ListUtil.isEmpty(cacheRewardAd)){
                    cacheRewardAd.remove(0);
                }else {
                    int todayRewards = SPUtils.get(DateUtil.getTodayString() + "todayRewardTimes", 0);
                    todayRewards++;
                    SPUtils.put(DateUtil.getTodayString() + "todayRewardTimes", todayRewards);
                }
                LogBean logBean = new LogBean("advertising_close");
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_id(reward.getAdid());
                logBean.setAd_type("激励视频");
                logBean.setScene(((String) SPUtils.get("appInstallTime","")).equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                EventBus.getDefault().post(logBean);
                // On auto-skip the same caller listener is handed to the reload, so the caller
                // hears onAdClose only after the replacement ad closes.
                if (automaticSkipSwitch && shouldReloadReward && hasGotReward){
                    ToastUtil.show(automaticallySkipCopywriting);
                    SPUtils.put("reloadTimes", 0);
                    loadRewardVideo(activity,titleName,pageCode,sceneId,"自动跳过",rewardCommonAdListener,false,rewardIsMix);
                }else {
                    // The listener is cleared after its close callback so one request reports
                    // close once.
                    if (rewardCommonAdListener != null){
                        int ecpmInt = StringUtil.parseInt(mTTRewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
                        rewardCommonAdListener.onAdClose(String.valueOf(ecpmInt),"");
                        rewardCommonAdListener = null;
                    }

                    // The cache is refilled here only when no reward arrived; the reward path
                    // refills in onRewardArrived. The refill passes a null listener so it does not
                    // report to any caller.
                    if (!hasGotReward && cacheRewardAd.size() < cacheSize){
                        loadRewardVideo(activity,titleName,pageCode,sceneId,"",null,true,false);
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.d("onVideoError");
            }

            @Override
            public void onVideoError() {
                LogUtils.d("onVideoError");
            }
            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                if (rewardCommonAdListener != null){
                    rewardCommonAdListener.onRewardArrived();
                }
                hasGotReward = true;
                if (!ListUtil.isEmpty(cacheRewardAd)){
                    cacheRewardAd.remove(0);
                }
                if (cacheRewardAd.size() < cacheSize){
                    loadRewardVideo(activity,titleName,pageCode,sceneId,"",null,true,false);
                }
            }

            @Override
            public void onSkippedVideo() {
            }

        });

        // The listener is attached before showing so onAdShow cannot fire without it.
        mTTRewardVideoAd.showRewardVideoAd(activity);


    }
}
