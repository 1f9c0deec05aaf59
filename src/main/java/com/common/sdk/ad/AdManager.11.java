package com.common.sdk.ad;

import android.app.Activity;
import android.view.ViewGroup;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.ad.RiskBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager {
    /**
     * Feed ads keyed by a string id; in this class entries are only ever removed, all at once, by
     * clearAdCache.
     */
    private Map<String, TTFeedAd> feedAdMap = new HashMap<>();
    /**
     * Package-private so classes in this package read the config directly; until a setter runs,
     * numbers read 0, switches false and objects null.
     */
    boolean isShowing;
    int adBlockTime;
    int recentTimes;
    int fullScreenShowEcpm;
    int riskShowTime;
    String rewardLimitTips;
    String automaticallySkipCopywriting;
    int automaticDailyLimit;
    boolean automaticSkipSwitch;
    List<FeatureListBean.LaunchConfig.AutomaticConfig> automaticConfigs;
    boolean adBlockSwitch;
    boolean exposureSwitch;
    boolean exposureagainSwitch;
    FeatureListBean.LaunchConfig.RandomTimeConfig randomTimeConfig;
    int todayRewardTimes;
    FeatureListBean.LaunchConfig.Value value;
    FeatureListBean.LaunchConfig.SuperRedConfig withdrawalRedConfig;
    FeatureListBean.LaunchConfig.SuperRedConfig cpmRedConfig;
    RiskBean.VideoEcpmRisk videoEcpmRisk;
    int interstitialAdsTime;
    DramaListener dramaListener;
    DrawDramaListener drawDramaListener;

    boolean reloadIsOpen;
    int reloadProgress;
    int reloadInterval;
    boolean isLoadCsjAd;
    int incentiveEcpm;
    int fullScreenAutoCloseTime;

    /**
     * Single shared instance; every setter below writes to this one object, so values set from one
     * screen are seen by all callers.
     */
    public static AdManager getInstance() {
        return AdManagerHolder.INSTANCE;
    }

    public void showBannerAdWithCache(Activity activity, ViewGroup container, String errorMsg, String uniqueId, String processId, String type) {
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

    /**
     * Callbacks for reward-style ads; onAdClose passes page title and code so the caller knows
     * which page the ad closed on.
     */
    public interface CommonAdListener {

        void loadFailure(String msg);

        void onRewardArrived();

        void onAdClose(String pageTitle, String pageCode);
    }

    public interface FeedAdListener {
        void loadFailure();

        void loadSuccess();
    }

    public interface SplashAdListener {
        void onSplashAdClose();

        void splashLoadFailure();

        void splashRenderSuccess();
    }

    public interface FullScreenListener {
        void onLoadFailure();

        void onAdClose();
    }

    /**
     * Drama player hooks; unlock and custom-ad calls hand over a callback the implementer must
     * drive to finish the flow.
     */
    public interface DramaListener {
        void unlockFlowStart(DJXDramaUnlockInfo dramaInfo, IDJXDramaUnlockListener.UnlockCallback callback);

        void showCustomAd(IDJXDramaUnlockListener.CustomAdCallback callback);

        void onDJXVideoPlay(Map<String, Object> extra);

        void onDJXVideoPause(Map<String, Object> extra);

        void onDJXVideoContinue();

        void onDJXVideoCompletion();

        void onDJXSeekTo();
    }

    public interface DrawDramaListener {
        void onDJXVideoPlay(Map<String, Object> extra);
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
    public void loadMixAd(final Activity activity, final String errorMsg, String uniId, String reqDouble, String j64, int style, final CommonAdListener listener) {
        loadRewardVideo(activity, errorMsg, uniId, reqDouble, j64, listener, false, true);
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
