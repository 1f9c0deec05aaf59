/*
 * Static methods the Cocos JS layer calls for app actions. Most of them post an EventBus event for
 * native UI, store a string through SPUtils, or answer through a named window callback.
 * getActivity caches AppActivity.getInstance() in a static field, and many methods do nothing
 * while it is null. Replies go through notifyJavaScript, which inserts the payload as a raw JS
 * expression, or notifyJavaScriptWithString, which escapes it into a single-quoted string; both
 * run on the Cocos game thread. getDataSuccess decrypts the feature list, stores it and pushes its
 * launch and ad settings into AdManager before posting InitFeatureDataEvent.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.common.sdk.ad.AdManager;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.util.AesUtils;
import com.common.sdk.util.AppManager;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.waterGame.bean.eventbus.BindAliPayEvent;
import com.waterGame.bean.eventbus.BindWechatEvent;
import com.waterGame.bean.eventbus.BindWeshi;
import com.waterGame.bean.eventbus.InitDataEvent;
import com.waterGame.bean.eventbus.InitFeatureDataEvent;
import com.waterGame.bean.eventbus.InitSDKAfterAgreeEvent;
import com.waterGame.bean.eventbus.ShowAuthenDialogEvent;
import com.waterGame.bean.eventbus.ShowRewardEvent;
import com.waterGame.bean.eventbus.ShowSuperDialogEvent;
import com.waterGame.bean.eventbus.ShowUpdateEvent;
import com.waterGame.bean.eventbus.StartSuggestionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 业务相关 JSB 桥接
 */
public final class CommonBridge {

    /**
     * Filled lazily by getActivity. Once it is non-null, getActivity keeps returning it.
     */
    public static Activity activity;

    /************************ 业务 ************************/
    public static Activity getActivity() {
        // The instance is fetched only while the field is null, so getActivity never replaces a
        // value it has already cached.
        if (activity == null) {
            activity = AppActivity.getInstance();
        }
        return activity;
    }


    /* ================= 业务 ================== */
    public static void initAttrData(String params) {
        // Matches AdBridge.initAttrData: params is only logged, then InitDataEvent is posted.
        Log.d(CommonBridge.class.getSimpleName(), "initAttrData placementId=" + params);
        EventBus.getDefault().post(new InitDataEvent());
    }

    public static void notifyUserInfo(String userInfoJson) {
        LogUtils.d("CommonBridge", "notifyUserInfo called");
        // Null or empty JSON is logged and not stored, so the earlier UserInfo value stays.
        if (TextUtils.isEmpty(userInfoJson)) {
            LogUtils.e("CommonBridge", "notifyUserInfo skipped because userInfoJson is empty");
            return;
        }
        try {
            SPUtils.put("UserInfo", userInfoJson);
            LogUtils.d("CommonBridge", "notifyUserInfo saved to local storage");
        } catch (Exception e) {
            LogUtils.e("CommonBridge", "notifyUserInfo save failed: " + e.getMessage());
        }
    }

