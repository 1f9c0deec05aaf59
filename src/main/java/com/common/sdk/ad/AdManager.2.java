package com.common.sdk.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.common.sdk.AppCallbacks;
import com.common.sdk.AppCallbacksManager;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.bean.UserInfoBean;
import com.common.sdk.bean.ad.LoadRewardParamBean;
import com.common.sdk.bean.ad.VideoRewardBean;
import com.common.sdk.bean.ad.VideoRewardCacheBean;
import com.common.sdk.config.SdkConfigManager;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.ListUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.MD5.Md5Encrypt;
import com.common.sdk.util.SPUtils;
import com.common.sdk.util.ToastUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps rewarded ads preloaded for later shows. On each ad event it updates counters in SPUtils
 * and builds a LogBean report.
 */
public class AdManager {

    /**
     * 激励视频
     */
    ATRewardVideoAd mRewardVideoAd;

    /**
     * 是否已上报过点击
     */
    boolean hasUploadLogBean;

    /**
     * 激励视频回调监听
     */
    CommonAdListener rewardCommonAdListener;

    /**
     * Only picks the ctm_field_8 label in the reward report: "gromore" when true, "taku"
     * otherwise.
     */
    boolean isLoadCsjAd;

    /**
     * 是否正在加载缓存广告
     */
    boolean isLoadCache;

    /**
     * 缓存的激励广告
     */
    List<VideoRewardCacheBean> cacheRewardAd = new ArrayList<>();

    /**
     * Set when the reward arrives and cleared at each show start; the close handler branches on
     * it.
     */
    boolean hasGotReward;

    /**
     * 广告加载的场景
     */
    String rewardScene;

    /**
     * 加载激励视频的场景sceneId
     */
    String rewardSceneId;

    /**
     * 预加载
     */
    boolean rewardIsPreload;

    /**
     * 是否是混合模式
     */
    boolean rewardIsMix;

    /**
     * 重加载是否开启
     */
    boolean reloadIsOpen;

    /**
     * 本次是否需要重新加载激励视频
     */
    boolean shouldReloadReward;

    /**
     * 用户价值判定配置
     */
    FeatureListBean.LaunchConfig.Value value;

    /**
     * 广告展示次数
     */
    int adShowTimes = 1;

    /**
     * 广告缓存个数
     */
    int cacheSize = 2;

    /**
     * 自动重加载配置
     */
    List<FeatureListBean.LaunchConfig.AutomaticConfig> automaticConfigs;



    public interface CommonAdListener {
        /**
         * ecpm is getEcpm times 100 as text, or "" when the close event has no ad info.
         */
        void onAdClose(String ecpm, String hashId);

        void onRewardArrived();

        void loadFailure(String errMsg);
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
        mRewardVideoAd = new ATRewardVideoAd(mActivity, rewardAds.getAdid());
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
                logBean.setScene(((String)SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"当天":"非当天");
                EventBus.getDefault().post(logBean);
                cacheRewardAd.add(new VideoRewardCacheBean(mRewardVideoAd, System.currentTimeMillis()));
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
                int rewardMixAdEcupmTimes = SPUtils.get("MixAdEcpmTimes", 0);

                int mixFullAdEcpmTotal = SPUtils.get("MixFullAdEcpmValueTotal", 0);
                int mixFullAdEcpmTimes = SPUtils.get("MixFullAdEcpmTimes", 0);
                // Only mix shows add to the mix counters. The MixFull values are read for the
                // report and never changed here.
                if (rewardIsMix) {
                    rewardMixAdEcupmTimes += 1;
                    rewardMixAdEcpmTotal += ecpm;
                    SPUtils.put("MixAdEcpmValueTotal", rewardMixAdEcpmTotal);
                    SPUtils.put("MixAdEcpmTimes", rewardMixAdEcupmTimes);
                }

                logBean.setAd_style(String.valueOf(rewardMixAdEcpmTotal)); //混合广告的预估收益
                logBean.setCtm_field_2(String.valueOf(rewardMixAdEcupmTimes));// 混合广告的成功展示次数
                // These are integer averages, and "0" is sent when there is no show yet. A total
                // of 15000 over 4 shows gives 3750.
                logBean.setCtm_field_1(rewardMixAdEcupmTimes == 0?"0":String.valueOf(rewardMixAdEcpmTotal/rewardMixAdEcupmTimes)); // 混合广ecpm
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
                logBean.setScene(((String)SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"当天":"非当天");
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
                int avgRewardEcpm = SPUtils.get("rewardEcpmTotal", 0);
                // This variable holds the ecpm total; the average is taken in the division below.
                if (value != null && rewardTimes == value.getRewardAd() && SPUtils.getUserInfo() != null) {
                    UserInfoBean userInfoBean = SPUtils.getUserInfo();
                    if (avgRewardEcpm/rewardTimes > value.getEcpm()) {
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
                logBean.setScene(((String)SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"当天":"非当天");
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
                int rewardMixAdEcupmTimes = SPUtils.get("MixAdEcpmTimes", 0);

                int mixFullAdEcpmTotal = SPUtils.get("MixFullAdEcpmValueTotal", 0);
                int mixFullAdEcpmTimes = SPUtils.get("MixFullAdEcpmTimes", 0);
                if (rewardIsMix) {
                    rewardMixAdEcpmTotal += ecpm;
                }

                logBean.setAd_style(String.valueOf(rewardMixAdEcpmTotal)); //混合广告的预估收益
                logBean.setCtm_field_2(String.valueOf(rewardMixAdEcupmTimes));// 混合广告的成功展示次数
                logBean.setCtm_field_1(rewardMixAdEcupmTimes == 0?"0":String.valueOf(rewardMixAdEcpmTotal/rewardMixAdEcupmTimes)); // 混合广ecpm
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
                logBean.setScene(((String)SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"当天":"非当天");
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
                    logBean.setScene(((String)SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"当天":"非当天");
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
}
