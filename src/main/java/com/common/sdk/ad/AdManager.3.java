package com.common.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.api.ATSDK;
import com.anythink.network.baidu.BaiduATCustomController;
import com.anythink.network.baidu.BaiduATInitManager;
import com.anythink.network.ks.KSATCustomController;
import com.anythink.network.ks.KSATInitManager;
import com.anythink.network.sigmob.SigmobATInitManager;
import com.anythink.network.toutiao.TTATInitManager;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.UserInfoBean;
import com.common.sdk.config.SdkConfigManager;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.SPUtils;
import com.common.sdk.util.StringUtil;
import com.common.sdk.util.UIUtils;
import com.kwad.sdk.api.KsCustomController;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.sigmob.windad.WindCustomController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Wires the ad and drama SDKs together: SDK init with app list, installed package and OAID access
 * turned off, drama player configs, banner preloading and per-platform full-screen close times.
 * None of the fields are synchronized.
 */
public class AdManager {
    /**
     * Holds at most one preloaded banner per ad id. A new load for the same id replaces the
     * earlier entry, and a showing call removes the entry it uses, so each cached ad is shown
     * once.
     */
    Map<String, TTNativeExpressAd> cacheBannerMap;
    TTNativeExpressAd mBannerAd;
    String rewardScene;


    int fullScreenAutoCloseTime;
    int commonFullAdCacheSize;
    String commonFullAdId, commonFullAdName;

    /**
     * When null, getRandomTime returns fullScreenAutoCloseTime for every platform.
     */
    FeatureListBean.LaunchConfig.RandomTimeConfig randomTimeConfig;

    /**
     * Optional. Every forward to it is null-checked, so both drama configs work without one.
     */
    DramaListener dramaListener;

    public interface FeedAdListener {
        void loadFailure();

        void loadSuccess();
    }

    public interface DramaListener {
        void unlockFlowStart(DJXDramaUnlockInfo info, IDJXDramaUnlockListener.UnlockCallback callback);

        void showCustomAd(IDJXDramaUnlockListener.CustomAdCallback callback);

        void onDJXVideoPlay(Map<String, Object> map);

        void onDJXVideoPause(Map<String, Object> map);

        void onDJXSeekTo();

        void onDJXVideoCompletion();

        void onDJXVideoContinue();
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
    public Object getObjectClass(Object obj, String name) {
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
     * @param ad_id 广告平台标识
     */
    public double getRandomTime(int ad_id) {
        // Without a range config, the fixed close time is used for every platform.
        if (randomTimeConfig == null) {
            return fullScreenAutoCloseTime;
        } else {
            double ranDomTime = fullScreenAutoCloseTime;
            String sourceTime = "";
            // Ids not listed here keep sourceTime empty and fall back to fullScreenAutoCloseTime.
            switch (ad_id) {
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
                    ranDomTime = StringUtil.getRandomNumberDouble(min, max);
                } catch (Exception e) {
                }
            }
            return ranDomTime;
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

    //通用广告回调
    public interface CommonAdListener {
        //广告关闭
        void onAdClose(String adName, String type);

        //奖励到账
        void onRewardArrived();

        void loadFailure(String s);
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

}
