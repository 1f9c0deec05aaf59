package com.common.sdk.ad;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.common.sdk.AppCallbacks;
import com.common.sdk.AppCallbacksManager;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.FeedAdBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.bean.ad.VideoRewardCacheBean;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.ListUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.SPUtils;
import com.common.sdk.util.ToastUtil;
import com.common.sdk.util.UIUtils;
import com.common.sdk.widget.LoadRewardProgressDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads reward video ads through the CSJ SDK, feed ads through ATNative and TTAdNative, and
 * short-drama widgets through DJXSdk. The reward fields are shared, so one reward flow runs at a
 * time.
 */
public class AdManager {
    private Map<String, TTFeedAd> feedAdMap = new HashMap<>();
    DrawDramaListener drawDramaListener;
    List<VideoRewardCacheBean> cacheRewardAd = new ArrayList<>();
    /**
     * This is the number of preloaded reward ads kept ready.
     */
    int cacheSize = 2;
    int retryTimes = 0;

    // 是否使用 csj sdk
    boolean isLoadCsjAd;

    // 是否正在预加载缓存
    boolean isLoadCache;

    boolean isShowing;

    boolean shouldShowReward;
    LoadRewardProgressDialog customProgressDialog;
    CommonAdListener rewardCommonAdListener;

    // 每天可看广告的次数上限
    int todayRewardTimes;
    String rewardLimitTips;

    // 广告位置
    String rewardSceneId;

    // 广告触发来源
    String rewardScene;

    // 是否使用大融合
    boolean rewardIsMix;
    // 是否使用预加载缓存
    boolean rewardIsPreload;

    FeatureListBean.AdConfig.CommonCacheAd reward;

    public  interface FeedAdListener{
        void loadSuccess();
        void loadFailure();
    }

    public interface CommonAdListener{
        void loadFailure(String message);
        void onAdClose(String id,String name);
        void onRewardArrived();
    }

    public interface DrawDramaListener {
        void onDJXVideoPlay(Map<String, Object> map);
    }


    ATNative atNative;
    Map<String, FeedAdBean> feedCache;


    // 当前要展示的穿山甲激励视频
    TTRewardVideoAd mTTRewardVideoAd;

    ATRewardVideoAd mRewardVideoAd;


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
                logBean.setReferer(!((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"非当天":"当天");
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
                    // The user cannot cancel the dialog. Only the fill, cache and error paths
                    // dismiss it.
                    customProgressDialog.setCancelable(false);
                    customProgressDialog.show();

                }
            }
            rewardCommonAdListener = listener;
        }


        // 是否使用预加载
        if (isOnlyLoad || ListUtil.isEmpty(cacheRewardAd)) {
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
                        // handed out twice.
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
            if(rewardCommonAdListener != null) {
                rewardCommonAdListener.loadFailure("");
            }

            return;
        }

        if (isLoadCache && !isOnlyLoad) {
            // 缓存加载中，不重新请求了
            LogUtils.d("抱歉", "isLoadCache");
            // A user request that arrives while a preload is in flight sets this flag, so that the
            // preload's fill callback takes the show branch instead of caching.
            shouldShowReward = true;

            if(!isOnlyLoad) {
                if (!ListUtil.isEmpty(cacheRewardAd)){
                    mRewardVideoAd = cacheRewardAd.get(0).getCacheAd();
                    AppCallbacks appCallbacks = AppCallbacksManager.getAppCallbacks();
                    if (appCallbacks != null) {
                        appCallbacks.setShowReward(true);

                    }

                }
            }
            mRewardVideoAd.show(activity,rewardSceneId);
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
        advertisingApplyLogBean.setScene(!((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"非当天":"当天");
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
                public void onError(int i, String s) {
                    LogUtils.d("AdManager", "onError i:" + i + "s:" + s);

                    LogBean advertisingOvertimeLogBean = new LogBean("advertising_overtime");
                    advertisingOvertimeLogBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                    advertisingOvertimeLogBean.setAd_id(reward.getAdid());
                    advertisingOvertimeLogBean.setChannel_name(reward.getAdname());
                    advertisingOvertimeLogBean.setAd_type("激励视频");
                    advertisingOvertimeLogBean.setPage_title(pageTitle);
                    advertisingOvertimeLogBean.setPage_id(pageCode);
                    advertisingOvertimeLogBean.setResult(s);
                    // A failed load is retried only when the message contains "timeout" and
                    // retryTimes is below 2. retryTimes counts across calls, and the retry passes
                    // isRetry=true so the open dialog is kept.
                    if(s.contains("timeout")&&retryTimes<2) {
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

                  if(rewardCommonAdListener != null) {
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
                    advertisingFillLogBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"当天":"非当天");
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
                        .drawContentType(1)
                        .drawChannelType(1)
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
        advertisingApplyLogBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"当天":"非当天");
        advertisingApplyLogBean.setAd_mode("非预加载");

        EventBus.getDefault().post(advertisingApplyLogBean);
        atNative = new ATNative(activity, adID, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if(isOnlyCache){
                    feedCache.put(adID, new FeedAdBean(System.currentTimeMillis(),atNative));
                }else{
                    feedAdListener.loadSuccess();
                }

                LogBean advertisingFillLogBean = new LogBean("advertising_fill");
                advertisingFillLogBean.setAd_id(adID);
                advertisingFillLogBean.setChannel_name(name);
                advertisingFillLogBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                advertisingFillLogBean.setAd_type("信息流");
                advertisingFillLogBean.setAd_mode(isOnlyCache?"预加载":"非预加载");
                advertisingFillLogBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"当天":"非当天");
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

            }
        });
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
        advertisingApplyLogBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"当天":"非当天");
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
                    advertisingFillLogBean.setScene(((String) SPUtils.get("appInstallTime", "")).equals(DateUtil.getTodayString())?"当天":"非当天");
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


}
