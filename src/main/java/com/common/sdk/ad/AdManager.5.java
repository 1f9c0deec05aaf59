package com.common.sdk.ad;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.common.sdk.R;
import com.common.sdk.bean.LogBean;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.ListUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.SPUtils;
import com.common.sdk.widget.LoadRewardProgressDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class AdManager {

    /**
     * Sent as ad_trigger_referer in the show log.
     */
    String rewardScene;

    public interface CommonAdListener {
        void onAdClose(String ecpm, String reward);

        void onRewardArrived();

        void loadFailure(String ecpm);
    }


    ATInterstitial mTTFullScreenVideoAd;
    ATInterstitial mInterstitialAd;
    LoadRewardProgressDialog customProgressDialog;
    boolean isLoadCsjAd;
    boolean fullScreenIsPreload = false;

    /**
     * Per adId queue of preloaded interstitials, oldest first.
     */
    Map<String,List<ATInterstitial>> cacheFullScreenMap;
    /**
     * Target queue length per adId for preloading.
     */
    Map<String,Integer> cacheSizeMap;
    boolean isShowing;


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
            fullScreenAdListener = listener;

            Random rand = new Random();
            // rannum is 0 to 99 and the request goes on only when it is below adRate, so adRate is
            // a percentage: 30 lets about 30 in 100 calls through, 0 or less never does, 100 or
            // more always does.
            int rannum = rand.nextInt(100);
            if (rannum >= adRate) {
                if (fullScreenAdListener != null) {
                    fullScreenAdListener.loadFailure("");
                }
                fullScreenAdListener = null;
                return;
            }
            // Returns without calling the listener. It stays in fullScreenAdListener and is
            // cleared only by a later fail or close.
            if (activity == null || activity.isDestroyed() || isShowing) {
                return;
            }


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
        logBean.setScene(((String) SPUtils.get("appInstallTime", ""))
                .equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        logBean.setAd_mode("非预加载");
        EventBus.getDefault().post(logBean);


        // The callbacks below read this field, not a local copy, so they always act on whichever
        // instance was assigned last.
        mInterstitialAd = new ATInterstitial(activity, adId);


        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // A preloaded ad is queued under adId. Loading then continues one ad at a time
                // until the queue holds cacheSizeMap's count, e.g. cacheSize 3 chains up to three
                // loads.
                if (isCache) {
                    List<ATInterstitial> list = cacheFullScreenMap.get(adId);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(mInterstitialAd);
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
                    if (mInterstitialAd.isAdReady()) {
                        mInterstitialAd.show(activity);
                    }
                }

                LogBean logBean = new LogBean("advertising_fill");
                logBean.setAd_id(adId);
                logBean.setChannel_name(channelName);
                logBean.setAd_type("插全屏");
                logBean.setCtm_field_8(isLoadCsjAd ? "gromore" : "taku");
                ATAdInfo aTAdInfo = null;
                if (mInterstitialAd != null) {
                    aTAdInfo = mInterstitialAd.checkAdStatus().getATTopAdInfo();

                }


                if (aTAdInfo != null) {

                    if (!TextUtils.isEmpty(aTAdInfo.getNetworkPlacementId())) {
                        logBean.setReferer(aTAdInfo.getNetworkPlacementId());
                    }

                }

                logBean.setAd_mode("非预加载");
                logBean.setPage_title(pageName);
                logBean.setScene(((String) SPUtils.get("appInstallTime", ""))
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
                int mixFUllScreenEcpmTotal = SPUtils.get("MixFullAdEcpmValueTotal", 0);
                int mixFullScreenShowTimes = SPUtils.get("MixFullAdEcpmTimes", 0);

                logBean.setAd_style(String.valueOf(mixEcpmTotal)); //混插ecpm总和

                logBean.setCtm_field_2(String.valueOf(mixShowTimes)); //混插展示次数
                // Integer average guarded against zero shows, e.g. total 1000 over 3 shows gives
                // 333.
                logBean.setCtm_field_1(mixShowTimes == 0 ? "0" : String.valueOf(mixEcpmTotal / mixShowTimes)); //混插平均值
                logBean.setUtm_term(String.valueOf(mixFUllScreenEcpmTotal)); //混插全屏ecpm总和
                logBean.setCtm_field_3(String.valueOf(mixFullScreenShowTimes)); //混插全屏展示次数
                logBean.setCtm_field_4(mixFullScreenShowTimes != 0 ? String.valueOf(mixFUllScreenEcpmTotal / mixFullScreenShowTimes) : "0"); //混插全屏均值
                logBean.setAd_interact_type(SPUtils.get("appInstallTimeString", ""));
                logBean.setScene(((String) SPUtils.get("appInstallTime", ""))
                        .equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                logBean.setPage_title(pageName);
                logBean.setAd_mode(fullScreenIsPreload ? "预加载" : "非预加载");
                logBean.setLaunch_type(SPUtils.get("appInstallTimeServiceString", ""));

                EventBus.getDefault().post(logBean);
                // listener is the one passed to this call. For ads preloaded with isCache true it
                // is null, so a cached show sends no onRewardArrived. onAdClose still reaches the
                // current request through fullScreenAdListener.
                if (listener != null) {
                    listener.onRewardArrived();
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

                logBean.setScene(((String) SPUtils.get("appInstallTime", ""))
                        .equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                EventBus.getDefault().post(logBean);
            }


            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (customProgressDialog != null && customProgressDialog.isShowing()) {
                    customProgressDialog.dismiss();
                    customProgressDialog = null;
                }
                if (fullScreenAdListener != null) {
                    fullScreenAdListener.loadFailure("");
                }
                // Cleared so each request gets at most one loadFailure or onAdClose.
                fullScreenAdListener = null;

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

    CommonAdListener fullScreenAdListener;

}