    public static void getDataSuccess(String featureList) {
        // The feature list arrives encrypted and is decrypted first.
        String data = AesUtils.decrypt(featureList);

        // Stored before any check, so whatever decrypt returns is saved even when the parsing
        // below fails.
        SPUtils.put("FeatureBean", data);
        FeatureListBean featureListBean = JsonUtil.createGson().fromJson(data, FeatureListBean.class);
        // Settings are applied and InitFeatureDataEvent posted only when the decrypted text is
        // non-empty and parses into a bean.
        if (!TextUtils.isEmpty(data) && featureListBean != null) {
            try {
                // The launch config value is itself a JSON string, parsed a second time. An
                // exception there skips every later setter, including the ad config below.
                FeatureListBean.LaunchConfig.Data launchConfig = JsonUtil.createGson().fromJson(featureListBean.getLaunchConfig().getValue(),
                        FeatureListBean.LaunchConfig.Data.class);
                if (launchConfig != null) {
                    AdManager.getInstance().setRewardLimitTips(launchConfig.getAdLimitTips());
                    AdManager.getInstance().setTodayRewardTimes(launchConfig.getAdNumberLimit());
                    AdManager.getInstance().setReloadInterval(launchConfig.getAdInterval());
                    AdManager.getInstance().setReloadIsOpen(launchConfig.isAdDeductedSwitch());
                    AdManager.getInstance().setReloadProgress(launchConfig.getCashThreshold());
                    AdManager.getInstance().setValue(launchConfig.getValue());
                    AdManager.getInstance().setExposureagainSwitch(launchConfig.isExposureagainSwitch());
                    // recentTimes is set only when a withdraw config is present; the other launch
                    // settings are set whether or not it is.
                    if (launchConfig.getWithdrawConfig() != null) {
                        AdManager.getInstance().setRecentTimes(launchConfig.getWithdrawConfig().getRecentTimes());
                    }
                    // Only an advertising value of exactly 1 enables CSJ loading; 0, 2 or any
                    // other value disables it.
                    AdManager.getInstance().setLoadCsjAd(launchConfig.getAdvertising() == 1);
                    AdManager.getInstance().setAutomaticConfig(launchConfig.getAutomaticConfig());
                    AdManager.getInstance().setAutomaticDailyLimit(launchConfig.getAutomaticDailyLimit());
                    AdManager.getInstance().setAutomaticSkipSwitch(launchConfig.isAutomaticSkipSwitch());
                    AdManager.getInstance().setAutomaticallySkipCopywriting(launchConfig.getAutomaticallySkipCopywriting());
                    AdManager.getInstance().setIncentiveEcpm(launchConfig.getIncentiveEcpm());
                    AdManager.getInstance().setCpmRedConfig(launchConfig.getCpmRedConfig());
                    AdManager.getInstance().setWithdrawalRedConfig(launchConfig.getWithdrawalRedConfig());
                    AdManager.getInstance().setAdBlockSwitch(launchConfig.isAdBlockSwitch());
                    AdManager.getInstance().setAdBlockTime(launchConfig.getAdBlockTime());
                    AdManager.getInstance().setFullScreenShowEcpm(launchConfig.getFullScreenShowEcpm());
                    AdManager.getInstance().setFullScreenAutoCloseTime(launchConfig.getFullScreenAutoCloseTime());
                    AdManager.getInstance().setInterstitialAdsTime(launchConfig.getInterstitialAdsTime());
                    AdManager.getInstance().setExposureSwitch(launchConfig.isExposureSwitch());
                    AdManager.getInstance().setRandomTimeConfig(launchConfig.getAdnTime());
                }
                FeatureListBean.AdConfig.Data adConfig = JsonUtil.createGson().fromJson(featureListBean.getAdConfig().getValue(),
                        FeatureListBean.AdConfig.Data.class);
                // The splash ads are set only together with a non-null reward video list.
                if (adConfig != null && adConfig.getRewardVideoAd() != null) {
                    AdManager.getInstance().setRewardVideoAds(adConfig.getRewardVideoAd());
                    AdManager.getInstance().setSplashAds(adConfig.getSplashAd());
                }
            } catch (Exception e) {
                LogUtils.e("CommonBridge", "getDataSuccess parse failed: " + e.getMessage());
            }
            // Outside the try, so the event is posted even when parsing the nested configs failed.
            EventBus.getDefault().post(new InitFeatureDataEvent());
        }

    }

    public static void getBaseInfoData(String msgInfo) {
        // Stores only the first ten characters: "abcdefghijKLM" saves "abcdefghij". Shorter or
        // empty input stores nothing.
        if (!TextUtils.isEmpty(msgInfo) && msgInfo.length() >= 10) {
            SPUtils.put("userCreateTime", msgInfo.substring(0, 10));
        }
        // The log parameters are sent to getBaseInfoDataCallback whether or not anything was
        // stored.
        notifyJavaScript(GetParamUtil.getLogParam(new LogBean()), "getBaseInfoDataCallback");
    }

    public static void initSDKAfterAgree(String msgInfo) {
        Activity activity = getActivity();
        if (activity == null) {
            LogUtils.e("CommonBridge", "initSDKAfterAgree skipped because activity is null");
            return;
        }
        EventBus.getDefault().post(new InitSDKAfterAgreeEvent());
    }

