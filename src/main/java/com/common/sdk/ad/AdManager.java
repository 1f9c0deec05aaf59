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
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.common.sdk.bean.ad.LoadRewardParamBean;
import com.common.sdk.bean.ad.VideoRewardBean;
import com.common.sdk.util.MD5.Md5Encrypt;
import java.util.Random;
import java.util.UUID;
import android.view.View;
import com.anythink.core.api.ATSDK;
import com.anythink.network.baidu.BaiduATCustomController;
import com.anythink.network.baidu.BaiduATInitManager;
import com.anythink.network.ks.KSATCustomController;
import com.anythink.network.ks.KSATInitManager;
import com.anythink.network.sigmob.SigmobATInitManager;
import com.anythink.network.toutiao.TTATInitManager;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.common.sdk.util.UIUtils;
import com.kwad.sdk.api.KsCustomController;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.sigmob.windad.WindCustomController;
import java.lang.reflect.Field;
import android.os.CountDownTimer;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import android.content.DialogInterface;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.common.sdk.R;
import android.util.DisplayMetrics;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.splashad.api.ATSplashAdEZListener;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.anythink.network.baidu.BaiduATRewardedVideoAdapter;
import com.anythink.network.gdt.GDTATRewardedVideoAdapter;
import com.anythink.network.ks.KSATRewardedVideoAdapter;
import com.anythink.network.sigmob.SigmobATRewardedVideoAdapter;
import com.anythink.network.toutiao.TTATRewardedVideoAdapter;
import com.common.sdk.bean.CommonAdBean;
import com.common.sdk.bean.ad.BaiduAdBean;
import com.common.sdk.bean.ad.BaiduFullscreenAdBean;
import com.common.sdk.bean.ad.CsjAppInfoBean;
import com.common.sdk.bean.ad.GdtAppInfoBean;
import com.google.gson.Gson;
import com.sigmob.sdk.base.models.rtb.Ad;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import android.util.Log;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.common.sdk.bean.BaseInfoBean;
import com.common.sdk.bean.eventbus.PlayFullScreenVideoEvent;
import java.util.Iterator;

