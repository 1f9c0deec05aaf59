/*
 * Bridge the JS layer calls to show a rewarded video through AdManager, with each outcome reported
 * to window.loadRewardCallback. loadReward clears the shared rewarded flag and onRewardArrived
 * sets it. When the ad closes, onAdClose reads the flag and sends either a report-action payload
 * or a user_close failure. notifyJavaScript re-reads the current AppActivity and schedules the
 * eval on the Cocos game thread. initAttrData only logs and posts InitDataEvent.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.common.sdk.ad.AdManager;
import com.common.sdk.util.GetParamUtil;
import com.waterGame.bean.eventbus.InitDataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告相关 JSB 桥接
 */
public final class AdBridge {

    /**
     * Overwritten with AppActivity.getInstance() on every loadReward and notifyJavaScript call.
     */
    public static Activity activity;

    /************************ 广告 ************************/
    public static boolean rewarded;

    /* ================= loadReward ================== */
    public static void loadReward(final String adUnitId,
                                  final String rewardLogicId) {

        // The adUnitId is logged as the scene and the rewardLogicId as the level.
        Log.d(AdBridge.class.getSimpleName(), "loadReward scene=" + adUnitId + ", level=" + rewardLogicId);

        activity = AppActivity.getInstance();
        if (activity == null) {
            // Without an activity, JS gets an activity_not_ready failure at once and no ad is
            // requested.
            notifyJavaScript("{\"loadFailure\":true,\"errorMessage\":\"activity_not_ready\"}");
            return;
        }

        // Reset before each load, so a reward earned on an earlier ad cannot make this ad's close
        // count as a success.
        setRewarded(false);

        AdManager.getInstance().loadRewardVideo(activity, rewardLogicId, "", "", adUnitId, new AdManager.CommonAdListener() {
            @Override
            public void loadFailure(String message) {
                notifyJavaScript("{\"loadFailure\":true,\"closeReason\":\"load_fail\",\"errorMessage\":\"广告点的太快了，请稍后再试\"}");
            }

            @Override
            public void onAdClose(String ecpm, String source) {
                // Only when onRewardArrived fired before the close does JS get the report-action
                // payload built from the ecpm and source.
                if (AdBridge.isRewarded()) {
                    notifyJavaScript(GetParamUtil.GetReportActionParamString("old_user_packet", ecpm, source));
                } else {
                    notifyJavaScript("{\"loadFailure\":true,\"closeReason\":\"user_close\",\"errorMessage\":\"未看完广告\\n奖励领取失败\"}");
                }
            }

            @Override
            public void onRewardArrived() {
                setRewarded(true);
            }
        }, false, false, false);

    }

    public static void notifyJavaScript(final String json) {
        activity = AppActivity.getInstance();
        if (activity == null) {
            Log.e(AdBridge.class.getSimpleName(), "notifyJavaScript skipped because activity is null");
            return;
        }
        // A null json becomes the JS literal null; the payload goes in unquoted, so it must be a
        // JS expression such as a JSON object.
        final String payload = json == null ? "null" : json;
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(
                        "if(window['loadRewardCallback']) { window['loadRewardCallback'](" + payload + "); }"
                );
            }
        });
    }

    public static boolean isRewarded() {
        return rewarded;
    }

    /**
     * Returns the value that was just stored.
     */
    public static boolean setRewarded(boolean rewarded) {
        AdBridge.rewarded = rewarded;
        return rewarded;
    }

    /* ================= initAttrData ================== */
    public static void initAttrData(String params) {
        Log.d(AdBridge.class.getSimpleName(), "initAttrData placementId=" + params);
        EventBus.getDefault().post(new InitDataEvent());
    }

}