    /**
     * durationMs is widened to a long for both vibrate calls.
     */
    public static void vibrate(int durationMs) {
        Activity activity = getActivity();
        if (activity == null) {
            LogUtils.e("CommonBridge", "vibrate skipped because activity is null");
            return;
        }

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            LogUtils.e("CommonBridge", "vibrate skipped because VibratorService is null");
            return;
        }

        // API 26 and later take a VibrationEffect at default amplitude; older releases use the
        // plain duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(durationMs);
        }
        LogUtils.d("CommonBridge", "vibrate durationMs=" + durationMs);
    }

    public static void showRewardDialog(String userCoin, String redPacket, String heightOffset, String animationOnly, String horizontalOffset) {
        // The two offsets and the animation-only flag come in as strings too and are parsed below.
        LogUtils.d("CommonBridge", "showRewardDialog coins=" + userCoin + ", packet=" + redPacket);
        Activity activity = getActivity();
        if (activity == null) {
            LogUtils.e("CommonBridge", "showRewardDialog skipped because activity is null");
            return;
        }
        // Nothing to show: JS hears animationFinish at once.
        if (TextUtils.isEmpty(userCoin) && TextUtils.isEmpty(redPacket)) {
            // The reply is the quoted string "animationFinish", not a JS expression.
            notifyJavaScriptWithString("animationFinish", "animationFinishCallback");
            return;
        }
        try {
            // The early return needs both amounts empty, so one empty or null amount reaches here.
            // Then parseDouble throws: for example userCoin "5" with redPacket "" throws
            // NumberFormatException, and redPacket null throws NullPointerException.
            double coins = Double.parseDouble(userCoin);
            double packet = Double.parseDouble(redPacket);
            double heightOffsetDp = Double.parseDouble(heightOffset);
            // parseBoolean is true only for "true" in any letter case; null or other text gives
            // false and never throws.
            boolean isAnimationOnly = Boolean.parseBoolean(animationOnly);
            double horizontalOffsetDp = Double.parseDouble(horizontalOffset);
            EventBus.getDefault().post(new ShowRewardEvent(coins, packet, heightOffsetDp, isAnimationOnly, horizontalOffsetDp));
        } catch (NumberFormatException | NullPointerException e) {
            // Any unparseable or missing number posts a zero reward that still carries the parsed animation-only flag.
            LogUtils.e("CommonBridge", "showRewardDialog parse failed: " + e.getMessage());
            boolean isAnimationOnly = Boolean.parseBoolean(animationOnly);
            EventBus.getDefault().post(new ShowRewardEvent(0.0, 0.0, 0.0, isAnimationOnly, 0.0));
        }
    }

    public static void getEcpmTotal(String msgInfo) {
        Activity activity = getActivity();
        if (activity == null) {
            LogUtils.e("CommonBridge", "getEcpmTotal skipped because activity is null");
            return;
        }
        // The stored total, default 0, is turned into text such as "0" and reaches JS as a number
        // literal.
        notifyJavaScript(String.valueOf(SPUtils.get("EcpmTotal", 0)), "getEcpmTotalCallback");
    }

    public static void getNormalEcpmTotal(String msgInfo) {
        // No activity check here; notifyJavaScript itself skips the reply when there is no
        // activity.
        notifyJavaScript(String.valueOf(SPUtils.get("normalEcpmTotal", 0)), "getNormalEcpmTotalCallback");
    }

    public static void showAuthentication(boolean isDismiss) {
        Activity activity = getActivity();
        if (activity == null) {
            LogUtils.e("CommonBridge", "showAuthentication skipped because activity is null");
            return;
        }
        // isDismiss is passed through unchanged to the dialog event.
        EventBus.getDefault().post(new ShowAuthenDialogEvent(isDismiss));
    }

    public static void getAttrData(String msgInfo) {
        // The attribute string is inserted raw, so it must already be a valid JS expression.
        notifyJavaScript(GetParamUtil.GetVarListAttributesString(), "getAttrDataCallback");
    }


    public static void startSuggestion(String msgInfo) {
        EventBus.getDefault().post(new StartSuggestionEvent());
    }

    public static void showUpdateDialog(String s) {
        EventBus.getDefault().post(new ShowUpdateEvent());
    }


    public static void wechatLogin(String traceId) {
        LogUtils.d("CommonBridge", "wechatLogin traceId=" + traceId);
        // Stored before the activity check, so the trace id is kept even when the login is
        // skipped.
        SPUtils.put("WechatLoginTraceId", traceId);
        Activity activity = getActivity();
        if (activity == null) {
            LogUtils.e("CommonBridge", "wechatLogin skipped because activity is null");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            LogBean event = new LogBean("wechat_fail");
            String appInstallTime = SPUtils.get("appInstallTime", "");
            // The referer is "today" only when the stored install date equals today's string. An
            // unset install date, read as "", gives "not_today".
            event.setReferer(appInstallTime.equals(DateUtil.getTodayString()) ? "today" : "not_today");
            event.setResult("wechat_not_installed");
            // The failure LogBean itself is posted on EventBus.
            EventBus.getDefault().post(event);
            LogUtils.e("CommonBridge", "wechatLogin aborted because WeChat is not installed");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // The boolean from sendReq is only logged; nothing here waits for the login result.
        boolean result = api.sendReq(req);
        LogUtils.d("CommonBridge", "wechatLogin sendReq result=" + result);
    }

    public static void wechatBindWeshi(String msgInfo) {
        EventBus.getDefault().post(new BindWeshi());
    }

    public static void wechatBind(String msgInfo) {
        Activity activity = getActivity();
        if (activity == null) {
            LogUtils.e("CommonBridge", "wechatBind skipped because activity is null");
            return;
        }
        // Overwrites the same UserInfo key that notifyUserInfo writes, but here without any empty
        // check.
        SPUtils.put("UserInfo", msgInfo);
        EventBus.getDefault().post(new BindWechatEvent());
    }

    public static void bindAliPay(String msgInfo) {
        EventBus.getDefault().post(new BindAliPayEvent());
    }

    // 转义为可放入 JS 单引号字符串的内容
    public static String escapeJs(String s) {
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again: it's becomes it\'s, and a\b becomes a\\b. A null argument throws on
        // the first replace.
        return s.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\r", "\\r")
                .replace("\n", "\\n");
    }

    public static void notifyJavaScriptWithString(String value, final String callbackName) {
        Activity activity = getActivity();
        if (activity == null) {
            LogUtils.e("CommonBridge", "notifyJavaScriptWithString skipped because activity is null");
            return;
        }
        // A null value becomes an empty string before escaping, so escapeJs never sees null from
        // here.
        final String payload = escapeJs(value == null ? "" : value);
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // The window lookup skips the call when the callback is not defined; callbackName
                // goes in as is, inside single quotes.
                CocosJavascriptJavaBridge.evalString(
                        "if(window['" + callbackName + "']) { window['" + callbackName + "']('" + payload + "'); }"
                );
            }
        });
    }

    public static void notifyJavaScript(final String json, final String callbackName) {
        Activity activity = getActivity();
        if (activity == null) {
            LogUtils.e("CommonBridge", "notifyJavaScript skipped because activity is null");
            return;
        }
        // A null json becomes the JS literal null. Any other text goes in unquoted and must be a
        // valid JS expression.
        final String payload = json == null ? "null" : json;
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(
                        "if(window['" + callbackName + "']) { window['" + callbackName + "'](" + payload + "); }"
                );
            }
        });
    }

    public static void showSuperRedDialog(String superRedPacket, String data, String notNetPacket) {
        // The three strings are passed unchanged to the dialog event.
        EventBus.getDefault().post(new ShowSuperDialogEvent(superRedPacket, data, notNetPacket));
    }

    public static void loginOff(String msgInfo) {
        Activity activity = getActivity();
        if (activity == null) {
            LogUtils.e("CommonBridge", "loginOff skipped because activity is null");
            return;
        }

        // Exits through AppManager using the cached activity.
        AppManager.getAppManager().AppExit(activity);
    }

}