/**
 * 广告管理者
 *
 * 广告管理类
 *
 * 封装CSJ和TopOn的广告加载与展示
 *
 * Wires the ad and drama SDKs together: SDK init with app list, installed package and OAID access
 * turned off, drama player configs, banner preloading and per-platform full-screen close times.
 * None of the fields are synchronized.
 *
 * Keeps rewarded ads preloaded for later shows. On each ad event it updates counters in SPUtils
 * and builds a LogBean report.
 *
 * Loads reward video ads through the CSJ SDK, feed ads through ATNative and TTAdNative, and
 * short-drama widgets through DJXSdk. The reward fields are shared, so one reward flow runs at a
 * time.
 *
 * Holds the single native feed ad currently on screen, plus the reward, splash and fullscreen
 * cache sizes taken from config.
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

    private void showCsjRewardVideoAd(Activity activity, String titleName, String pageCode, String sceneId,String scene,CommonAdListener commonAdListener, boolean isOnlyLoad, boolean isMix, boolean isRetry) {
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
                logBean.setScene(SPUtils.get("appInstallTime","").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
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
                    logBean.setScene(SPUtils.get("appInstallTime","").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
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
                        SPUtils.put(DateUtil.getTodayString() + "reloadTimes", reloadTimes);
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
                logBean.setScene(SPUtils.get("appInstallTime","").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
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
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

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

    /**
     * 预加载激励广告，只预加载一个激励视频
     */
    public void cacheRewardVideo(Activity mActivity, final String pageTitle, final String pageCode, final String sceneId, final String useScene) {
        // The first cached ad stays usable for 30 minutes (30 * 60 * 1000 = 1,800,000 ms). A
        // younger one ends this call; an older one is dropped and replaced.
        if (!ListUtil.isEmpty(cacheRewardAd)) {
            VideoRewardCacheBean videoRewardCacheBean = cacheRewardAd.get(0);
            if (System.currentTimeMillis() - videoRewardCacheBean.getCacheTime() < 30 * 60 * 1000) {
                return;
            }
        }
        // These fields are shared by all callbacks and read when a callback fires, so a later call
        // changes the scene reported for events of an ad loaded earlier.
        rewardSceneId = sceneId;
        rewardScene = useScene;
        if (!ListUtil.isEmpty(cacheRewardAd)) {
            cacheRewardAd.clear();
        }
        final FeatureListBean.AdConfig.CommonCacheAd rewardAds = getRewardAdId();
        // Without a configured ad id nothing is loaded, and any stale cache has already been
        // cleared.
        if (rewardAds == null) {
            return;
        }
        // The callbacks use this load's own ad: a later load replaces mRewardVideoAd.
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(mActivity, rewardAds.getAdid());
        mRewardVideoAd = rewardVideoAd;
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isLoadCache = false;
                LogUtils.d("抱歉", "onRewardedVideoAdLoaded isLoadCache change false");
                LogBean logBean = new LogBean("advertising_fill".trim());
                logBean.setAd_id(rewardAds.getAdid());
                logBean.setChannel_name(rewardAds.getAdname());
                logBean.setAd_type("激励视频");
                logBean.setAd_mode("预加载");
                logBean.setAd_trigger_referer(rewardScene);
                // "当天" when the stored install date equals today, otherwise "非当天".
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"当天":"非当天");
                EventBus.getDefault().post(logBean);
                cacheRewardAd.add(new VideoRewardCacheBean(rewardVideoAd, System.currentTimeMillis()));
                AppCallbacks appCallbacks = AppCallbacksManager.getAppCallbacks();
                if (appCallbacks != null) {
                    appCallbacks.setShowReward(true);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                LogBean logBean = new LogBean("advertising_overtime".trim());
                logBean.setAd_id(rewardAds.getAdid());
                logBean.setChannel_name(rewardAds.getAdname());
                logBean.setAd_type("激励视频");
                logBean.setPage_title(pageTitle);
                logBean.setPage_id(pageCode);
                logBean.setResult(adError.getDesc());
                EventBus.getDefault().post(logBean);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                // Cleared for each show so that at most one ad_click is reported per show.
                hasUploadLogBean = false;
                // getEcpm is scaled by 100 and truncated, so 12.345 becomes 1234.
                int ecpm = (int) (entity.getEcpm() * 100);
                VideoRewardBean rewardBean;
                if (TextUtils.isEmpty(SPUtils.get("VideoRewardBean", ""))) {
                    rewardBean = new VideoRewardBean();
                } else {
                    String videoRewardBeanString = SPUtils.get("VideoRewardBean", "");
                    rewardBean = null;
                    try {
                        rewardBean = JsonUtil.createGson().fromJson(videoRewardBeanString, VideoRewardBean.class);
                    } catch (Exception e) {
                        // 解析失败时不记录
                    }
                }
                // When the stored JSON cannot be parsed, rewardBean stays null and the ecpm
                // history is left untouched for this show.
                if (rewardBean != null) {
                    List<Integer> rewardList = rewardBean.getRewardList();
                    if (rewardList == null) {
                        rewardList = new ArrayList<>();
                    }
                    // 只保留最近10次的ecpm
                    if (rewardList.size() >= 10) {
                        // With 10 stored values this keeps the last 9, and the add below brings
                        // the list back to 10.
                        rewardList = rewardList.subList(rewardList.size() - 10 + 1, rewardList.size());
                    }
                    rewardList.add(ecpm);
                    for (Integer i : rewardList) {
                        LogUtils.d("BQTEST", "reward:" + i);
                    }
                    rewardBean.setRewardList(rewardList);
                    SPUtils.put("VideoRewardBean", JsonUtil.parseObjectToJson(rewardBean));
                }
                LogBean logBean = new LogBean("advertising_show");
                int rewardShowTimes = SPUtils.get(DateUtil.getTodayString() + "rewardShowTimes", 0);

                logBean.setUtm_term(GetParamUtil.getInstallDays() + "-" + rewardShowTimes);
                logBean.setAd_position(GetParamUtil.getInstallDays());
                logBean.setAd_id(rewardAds.getAdid());
                logBean.setChannel_name(rewardAds.getAdname());
                logBean.setAd_type("激励视频");
                logBean.setAd_trigger_referer(rewardScene);
                int ecpmTotal = SPUtils.get("EcpmTotal", 0);
                logBean.setAd_network(getNetworkPlacementName(entity.getNetworkFirmId()));
                ecpmTotal += ecpm;
                int showTimes = SPUtils.get("EcpmTimes", 0) + 1;
                logBean.setAd_desc(String.valueOf(ecpmTotal));
                SPUtils.put("EcpmTotal", ecpmTotal);
                SPUtils.put("EcpmTimes", showTimes);

                int rewardMixAdEcpmTotal = SPUtils.get("MixAdEcpmValueTotal", 0);
                int rewardMixAdEcpmTimes = SPUtils.get("MixAdEcpmTimes", 0);

                int mixFullAdEcpmTotal = SPUtils.get("MixFullAdEcpmValueTotal", 0);
                int mixFullAdEcpmTimes = SPUtils.get("MixFullAdEcpmTimes", 0);
                // Only mix shows add to the mix counters. The MixFull values are read for the
                // report and never changed here.
                if (rewardIsMix) {
                    rewardMixAdEcpmTimes += 1;
                    rewardMixAdEcpmTotal += ecpm;
                    SPUtils.put("MixAdEcpmValueTotal", rewardMixAdEcpmTotal);
                    SPUtils.put("MixAdEcpmTimes", rewardMixAdEcpmTimes);
                }

                logBean.setAd_style(String.valueOf(rewardMixAdEcpmTotal)); //混合广告的预估收益
                logBean.setCtm_field_2(String.valueOf(rewardMixAdEcpmTimes));// 混合广告的成功展示次数
                // These are integer averages, and "0" is sent when there is no show yet. A total
                // of 15000 over 4 shows gives 3750.
                logBean.setCtm_field_1(rewardMixAdEcpmTimes == 0?"0":String.valueOf(rewardMixAdEcpmTotal/rewardMixAdEcpmTimes)); // 混合广ecpm
                logBean.setUtm_term(String.valueOf(mixFullAdEcpmTotal)); // 混合广告的预估收益历史累计
                logBean.setCtm_field_3(String.valueOf(mixFullAdEcpmTimes));//混合广告的成功展示次数历史累计
                logBean.setCtm_field_4(mixFullAdEcpmTimes == 0?"0":String.valueOf(mixFullAdEcpmTotal/mixFullAdEcpmTimes)); // 混合广告平均ecpm

                int rewardTimes = SPUtils.get("rewardTimes", 0);
                rewardTimes += 1;
                logBean.setAd_count(rewardTimes);
                SPUtils.put("rewardTimes", rewardTimes);
                int rewardEcpmTotal = SPUtils.get("rewardEcpmTotal", 0);
                rewardEcpmTotal += ecpm;
                // rewardTimes is at least 1 after the increment, so this division cannot hit zero.
                // A total of 9000 over 3 shows gives an average of 3000.
                int avgRewardEcpm = rewardEcpmTotal/rewardTimes;
                logBean.setElement_name(String.valueOf(avgRewardEcpm)); // 平均ecpm
                // The value check runs only on the show whose cumulative count equals the
                // configured rewardAd count. The close handler repeats it and saves UserInfo.
                if (value != null && rewardTimes == value.getRewardAd() && SPUtils.getUserInfo() != null) {
                    UserInfoBean userInfoBean = SPUtils.getUserInfo();
                    if (avgRewardEcpm > value.getEcpm()) {
                        userInfoBean.setValueFlag(0);
                        SPUtils.put("UserValue", 0);
                    } else {
                        SPUtils.put("UserValue", 1);
                    }
                }
                SPUtils.put("rewardEcpmTotal", rewardEcpmTotal);
                SPUtils.put("avgRewardEcpm", String.valueOf(avgRewardEcpm));

                int reward10000Times = SPUtils.get("reward10000Times", 0);
                int reward8000Times = SPUtils.get("reward8000Times", 0);
                int reward7000Times = SPUtils.get("reward7000Times", 0);
                int reward6000Times = SPUtils.get("reward6000Times", 0);
                int reward5000Times = SPUtils.get("reward5000Times", 0);

                logBean.setCtm_field_10(getUserFlag());  // 用户类型分层
                // Buckets are cumulative: an ecpm of 8500 counts toward 8000, 7000, 6000 and 5000,
                // but not toward 10000.
                if (ecpm >= 10000) {
                    reward10000Times += 1;
                    reward8000Times += 1;
                    reward7000Times += 1;
                    reward6000Times += 1;
                    reward5000Times += 1;
                } else if (ecpm >= 8000) {
                    reward8000Times += 1;
                    reward7000Times += 1;
                    reward6000Times += 1;
                    reward5000Times += 1;
                } else if (ecpm >= 7000) {
                    reward7000Times += 1;
                    reward6000Times += 1;
                    reward5000Times += 1;
                } else if (ecpm >= 6000) {
                    reward6000Times += 1;
                    reward5000Times += 1;
                } else if (ecpm >= 5000) {
                    reward5000Times += 1;
                }
                SPUtils.put("reward10000Times", reward10000Times);
                SPUtils.put("reward8000Times", reward8000Times);
                SPUtils.put("reward7000Times", reward7000Times);
                SPUtils.put("reward6000Times", reward6000Times);
                SPUtils.put("reward5000Times", reward5000Times);

                logBean.setUrl_query(String.valueOf(reward5000Times));   // 5k收益的成功展示次数
                logBean.setUrl_path(String.valueOf(reward6000Times));   // 6k收益的成功展示次数
                logBean.setPay_amount(reward7000Times);   // 7k收益的成功展示次数
                logBean.setLaunch_source(String.valueOf(reward8000Times));  // 8k收益的成功展示次数
                logBean.setIs_pay(reward10000Times);  // 10k收益的成功展示次数
                logBean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));  // 平台用户新老
                logBean.setReferer(entity.getNetworkPlacementId());
                logBean.setResult(String.valueOf(ecpm));
                logBean.setPage_title(pageTitle);
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"当天":"非当天");
                logBean.setAd_mode(rewardIsPreload?"预加载":"非预加载");
                logBean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));
                setAdvertiserInfo(entity, logBean);
                EventBus.getDefault().post(logBean);
                // adShowTimes starts at 1, so after the first show FrequencyRewardTimes is stored
                // as 2.
                adShowTimes += 1;
                SPUtils.put("FrequencyRewardTimes", adShowTimes);
                hasGotReward = false;
                // This is cleared at every show start, so a reload request has to be set while
                // this ad is playing to take effect on close.
                shouldReloadReward = false;
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                LogUtils.e("AdManager", "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                int rewardTimes = SPUtils.get("rewardTimes", 0);
                int rewardEcpmTotal = SPUtils.get("rewardEcpmTotal", 0);
                if (value != null && rewardTimes == value.getRewardAd() && SPUtils.getUserInfo() != null) {
                    UserInfoBean userInfoBean = SPUtils.getUserInfo();
                    if (rewardEcpmTotal/rewardTimes > value.getEcpm()) {
                        userInfoBean.setValueFlag(0);
                        SPUtils.put("UserValue", 0);
                    } else {
                        userInfoBean.setValueFlag(1);
                        SPUtils.put("UserValue", 1);
                    }
                    SPUtils.put("UserInfo", JsonUtil.parseObjectToJson(userInfoBean));
                }
                AppCallbacks appCallbacks = AppCallbacksManager.getAppCallbacks();
                if (appCallbacks != null) {
                    appCallbacks.setShowReward(false);
                }
                // A cached ad leaves the list exactly once per show. onReward already removed it
                // when the reward arrived, so here it is removed only when no reward came. Today's
                // completed-view count goes up only on the other path.
                if (hasGotReward || ListUtil.isEmpty(cacheRewardAd)) {
                    int rewardCloseTimes = SPUtils.get(DateUtil.getTodayString() + "todayRewardTimes", 0);
                    rewardCloseTimes = rewardCloseTimes + 1;
                    SPUtils.put(DateUtil.getTodayString() + "todayRewardTimes", rewardCloseTimes);
                } else {
                    cacheRewardAd.remove(0);
                }
                LogBean logBean = new LogBean("advertising_close".trim());
                logBean.setAd_id(rewardAds.getAdid());
                logBean.setAd_type("激励视频");
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"当天":"非当天");
                EventBus.getDefault().post(logBean);
                // The reload branch runs only when reload is enabled, a reload was requested after
                // this show started, and the reward has already arrived. In every other case the
                // listener gets onAdClose once and is then cleared, so a second close cannot
                // notify it again.
                if (!reloadIsOpen || !shouldReloadReward || !hasGotReward) {
                    if (rewardCommonAdListener != null) {
                        String hashId = "";
                        if (entity != null) {
                            hashId = (String) entity.getLocalExtra().get("hash_id");
                        }
                        rewardCommonAdListener.onAdClose(entity!=null?String.valueOf((int) (entity.getEcpm() * 100)):"", hashId);
                        rewardCommonAdListener = null;
                    }
                    if (!hasGotReward) {
                        // Without a reward, the cached ad was removed on close just above, so the
                        // cache is topped up here when it is below cacheSize.
                        if (cacheRewardAd.size() < cacheSize) {
                            loadRewardVideo(mActivity, pageTitle, pageCode, sceneId, "", null, true, false);
                        }
                    }
                } else {
                    ToastUtil.show("广告播放异常，正在重新加载");
                    SPUtils.put("reloadTimes", 0);
                    // The same listener is handed to the new load instead of being notified now,
                    // so the caller hears about closing only from the reloaded ad.
                    loadRewardVideo(mActivity, pageTitle, pageCode, sceneId, "", rewardCommonAdListener, false, rewardIsMix);
                }
            }

            @Override
            public void onReward(ATAdInfo entity) {
                // This builds the same figures as the show event but writes no counter back, so
                // this ecpm appears only in the report.
                int ecpm = (int) (entity.getEcpm() * 100);
                LogBean logBean = new LogBean("ad_exposure_sdk");
                int rewardShowTimes = SPUtils.get(DateUtil.getTodayString() + "rewardShowTimes", 0);

                logBean.setUtm_term(GetParamUtil.getInstallDays() + "-" + rewardShowTimes);
                logBean.setAd_position(GetParamUtil.getInstallDays());
                logBean.setAd_id(rewardAds.getAdid());
                logBean.setChannel_name(rewardAds.getAdname());
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_type("激励视频");
                logBean.setAd_trigger_referer(rewardScene);
                int ecpmTotal = SPUtils.get("EcpmTotal", 0);
                logBean.setAd_network(getNetworkPlacementName(entity.getNetworkFirmId()));
                ecpmTotal += ecpm;
                int showTimes = SPUtils.get("EcpmTimes", 0) + 1;
                logBean.setAd_desc(String.valueOf(ecpmTotal));
                int rewardMixAdEcpmTotal = SPUtils.get("MixAdEcpmValueTotal", 0);
                int rewardMixAdEcpmTimes = SPUtils.get("MixAdEcpmTimes", 0);

                int mixFullAdEcpmTotal = SPUtils.get("MixFullAdEcpmValueTotal", 0);
                int mixFullAdEcpmTimes = SPUtils.get("MixFullAdEcpmTimes", 0);
                if (rewardIsMix) {
                    rewardMixAdEcpmTotal += ecpm;
                }

                logBean.setAd_style(String.valueOf(rewardMixAdEcpmTotal)); //混合广告的预估收益
                logBean.setCtm_field_2(String.valueOf(rewardMixAdEcpmTimes));// 混合广告的成功展示次数
                logBean.setCtm_field_1(rewardMixAdEcpmTimes == 0?"0":String.valueOf(rewardMixAdEcpmTotal/rewardMixAdEcpmTimes)); // 混合广ecpm
                logBean.setUtm_term(String.valueOf(mixFullAdEcpmTotal)); // 混合广告的预估收益历史累计
                logBean.setCtm_field_3(String.valueOf(mixFullAdEcpmTimes));//混合广告的成功展示次数历史累计
                logBean.setCtm_field_4(mixFullAdEcpmTimes == 0?"0":String.valueOf(mixFullAdEcpmTotal/mixFullAdEcpmTimes)); // 混合广告平均ecpm

                int rewardTimes = SPUtils.get("rewardTimes", 0);
                rewardTimes += 1;
                logBean.setAd_count(rewardTimes);
                int rewardEcpmTotal = SPUtils.get("rewardEcpmTotal", 0);
                rewardEcpmTotal += ecpm;
                logBean.setElement_name(String.valueOf(rewardEcpmTotal / rewardTimes)); // 平均ecpm

                int reward10000Times = SPUtils.get("reward10000Times", 0);
                int reward8000Times = SPUtils.get("reward8000Times", 0);
                int reward7000Times = SPUtils.get("reward7000Times", 0);
                int reward6000Times = SPUtils.get("reward6000Times", 0);
                int reward5000Times = SPUtils.get("reward5000Times", 0);

                logBean.setCtm_field_10(getUserFlag());  // 用户类型分层
                logBean.setUrl_query(String.valueOf(reward5000Times));   // 5k收益的成功展示次数
                logBean.setUrl_path(String.valueOf(reward6000Times));   // 6k收益的成功展示次数
                logBean.setPay_amount(reward7000Times);   // 7k收益的成功展示次数
                logBean.setLaunch_source(String.valueOf(reward8000Times));  // 8k收益的成功展示次数
                logBean.setIs_pay(reward10000Times);  // 10k收益的成功展示次数
                logBean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));  // 平台用户新老
                logBean.setReferer(entity.getNetworkPlacementId());
                logBean.setResult(String.valueOf(ecpm));
                logBean.setPage_title(pageTitle);
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"当天":"非当天");
                logBean.setAd_mode(rewardIsPreload?"预加载":"非预加载");
                logBean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));
                setAdvertiserInfo(entity, logBean);
                EventBus.getDefault().post(logBean);
                if (rewardCommonAdListener != null) {
                    rewardCommonAdListener.onRewardArrived();
                }
                // This is set before the close event, which uses it to choose between counting the
                // view and removing the cached ad.
                hasGotReward = true;
                if (!ListUtil.isEmpty(cacheRewardAd)) {
                    cacheRewardAd.remove(0);
                }
                // With cacheSize 2, a background preload starts whenever fewer than two ads are
                // cached. It passes no listener and is not mixed.
                if (cacheRewardAd.size() < cacheSize) {
                    loadRewardVideo(mActivity, pageTitle, pageCode, sceneId, "", null, true, false);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                if (!hasUploadLogBean) {
                    hasUploadLogBean = true;
                    LogBean logBean = new LogBean("ad_click");
                    //参数处理
                    logBean.setAd_id(rewardAds.getAdid());
                    logBean.setChannel_name(rewardAds.getAdname());
                    logBean.setAd_trigger_referer(rewardScene);
                    logBean.setAd_type("激励视频");
                    logBean.setReferer(entity.getNetworkPlacementId());
                    logBean.setPage_title(pageTitle);
                    logBean.setPage_id(pageCode);
                    logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"当天":"非当天");
                    setAdvertiserInfo(entity, logBean);
                    EventBus.getDefault().post(logBean);
                }
            }
        });
        Map<String, Object> map = new HashMap<>();
        UUID uuid = UUID.randomUUID();

        LoadRewardParamBean loadRewardParamBean = new LoadRewardParamBean();
        loadRewardParamBean.setApp_code(SdkConfigManager.getInstance().getPkgName());
        loadRewardParamBean.setDevice_id(GetParamUtil.getDeviceId());
        // The hash mixes the device id, the current time and a random UUID, so each load gets its
        // own id.
        String hashId = Md5Encrypt.md5(GetParamUtil.getDeviceId() + System.currentTimeMillis() + uuid.toString());
        loadRewardParamBean.setHash_id(hashId);

        map.put("user_custom_data", JsonUtil.parseObjectToJson(loadRewardParamBean));
        map.put("hash_id", hashId);
        mRewardVideoAd.setLocalExtra(map);
        mRewardVideoAd.load();
    }

    /**
     * Returns false when no configs are set, or when rewardTimes exceeds the times of every
     * config.
     */
    public boolean checkReload() {
        Integer rewardTimes = SPUtils.get("rewardTimes", 0);
        if (ListUtil.isEmpty(automaticConfigs)) {
            return false;
        }
        int random = new Random().nextInt(100);
        // The order of automaticConfigs matters. The first entry whose times is at least the
        // cumulative rewardTimes decides the result, and later entries are never checked.
        for (FeatureListBean.LaunchConfig.AutomaticConfig automaticConfig : automaticConfigs) {
            if (rewardTimes > automaticConfig.getTimes()) {
                continue;
            }
            // probability is a percentage. With probability 30, random values 0 to 29 reload,
            // which is a 30% chance.
            boolean isReload = random < automaticConfig.getProbability() ;
            if (isReload) {
                // The daily cap is counted per config, keyed by today's date plus that config's
                // times value. The counter grows only when a reload is granted.
                Integer times = SPUtils.get(DateUtil.getTodayString() + "reloadVideo" + automaticConfig.getTimes(), 0);
                if (times >= automaticConfig.getLimitTimes()) {
                    return false;
                } else {
                    SPUtils.put(DateUtil.getTodayString() + "reloadVideo" + automaticConfig.getTimes(), times + 1);
                }
            }
            return isReload;
        }
        return false;
    }

    public interface FeedAdListener {
        void loadFailure();

        void loadSuccess();
    }

    /**
     * 获取单独短剧配置
     *
     * @param defaultIndex 起始集数
     * @param rewardNumber 每次解锁的集数
     */
    public DJXDramaDetailConfig createDJXDramaDetailConfig(int defaultIndex, int rewardNumber) {
        DJXDramaDetailConfig config = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, defaultIndex
                , new IDJXDramaUnlockListener() {
                    @Override
                    public void unlockFlowStart(DJXDrama djxDrama, IDJXDramaUnlockListener.UnlockCallback callback, Map<String, ?> map) {
                        // Every unlock request is confirmed at once as an ad unlock of
                        // rewardNumber episodes. No ad result is awaited before onConfirm.
                        DJXDramaUnlockInfo info = new DJXDramaUnlockInfo(djxDrama.id, rewardNumber,
                                DJXDramaUnlockMethod.METHOD_AD, false, null, false);
                        callback.onConfirm(info);
                        // The listener is told only after onConfirm has been called, so the
                        // callback it receives is already confirmed.
                        if (dramaListener != null) {
                            dramaListener.unlockFlowStart(info, callback);
                        }
                        LogUtils.d("AdManager", "unlockFlowStart");
                    }

                    @Override
                    public void unlockFlowEnd(DJXDrama djxDrama, IDJXDramaUnlockListener.UnlockErrorStatus status,
                                              Map<String, ?> map) {
                        LogUtils.d("AdManager", "unlockFlowEnd");
                    }


                    @Override
                    public void showCustomAd(DJXDrama drama, IDJXDramaUnlockListener.CustomAdCallback callback) {
                        if (dramaListener != null) {
                            // Completing the custom ad callback is left entirely to dramaListener;
                            // this method only forwards and logs.
                            dramaListener.showCustomAd(callback);
                        }
                        LogUtils.d("AdManager", "showCustomAd");
                    }
                })
                //关闭激励解锁弹窗
                .hideRewardDialog(true)
                //是否隐藏沉浸式播放器返回按钮
                .hideBack(true, null)
                //是否隐藏沉浸式播放器中上方的短剧信息
                .hideTopInfo(true)
                //设置监听器
                .listener(new IDJXDramaListener() {

                    @Override
                    public void onDJXSeekTo(int position, long preTimePos) {
                        super.onDJXSeekTo(position, preTimePos);
                        if (dramaListener != null) {
                            dramaListener.onDJXSeekTo();
                        }
                    }

                    @Override
                    public void onDJXVideoContinue(Map<String, Object> videoInfo) {
                        super.onDJXVideoContinue(videoInfo);
                        if (dramaListener != null) {
                            dramaListener.onDJXVideoContinue();
                        }
                    }

                    @Override
                    public void onDJXVideoCompletion(Map<String, Object> videoInfo) {
                        super.onDJXVideoCompletion(videoInfo);
                        if (dramaListener != null) {
                            dramaListener.onDJXVideoCompletion();
                        }
                    }

                    @Override
                    public void onDJXVideoOver(Map<String, Object> videoInfo) {
                        super.onDJXVideoOver(videoInfo);
                    }

                    @Override
                    public void onDJXVideoPlay(Map<String, Object> videoInfo) {
                        super.onDJXVideoPlay(videoInfo);
                        if (dramaListener != null) {
                            dramaListener.onDJXVideoPlay(videoInfo);
                        }
                    }

                    @Override
                    public void onDJXVideoPause(Map<String, Object> videoInfo) {
                        super.onDJXVideoPause(videoInfo);
                        if (dramaListener != null) {
                            dramaListener.onDJXVideoPause(videoInfo);
                        }
                    }

                    @Override
                    public void onDJXPageChange(int position, Map<String, Object> videoInfo) {
                        super.onDJXPageChange(position, videoInfo);
                    }

                    @Override
                    public void onDurationChange(long duration) {
                        super.onDurationChange(duration);
                    }

                    @Override
                    public void onDJXRequestStart(Map<String, Object> requestInfo) {
                        super.onDJXRequestStart(requestInfo);
                    }

                    @Override
                    public void onDJXRequestSuccess(List<Map<String, Object>> dramaInfo) {
                        super.onDJXRequestSuccess(dramaInfo);
                        LogUtils.d("AdManager", "onDJXRequestSuccess");
                    }

                    @Override
                    public void onDJXRequestFail(int code, String msg, Map<String, Object> requestInfo) {
                        super.onDJXRequestFail(code, msg, requestInfo);
                        LogUtils.d("AdManager", "onDJXRequestFail");
                    }

                    @Override
                    public void onDJXClose() {
                        super.onDJXClose();
                    }

                    @Override
                    public void onDramaSwitch(Map<String, Object> dramaInfo) {
                        super.onDramaSwitch(dramaInfo);
                    }

                    @Override
                    public void onDramaGalleryShow(Map<String, Object> dramaInfo) {
                        super.onDramaGalleryShow(dramaInfo);
                    }

                    @Override
                    public void onDramaGalleryClick(Map<String, Object> dramaInfo) {
                        super.onDramaGalleryClick(dramaInfo);
                    }

                    @Override
                    public View createCustomView(ViewGroup container, Map<String, Object> dramaInfo) {
                        return super.createCustomView(container, dramaInfo);
                    }

                    @Override
                    public void onRewardDialogShow(Map<String, Object> dialogInfo) {
                        super.onRewardDialogShow(dialogInfo);
                    }

                    @Override
                    public void onUnlockDialogAction(String action, Map<String, Object> dialogInfo) {
                        super.onUnlockDialogAction(action, dialogInfo);
                    }
                })
                //设置是否隐藏底部短剧信息
                .hideBottomInfo(true)
                //设置是否隐藏收藏按钮
                .hideFavorButton(true)
                //设置是否隐藏点赞按钮
                .hideLikeButton(true)
                //设置是否隐藏更多按钮
                .hideMore(true)
                //设置底部基础工具栏向上偏移距离
                .setBottomOffset(2);
        return config;
    }

    /**
     * 获取通用解锁模式的短剧配置
     *
     * @param defaultIndex 起始集数
     */
    public DJXDramaDetailConfig createDJXDrawDramaDetailConfig(int defaultIndex) {
        // Same player layout as createDJXDramaDetailConfig, but in MODE_COMMON, and nothing is
        // forwarded to dramaListener.
        DJXDramaDetailConfig config = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, defaultIndex
                , new IDJXDramaUnlockListener() {
                    @Override
                    public void unlockFlowStart(DJXDrama djxDrama, IDJXDramaUnlockListener.UnlockCallback callback, Map<String, ?> map) {
                        // Always unlocks 20 episodes per request, whatever the caller passed.
                        DJXDramaUnlockInfo info = new DJXDramaUnlockInfo(djxDrama.id, 20,
                                DJXDramaUnlockMethod.METHOD_AD, false, null, false);
                        callback.onConfirm(info);
                        LogUtils.d("AdManager", "unlockFlowStart");
                    }

                    @Override
                    public void unlockFlowEnd(DJXDrama djxDrama, IDJXDramaUnlockListener.UnlockErrorStatus status,
                                              Map<String, ?> map) {
                        LogUtils.d("AdManager", "unlockFlowEnd");
                    }


                    @Override
                    public void showCustomAd(DJXDrama drama, IDJXDramaUnlockListener.CustomAdCallback callback) {
                        // Only logs; the custom ad callback is not invoked here.
                        LogUtils.d("AdManager", "showCustomAd");
                    }
                })
                .hideRewardDialog(true)
                .listener(new IDJXDramaListener() {

                    @Override
                    public void onDJXSeekTo(int position, long preTimePos) {
                        super.onDJXSeekTo(position, preTimePos);
                    }

                    @Override
                    public void onDJXVideoContinue(Map<String, Object> videoInfo) {
                        super.onDJXVideoContinue(videoInfo);
                    }

                    @Override
                    public void onDJXVideoCompletion(Map<String, Object> videoInfo) {
                        super.onDJXVideoCompletion(videoInfo);
                    }

                    @Override
                    public void onDJXVideoOver(Map<String, Object> videoInfo) {
                        super.onDJXVideoOver(videoInfo);
                    }

                    @Override
                    public void onDJXVideoPlay(Map<String, Object> videoInfo) {
                        super.onDJXVideoPlay(videoInfo);
                    }

                    @Override
                    public void onDJXVideoPause(Map<String, Object> videoInfo) {
                        super.onDJXVideoPause(videoInfo);
                    }

                    @Override
                    public void onDJXPageChange(int position, Map<String, Object> videoInfo) {
                        super.onDJXPageChange(position, videoInfo);
                    }

                    @Override
                    public void onDurationChange(long duration) {
                        super.onDurationChange(duration);
                    }

                    @Override
                    public void onDJXRequestStart(Map<String, Object> requestInfo) {
                        super.onDJXRequestStart(requestInfo);
                    }

                    @Override
                    public void onDJXRequestSuccess(List<Map<String, Object>> dramaInfo) {
                        super.onDJXRequestSuccess(dramaInfo);
                        LogUtils.d("AdManager", "onDJXRequestSuccess");
                    }

                    @Override
                    public void onDJXRequestFail(int code, String msg, Map<String, Object> requestInfo) {
                        super.onDJXRequestFail(code, msg, requestInfo);
                        LogUtils.d("AdManager", "onDJXRequestFail");
                    }

                    @Override
                    public void onDJXClose() {
                        super.onDJXClose();
                    }

                    @Override
                    public void onDramaSwitch(Map<String, Object> dramaInfo) {
                        super.onDramaSwitch(dramaInfo);
                    }

                    @Override
                    public void onDramaGalleryShow(Map<String, Object> dramaInfo) {
                        super.onDramaGalleryShow(dramaInfo);
                    }

                    @Override
                    public void onDramaGalleryClick(Map<String, Object> dramaInfo) {
                        super.onDramaGalleryClick(dramaInfo);
                    }

                    @Override
                    public View createCustomView(ViewGroup container, Map<String, Object> dramaInfo) {
                        return super.createCustomView(container, dramaInfo);
                    }

                    @Override
                    public void onRewardDialogShow(Map<String, Object> dialogInfo) {
                        super.onRewardDialogShow(dialogInfo);
                    }

                    @Override
                    public void onUnlockDialogAction(String action, Map<String, Object> dialogInfo) {
                        super.onUnlockDialogAction(action, dialogInfo);
                    }
                })
                .hideBottomInfo(true)
                .hideFavorButton(true)
                .hideLikeButton(true)
                .hideMore(true)
                .setBottomOffset(2);
        return config;
    }

    /**
     * 从当前类、父类、父类的父类依次获取字段的值
     *
     * @param obj
     * @param name 字段名
     */
    public Object getFieldValue(Object obj, String name) {
        // Searches only three levels: the object's class, its superclass and the class above that.
        // A field that is found but holds null counts as not found, so the search moves on. A null
        // result therefore means either no such field or null at every level. A null obj also
        // yields null, because each attempt's exception is swallowed.
        Object temp = null;

        try {
            Class c = obj.getClass();
            Field field = null;
            try {
                field = c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            // setAccessible lets private and protected fields be read. When the field is missing,
            // field stays null and the exception this raises is swallowed by the outer catch.
            field.setAccessible(true);
            temp = field.get(obj);
        } catch (Exception e) {
        }

        if (null == temp) {
            try {
                Class c1 = obj.getClass().getSuperclass();
                Field field = null;
                try {
                    field = c1.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                field.setAccessible(true);
                temp = field.get(obj);
            } catch (Exception e) {
            }
        }


        if (null == temp) {
            try {
                // Throws inside the try when the class has fewer ancestors. The catch turns that
                // into a null result.
                Class c1 = obj.getClass().getSuperclass().getSuperclass();
                Field field = null;
                try {
                    field = c1.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                field.setAccessible(true);
                temp = field.get(obj);
            } catch (Exception e) {
            }
        }


        return temp;
    }

    /**
     * 获取全屏视频随机关闭时间
     *
     * @param networkFirmId 广告平台标识
     */
    public double getRandomTime(int networkFirmId) {
        // Without a range config, the fixed close time is used for every platform.
        if (randomTimeConfig == null) {
            return fullScreenAutoCloseTime;
        } else {
            double randomTime = fullScreenAutoCloseTime;
            String sourceTime = "";
            // Ids not listed here keep sourceTime empty and fall back to fullScreenAutoCloseTime.
            switch (networkFirmId) {
                case 8:
                    //广点通
                    sourceTime = randomTimeConfig.getGdt();
                    break;
                case 15:
                    //穿山甲
                    sourceTime = randomTimeConfig.getCsj();
                    break;
                case 22:
                    //百度
                    sourceTime = randomTimeConfig.getBd();
                    break;
                case 28:
                    //快手
                    sourceTime = randomTimeConfig.getKs();
                    break;
                case 29:
                    //sigmob
                    sourceTime = randomTimeConfig.getSigmob();
                    break;
                case 46:
                    //gromore
                    sourceTime = randomTimeConfig.getGromore();
                    break;
                case 66:
                    //taku
                    sourceTime = randomTimeConfig.getTaku();
                    break;
            }
            // The range is "min-max", split at the first dash. For example, "3-8" gives min 3 and
            // max 8, which are passed to StringUtil.getRandomNumberDouble. A value without a dash
            // keeps the fixed time, as does one that fails to parse, such as "a-8" or "-3-8"
            // (which splits into "" and "3-8").
            if (!TextUtils.isEmpty(sourceTime) && sourceTime.contains("-")) {
                int min;
                int max;
                try {
                    max = Integer.parseInt(sourceTime.substring(sourceTime.indexOf("-") + 1));
                    min = Integer.parseInt(sourceTime.substring(0, sourceTime.indexOf("-")));
                    randomTime = StringUtil.getRandomNumberDouble(min, max);
                } catch (Exception e) {
                }
            }
            return randomTime;
        }
    }

    /**
     * 获取用户价值标识
     */
    public String getUserFlag() {
        // Returns an empty string when no user info is stored, even if a UserValue override
        // exists.
        UserInfoBean userInfoBean = SPUtils.getUserInfo();
        if (userInfoBean == null) {
            return "";
        }
        String userFlag = "";
        // -1 marks an unset override. Any stored value takes precedence over the flag in the user
        // info.
        int userValue = SPUtils.get("UserValue", -1);
        if (userValue == -1) {
            userValue = userInfoBean.getValueFlag();
        }
        switch (userValue) {
            case 0:
                userFlag = "高价值";
                break;
            case 1:
                userFlag = "低价值";
                break;
            case 2:
                userFlag = "普通";
                break;
            default:
                // Unknown codes are returned as their digits; for example, 7 gives "7".
                userFlag = String.valueOf(userValue);
                break;
        }
        return userFlag;
    }


    /**
     * 初始化各广告平台SDK
     */
    public void init(Context context) {
        // The controllers below are registered before any SDK init call in this method, so each
        // network starts with the app list, installed package and OAID options already returning
        // false.
        SigmobATInitManager.getInstance().setWindCustomController(new WindCustomController() {
            @Override
            public boolean isCanUseAppList() {
                return false;
            }
        });
        // Passed to GlobalSetting before init with the option set to false. Collection of app
        // install status is also turned off.
        Map<String, Boolean> map = new HashMap<>();
        map.put("hieib", false);
        GlobalSetting.setConvOptimizeInfo(map);
        GlobalSetting.setEnableCollectAppInstallStatus(false);

        KSATInitManager.getInstance().setKSATCustomController(new KSATCustomController() {
            @Override
            public KsCustomController getKsCustomeController() {
                return new KsCustomController() {

                    @Override
                    public boolean canReadInstalledPackages() {
                        return false;
                    }
                };
            }
        });

        TTATInitManager.getInstance().setTtCustomController(new TTCustomController() {
            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public String getAndroidId() {
                // The Android ID handed to the SDK comes from GetParamUtil.
                return GetParamUtil.getAndroidID();
            }
        });

        BDAdConfig.Builder builder = new BDAdConfig.Builder();
        builder.putExtraParam("pk_change_rc", "false");
        builder.putExtraParam("mi_market_rc", "false");
        BaiduATInitManager.getInstance().setBDAdConfigBuilder(builder);
        BaiduATInitManager.getInstance().setBaiduATCustomController(new BaiduATCustomController() {
            @Override
            public boolean getPermissionAppList() {
                return false;
            }

            @Override
            public boolean getPermissionOAID() {
                return false;
            }
        });


        // start is called only after init reports success. On failure only a log line is written,
        // and ATSDK below is still initialized.
        if (TTAdSdk.init(context, buildConfig(context))) {
            LogUtils.d("AdManager", "init success SDKVersion" + TTAdSdk.getAdManager().getSDKVersion());
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    LogUtils.d("AdManager", "start success");
                }

                @Override
                public void fail(int code, String msg) {
                    LogUtils.d("AdManager", "start fail code:" + code + "msg:" + msg);
                }
            });
        } else {
            LogUtils.d("AdManager", "init fail");
        }
        // ATSDK is initialized whatever the TTAdSdk outcome, using the app id and key from
        // SdkConfigManager.
        ATSDK.init(context, SdkConfigManager.getInstance().getTakuAppId(), SdkConfigManager.getInstance().getTakuAppKey());
        ATSDK.setNetworkLogDebug(false);
        ATSDK.start();
        LogUtils.d("AdManager", "init taku success" + ATSDK.getSDKVersionName());
    }

    /**
     * Initializes ATSDK alone, without the controllers or the TTAdSdk setup done in init.
     */
    public void initTakuSdk(Context context) {
        ATSDK.init(context, SdkConfigManager.getInstance().getTakuAppId(), SdkConfigManager.getInstance().getTakuAppKey());
        ATSDK.setNetworkLogDebug(false);
        ATSDK.start();
    }

    //信息流预加载缓存
    public void loadBannerAdWithCache(final Activity activity, String adId, final String bannerName, String title, String code, int percent, final ViewGroup container, final FeedAdListener l, boolean isOnlyCache) {
        // Sampling gate: ranNum is 0..99 and loading goes on only when ranNum < percent. So
        // percent 30 passes about 30% of calls, 100 always passes and 0 never does. Cache-only
        // calls skip the gate.
        Random random = new Random();
        int ranNum = random.nextInt(100);
        if (!isOnlyCache && ranNum >= percent) {
            if (l != null) {
                l.loadFailure();
            }
            return;
        }
        // Created lazily. The load callback below writes to the same map.
        if (cacheBannerMap == null) {
            cacheBannerMap = new HashMap<>();
        }
        final String finalAdId = adId;
        // A cached ad is removed before it is shown, so it cannot be shown twice. Cache-only calls
        // never take from the cache and always go on to load.
        if (!isOnlyCache && cacheBannerMap.get(adId) != null) {
            mBannerAd = cacheBannerMap.get(adId);
            cacheBannerMap.remove(adId);
            showBannerAdWithCache(activity, container, adId, bannerName, title, code);
            return;
        }
        // A null or finishing activity ends the call without loading.
        if (activity != null && !activity.isFinishing()) {
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);

            final float expressViewWidth = UIUtils.getScreenWidthDp(activity) - UIUtils.px2dip(activity, 0.0F);
            // Only one ad is requested, and the callback uses the first element of the returned
            // list.
            adNative.loadBannerExpressAd(new AdSlot.Builder()
                            .setCodeId(adId)
                            //期望的模板广告尺寸，单位dp
                            .setImageAcceptedSize(UIUtils.dp2px(activity, expressViewWidth), 0)
                            .setExpressViewAcceptedSize(expressViewWidth, 0)
                            .setAdCount(1)
                            .build(),
                    new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            LogUtils.d("AdManager", "feed load fail, errCode: " + code + ", errMsg: " + message);
                            if (!isOnlyCache && l != null) {
                                l.loadFailure();
                            }
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            if (ads == null || ads.size() == 0) {
                                LogUtils.d("AdManager", "feed load success, but list is null");
                                return;
                            }
                            // When showing, the ad is put and then removed right away. So only a
                            // cache-only load leaves an entry in the map.
                            cacheBannerMap.put(finalAdId, ads.get(0));
                            if (!isOnlyCache) {
                                mBannerAd = cacheBannerMap.get(finalAdId);
                                cacheBannerMap.remove(finalAdId);
                                showBannerAdWithCache(activity, container, finalAdId, bannerName, title, code);
                            }
                            LogUtils.d("AdManager", "feed load success");
                        }
                    });
        }
    }

    //加载通用全屏视频广告
    public void loadCommonFullScreenVideo(final Activity activity, String title, String code, String scene, final CommonAdListener l) {
        // l must not be null, because it is called right away when no common ad id is set.
        if (TextUtils.isEmpty(commonFullAdId)) {
            l.loadFailure("");
            return;
        }
        rewardScene = scene;
        // The ad id, name and cache size come from the common full-screen fields, not from the
        // caller.
        loadFullScreenVideoAd(activity, commonFullAdId, commonFullAdName, title, code, 100, commonFullAdCacheSize, l, false);
    }

    /**
     * Loads a reward video and either shows it or caches it for later. isOnlyLoad caches without
     * showing, isRetry marks a timeout retry, and isPhoneVideo skips the loading dialog.
     */
    public void loadCsjRewardVideo(Activity activity,String pageTitle,String pageCode,String sceneId,String scene,CommonAdListener listener,
                                   boolean isOnlyLoad,boolean isMix,boolean isRetry,boolean isPhoneVideo) {
        rewardIsMix = isMix;
        rewardSceneId = sceneId;
        rewardScene = scene;
        // Only retries raise the counter that limits timeout retries in onError.
        if(isRetry){
            retryTimes++;
        }
        // Returning here, before the dialog is shown and the listener stored, means no UI or
        // callback is set up for a dead activity.
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        // 广告次数限制
        if (todayRewardTimes > 0) {
            // The counter key starts with today's date string, so each day reads its own count.
            // The limit applies only when todayRewardTimes is above 0.
            int hasShowTimes = SPUtils.get(DateUtil.getTodayString() + "todayRewardTimes", 0);
            // 达到上限，直接提示
            if (hasShowTimes >= todayRewardTimes) {
                ToastUtil.show(TextUtils.isEmpty(rewardLimitTips) ? "今日已达到广告播放上限，请明天再来" : rewardLimitTips);
                LogBean logBean = new LogBean("ad_limit");
                logBean.setReferer(!SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"非当天":"当天");
                EventBus.getDefault().post(logBean);
                return;
            }
        }


        // Preloads leave the dialog and the stored listener untouched. Retries keep the dialog
        // already on screen, and isPhoneVideo requests show none.
        if(!isOnlyLoad){
            if(!isPhoneVideo) {
                if (!isRetry) {
                    // An earlier dialog is dismissed before the reference is replaced, so it is
                    // not left open without a handle.
                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                        customProgressDialog.dismiss();
                    }
                    customProgressDialog = new LoadRewardProgressDialog(activity, com.common.sdk.R.style.loading_dialog);
                    customProgressDialog.setOnDismissListener(dialog -> {

                    });
                    // The user cannot cancel the dialog. Only the fill, cache, error and
                    // missing-config paths dismiss it.
                    customProgressDialog.setCancelable(false);
                    customProgressDialog.show();

                }
            }
            rewardCommonAdListener = listener;
        }


        // 是否使用预加载
        if (isOnlyLoad || ListUtil.isEmpty(cacheRewardAd) || cacheRewardAd.get(0).getCsjVideoAd() == null) {
            rewardIsPreload = false;
        } else {

            // 已缓存，且没有超过30分钟，直接使用
            if (System.currentTimeMillis() - cacheRewardAd.get(0).getCacheTime() <= 30 * 60 * 1000L) {
                LogUtils.d("抱歉", "load cache");
                rewardIsPreload = true;

                // The total of 200 ms is shorter than the 500 ms interval, so this timer works as
                // a single delay of about 200 ms before onFinish runs. The cached ad is then shown
                // after the dialog is dismissed.
                new CountDownTimer(200, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {


                        if (customProgressDialog != null && customProgressDialog.isShowing()) {
                            customProgressDialog.dismiss();
                            customProgressDialog = null;
                        }

                        // The head entry is taken and then removed, so the same cached ad is never
                        // handed out twice. A second request within the 200 ms finds it taken by
                        // the first, whose ad then plays and reports to the latest listener.
                        if (ListUtil.isEmpty(cacheRewardAd) || cacheRewardAd.get(0).getCsjVideoAd() == null) {
                            return;
                        }
                        mTTRewardVideoAd = cacheRewardAd.get(0).getCsjVideoAd();

                        if (!ListUtil.isEmpty(cacheRewardAd)) {
                            cacheRewardAd.remove(0);
                        }


                        AppCallbacks appCallbacks = AppCallbacksManager.getAppCallbacks();
                        if (appCallbacks != null) {
                            appCallbacks.setShowReward(true);

                        }

                        showCsjRewardVideoAd(activity,pageTitle,pageCode,sceneId,scene,listener,isOnlyLoad,isMix, isRetry);
                    }
                }.start();


                return;

            } else {
                cacheRewardAd.clear();
            }

        }

        // The ad config is read only after the cache path returns, so serving a cached ad does not
        // need it. On failure, the stored listener is the one from the last show request, even for
        // a preload.
        reward = getRewardAdId();
        if (reward == null) {
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
                customProgressDialog = null;
            }
            if(rewardCommonAdListener != null) {
                rewardCommonAdListener.loadFailure("");
            }

            return;
        }

        if (isLoadCache && !isOnlyLoad) {
            // 缓存加载中，不重新请求了
            LogUtils.d("抱歉", "isLoadCache");
            // A user request that arrives while a preload is in flight sets this flag, so that the
            // preload's fill callback takes the show branch instead of caching, unless a cached
            // TopOn ad plays now.
            shouldShowReward = true;

            if(!isOnlyLoad) {
                if (!ListUtil.isEmpty(cacheRewardAd)){
                    shouldShowReward = false;
                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                        customProgressDialog.dismiss();
                        customProgressDialog = null;
                    }
                    mRewardVideoAd = cacheRewardAd.get(0).getCacheAd();
                    AppCallbacks appCallbacks = AppCallbacksManager.getAppCallbacks();
                    if (appCallbacks != null) {
                        appCallbacks.setShowReward(true);

                    }
                    mRewardVideoAd.show(activity,rewardSceneId);
                }
            }
            return;
        }


        // The preload marks loading in progress and clears any pending show request, so its fill
        // is cached unless a show request arrives first.
        if (isOnlyLoad) {
            shouldShowReward = false;
            isLoadCache = true;
            LogUtils.d("抱歉", "isLoadCache change true");
        }

        LogBean advertisingApplyLogBean = new LogBean("advertising_apply");
        advertisingApplyLogBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
        advertisingApplyLogBean.setResult( SPUtils.get("WechatUnionId", ""));
        advertisingApplyLogBean.setAd_id(reward.getAdid());
        advertisingApplyLogBean.setChannel_name(reward.getAdname());

        advertisingApplyLogBean.setAd_type("激励视频");
        advertisingApplyLogBean.setPage_title(pageTitle);
        advertisingApplyLogBean.setAd_trigger_referer(scene);
        advertisingApplyLogBean.setPage_id(pageCode);
        // Installs made today are tagged "当天" and all others "非当天", by comparing the stored
        // install date with today.
        advertisingApplyLogBean.setScene(!SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"非当天":"当天");
        advertisingApplyLogBean.setAd_mode(isOnlyLoad?"预加载":"非预加载");
        EventBus.getDefault().post(advertisingApplyLogBean);

        // 通用广告
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(reward.getAdid())
                    .setOrientation(1)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .build()).build();
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

                @Override
                public void onError(int code, String message) {
                    LogUtils.d("AdManager", "onError i:" + code + "s:" + message);

                    LogBean advertisingOvertimeLogBean = new LogBean("advertising_overtime");
                    advertisingOvertimeLogBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                    advertisingOvertimeLogBean.setAd_id(reward.getAdid());
                    advertisingOvertimeLogBean.setChannel_name(reward.getAdname());
                    advertisingOvertimeLogBean.setAd_type("激励视频");
                    advertisingOvertimeLogBean.setPage_title(pageTitle);
                    advertisingOvertimeLogBean.setPage_id(pageCode);
                    advertisingOvertimeLogBean.setResult(message);
                    // A failed load is retried only when the message contains "timeout" and
                    // retryTimes is below 2. retryTimes counts across calls, and the retry passes
                    // isRetry=true so the open dialog is kept.
                    boolean retry = message.contains("timeout")&&retryTimes<2;
                    if(retry) {
                        advertisingOvertimeLogBean.setScene("重新发起请求");
                        loadCsjRewardVideo(activity,pageTitle,pageCode,sceneId,scene,listener,isOnlyLoad,isMix, true,isPhoneVideo);
                    }else{
                        advertisingOvertimeLogBean.setScene("不重新请求");
                        if (customProgressDialog != null && customProgressDialog.isShowing()) {
                            customProgressDialog.dismiss();
                            customProgressDialog = null;
                        }

                    }
                    EventBus.getDefault().post(advertisingOvertimeLogBean);

                    // The loading flag is cleared on every error, so later show requests start
                    // their own load.
                    isLoadCache = false;

                  // A started retry reports its own result, so the caller hears no failure yet.
                  if(!retry && rewardCommonAdListener != null) {
                      rewardCommonAdListener.loadFailure("广告加载失败");
                  }




                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    LogUtils.d("AdManager", "onRewardVideoAdLoad");
                }

                @Override
                public void onRewardVideoCached() {
                    LogUtils.d("AdManager", "onRewardVideoCached");

                }

                // Only this overload, which receives the ad, caches or shows it. The overload
                // without arguments only logs.
                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                    LogUtils.d("AdManager", "onRewardVideoCached");
                    isLoadCache = false;
                    LogUtils.d("抱歉", "onRewardedVideoAdLoaded isLoadCache change false");
                    LogBean advertisingFillLogBean = new LogBean("advertising_fill");
                    advertisingFillLogBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                    advertisingFillLogBean.setAd_id(reward.getAdid());
                    advertisingFillLogBean.setChannel_name(reward.getAdname());
                    advertisingFillLogBean.setAd_type("激励视频");
                    advertisingFillLogBean.setAd_mode(isOnlyLoad?"预加载":"非预加载");
                    advertisingFillLogBean.setAd_trigger_referer(rewardScene);
                    advertisingFillLogBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"当天":"非当天");
                    EventBus.getDefault().post(advertisingFillLogBean);
                    // 仅预加载且无需展示时，加载后直接缓存，不自动展示
                    if (isOnlyLoad && !shouldShowReward) {
                        cacheRewardAd.add(new VideoRewardCacheBean(ttRewardVideoAd, System.currentTimeMillis()));
                        // Preloading chains itself until cacheSize entries are held. With
                        // cacheSize 2, the first fill leaves size 1 and starts one more load; the
                        // second fill leaves size 2 and stops. The chained load has no scene and
                        // no listener.
                        if (cacheRewardAd.size() < cacheSize) {
                            loadCsjRewardVideo(activity,pageTitle,pageCode,"","",null, true,false,false,isPhoneVideo);
                        }
                    } else {
                        mTTRewardVideoAd = ttRewardVideoAd;
                        AppCallbacks appCallbacks = AppCallbacksManager.getAppCallbacks();
                        if (appCallbacks != null) {
                            appCallbacks.setShowReward(true);

                        }
                        if (customProgressDialog != null && customProgressDialog.isShowing()) {
                            customProgressDialog.dismiss();
                            customProgressDialog = null;
                        }
                        // This shows the ad with the scene, page and listener of the call that
                        // started this load.
                        showCsjRewardVideoAd(activity,pageTitle,pageCode,sceneId,scene,listener,isOnlyLoad,isMix,isRetry);

                    }


                }
            });

    }


    //加载剧集详情
    public IDJXWidget loadDramaDetail(long dramaId, int episode, DJXDramaDetailConfig djxDramaDetailConfig) {
        // Returns null when the ad SDK is not ready or the drama factory is missing, so callers
        // must handle null.
        if (TTAdSdk.isSdkReady()) {

            if (DJXSdk.factory() != null) {
                DJXWidgetDramaDetailParams params = DJXWidgetDramaDetailParams
                        .obtain(dramaId, episode, djxDramaDetailConfig)
                        .currentDuration(0)
                        .from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT);
                return DJXSdk.factory().createDramaDetail(params);
            }
        }
        return null;
    }

    //加载短剧沉浸式滑动流
    public IDJXWidget loadDrawDrama() {
        // Returns null under the same conditions as loadDramaDetail.
        if (TTAdSdk.isSdkReady()) {

            if (DJXSdk.factory() != null) {
                DJXWidgetDrawParams params = DJXWidgetDrawParams.obtain()
                        .adOffset(0)
                        .drawContentType(DRAW_CONTENT_TYPE_ONLY_DRAMA)
                        .drawChannelType(DRAW_CHANNEL_TYPE_RECOMMEND)
                        .hideChannelName(true).hideDramaInfo(true).hideDramaEnter(true).dramaFree(1)
                        .hideClose(true, null)
                        .listener(new IDJXDrawListener() {

                            @Override
                            public void onDJXRequestSuccess(List<Map<String, Object>> map) {
                                super.onDJXRequestSuccess(map);
                            }

                            @Override
                            public void onDJXVideoPlay(Map<String, Object> map) {
                                super.onDJXVideoPlay(map);
                                if (drawDramaListener != null) {
                                    drawDramaListener.onDJXVideoPlay(map);
                                }
                            }
                        })
                        .adListener(null)
                        .hideLikeButton(true)
                        .hideFavorButton(true)
                        .bottomOffset(0)
                        .detailConfig(createDJXDrawDramaDetailConfig(1));
                return DJXSdk.factory().createDraw(params);
            }
        }
        return null;
    }

    public void loadFeedAd(Activity activity,String adID,String name, String pageTitle,String pageCode,int percentage,  FeedAdListener feedAdListener, boolean isOnlyCache) {
        // nextInt(100) yields 0 to 99, so a request goes ahead with a chance of percentage
        // percent. For example, 30 gives a 30% chance, 0 means never and 100 or more means always.
        // A skipped request reports loadFailure at once.
        if (new Random().nextInt(100) >= percentage) {
            if (feedAdListener != null) {
                feedAdListener.loadFailure();
            }
            return;
        }
        // The feed cache is created on first use.
        if (feedCache == null) {
            feedCache = new HashMap<>();
        }
        // Only display requests read the feed cache. A preload always requests again and
        // overwrites the entry for adID.
        if(!isOnlyCache) {
            if (feedCache.get(adID) != null) {
                // 已缓存，且没有超过30分钟，直接使用
                if (System.currentTimeMillis() - feedCache.get(adID).getCacheTime() <= 30 * 60 * 1000L) {
                    // A fresh entry is consumed only when a listener is given. Without one the
                    // entry stays and no request is made.
                    if (feedAdListener != null) {
                        // Callers read atNative after loadSuccess, so a cache hit must put the
                        // cached instance into the field first.
                        atNative = feedCache.get(adID).getAtNative();
                        feedCache.remove(adID);
                        feedAdListener.loadSuccess();
                    }
                    return;
                }else{
                    feedCache.remove(adID);
                }
            }
        }

        // The activity is checked after the cache lookup, so a cache hit still succeeds while the
        // activity is finishing.
        if (activity==null||activity.isFinishing() ) {
            return;
        }


        LogBean advertisingApplyLogBean = new LogBean("advertising_apply");

        advertisingApplyLogBean.setResult( SPUtils.get("WechatUnionId", ""));
        advertisingApplyLogBean.setAd_id(adID);
        advertisingApplyLogBean.setChannel_name(name);
        advertisingApplyLogBean.setAd_type("信息流");
        advertisingApplyLogBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
        advertisingApplyLogBean.setPage_title(pageTitle);
        advertisingApplyLogBean.setPage_id(pageCode);
        advertisingApplyLogBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"当天":"非当天");
        advertisingApplyLogBean.setAd_mode("非预加载");

        EventBus.getDefault().post(advertisingApplyLogBean);
        // The callbacks use this request's own loader (set just below), not the field, which a
        // later load replaces.
        final ATNative[] thisNative = new ATNative[1];
        atNative = new ATNative(activity, adID, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if(isOnlyCache){
                    feedCache.put(adID, new FeedAdBean(System.currentTimeMillis(),thisNative[0]));
                }else if (feedAdListener != null) {
                    // Callers read atNative after loadSuccess.
                    atNative = thisNative[0];
                    feedAdListener.loadSuccess();
                }

                LogBean advertisingFillLogBean = new LogBean("advertising_fill");
                advertisingFillLogBean.setAd_id(adID);
                advertisingFillLogBean.setChannel_name(name);
                advertisingFillLogBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                advertisingFillLogBean.setAd_type("信息流");
                advertisingFillLogBean.setAd_mode(isOnlyCache?"预加载":"非预加载");
                advertisingFillLogBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"当天":"非当天");
                advertisingFillLogBean.setPage_title(pageTitle);
                advertisingFillLogBean.setPage_id(pageCode);
                EventBus.getDefault().post(advertisingFillLogBean);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogUtils.d(adError);

                LogBean advertisingOvertimeLogBean = new LogBean("advertising_overtime");
                advertisingOvertimeLogBean.setAd_id(adID);
                advertisingOvertimeLogBean.setChannel_name(name);
                advertisingOvertimeLogBean.setAd_type("信息流");
                advertisingOvertimeLogBean.setPage_title(pageTitle);
                advertisingOvertimeLogBean.setPage_id(pageCode);
                advertisingOvertimeLogBean.setResult(adError.getDesc());
                EventBus.getDefault().post(advertisingOvertimeLogBean);
                if (!isOnlyCache && feedAdListener != null) {
                    feedAdListener.loadFailure();
                }
            }
        });
        thisNative[0] = atNative;
        atNative.makeAdRequest();

    }




    /**
     * Loads one feed ad into feedAdMap under key. Width and height are in dp, and the image size
     * is converted to px.
     */
    public void loadFeedAdWithSize(Activity activity,String adID,String name,  String pageTitle,String pageCode,String key , int height, int width, FeedAdListener feedAdListener) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // 创建feed广告请求参数AdSlot
        long firstTime = System.currentTimeMillis();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adID)
                .setExpressViewAcceptedSize(width, 0)
                .setImageAcceptedSize(UIUtils.dp2px(activity, width), UIUtils.dp2px(activity, height))
                // 符合广告样式的广告view个数
                .setAdCount(1)
                .build();


        LogBean advertisingApplyLogBean = new LogBean("advertising_apply");
        advertisingApplyLogBean.setResult( SPUtils.get("WechatUnionId", ""));
        advertisingApplyLogBean.setAd_id(adID);
        advertisingApplyLogBean.setChannel_name(name);
        advertisingApplyLogBean.setAd_type("信息流");
        advertisingApplyLogBean.setPage_title(pageTitle);
        advertisingApplyLogBean.setPage_id(pageCode);
        advertisingApplyLogBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"当天":"非当天");
        advertisingApplyLogBean.setAd_mode("非预加载");
        EventBus.getDefault().post(advertisingApplyLogBean);
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("AdManager","feed load fail, errCode: " + code + ", errMsg: " + message);

                LogBean advertisingOvertimeLogBean = new LogBean("advertising_overtime");
                advertisingOvertimeLogBean.setAd_id(adID);
                advertisingOvertimeLogBean.setChannel_name(name);
                advertisingOvertimeLogBean.setAd_type("信息流");
                advertisingOvertimeLogBean.setPage_title(pageTitle);
                advertisingOvertimeLogBean.setPage_id(pageCode);
                advertisingOvertimeLogBean.setResult(message);
                EventBus.getDefault().post(advertisingOvertimeLogBean);
                feedAdListener.loadFailure();


            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads != null && ads.size() > 0) {
                    LogUtils.d("AdManager","feed load success");
                    // Only the first ad of the list is kept, under the caller's key, and it
                    // replaces any earlier ad stored for that key.
                    feedAdMap.put(key,ads.get(0));
                    LogBean advertisingFillLogBean = new LogBean("advertising_fill");
                    advertisingFillLogBean.setAd_id(adID);
                    advertisingFillLogBean.setChannel_name(name);
                    advertisingFillLogBean.setAd_type("信息流");
                    advertisingFillLogBean.setAd_mode("非预加载");
                    advertisingFillLogBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString())?"当天":"非当天");
                    advertisingFillLogBean.setPage_title(pageTitle);
                    advertisingFillLogBean.setPage_id(pageCode);
                    EventBus.getDefault().post(advertisingFillLogBean);
                    feedAdListener.loadSuccess();

                }else{
                    // An empty or null list calls neither loadSuccess nor loadFailure.
                    LogUtils.d("AdManager","feed load success, but list is null");
                }
            }
        });
    }


    /**
     * Serves an interstitial for adId. With isCache false this is a user request: it passes a
     * random gate, shows a loading dialog and plays a cached ad if one exists, otherwise loads and
     * shows. With isCache true it only preloads into cacheFullScreenMap, skipping the gate and
     * dialog.
     */
    public void loadFullScreenVideoAd(final Activity activity, String adId, final String channelName, final String pageName, final String pageCode, int adRate, final int cacheSize, final CommonAdListener listener, final boolean isCache) {
        if (cacheFullScreenMap == null) {
            cacheFullScreenMap = new HashMap<>();
        }
        if (cacheSizeMap == null) {
            cacheSizeMap = new HashMap<>();
        }
        // The latest call's cacheSize replaces any earlier one for this adId and governs all later
        // refills.
        cacheSizeMap.put(adId, cacheSize);

        if (!isCache) {
            Random rand = new Random();
            // rannum is 0 to 99 and the request goes on only when it is below adRate, so adRate is
            // a percentage: 30 lets about 30 in 100 calls through, 0 or less never does, 100 or
            // more always does.
            int rannum = rand.nextInt(100);
            if (rannum >= adRate) {
                if (listener != null) {
                    listener.loadFailure("");
                }
                return;
            }
            // A rejected request fails at once and leaves fullScreenAdListener to the request
            // that is loading or showing.
            if (activity == null || activity.isDestroyed() || isShowing) {
                if (listener != null) {
                    listener.loadFailure("");
                }
                return;
            }
            fullScreenAdListener = listener;


            // Dismisses any earlier dialog first so only one is on screen.
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
            }
            customProgressDialog = new LoadRewardProgressDialog(activity, R.style.loading_dialog);
            //对话框消失的监听
            customProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            // Not cancelable: only the timer, a load, a load failure or a close dismisses it.
            customProgressDialog.setCancelable(false);
            customProgressDialog.show();

            if (cacheFullScreenMap.get(adId) != null && !ListUtil.isEmpty(cacheFullScreenMap.get(adId))) {
                isShowing = true;
                // The cached ad is taken from the head of the list and removed, so it is never
                // shown twice and the oldest preload goes first.
                mTTFullScreenVideoAd = cacheFullScreenMap.get(adId).get(0);
                cacheFullScreenMap.get(adId).remove(0);
                // Marks the show log below as 预加载 rather than 非预加载.
                fullScreenIsPreload = true;
                // Keeps the dialog up for 500 ms before showing the cached ad. Since no load is
                // running, the dialog must be dismissed here.
                new CountDownTimer(500, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if (customProgressDialog != null && customProgressDialog.isShowing()) {
                            customProgressDialog.dismiss();
                            customProgressDialog = null;
                        }
                        if ((mTTFullScreenVideoAd != null) && mTTFullScreenVideoAd.isAdReady()) {
                            mTTFullScreenVideoAd.show(activity);
                        } else {
                            // An expired cached ad shows nothing: the request fails and no longer
                            // blocks later ones.
                            isShowing = false;
                            if (fullScreenAdListener != null) {
                                fullScreenAdListener.loadFailure("");
                            }
                            fullScreenAdListener = null;
                        }
                    }
                }.start();


                return;
            } else {
                fullScreenIsPreload = false;
            }
        }

        isShowing = true;

        LogBean logBean = new LogBean("advertising_apply");

        logBean.setResult(SPUtils.get("WechatUnionId", ""));
        logBean.setAd_id(adId);
        logBean.setChannel_name(channelName);
        logBean.setAd_type("插全屏");
        logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
        logBean.setPage_title(pageName);
        logBean.setPage_id(pageCode);
        // 当天 when the stored install date equals today's date string, otherwise 非当天.
        logBean.setScene(SPUtils.get("appInstallTime", "")
                .equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        logBean.setAd_mode("非预加载");
        EventBus.getDefault().post(logBean);


        // The callbacks below act on this request's own instance; the field only holds the latest.
        final ATInterstitial interstitialAd = new ATInterstitial(activity, adId);
        mInterstitialAd = interstitialAd;


        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // A preloaded ad is queued under adId. Loading then continues one ad at a time
                // until the queue holds cacheSizeMap's count, e.g. cacheSize 3 chains up to three
                // loads.
                if (isCache) {
                    isShowing = false;
                    List<ATInterstitial> list = cacheFullScreenMap.get(adId);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(interstitialAd);
                    cacheFullScreenMap.put(adId, list);
                    if (cacheSizeMap.get(adId) != null && cacheSizeMap.get(adId) > 0) {
                        if (cacheFullScreenMap.get(adId) == null) {
                            loadFullScreenVideoAd(activity, adId, channelName, pageName, pageCode,
                                    0, cacheSizeMap.get(adId), null, true);
                        } else if (cacheFullScreenMap.get(adId).size() < cacheSizeMap.get(adId)) {
                            loadFullScreenVideoAd(activity, adId, channelName, pageName, pageCode,
                                    0, cacheSizeMap.get(adId), null, true);

                        }
                    }
                } else {
                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                        customProgressDialog.dismiss();
                        customProgressDialog = null;
                    }
                    isShowing = false;
                    // Shows only if the SDK reports the ad ready; otherwise nothing is displayed.
                    if (interstitialAd.isAdReady()) {
                        interstitialAd.show(activity);
                    }
                }

                LogBean logBean = new LogBean("advertising_fill");
                logBean.setAd_id(adId);
                logBean.setChannel_name(channelName);
                logBean.setAd_type("插全屏");
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                ATAdInfo aTAdInfo = null;
                if (interstitialAd != null) {
                    aTAdInfo = interstitialAd.checkAdStatus().getATTopAdInfo();

                }


                if (aTAdInfo != null) {

                    if (!TextUtils.isEmpty(aTAdInfo.getNetworkPlacementId())) {
                        logBean.setReferer(aTAdInfo.getNetworkPlacementId());
                    }

                }

                logBean.setAd_mode("非预加载");
                logBean.setPage_title(pageName);
                logBean.setScene(SPUtils.get("appInstallTime", "")
                        .equals(DateUtil.getTodayString()) ? "当天" : "非当天");

                logBean.setPage_id(pageCode);
                EventBus.getDefault().post(logBean);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo aTAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo aTAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                LogUtils.e("AdManager", "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo aTAdInfo) {
                isShowing = false;
                LogBean logBean = new LogBean("advertising_show");

                int ecpmTotal;
                int ecpmTimes;
                int showTimes = SPUtils.get(DateUtil.getTodayString() + "rewardShowTimes", 0);
                logBean.setUtm_term(GetParamUtil.getInstallDays()+"-"+showTimes);
                logBean.setAd_position((GetParamUtil.getInstallDays()));

                logBean.setAd_id(adId);
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setChannel_name(channelName);
                logBean.setAd_type("插全屏");

                logBean.setCtm_field_10(getUserFlag());
                logBean.setAd_trigger_referer(rewardScene);
                ecpmTotal = SPUtils.get("EcpmTotal", 0);

                if (aTAdInfo != null) {

                    logBean.setAd_network(getNetworkPlacementName(aTAdInfo.getNetworkFirmId()));
                    // eCPM is scaled by 100 and truncated, e.g. 12.345 becomes 1234. It is added
                    // to the running total kept in SPUtils.
                    ecpmTotal += (int) (aTAdInfo.getEcpm() * 100);
                    logBean.setReferer(aTAdInfo.getNetworkPlacementId());
                    logBean.setResult(String.valueOf((int) (aTAdInfo.getEcpm() * 100)));
                }

                ecpmTimes = SPUtils.get("EcpmTimes", 0);
                ecpmTimes++;
                logBean.setAd_desc(String.valueOf(ecpmTotal));
                SPUtils.put("EcpmTotal", ecpmTotal);
                SPUtils.put("EcpmTimes", ecpmTimes);

                int mixEcpmTotal = SPUtils.get("MixAdEcpmValueTotal", 0);
                int mixShowTimes = SPUtils.get("MixAdEcpmTimes", 0);
                int mixFullScreenEcpmTotal = SPUtils.get("MixFullAdEcpmValueTotal", 0);
                int mixFullScreenShowTimes = SPUtils.get("MixFullAdEcpmTimes", 0);

                logBean.setAd_style(String.valueOf(mixEcpmTotal)); //混插ecpm总和

                logBean.setCtm_field_2(String.valueOf(mixShowTimes)); //混插展示次数
                // Integer average guarded against zero shows, e.g. total 1000 over 3 shows gives
                // 333.
                logBean.setCtm_field_1(mixShowTimes == 0 ? "0" : String.valueOf(mixEcpmTotal / mixShowTimes)); //混插平均值
                logBean.setUtm_term(String.valueOf(mixFullScreenEcpmTotal)); //混插全屏ecpm总和
                logBean.setCtm_field_3(String.valueOf(mixFullScreenShowTimes)); //混插全屏展示次数
                logBean.setCtm_field_4(mixFullScreenShowTimes != 0 ? String.valueOf(mixFullScreenEcpmTotal / mixFullScreenShowTimes) : "0"); //混插全屏均值
                logBean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
                logBean.setScene(SPUtils.get("appInstallTime", "")
                        .equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                logBean.setPage_title(pageName);
                logBean.setAd_mode(fullScreenIsPreload ? "预加载" : "非预加载");
                logBean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));

                EventBus.getDefault().post(logBean);
                // The request that shows the ad hears it through fullScreenAdListener, also when
                // the ad was preloaded (with no listener of its own).
                if (fullScreenAdListener != null) {
                    fullScreenAdListener.onRewardArrived();
                }
                // A show uses up a cached or fresh ad, so the queue is topped up again toward
                // cacheSize.
                if (cacheSizeMap.get(adId) != null && cacheSizeMap.get(adId) > 0) {
                    if (cacheFullScreenMap.get(adId) == null) {
                        loadFullScreenVideoAd(activity, adId, channelName, pageName, pageCode,
                                0, cacheSizeMap.get(adId), null, true);
                    } else if (cacheFullScreenMap.get(adId).size() < cacheSizeMap.get(adId)) {
                        loadFullScreenVideoAd(activity, adId, channelName, pageName, pageCode,
                                0, cacheSizeMap.get(adId), null, true);

                    }
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo aTAdInfo) {
                LogBean logBean = new LogBean("ad_click");

                logBean.setAd_id(adId);
                logBean.setChannel_name(channelName);
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_type("插全屏");
                logBean.setReferer(aTAdInfo.getNetworkPlacementId());
                logBean.setPage_title(pageName);
                logBean.setPage_id(pageCode);

                logBean.setScene(SPUtils.get("appInstallTime", "")
                        .equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                EventBus.getDefault().post(logBean);
            }


            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A failed preload tells no request: the dialog and listener belong to the user's.
                if (!isCache) {
                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                        customProgressDialog.dismiss();
                        customProgressDialog = null;
                    }
                    if (fullScreenAdListener != null) {
                        fullScreenAdListener.loadFailure("");
                    }
                    // Cleared so each request gets at most one loadFailure or onAdClose.
                    fullScreenAdListener = null;
                }

                LogBean logBean = new LogBean("advertising_overtime");
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_id(adId);
                logBean.setChannel_name(channelName);
                logBean.setAd_type("插全屏");

                logBean.setPage_title(pageName);

                logBean.setPage_id(pageCode);
                logBean.setResult(adError.getDesc());
                EventBus.getDefault().post(logBean);
                isShowing = false;
                LogUtils.e("AdManager", "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo aTAdInfo) {
                if (customProgressDialog != null && customProgressDialog.isShowing()) {
                    customProgressDialog.dismiss();
                    customProgressDialog = null;
                }
                // Clears the flag so the next request is not blocked by the check above.
                isShowing = false;
                if (fullScreenAdListener != null) {
                    fullScreenAdListener.onAdClose(String.valueOf((int) (aTAdInfo.getEcpm() * 100)), "");
                }
                fullScreenAdListener = null;
            }
        });

        mInterstitialAd.load();
    }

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
            // A rejected request fails at once and leaves fullScreenAdListener to the request
            // that is loading or showing.
            if (activity == null || activity.isDestroyed() || isShowing) {
                if (fullScreenListener != null) {
                    fullScreenListener.loadFailure("");
                }
                return;
            }
            fullScreenAdListener = fullScreenListener;
            if (cacheFullScreenMap.get(adUnitId) != null && !ListUtil.isEmpty(cacheFullScreenMap.get(adUnitId))) {
                // Ecpm is scaled by 100 so it can be compared with the integer threshold, e.g.
                // 1.23 becomes 123. A cached ad must strictly exceed the threshold. A freshly
                // loaded ad is truncated to an int and rejected only when below it, so an equal
                // value is shown. An expired head has no top ad info; a fresh ad is loaded instead.
                ATAdInfo headInfo = cacheFullScreenMap.get(adUnitId).get(0).checkAdStatus().getATTopAdInfo();
                if (headInfo != null && headInfo.getEcpm() * 100 > fullScreenShowEcpm) {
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
                            else {
                                // Expired meanwhile: the request fails and no longer blocks later
                                // ones.
                                isShowing = false;
                                if (fullScreenAdListener != null) {
                                    fullScreenAdListener.loadFailure("");
                                }
                                fullScreenAdListener = null;
                            }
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
        logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        logBean.setAd_mode("非预加载");
        EventBus.getDefault().post(logBean);

        // Each call replaces this field; the listener below acts on this call's own instance.
        final ATInterstitial interstitialAd = new ATInterstitial(activity, adUnitId);
        mInterstitialAd = interstitialAd;
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                if (isOnlyCache) {
                    isShowing = false;
                    List<ATInterstitial> list = cacheFullScreenMap.get(adUnitId);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(interstitialAd);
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
                    if (interstitialAd.checkAdStatus().getATTopAdInfo() != null) {
                        int ecpm = (int) (interstitialAd.checkAdStatus().getATTopAdInfo().getEcpm() * 100);
                        if (ecpm < fullScreenShowEcpm) {
                            isShowing = false;
                            if (fullScreenAdListener != null) {
                                fullScreenAdListener.loadFailure("");
                            }
                            return;
                        }
                    }
                    isShowing = false;
                    if (interstitialAd.isAdReady())
                        interstitialAd.show(activity);
                }
                LogBean logBean = new LogBean("advertising_fill");
                logBean.setAd_id(adUnitId);
                logBean.setChannel_name(channelName);
                logBean.setAd_type("插全屏");
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                ATAdInfo ATTopAdInfo = interstitialAd.checkAdStatus().getATTopAdInfo();
                if (ATTopAdInfo != null) {
                    logBean.setReferer(ATTopAdInfo.getNetworkPlacementId());
                }
                logBean.setAd_mode("非预加载");
                logBean.setPage_title(pageTitle);
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                logBean.setPage_id(pageId);
                EventBus.getDefault().post(logBean);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A failed cache-only load tells no request: the listener is the shown ad's.
                if (!isOnlyCache) {
                    if (fullScreenAdListener != null) {
                        fullScreenAdListener.loadFailure("");
                    }
                    // The listener is dropped after the failure is reported, so later callbacks
                    // cannot reach it.
                    fullScreenAdListener = null;
                }
                LogBean logBean = new LogBean("advertising_overtime");
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                logBean.setAd_id(adUnitId);
                logBean.setChannel_name(channelName);
                logBean.setAd_type("插全屏");
                logBean.setPage_title(pageTitle);
                logBean.setPage_id(pageId);
                logBean.setResult(adError.getDesc());
                EventBus.getDefault().post(logBean);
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
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                EventBus.getDefault().post(logBean);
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
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                logBean.setPage_title(pageTitle);
                logBean.setAd_mode(fullScreenIsPreload ? "预加载" : "非预加载");
                logBean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));
                EventBus.getDefault().post(logBean);
                // The request that shows the ad hears it through the field, also when the ad was
                // loaded cache-only (with no listener of its own).
                if (fullScreenAdListener != null) {
                    fullScreenAdListener.onRewardArrived();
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
                int EcpmTotal = SPUtils.get("EcpmTotal", 0) + StringUtil.parseInt(csjSplashAd.getMediationManager().getShowEcpm().getEcpm());
                int EcpmTimes = SPUtils.get("EcpmTimes", 0) + 1;
                bean.setAd_desc(String.valueOf(EcpmTotal));
                SPUtils.put("EcpmTotal", EcpmTotal);
                SPUtils.put("EcpmTimes", EcpmTimes);
                bean.setResult(String.valueOf(StringUtil.parseInt(csjSplashAd.getMediationManager().getShowEcpm().getEcpm())));
                // "当天" only when the stored install date string equals today's string.
                bean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                bean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));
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
                bean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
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
        int statusHeight = UIUtils.getStatusBarHeight(mContext);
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
                // A cache-only load tells no caller: the listener is a showing request's.
                if (!isOnlyCache && AdManager.this.commonSplashAdListener != null) {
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
                bean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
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
                if (!isOnlyCache) {
                    if (AdManager.this.commonSplashAdListener != null) {
                        AdManager.this.commonSplashAdListener.splashLoadFailure();
                    }
                    // Cleared after failure so one request reports to the caller at most once.
                    AdManager.this.commonSplashAdListener = null;
                }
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
        // The callbacks use this request's own ad (set just below), not the field, which a later
        // call replaces.
        final ATSplashAd[] thisSplashAd = new ATSplashAd[1];
        // TopOn load timeout in milliseconds.
        splashAd = new ATSplashAd(mContext, reward.getAdid(), new ATSplashAdEZListener() {
            @Override
            public void onAdLoaded() {
                // A cache-only load tells no caller: the listener is a showing request's.
                if (!isOnlyCache && AdManager.this.commonSplashAdListener != null) {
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
                ATAdInfo atAdInfo = thisSplashAd[0].checkAdStatus().getATTopAdInfo();
                if (atAdInfo != null){
                    bean.setReferer(atAdInfo.getNetworkPlacementId());
                }
                bean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                EventBus.getDefault().post(bean);
                splashAdShowTimes++;
                // Shown only in show mode; in cache-only mode the loaded ad is stored for a later
                // show request.
                if (thisSplashAd[0].isAdReady() && !isOnlyCache) {
                    LogUtils.d("AdManager", "SplashAd is ready to show.");
                    thisSplashAd[0].show(mContext, AdManager.this.splashAdContainer, null, getATShowConfig());
                } else if(isOnlyCache){
                    cacheSplashAd.add(new CacheSplashAdBean(thisSplashAd[0],pageTitle,pageCode,reward.getAdname(),reward.getAdid()));
                }
            }

            @Override
            public void onNoAdError(AdError error) {
                if (!isOnlyCache) {
                    if (AdManager.this.commonSplashAdListener != null) {
                        AdManager.this.commonSplashAdListener.splashLoadFailure();
                    }
                    AdManager.this.commonSplashAdListener = null;
                }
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
                int showTimesToday = SPUtils.get(DateUtil.getTodayString() + "rewardShowTimes", 0);
                bean.setUtm_term(GetParamUtil.getInstallDays() + "-" + showTimesToday);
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
                int EcpmTotal = SPUtils.get("EcpmTotal", 0) + ecpm;
                int EcpmTimes = SPUtils.get("EcpmTimes", 0) + 1;
                bean.setAd_desc(String.valueOf(EcpmTotal));
                SPUtils.put("EcpmTotal", EcpmTotal);
                SPUtils.put("EcpmTimes", EcpmTimes);
                bean.setResult(String.valueOf(ecpm));
                bean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                bean.setReferer(entity.getNetworkPlacementId());
                bean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));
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
                AdManager.this.commonSplashAdListener = null;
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
                bean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                bean.setReferer(entity.getNetworkPlacementId());
                EventBus.getDefault().post(bean);
            }
        }, 5000);
        thisSplashAd[0] = splashAd;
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
            bean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
            // "加载" marks a cache-only request and "非预加载" a request that shows directly.
            bean.setAd_mode(isOnlyCache?"加载":"非预加载");
            EventBus.getDefault().post(bean);
        }
    }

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

    /**
     * 设置广告主信息
     *
     * Pulls advertiser details out of a loaded rewarded-video ad by reading private fields of the
     * network adapter and its nested objects by name. Results go into two places: the ctm fields of
     * the LogBean, and a CommonAdBean that is stored as JSON in the ad title. Every field name here is
     * matched exactly, so any change in the adapter or SDK class layout silently changes what gets
     * filled in.
     */
    public  void setAdvertiserInfo(ATAdInfo info, LogBean bean) {
        // Any exception that escapes the inner catches ends the whole method here. The ad title is
        // then never written, but ctm fields already set on the bean keep their values. A null
        // info also ends here, at the first getClass call.
        try {
            Class<? extends ATAdInfo> aTAdInfoClass = info.getClass();
            Field[] declaredFields = aTAdInfoClass.getDeclaredFields();
            // Each case reads the network adapter from ATAdInfo's declared field "a" and casts it
            // to that network's adapter type. If the type does not match, a ClassCastException
            // goes to the outer catch, and nothing after that point is written.
            Field field = aTAdInfoClass.getDeclaredField("a");
            field.setAccessible(true);
            CommonAdBean commonAdBean = new CommonAdBean();
            Class<?> aClass = field.getClass();
            //获取该类声明的所有的成员变量
            Field[] declaredFields1 = aClass.getDeclaredFields();
            LogUtils.d("sss");
            // The firm id alone picks the extraction path. For an id with no case, no ctm field is
            // set, and the title still becomes the JSON of an empty CommonAdBean.
            switch (info.getNetworkFirmId()) {
                // Toutiao
                case 15: {
                    // Set only for this case, and before any reflection, so this value survives
                    // even when every later step fails.
                    bean.setCtm_field_8("7.0.1.2");
                    TTATRewardedVideoAdapter msp = (TTATRewardedVideoAdapter) field.get(info);
                    Class<?> aClass3 = msp.getClass();
                    Field a2 = null;
                    // getDeclaredField sees only fields declared on that exact class, never
                    // inherited ones. This is why some lookups below first climb a fixed number of
                    // getSuperclass steps. If a field is missing, the lookup only prints the error
                    // and the Field variable stays null.
                    try {
                        a2 = aClass3.getDeclaredField("i");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();

                    }
                    a2.setAccessible(true);

                    Object mCSPTemplateAdapterProxyValue = null;
                    try {
                        mCSPTemplateAdapterProxyValue = a2.get(msp);
                    } catch (Exception ignored) {

                    }
                    Object o1 = null;
                    try {
                        Class<?> aClass6 = mCSPTemplateAdapterProxyValue.getClass();
                        Field a7 = null;
                        try {
                            a7 = aClass6.getDeclaredField("a");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        a7.setAccessible(true);
                        o1 = a7.get(mCSPTemplateAdapterProxyValue);
                    } catch (Exception ignored) {

                    }
                    Object o2 = null;
                    try {
                        if(o1!=null){
                            Class<?> aClass7 = o1.getClass();
                            Field a8 = null;
                            try {
                                a8 = aClass7.getDeclaredField("y");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a8.setAccessible(true);
                            o2 = a8.get(o1);
                        }
                    } catch (Exception ignored) {

                    }
                    // "y" gave nothing, so o2 is read from "c" instead. That value then decides
                    // between the "dk" chain and the "b" → "iz" → "at" chain.
                    if(o2==null){
                        // fall back to field "c" when "y" is not present
                        try {
                            if(o1!=null){
                                Class<?> aClass5 = o1.getClass();
                                Field a4 = null;
                                try {
                                    a4 = aClass5.getDeclaredField("c");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a4.setAccessible(true);
                                o2 = a4.get(o1);
                            }

                        } catch (Exception ignored) {

                        }
                        Object o4 = null;
                        try {
                            if(o2!=null){
                                Class<?> aClass4 = o2.getClass();
                                Field a5 = null;
                                try {
                                    a5 = aClass4.getDeclaredField("dk");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a5.setAccessible(true);
                                o4 = a5.get(o2);
                            }

                        } catch (Exception ignored) {

                        }
                        // With no "dk" value, app info must come from the JSON text at the end of
                        // "b" → "iz" → "at". Only the object's toString is parsed, so the JSON
                        // string has to be that whole text.
                        if(o4==null){
                            Object o5 = null;
                            try {
                                if(o2!=null){
                                    Class<?> aClass4 = o2.getClass();
                                    Field a4 = null;
                                    try {
                                        a4 = aClass4.getDeclaredField("b");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a4.setAccessible(true);
                                    o5 = a4.get(o2);
                                }
                            } catch (Exception ignored) {
                            }
                            Object o6 = null;
                            try {
                                if(o5!=null){
                                    Class<?> aClass2 = o5.getClass();
                                    Field a3 = null;
                                    try {
                                        a3 = aClass2.getDeclaredField("iz");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a3.setAccessible(true);
                                    o6 = a3.get(o5);
                                }
                            } catch (Exception ignored) {

                            }
                            Object o7 = null;
                            try {
                                if(o6!=null){
                                    Class<?> aClass1 = o6.getClass();
                                    Field a2c = null;
                                    try {
                                        a2c = aClass1.getDeclaredField("at");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a2c.setAccessible(true);
                                    o7 = a2c.get(o6);
                                }

                            } catch (Exception ignored) {

                            }
                            Gson gson = JsonUtil.createGson();
                            CsjAppInfoBean csjAppInfoBean = gson.fromJson(o7.toString(), CsjAppInfoBean.class);
                            // Gson returns null for empty input, so when the text is empty the
                            // bean fields are left untouched.
                            if(csjAppInfoBean!=null){
                                commonAdBean.setTxt(csjAppInfoBean.getApp_name());
                                bean.setCtm_field_5(csjAppInfoBean.getDeveloper_name());
                                bean.setCtm_field_6(csjAppInfoBean.getApp_name());
                                bean.setCtm_field_7(csjAppInfoBean.getPackage_name());
                            }
                        }else{
                            Object o3s = null;
                            try {
                                Class<?> aClass5 = o4.getClass();
                                Field a4 = null;
                                try {
                                    a4 = aClass5.getDeclaredField("dk");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a4.setAccessible(true);
                                o3s = a4.get(o4);

                            } catch (Exception ignored) {

                            }
                            Object o5 = null;
                            try {
                                if(o3s!=null){
                                    Class<?> aClass5 = o3s.getClass();
                                    Field a4 = null;
                                    try {
                                        a4 = aClass5.getDeclaredField("h");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a4.setAccessible(true);
                                    o5 = a4.get(o3s);
                                }
                            } catch (Exception ignored) {
                            }
                            Object o6 = null;
                            try {
                                if(o5!=null){
                                    Class<?> aClass5 = o5.getClass();
                                    Field a4 = null;
                                    try {
                                        a4 = aClass5.getDeclaredField("hc");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a4.setAccessible(true);
                                    o6 = a4.get(o5);
                                }

                            } catch (Exception ignored) {

                            }
                            // ctm_field_6 is replaced only by a non-empty "hc" value, so an
                            // earlier value is kept otherwise. This branch sets no category in
                            // ctm_field_9.
                            if(o6!=null && !TextUtils.isEmpty(o6.toString())){
                                bean.setCtm_field_6(o6.toString());
                            }

                        }
                    }
                    // The proxy path runs whenever the direct chain gave no usable o2. A Boolean
                    // counts as unusable because it cannot hold the nested fields read later. This
                    // check runs after the block above, so ctm fields written there can be
                    // overwritten below.
                    if(mCSPTemplateAdapterProxyValue==null || o1==null || o2==null || o2 instanceof Boolean){
                        // read the ad data through the base adapter proxy
                        Class<?> superclass = aClass3.getSuperclass().getSuperclass().getSuperclass();
                        try {
                            a2 = superclass.getDeclaredField("mBaseAdAdapterProxy");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        a2.setAccessible(true);
                        try {
                            mCSPTemplateAdapterProxyValue = a2.get(msp);
                        } catch (Exception ignored) {

                        }
                        try {
                            Class<?> aClass1 = mCSPTemplateAdapterProxyValue.getClass();
                            Field a2c = null;
                            try {
                                a2c = aClass1.getDeclaredField("c");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2c.setAccessible(true);
                            o1 = a2c.get(mCSPTemplateAdapterProxyValue);
                        } catch (Exception ignored) {

                        }
                        try {
                            Class<?> aClass1 = o1.getClass();
                            Field a2i = null;
                            try {
                                a2i = aClass1.getDeclaredField("i");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2i.setAccessible(true);
                            o2 = a2i.get(o1);
                        } catch (Exception ignored) {

                        }
                        Object o2a = null;
                        try {
                            Class<?> aClass1 = o2.getClass();
                            Field a2a = null;
                            try {
                                a2a = aClass1.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2a.setAccessible(true);
                            o2a = a2a.get(o2);
                        } catch (Exception ignored) {

                        }
                        Object o2v = null;
                        try {
                            if(o2a!=null){
                                Class<?> aClass1 = o2a.getClass();
                                Field a2v = null;
                                try {
                                    a2v = aClass1.getDeclaredField("v");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2v.setAccessible(true);
                                o2v = a2v.get(o2a);
                            }

                        } catch (Exception ignored) {

                        }
                        // "ty" is read only when "v" is null, and it takes the place of "v" for
                        // every later lookup.
                        if(o2v==null && o2a!=null){
                            Object o2ty = null;
                            try {
                                Class<?> aClass1 = o2a.getClass();
                                Field a2ty = null;
                                try {
                                    a2ty = aClass1.getDeclaredField("ty");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2ty.setAccessible(true);
                                o2ty = a2ty.get(o2a);

                            } catch (Exception ignored) {

                            }
                            o2v = o2ty;
                        }
                        Object o2et = null;
                        try {
                            if(o2v!=null){
                                Class<?> aClass1 = o2v.getClass();
                                Field a2et = null;
                                try {
                                    a2et = aClass1.getDeclaredField("et");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2et.setAccessible(true);
                                o2et = a2et.get(o2v);
                            }

                        } catch (Exception ignored) {

                        }

                        // "ks" replaces "et" only when "et" is null or its text is empty.
                        // Whichever is kept is parsed as app-info JSON.
                        if(o2et==null || TextUtils.isEmpty(o2et.toString())){
                            try {
                                if(o2v!=null){
                                    Class<?> aClass1 = o2v.getClass();
                                    Field a2ks = null;
                                    try {
                                        a2ks = aClass1.getDeclaredField("ks");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a2ks.setAccessible(true);
                                    o2et = a2ks.get(o2v);
                                }

                            } catch (Exception ignored) {

                            }
                        }
                        Gson gson = JsonUtil.createGson();
                        CsjAppInfoBean csjAppInfoBean = gson.fromJson(o2et.toString(), CsjAppInfoBean.class);

                        // A non-empty app name means an app-download ad, with developer and
                        // package recorded. Otherwise the raw "et" text becomes the title and the
                        // category becomes quick app / form / e-commerce.
                        if(!TextUtils.isEmpty(csjAppInfoBean.getApp_name())){
                            Object o2k = null;
                            try {
                                if(o2v!=null){
                                    Class<?> aClass1 = o2v.getClass();
                                    Field a2k = null;
                                    try {
                                        a2k = aClass1.getDeclaredField("k");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a2k.setAccessible(true);
                                    o2k = a2k.get(o2v);
                                }

                            } catch (Exception ignored) {

                            }
                            Object o2nk = null;
                            try {
                                if(o2v!=null){
                                    Class<?> aClass1 = o2v.getClass();
                                    Field a2c = null;
                                    try {
                                        a2c = aClass1.getDeclaredField("nk");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a2c.setAccessible(true);
                                    o2nk = a2c.get(o2v);
                                }
                            } catch (Exception ignored) {

                            }


                            commonAdBean.setTxt(csjAppInfoBean.getApp_name());
                            // A missing "k" or "nk" becomes an empty string, not null, in the
                            // serialized title.
                            commonAdBean.setButton_txt(o2k==null?"":o2k.toString());
                            commonAdBean.setDesc(o2nk==null?"":o2nk.toString());
                            bean.setCtm_field_5(csjAppInfoBean.getDeveloper_name());
                            bean.setCtm_field_6(csjAppInfoBean.getApp_name());
                            bean.setCtm_field_7(csjAppInfoBean.getPackage_name());
                            bean.setCtm_field_9("app下载类");
                        }else{
                            commonAdBean.setTxt(o2et.toString());
                            bean.setCtm_field_9("快应用、表单类、电商类");
                        }
                    }else{
                        // Direct path: "bm" holds the button text, "z" the description and "nx" a
                        // name. All three are read from o2.
                        Object o2bm = null;
                        try {
                            Class<?> aClass1 = o2.getClass();
                            Field a2bm = null;
                            try {
                                a2bm = aClass1.getDeclaredField("bm");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2bm.setAccessible(true);
                            o2bm = a2bm.get(o2);

                        } catch (Exception ignored) {

                        }
                        Object o2z = null;
                        try {
                            Class<?> aClass1 = o2.getClass();
                            Field a2z = null;
                            try {
                                a2z = aClass1.getDeclaredField("z");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2z.setAccessible(true);
                            o2z = a2z.get(o2);
                        } catch (Exception ignored) {

                        }
                        commonAdBean.setDesc(o2z.toString());

                        Object o2nxs = null;
                        try {
                            Class<?> aClass1 = o2.getClass();
                            Field a2nxs = null;
                            try {
                                a2nxs = aClass1.getDeclaredField("nx");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2nxs.setAccessible(true);
                            o2nxs = a2nxs.get(o2);
                        } catch (Exception ignored) {

                        }
                        commonAdBean.setButton_txt(o2bm.toString());
                        // Button text containing "微信" marks a mini-program ad. In that case the
                        // "nx" value is both the name and the title, and no package or developer
                        // is set.
                        if(o2bm.toString().contains("微信")){
                            bean.setCtm_field_9("微信小程序");
                            bean.setCtm_field_6(o2nxs.toString());
                            commonAdBean.setTxt(o2nxs.toString());
                        }else{
                            Object o2pq = null;
                            try {
                                Class<?> aClass1 = o2.getClass();
                                Field a2pq = null;
                                try {
                                    a2pq = aClass1.getDeclaredField("pq");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2pq.setAccessible(true);
                                o2pq = a2pq.get(o2);
                            } catch (Exception ignored) {

                            }
                            Gson gson = JsonUtil.createGson();
                            CsjAppInfoBean csjAppInfoBean1 = gson.fromJson(o2pq.toString(), CsjAppInfoBean.class);
                            // An empty app name in the "pq" JSON falls back to the "nx" value as
                            // the title, with the quick app / form / e-commerce category. A
                            // non-empty name records developer, name and package as an app
                            // download.
                            if(TextUtils.isEmpty(csjAppInfoBean1.getApp_name())){
                                commonAdBean.setTxt(o2nxs.toString());
                                bean.setCtm_field_9("快应用、表单类、电商类");
                            }else{
                                commonAdBean.setTxt(csjAppInfoBean1.getApp_name());
                                bean.setCtm_field_5(csjAppInfoBean1.getDeveloper_name());
                                bean.setCtm_field_6(csjAppInfoBean1.getApp_name());
                                bean.setCtm_field_7(csjAppInfoBean1.getPackage_name());
                                bean.setCtm_field_9("app下载类");
                            }
                        }

                    }
                    LogUtils.d("success");
                    break;
                }
                // GDT
                case 8: {
                    GDTATRewardedVideoAdapter gdtAdapter = (GDTATRewardedVideoAdapter) field.get(info);
                    Class<?> gDTATRewardedVideoAdapter = gdtAdapter.getClass();
                    Field a1 = null;
                    try {
                        a1 = gDTATRewardedVideoAdapter.getDeclaredField("a");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    a1.setAccessible(true);
                    Object gdtValue = null;
                    try {
                        gdtValue = a1.get(gdtAdapter);
                    } catch (Exception ignored) {

                    }
                    // A null "a" on the adapter means the ad is reached through the base proxy
                    // instead. The two branches walk different chains but end on the same "d0" /
                    // "L" pair.
                    if(gdtValue==null){

                        Class<?> superclass = gdtAdapter.getClass().getSuperclass().getSuperclass().getSuperclass();
                        try {
                            a1 = superclass.getDeclaredField("mBaseAdAdapterProxy");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        a1.setAccessible(true);
                        try {
                            gdtValue = a1.get(gdtAdapter);
                        } catch (Exception ignored) {

                        }

                        Object o = null;
                        try {
                            Class<?> aClass5 = gdtValue.getClass();
                            Field a4 = null;

                            try {
                                a4 = aClass5.getDeclaredField("c");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a4.setAccessible(true);
                            o = a4.get(gdtValue);

                        } catch (Exception ignored) {

                        }
                        Object o1 = null;
                        try {
                            Class<?> aClass5 = o.getClass();
                            Field a4 = null;
                            try {
                                a4 = aClass5.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a4.setAccessible(true);
                            o1 = a4.get(o);
                        } catch (Exception ignored) {

                        }
                        Object o2 = null;
                        try {
                            // Field "a" is declared two classes above o1's runtime class.
                            Class<?> aClass1 = o1.getClass().getSuperclass().getSuperclass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            o2 = a2.get(o1);
                        } catch (Exception ignored) {

                        }
                        Object o3 = null;
                        try {
                            Class<?> aClass2 = o2.getClass();
                            Field a3 = null;
                            try {
                                a3 = aClass2.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a3.setAccessible(true);
                            o3 = a3.get(o2);
                        } catch (Exception ignored) {

                        }
                        Object o4 = null;
                        try {
                            Class<?> aClass3 = o3.getClass();
                            Field a4 = null;
                            try {
                                a4 = aClass3.getDeclaredField("b");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a4.setAccessible(true);
                            o4 = a4.get(o3);
                        } catch (Exception ignored) {

                        }
                        Object o5 = null;
                        try {
                            Class<? extends Object> aClass6 = o4.getClass();
                            Field a7 = null;
                            try {
                                a7 = aClass6.getDeclaredField("B");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a7.setAccessible(true);
                            o5 = a7.get(o4);
                        } catch (Exception ignored) {

                        }
                        Object o6 = null;
                        try {
                            // "d0" and "L" are declared on the direct superclass of o5, not on
                            // o5's own class.
                            Class<?> aClass6 = o5.getClass().getSuperclass();
                            Field a7 = null;
                            try {
                                a7 = aClass6.getDeclaredField("d0");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a7.setAccessible(true);
                            o6 = a7.get(o5);
                            System.out.println(o6);
                        } catch (Exception ignored) {

                        }
                        GdtAppInfoBean gdtAppInfoBean = null;
                        try {
                            Class<?> aClass6 = o5.getClass().getSuperclass();
                            Field a7 = null;
                            try {
                                a7 = aClass6.getDeclaredField("L");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a7.setAccessible(true);
                            Object o7 = a7.get(o5);
                            Gson gson = JsonUtil.createGson();
                            gdtAppInfoBean = gson.fromJson(o7.toString(), GdtAppInfoBean.class);
                            LogUtils.d("success");
                        } catch (Exception ignored) {
                        }
                        if(gdtAppInfoBean!=null){
                            commonAdBean.setTxt(gdtAppInfoBean.getTxt());
                            commonAdBean.setDesc(gdtAppInfoBean.getDesc());
                            commonAdBean.setButton_txt(gdtAppInfoBean.getCompliance_button_txt());
                            commonAdBean.setAppcategoryname(gdtAppInfoBean.getAppcategoryname());
                            commonAdBean.setUser_city(gdtAppInfoBean.getUser_city());
                            commonAdBean.setVideo_duration(gdtAppInfoBean.getVideo_duration());

                        }
                        // The "d0" text decides the category. The "微信" check comes first, so text
                        // containing both "微信" and "下载" counts as a mini program.
                        if(o6.toString().contains("微信")){
                            if(gdtAppInfoBean!=null){
                                // In the mini-program branch, both the name and the category are
                                // written only when the JSON parsed. In the other branch, the
                                // category is written even when parsing failed.
                                bean.setCtm_field_6(gdtAppInfoBean.getExt().getAppname());
                                bean.setCtm_field_9("微信小程序");
                            }
                            LogUtils.d("sss");
                        }else{
                            if(gdtAppInfoBean!=null){
                                // Author name, app name and package come from nested ext objects.
                                // Each level must be present in the parsed JSON.
                                bean.setCtm_field_5(gdtAppInfoBean.getExt().getApp_channel_info().getAuthor_name());
                                bean.setCtm_field_6(gdtAppInfoBean.getExt().getApp_channel_info().getApp_name());
                                bean.setCtm_field_7(gdtAppInfoBean.getExt().getPackagename());
                            }

                             if(o6.toString().contains("下载")){
                                bean.setCtm_field_9("app下载类");
                            }else{
                                bean.setCtm_field_9("快应用、表单类、电商类");
                            }

                        }
                    }else{

                        Object o = null;
                        try {
                            Class<?> aClass5 = gdtValue.getClass().getSuperclass().getSuperclass();
                            Field a4 = null;
                            try {
                                a4 = aClass5.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a4.setAccessible(true);
                            o = a4.get(gdtValue);
                            System.out.println(o);
                        } catch (Exception ignored) {

                        }
                        Object o1 = null;
                        try {
                            Class<?> aClass1 = o.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            o1 = a2.get(o);
                            System.out.println(o1);
                        } catch (Exception ignored) {

                        }
                        Object o2 = null;
                        try {
                            Class<?> aClass1 = o1.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("o");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            o2 = a2.get(o1);
                            System.out.println(o2);
                        } catch (Exception ignored) {

                        }
                        // "m" is tried when "o" is null or a Boolean. Either way, the value is
                        // then used as the holder of "d0" and the app-info JSON.
                        if(o2==null||o2 instanceof Boolean){

                            try {
                                Class<?> aClass1 = o1.getClass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("m");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                o2 = a2.get(o1);
                            } catch (Exception ignored) {

                            }
                        }

                        Object o3 = null;
                        try {
                            Class<?> aClass2 = o2.getClass();
                            Field a3 = null;
                            try {
                                a3 = aClass2.getSuperclass().getDeclaredField("d0");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a3.setAccessible(true);
                            o3 = a3.get(o2);
                        } catch (Exception ignored) {

                        }
                        // The app-info JSON is tried from "L", then "N", then "M", all declared on
                        // the superclass of o2. The first one that parses to a non-null bean wins.
                        // A throw or an empty text moves on to the next one.
                        GdtAppInfoBean gdtAppInfoBean2 = null;
                        try {
                            Class<?> aClass6 = o2.getClass().getSuperclass();
                            Field a8 = null;
                            try {
                                a8 = aClass6.getDeclaredField("L");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a8.setAccessible(true);
                            Object o8l = a8.get(o2);
                            Gson gson = JsonUtil.createGson();
                            gdtAppInfoBean2 = gson.fromJson(o8l.toString(), GdtAppInfoBean.class);
                            LogUtils.d("success");
                        } catch (Exception ignored) {
                        }
                        if(gdtAppInfoBean2==null){
                            try {
                                Class<?> aClass6 = o2.getClass().getSuperclass();
                                Field a8 = null;
                                try {
                                    a8 = aClass6.getDeclaredField("N");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a8.setAccessible(true);
                                Object o8n = a8.get(o2);
                                Gson gson = JsonUtil.createGson();
                                gdtAppInfoBean2 = gson.fromJson(o8n.toString(), GdtAppInfoBean.class);
                                LogUtils.d("success");
                            } catch (Exception ignored) {

                            }
                        }
                        if(gdtAppInfoBean2==null){
                            try {
                                Class<?> aClass6 = o2.getClass().getSuperclass();
                                Field a8 = null;
                                try {
                                    a8 = aClass6.getDeclaredField("M");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a8.setAccessible(true);
                                Object o8m = a8.get(o2);
                                Gson gson = JsonUtil.createGson();
                                gdtAppInfoBean2 = gson.fromJson(o8m.toString(), GdtAppInfoBean.class);
                                LogUtils.d("success");
                            } catch (Exception ignored) {

                            }
                        }
                        if(gdtAppInfoBean2!=null){
                            commonAdBean.setTxt(gdtAppInfoBean2.getTxt());
                            commonAdBean.setDesc(gdtAppInfoBean2.getDesc());
                            commonAdBean.setButton_txt(gdtAppInfoBean2.getCompliance_button_txt());
                            commonAdBean.setAppcategoryname(gdtAppInfoBean2.getAppcategoryname());
                            commonAdBean.setUser_city(gdtAppInfoBean2.getUser_city());
                            commonAdBean.setVideo_duration(gdtAppInfoBean2.getVideo_duration());

                        }
                        // Same rule as the proxy branch: "微信" in "d0" means mini program, "下载"
                        // means app download, and anything else means quick app / form /
                        // e-commerce.
                        if(o3.toString().contains("微信")){
                            if(gdtAppInfoBean2!=null){
                                bean.setCtm_field_6(gdtAppInfoBean2.getExt().getAppname());
                                bean.setCtm_field_9("微信小程序");
                            }
                            LogUtils.d("sss");
                        }else{
                            if(gdtAppInfoBean2!=null){
                                bean.setCtm_field_5(gdtAppInfoBean2.getExt().getApp_channel_info().getAuthor_name());
                                bean.setCtm_field_6(gdtAppInfoBean2.getExt().getApp_channel_info().getApp_name());
                                bean.setCtm_field_7(gdtAppInfoBean2.getExt().getPackagename());
                            }
                            if(o3.toString().contains("下载")){
                                bean.setCtm_field_9("app下载类");
                            }else {
                                bean.setCtm_field_9("快应用、表单类、电商类");
                            }

                        }

                    }
                    break;
                }
                // Baidu
                case 22: {
                    // Baidu data comes either as a fullscreen wrapper holding a list of ads, or as
                    // a single ad JSON. Both end in baiduAdBean.
                    BaiduFullscreenAdBean baiduFullscreenAdBean = null;
                    BaiduAdBean baiduAdBean = null;
                    BaiduATRewardedVideoAdapter bdp = (BaiduATRewardedVideoAdapter) field.get(info);
                    Class<?> mBdpClass = bdp.getClass();
                    Field a3 = null;
                    try {
                        a3 = mBdpClass.getDeclaredField("a");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    a3.setAccessible(true);
                    Object msValue = null;
                    try {
                        msValue = a3.get(bdp);
                    } catch (Exception ignored) {

                    }
                    // A null "a" on the adapter sends the lookup through the base proxy and its
                    // "c" holder.
                    if(msValue==null){
                        // read the ad data through the base adapter proxy
                        Object proxyValue = null;
                        try {
                            Class<?> superclass = mBdpClass.getSuperclass().getSuperclass().getSuperclass();
                            Field proxyField = null;
                            try {
                                proxyField = superclass.getDeclaredField("mBaseAdAdapterProxy");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            proxyField.setAccessible(true);
                            proxyValue = proxyField.get(bdp);
                        } catch (Exception ignored) {

                        }
                        Object proxyC = null;
                        try {
                            Class<?> aClass1 = proxyValue.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("c");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            proxyC = a2.get(proxyValue);
                        } catch (Exception ignored) {

                        }
                        Object adValue = null;
                        try {
                            Class<?> aClass1 = proxyC.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            adValue = a2.get(proxyC);
                        } catch (Exception ignored) {

                        }
                        // A null "a" on the proxy holder means the interstitial-style chain
                        // through "b". Otherwise the single-ad chain through "mAdProd" is used.
                        if(adValue==null){
                            try {
                                Class<?> aClass1 = proxyC.getClass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("b");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                adValue = a2.get(proxyC);
                            } catch (Exception ignored) {

                            }
                            Object o = null;
                            try {
                                Class<?> aClass2 = adValue.getClass();
                                Field a5 = null;
                                try {
                                    a5 = aClass2.getDeclaredField("mNativeInterstitialAdProd");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a5.setAccessible(true);
                                o = a5.get(adValue);
                            } catch (Exception ignored) {

                            }
                            Object o1 = null;
                            try {
                                // Field "m" is declared on the superclass of the interstitial
                                // object.
                                Class<?> aClass5 = o.getClass().getSuperclass();
                                Field a4 = null;
                                try {
                                    a4 = aClass5.getDeclaredField("m");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a4.setAccessible(true);
                                o1 = a4.get(o);
                            } catch (Exception ignored) {

                            }
                            Object o2 = null;
                            try {
                                Class<?> aClass1 = o1.getClass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("adProdTemplate");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                o2 = a2.get(o1);
                            } catch (Exception ignored) {

                            }
                            Object o3 = null;
                            try {
                                Class<?> aClass1 = o2.getClass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("f");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                o3 = a2.get(o2);
                            } catch (Exception ignored) {

                            }
                            Object o4 = null;
                            try {
                                Class<?> aClass1 = o3.getClass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("o");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                o4 = a2.get(o3);
                            } catch (Exception ignored) {

                            }
                            Gson gson = JsonUtil.createGson();
                            baiduFullscreenAdBean = gson.fromJson(o4.toString(), BaiduFullscreenAdBean.class);
                            // Only the first ad in the list is used. An empty list leaves
                            // baiduAdBean null, so no ctm field or title text is set for this ad.
                            if(baiduFullscreenAdBean!=null && !ListUtil.isEmpty(baiduFullscreenAdBean.getAd())){
                                baiduAdBean = baiduFullscreenAdBean.getAd().get(0);
                            }
                            LogUtils.d("success");
                        }else{
                            Object o1 = null;
                            try {
                                Class<?> aClass5 = adValue.getClass();
                                Field a4 = null;
                                try {
                                    a4 = aClass5.getDeclaredField("mAdProd");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a4.setAccessible(true);
                                o1 = a4.get(adValue);
                            } catch (Exception ignored) {

                            }
                            Object o2 = null;
                            try {
                                // In this branch "B" is read from the superclass of the mAdProd
                                // value. In the direct branch below, it is read from the value's
                                // own class.
                                Class<?> aClass1 = o1.getClass().getSuperclass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("B");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                o2 = a2.get(o1);
                            } catch (Exception ignored) {

                            }
                            Object o3 = null;
                            try {
                                Class<?> aClass6 = o2.getClass();
                                Field a7 = null;
                                try {
                                    a7 = aClass6.getDeclaredField("ai");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a7.setAccessible(true);
                                o3 = a7.get(o2);
                            } catch (Exception ignored) {

                            }
                            Gson gson = JsonUtil.createGson();
                            baiduAdBean = gson.fromJson(o3.toString(), BaiduAdBean.class);
                        }
                    }else{
                        Object o1 = null;
                        try {
                            Class<?> aClass5 = msValue.getClass();
                            Field a4 = null;
                            try {
                                a4 = aClass5.getDeclaredField("mAdProd");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a4.setAccessible(true);
                            o1 = a4.get(msValue);
                        } catch (Exception ignored) {

                        }
                        Object o2 = null;
                        try {
                            // Here "B" is read from o1's own class, unlike the proxy branch above.
                            Class<?> aClass1 = o1.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("B");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            o2 = a2.get(o1);
                        } catch (Exception ignored) {

                        }

                        Object o3 = null;
                        try {
                            Class<?> aClass6 = o2.getClass();
                            Field a7 = null;
                            try {
                                a7 = aClass6.getDeclaredField("ai");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a7.setAccessible(true);
                            o3 = a7.get(o2);
                        } catch (Exception ignored) {

                        }
                        Gson gson = JsonUtil.createGson();
                        baiduAdBean = gson.fromJson(o3.toString(), BaiduAdBean.class);
                    }
                    // Every parsed Baidu ad is recorded as an app download, with no check of the
                    // package name.
                    if(baiduAdBean!=null){
                        bean.setCtm_field_5(baiduAdBean.getPublisher());
                        bean.setCtm_field_6(baiduAdBean.getAppname());
                        bean.setCtm_field_7(baiduAdBean.getPk());
                        bean.setCtm_field_9("app下载类");
                        commonAdBean.setTxt(baiduAdBean.getAppname());
                        commonAdBean.setDesc(baiduAdBean.getDesc());
                    }
                    LogUtils.d("success");
                    break;
                }

                // Kuaishou
                case 28: {
                    KSATRewardedVideoAdapter kp = (KSATRewardedVideoAdapter) field.get(info);

                    Class<?> ksClass = kp.getClass();
                    Field gField = null;
                    try {
                        gField = ksClass.getDeclaredField("g");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    gField.setAccessible(true);
                    Object ksC = null;
                    try {
                        ksC = gField.get(kp);
                    } catch (Exception ignored) {
                    }
                    // A null "g" sends the lookup through the base proxy, then "c", "g" and
                    // "mAdTemplate".
                    if(ksC == null){
                        Class<?> superclass = kp.getClass().getSuperclass().getSuperclass().getSuperclass();
                        try {
                            gField = superclass.getDeclaredField("mBaseAdAdapterProxy");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        gField.setAccessible(true);
                        Object kpValue = null;
                        try {
                            kpValue = gField.get(kp);
                        } catch (Exception ignored) {

                        }
                        Object component1 = null;
                        try {
                            Class<?> kpValueClass = kpValue.getClass();
                            Field psc = null;
                            try {
                                psc = kpValueClass.getDeclaredField("c");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            psc.setAccessible(true);
                            component1 = psc.get(kpValue);

                        } catch (Exception ignored) {

                        }
                        Object component2 = null;
                        try {
                            Class<?> aClass1 = component1.getClass();
                            Field g = null;
                            try {
                                g = aClass1.getDeclaredField("g");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            g.setAccessible(true);
                            component2 = g.get(component1);
                        } catch (Exception ignored) {

                        }
                        Object mAdTemplate = null;
                        try {
                            // "mAdTemplate" is declared on the direct superclass of the component.
                            Class<?> aClass1 = component2.getClass().getSuperclass();
                            Field templateField = null;
                            try {
                                templateField = aClass1.getDeclaredField("mAdTemplate");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            templateField.setAccessible(true);
                            mAdTemplate = templateField.get(component2);
                        } catch (Exception e) {
                            LogUtils.d("error");
                        }

                        ArrayList<Object> adInfoList = null;
                        try {
                            Class<?> templateClass = mAdTemplate.getClass();
                            Field adInfoListf = null;
                            try {
                                adInfoListf = templateClass.getDeclaredField("adInfoList");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            adInfoListf.setAccessible(true);
                            adInfoList = (ArrayList<Object>) adInfoListf.get(mAdTemplate);
                        } catch (Exception ignored) {

                        }
                        Object ca = null;
                        try {
                            // Only the first entry of adInfoList is read.
                            Class<?> adInfoClass = adInfoList.get(0).getClass();
                            Field ca7 = null;
                            try {
                                ca7 = adInfoClass.getDeclaredField("adBaseInfo");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }

                            ca7.setAccessible(true);
                            ca = ca7.get(adInfoList.get(0));
                        } catch (Exception e) {
                            LogUtils.d("sss");
                        }

                        Object appName = null;
                        Object appPackageName = null;
                        Object corporationName = null;
                        Object adActionDescription = null;
                        Object adDescription = null;
                        try {
                            Field appPackageNameFiled = null;
                            Field corporationNameFiled = null;
                            Field adActionDescriptionFiled = null;
                            Field adDescriptionFiled = null;
                            Field appNameFiled = null;
                            Class<?> caClass = ca.getClass();
                            // All five names are looked up in one try. The first missing name
                            // skips the lookups after it, and their Field variables stay null.
                            try {
                                appNameFiled = caClass.getDeclaredField("appName");
                                appPackageNameFiled = caClass.getDeclaredField("appPackageName");
                                corporationNameFiled = caClass.getDeclaredField("corporationName");
                                adDescriptionFiled = caClass.getDeclaredField("adDescription");
                                adActionDescriptionFiled= caClass.getDeclaredField("adActionDescription");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            appNameFiled.setAccessible(true);
                            appPackageNameFiled.setAccessible(true);
                            corporationNameFiled.setAccessible(true);
                            adDescriptionFiled.setAccessible(true);
                            adActionDescriptionFiled.setAccessible(true);
                            appName = appNameFiled.get(ca);
                            appPackageName = appPackageNameFiled.get(ca);
                            corporationName = corporationNameFiled.get(ca);
                            adDescription = adDescriptionFiled.get(ca);
                            adActionDescription = adActionDescriptionFiled.get(ca);
                        } catch (Exception ignored) {

                        }
                        // An empty package name means quick app / form / e-commerce, and only the
                        // app name is recorded. Otherwise company, name and package are recorded
                        // as an app download.
                        if(TextUtils.isEmpty(appPackageName.toString())){
                            bean.setCtm_field_6(appName.toString());
                            bean.setCtm_field_9("快应用、表单类、电商类");
                        }else{
                            bean.setCtm_field_5(corporationName.toString());
                            bean.setCtm_field_6(appName.toString());
                            bean.setCtm_field_7(appPackageName.toString());
                            bean.setCtm_field_9("app下载类");
                        }
                        // On this path the title is the app name. On the direct path below, it is
                        // the product name.
                        commonAdBean.setTxt(appName.toString());
                        commonAdBean.setDesc(adDescription.toString());
                        commonAdBean.setButton_txt(adActionDescription.toString());
                        LogUtils.d("success");
                    }else{
                        // Direct path: the ad info is held in "mAdInfo" and its "adBaseInfo".
                        Object adInfo = null;
                        try {
                            Class<?> aClass2 = ksC.getClass();
                            Field a5 = null;
                            try {
                                a5 = aClass2.getDeclaredField("mAdInfo");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a5.setAccessible(true);
                            adInfo = a5.get(ksC);
                        } catch (Exception ignored) {

                        }
                        Object adBaseInfo = null;
                        try {
                            Class<?> aClass1 = adInfo.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("adBaseInfo");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            adBaseInfo = a2.get(adInfo);
                        } catch (Exception ignored) {

                        }
                        // With no adBaseInfo, nothing is written for this ad beyond the empty
                        // title.
                        if(adBaseInfo!=null){
                            Object appName = null;
                            Object appPackageName = null;
                            Object corporationName = null;
                            Object adDescription = null;
                            Object adActionDescription = null;
                            Object productName = null;
                            try {
                                Field appNameFiled = null;
                                Field appPackageNameFiled = null;
                                Field corporationNameFiled = null;
                                Field adDescriptionFiled = null;
                                Field adActionDescriptionFiled = null;
                                Field productNameFiled = null;
                                Class<?> baseInfoClass = adBaseInfo.getClass();
                                try {
                                    appNameFiled = baseInfoClass.getDeclaredField("appName");
                                    appPackageNameFiled = baseInfoClass.getDeclaredField("appPackageName");
                                    corporationNameFiled = baseInfoClass.getDeclaredField("corporationName");
                                    adDescriptionFiled = baseInfoClass.getDeclaredField("adDescription");
                                    adActionDescriptionFiled = baseInfoClass.getDeclaredField("adActionDescription");
                                    productNameFiled = baseInfoClass.getDeclaredField("productName");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                appNameFiled.setAccessible(true);
                                appPackageNameFiled.setAccessible(true);
                                corporationNameFiled.setAccessible(true);
                                adDescriptionFiled.setAccessible(true);
                                adActionDescriptionFiled.setAccessible(true);
                                appName = appNameFiled.get(adBaseInfo);
                                appPackageName = appPackageNameFiled.get(adBaseInfo);
                                corporationName = corporationNameFiled.get(adBaseInfo);
                                adDescription = adDescriptionFiled.get(adBaseInfo);
                                adActionDescription = adActionDescriptionFiled.get(adBaseInfo);
                                productName = productNameFiled.get(adBaseInfo);
                            } catch (Exception ignored) {

                            }
                            // The ad counts as an app download if either the app name or the
                            // package is non-empty. Only when both are empty does the product name
                            // fill ctm_field_6.
                            if(TextUtils.isEmpty(appName.toString()) && TextUtils.isEmpty(appPackageName.toString())){
                                bean.setCtm_field_6(productName.toString());
                                bean.setCtm_field_9("快应用、表单类、电商类");
                            }else{
                                bean.setCtm_field_5(corporationName.toString());
                                bean.setCtm_field_6(appName.toString());
                                bean.setCtm_field_7(appPackageName.toString());
                                bean.setCtm_field_9("app下载类");
                            }
                            commonAdBean.setTxt(productName.toString());
                            commonAdBean.setDesc(adDescription.toString());
                            commonAdBean.setButton_txt(adActionDescription.toString());
                        }
                    }

                    break;
                }
                // Sigmob
                case 29: {
                    SigmobATRewardedVideoAdapter smp = (SigmobATRewardedVideoAdapter) field.get(info);

                    Class<?> smpClass = smp.getClass();
                    Field rewardAdField = null;
                    try {
                        rewardAdField = smpClass.getDeclaredField("e");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    rewardAdField.setAccessible(true);
                    Object eC = null;
                    try {
                        eC = rewardAdField.get(smp);
                    } catch (Exception ignored) {
                    }
                    // The value in "e" is used only if it is a WindRewardVideoAd. Otherwise "f" is
                    // read instead, and that value is not type-checked.
                    if(eC==null || !(eC instanceof WindRewardVideoAd)){
                        try {
                            rewardAdField = smpClass.getDeclaredField("f");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        rewardAdField.setAccessible(true);
                        try {
                            eC = rewardAdField.get(smp);
                        } catch (Exception ignored) {
                        }
                    }

                    Object ks = null;
                    try {
                        Class<?> aClass1 = eC.getClass();
                        Field q2d = null;
                        try {
                            // "j" and its fallback "b" are both declared on the direct superclass
                            // of the reward ad.
                            q2d = aClass1.getSuperclass().getDeclaredField("j");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        q2d.setAccessible(true);
                        ks = q2d.get(eC);
                    } catch (Exception e) {
                    }
                    // "b" is read only when "j" gave null.
                    if(ks==null){
                        Object ks2 = null;
                        try {
                            Class<?> eCClass = eC.getClass();
                            Field bField = null;
                            try {
                                bField = eCClass.getSuperclass().getDeclaredField("b");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            bField.setAccessible(true);
                            ks2 = bField.get(eC);
                        } catch (Exception ignored) {

                        }
                        ks = ks2;

                    }
                    Object ks4 = null;
                    try {
                        Class<?> aClass3 = ks.getClass();
                        Field a4 = null;
                        try {
                            a4 = aClass3.getDeclaredField("f");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        a4.setAccessible(true);
                        ks4 = a4.get(ks);
                    } catch (Exception ignored) {

                    }
                    Ad ad = null;
                    try {
                        Class<?> aClass4 = ks4.getClass();
                        Field a5 = null;
                        try {
                            a5 = aClass4.getDeclaredField("ad");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        a5.setAccessible(true);
                        ad = (Ad) a5.get(ks4);
                    } catch (Exception ignored) {

                    }
                    // The product id is recorded whenever the ad was found, even when it has no
                    // materials.
                    if(ad!=null){
                        bean.setCtm_field_7(ad.product_id);
                    }
                    if(ad!=null && !ListUtil.isEmpty(ad.materials)){
                        // Only the first material's privacy template is read. A key missing from
                        // the map yields null for that ctm field or title field.
                        Map<String, String> privacy_template_info = ad.materials.get(0).ad_privacy.privacy_template_info;
                        bean.setCtm_field_5(privacy_template_info.get("app_company"));
                        bean.setCtm_field_6(privacy_template_info.get("app_name"));
                        commonAdBean.setTxt(privacy_template_info.get("app_name"));
                        commonAdBean.setDesc(privacy_template_info.get("app_func"));
                    }

                    LogUtils.d("success");

                    break;
                }
                // The adapter is not cast in this case. Its field "f" is declared on the adapter's
                // direct superclass.
                case 46: {
                    Object adapterValue = field.get(info);
                    if(adapterValue!=null){
                        Object fValue = null;
                        try {
                            Class<?> superclass2 = adapterValue.getClass().getSuperclass();

                            Field f = null;
                            try {
                                f = superclass2.getDeclaredField("f");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            f.setAccessible(true);
                            fValue = f.get(adapterValue);
                        } catch (Exception ignored) {

                        }
                        Object b = getFieldValue(fValue,"b");
                        Object mg = getFieldValue(b, "mg");
                        // Whether "mg" is present chooses between the "mg" → "m" → "n" → "ra" →
                        // "ev" chain and the "b" chain.
                        if(mg!=null){
                             Object m = getFieldValue(mg, "m");

                             if(m!=null){
                                 Object n = getFieldValue(m, "n");
                                 Object ra = getFieldValue(n, "ra");
                                 Object ev = getFieldValue(ra, "ev");

                                 Gson gson = JsonUtil.createGson();
                                 // Only developer, name and package are written in this case. The
                                 // category and the title fields stay unset.
                                 CsjAppInfoBean csjAppInfoBean = gson.fromJson(ev.toString(), CsjAppInfoBean.class);
                                 if(csjAppInfoBean!=null){
                                     bean.setCtm_field_5(csjAppInfoBean.getDeveloper_name());
                                     bean.setCtm_field_6(csjAppInfoBean.getApp_name());
                                     bean.setCtm_field_7(csjAppInfoBean.getPackage_name());
                                 }
                             }
                        }else{
                             Object innerB = getFieldValue(b, "b");
                             Object k = getFieldValue(innerB, "k");
                             // When "k" is null, the "yo" → "g" → "iz" → "at" chain starts from
                             // the inner "b" instead of from "k".
                             if(k==null){
                                 Object yo = getFieldValue(innerB, "yo");
                                 Object g = getFieldValue(yo, "g");
                                 Object iz = getFieldValue(g, "iz");
                                 Object at = getFieldValue(iz, "at");
                                 Gson gson = JsonUtil.createGson();
                                 // The "at" text is parsed as app-info JSON. Gson returns null for
                                 // empty text, which leaves the ctm fields unset.
                                 CsjAppInfoBean csjAppInfoBean = gson.fromJson(at.toString(), CsjAppInfoBean.class);
                                 if(csjAppInfoBean!=null){
                                     bean.setCtm_field_5(csjAppInfoBean.getDeveloper_name());
                                     bean.setCtm_field_6(csjAppInfoBean.getApp_name());
                                     bean.setCtm_field_7(csjAppInfoBean.getPackage_name());
                                 }
                             }else{
                                 Object yo = getFieldValue(k, "yo");
                                 Object g = getFieldValue(yo, "g");
                                 Object iz = getFieldValue(g, "iz");
                                 Object at = getFieldValue(iz, "at");
                                 Gson gson = JsonUtil.createGson();
                                 CsjAppInfoBean csjAppInfoBean = gson.fromJson(at.toString(), CsjAppInfoBean.class);
                                 if(csjAppInfoBean!=null){
                                     bean.setCtm_field_5(csjAppInfoBean.getDeveloper_name());
                                     bean.setCtm_field_6(csjAppInfoBean.getApp_name());
                                     bean.setCtm_field_7(csjAppInfoBean.getPackage_name());
                                 }
                             }

                        }

                    }
                    break;
                }
            }
            // This line is reached only if no step threw past its inner catch, including ids with
            // no matching case. Every path leaves some CommonAdBean fields unset, so the
            // serialized title can be partial.
            bean.setAd_title(JsonUtil.parseObjectToJson(commonAdBean));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setCommonFullscreenAdInfo(String adId, String adName, int cacheSize) {
        this.commonFullAdId = adId;
        this.commonFullAdName = adName;
        this.commonFullAdCacheSize = cacheSize;
    }
    public void setFrequency(int frequency) {
        this.frequency = frequency;

        // Only frequency 1 uses the stored reward count (default 1); any other value resets
        // adShowTimes to 1.
        if (frequency == 1) {
            adShowTimes = SPUtils.get("FrequencyRewardTimes", 1);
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
                logBean.setUtm_term(GetParamUtil.getInstallDays() + "-" + SPUtils.get(DateUtil.getTodayString() + "rewardShowTimes", 0));
                logBean.setAd_position(GetParamUtil.getInstallDays());
                logBean.setAd_id(id);
                logBean.setChannel_name(name);
                logBean.setAd_type("信息流");
                logBean.setCtm_field_10(getUserFlag());
                // The stored total must be read before it is overwritten below. eCPM is kept as an
                // integer of eCPM×100, e.g. total 300 plus eCPM 1.5 (150) reports and stores 450.
                int totalEcpm = SPUtils.get("EcpmTotal", 0);
                logBean.setAd_network(entity == null ? "" : getNetworkPlacementName(entity.getNetworkFirmId()));
                int nowEcpm = (int) (entity.getEcpm()*100);
                int adTimes = SPUtils.get("EcpmTimes", 0) + 1;
                logBean.setAd_desc(String.valueOf(totalEcpm + nowEcpm));
                SPUtils.put("EcpmTotal", totalEcpm + nowEcpm);
                SPUtils.put("EcpmTimes", adTimes);
                logBean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
                logBean.setReferer(entity.getNetworkPlacementId());
                logBean.setResult(String.valueOf((int) (entity.getEcpm() * 100 )));
                // The stored install date is compared with today's date string to tell same-day
                // users apart.
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                logBean.setPage_title(pageTitle);
                logBean.setAd_mode("非预加载");
                logBean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));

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
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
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
            logBean.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
            EventBus.getDefault().post(logBean);
            return;
        }
        // Preload calls never replace the listener, so a background refill cannot take over the
        // caller that is waiting for a reward.
        if (!isOnlyLoad) {
            rewardCommonAdListener = commonAdListener;
        }

        if (isOnlyLoad || ListUtil.isEmpty(cacheRewardAd) || cacheRewardAd.get(0).getCacheAd() == null) {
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
            if (!isOnlyLoad && !ListUtil.isEmpty(cacheRewardAd) && cacheRewardAd.get(0).getCacheAd() != null) {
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
        logBean.setResult(SPUtils.get("WechatUnionId", ""));
        logBean.setChannel_name(reward.getAdname());
        logBean.setAd_type("激励视频");
        logBean.setPage_title(pageTitle);
        logBean.setAd_trigger_referer(scene);
        logBean.setPage_id(pageCode);
        logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        logBean.setAd_mode(isOnlyLoad ? "预加载" : "非预加载");
        EventBus.getDefault().post(logBean);

        //创建激励视频广告对象
        // The callbacks use this load's own ad: a later load replaces mRewardVideoAd.
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(mContext, reward.getAdid());
        mRewardVideoAd = rewardVideoAd;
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
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                long loadMillis = System.currentTimeMillis() - startLoadTime;
                // Load time as seconds with one decimal, truncated. For example, 2345 ms gives
                // "2.3".
                logBean.setLaunch_source(loadMillis / 1000 + "." + (loadMillis / 100) % 10);

                int rewardFillTimes = SPUtils.get("rewardFillTimes", 0) + 1;
                logBean.setAd_count(rewardFillTimes);
                SPUtils.put("rewardFillTimes", rewardFillTimes);
                setAdvertiserInfo(rewardVideoAd.checkAdStatus().getATTopAdInfo(), logBean);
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
                        logBeanThisame.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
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
                    cacheRewardAd.add(new VideoRewardCacheBean(rewardVideoAd, System.currentTimeMillis()));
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
                        rewardVideoAd.show(mContext, rewardSceneId);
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
                boolean retry = adError.getDesc().contains("timeout") && retryTimes < 2;
                if (retry) {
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
                // loadFailure is reported only when no retry was started; a retry reports its own
                // result.
                if (!retry && rewardCommonAdListener != null) {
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
                        videoRewardBean = JsonUtil.createGson().fromJson(SPUtils.get("VideoRewardBean", ""), VideoRewardBean.class);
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
                int ecpmTimes = SPUtils.get("EcpmTimes", 0);
                ecpmTimes = ecpmTimes + 1;
                logBean.setAd_desc(ecpmTotal + "");// ecpm
                SPUtils.put("EcpmTotal", ecpmTotal);
                SPUtils.put("EcpmTimes", ecpmTimes);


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
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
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
                SPUtils.put("lastVideoPlatform", getNetworkPlacementName(entity.getNetworkFirmId()));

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
                    logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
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
                int ecpmTimes = SPUtils.get("EcpmTimes", 0);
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
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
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
                        SPUtils.put(DateUtil.getTodayString() + "reloadTimes", reloadTimes);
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
                logBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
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
        String hashId = Md5Encrypt.md5(GetParamUtil.getDeviceId() + System.currentTimeMillis() + uuid.toString());

        Map<String, Object> localParams = new HashMap<>();
        LoadRewardParamBean loadRewardParamBean = new LoadRewardParamBean();
        loadRewardParamBean.setApp_code(SdkConfigManager.getInstance().getPkgName());
        loadRewardParamBean.setDevice_id(GetParamUtil.getDeviceId());
        loadRewardParamBean.setHash_id(hashId);
        loadRewardParamBean.setNumber(numbers);

        // With no stored base info, the campaign and install fields are left unset. If parsing
        // fails, they are filled from an empty bean instead.
        BaseInfoBean baseInfoBean = null;
        if (!TextUtils.isEmpty(SPUtils.get("device_baseInfo", ""))) {
            try {
                baseInfoBean = JsonUtil.createGson().fromJson(SPUtils.get("device_baseInfo", ""), BaseInfoBean.class);
            } catch (Exception e) {
                baseInfoBean = new BaseInfoBean();
            }
        }

        if (baseInfoBean != null) {
            loadRewardParamBean.setAd_id(reward.getAdid());
            loadRewardParamBean.setUtm_campaign(baseInfoBean.getUtm_campaign());
            loadRewardParamBean.setChannel_campaign_id(baseInfoBean.getChannel_campaign_id());

            loadRewardParamBean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
            loadRewardParamBean.setAd_position(GetParamUtil.getInstallDays() + "");
            loadRewardParamBean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        }
        // Sequence number of load requests, sent with each request and incremented once per load.
        numbers++;

        localParams.put("user_custom_data", JsonUtil.parseObjectToJson(loadRewardParamBean));
        mRewardVideoAd.setLocalExtra(localParams);

        mRewardVideoAd.load();
        // Taken after load() is called. The fill handler measures load duration from this point.
        startLoadTime = System.currentTimeMillis();

        LogUtils.d("抱歉", "mRewardVideoAd.load()");
    }

    /**
     * Single shared instance; every setter below writes to this one object, so values set from one
     * screen are seen by all callers.
     */
    public static AdManager getInstance() {
        return AdManagerHolder.INSTANCE;
    }

    public void showBannerAdWithCache(Activity activity, ViewGroup container, String adId, String bannerName, String pageTitle, String pageCode) {
        mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.d("AdManager", "banner express click");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogBean bean = new LogBean("advertising_show");
                bean.setAd_id(adId);
                bean.setChannel_name(bannerName);
                bean.setAd_type("信息流");
                bean.setCtm_field_10(getUserFlag());
                bean.setCtm_field_8(isLoadCsjAd?"gromore":"taku");
                bean.setPage_title(pageTitle);
                bean.setPage_id(pageCode);
                bean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
                int ecpm = StringUtil.parseInt(mBannerAd.getMediationManager().getShowEcpm().getEcpm());
                int EcpmTotal = SPUtils.get("EcpmTotal", 0) + ecpm;
                int EcpmTimes = SPUtils.get("EcpmTimes", 0) + 1;
                bean.setAd_desc(String.valueOf(EcpmTotal));
                SPUtils.put("EcpmTotal", EcpmTotal);
                SPUtils.put("EcpmTimes", EcpmTimes);
                bean.setResult(String.valueOf(ecpm));
                bean.setScene(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                bean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));
                EventBus.getDefault().post(bean);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.d("AdManager", "banner render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The old banner's view is cleared so the new one is not stacked on top of it.
                container.removeAllViews();
                container.addView(view);
            }
        });
        mBannerAd.render();
    }

    // Maps an ad network id to its display name; unknown ids give an empty string
    public String getNetworkPlacementName(int id){
        // Starts empty so an id with no matching case returns "" rather than null.
        String adName = "";
        // Every case ends in break, so case order does not matter and a new id can go anywhere.
        switch (id) {
            case 2:
                adName = "Admob";
                break;
            case 6:
                adName = "Mintegral";
                break;
            case 8:
                adName = "腾讯广告(优量汇)";
                break;
            case 15:
                adName = "穿山甲（CSJ）";
                break;
            case 39:
                adName = "华为广告（Huawei）";
                break;
            case 45:
                adName = "Kidoz";
                break;
            case 66:
                adName = "TopOn Adx";
                break;
            case 69:
                adName = "TapTap";
                break;
            case 74:
                adName = "趣盟";
                break;
            case 28:
                adName = "快手";
                break;
            case 29:
                adName = "Sigmob";
                break;
            case 36:
                adName = "Ogury";
                break;
            case 37:
                adName = "Digital Turbine(Fyber)";
                break;
            case 79:
                adName = "vivo广告联盟";
                break;
            case 80:
                adName = "OPPO广告联盟";
                break;
            case 10:
                adName = "Tapjoy";
                break;
            case 11:
                adName = "ironSource";
                break;
            case 12:
                adName = "Unity Ads";
                break;
            case 13:
                adName = "Liftoff(Vungle)";
                break;
            case 22:
                adName = "百度（Baidu）";
                break;
            case 23:
                adName = "Nend";
                break;
            case 24:
                adName = "Maio";
                break;
            case 25:
                adName = "Start.io";
                break;
            case 33:
                adName = "Google Ad Manger";
                break;
            case 32:
                adName = "myTarget";
                break;
            case 34:
                adName = "Yandex";
                break;
            case 48:
                adName = "A4G";
                break;
            case 49:
                adName = "米盟";
                break;
            case 57:
                adName = "ReklamUp";
                break;
            case 58:
                adName = "Verve";
                break;
            case 59:
                adName = "Bigo";
                break;
            case 50:
                adName = "Pangle";
                break;
        }
        return adName;
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance runs, and the JVM's class
     * initialisation makes that creation happen once even across threads.
     */
    public static class AdManagerHolder {
        static final AdManager INSTANCE = new AdManager();

        private AdManagerHolder() {
        }
    }

    public interface FullScreenListener {
        void onLoadFailure();

        void onAdClose();
    }

    /**
     * Only one listener is held; a later call replaces the earlier one and passing null drops it.
     */
    public void setDramaListener(DramaListener dramaListener) {
        this.dramaListener = dramaListener;
    }

    /**
     * Same single-slot rule as setDramaListener, held separately so both can be set at once.
     */
    public void setDrawDramaListener(DrawDramaListener drawDramaListener) {
        this.drawDramaListener = drawDramaListener;
    }

    public void setRewardLimitTips(String rewardLimitTips) {
        this.rewardLimitTips = rewardLimitTips;
    }

    public void setTodayRewardTimes(int todayRewardTimes) {
        this.todayRewardTimes = todayRewardTimes;
    }

    public void setValue(FeatureListBean.LaunchConfig.Value value) {
        this.value = value;
    }

    public void setWithdrawalRedConfig(FeatureListBean.LaunchConfig.SuperRedConfig withdrawalRedConfig) {
        this.withdrawalRedConfig = withdrawalRedConfig;
    }

    public void setCpmRedConfig(FeatureListBean.LaunchConfig.SuperRedConfig cpmRedConfig) {
        this.cpmRedConfig = cpmRedConfig;
    }

    public void setRiskShowTime(int riskShowTime) {
        this.riskShowTime = riskShowTime;
    }

    public void setFullScreenShowEcpm(int fullScreenShowEcpm) {
        this.fullScreenShowEcpm = fullScreenShowEcpm;
    }

    public void setRecentTimes(int recentTimes) {
        this.recentTimes = recentTimes;
    }

    public void setVideoEcpmRisk(RiskBean.VideoEcpmRisk videoEcpmRisk) {
        this.videoEcpmRisk = videoEcpmRisk;
    }

    public void setInterstitialAdsTime(int interstitialAdsTime) {
        this.interstitialAdsTime = interstitialAdsTime;
    }

    public void setRandomTimeConfig(FeatureListBean.LaunchConfig.RandomTimeConfig randomTimeConfig) {
        this.randomTimeConfig = randomTimeConfig;
    }

    public void setExposureagainSwitch(boolean exposureagainSwitch) {
        this.exposureagainSwitch = exposureagainSwitch;
    }

    public void setExposureSwitch(boolean exposureSwitch) {
        this.exposureSwitch = exposureSwitch;
    }

    public void setAdBlockSwitch(boolean adBlockSwitch) {
        this.adBlockSwitch = adBlockSwitch;
    }

    public void setAdBlockTime(int adBlockTime) {
        this.adBlockTime = adBlockTime;
    }

    /**
     * The list is kept as passed, not copied, so later changes the caller makes to it show up
     * here.
     */
    public void setAutomaticConfig(List<FeatureListBean.LaunchConfig.AutomaticConfig> automaticConfig) {
        this.automaticConfigs = automaticConfig;
    }

    public void setAutomaticSkipSwitch(boolean automaticSkipSwitch) {
        this.automaticSkipSwitch = automaticSkipSwitch;
    }

    public void setAutomaticDailyLimit(int automaticDailyLimit) {
        this.automaticDailyLimit = automaticDailyLimit;
    }

    public void setAutomaticallySkipCopywriting(String automaticallySkipCopywriting) {
        this.automaticallySkipCopywriting = automaticallySkipCopywriting;
    }

    public boolean isAdBlockSwitch() {
        return adBlockSwitch;
    }

    public int getAdBlockTime() {
        return adBlockTime;
    }

    /**
     * style is not passed on; every mixed-ad request goes through loadRewardVideo with the two
     * trailing flags fixed as false and true.
     */
    public void loadMixAd(final Activity activity, final String pageTitle, String pageCode, String sceneId, String scene, int style, final CommonAdListener listener) {
        loadRewardVideo(activity, pageTitle, pageCode, sceneId, scene, listener, false, true);
    }

    public void setReloadIsOpen(boolean reloadIsOpen) {
        this.reloadIsOpen = reloadIsOpen;
    }

    public void setReloadProgress(int reloadProgress) {
        this.reloadProgress = reloadProgress;
    }

    public void setReloadInterval(int reloadInterval) {
        this.reloadInterval = reloadInterval;
    }

    /**
     * Plain flag with no check here; callers set it around showing an ad and must reset it
     * themselves.
     */
    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public void setLoadCsjAd(boolean loadCsjAd) {
        isLoadCsjAd = loadCsjAd;
    }

    public void setIncentiveEcpm(int incentiveEcpm) {
        this.incentiveEcpm = incentiveEcpm;
    }

    public void setFullScreenAutoCloseTime(int fullScreenAutoCloseTime) {
        this.fullScreenAutoCloseTime = fullScreenAutoCloseTime;
    }

    /**
     * Drops cached feed ads only; switches, limits and listeners set on this instance keep their
     * values.
     */
    public void clearAdCache() {
        feedAdMap.clear();
    }
}
