/*
 * Hosts the game's Cocos activity and links it to native services: device attribution, WeChat and
 * Alipay binding, reward animations, update checks and SDK lifecycle forwarding. Most work arrives
 * as EventBus events, so onCreate registers the instance and every subscriber runs on the main
 * thread; results go back to the game script under named callbacks through CommonBridge or
 * AdBridge. Attribution is a chain: initClientData fetches IP info, getAttribution asks the
 * attribution endpoint with up to three delayed retries, and an unusable reply falls back to the
 * OAID-based monitor log. Both paths build a BaseInfoBean, store it as JSON under device_baseInfo
 * and push it to the script. Reward dialogs share mHandler, the two view lists and
 * animationPosition, so one animation runs at a time.
 */
package com.cocos.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.sdk.config.ApiConfig;
import app.sdk.AppUpdater;

import com.alipay.sdk.app.OpenAuthTask;
import com.cocos.lib.CocosActivity;
import com.cocos.service.SDKWrapper;
import com.common.sdk.ad.AdManager;
import com.common.sdk.bean.AttributionResponseBean;
import com.common.sdk.bean.BaseInfoBean;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.GetWechatBean;
import com.common.sdk.bean.IpBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.bean.MonitorLogBean;
import com.common.sdk.bean.UserInfoBean;
import com.common.sdk.bean.eventbus.BindWechatSuccessEvent;
import com.common.sdk.network.HttpCallback;
import com.common.sdk.network.HttpProxy;
import com.common.sdk.util.AppManager;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.ListUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.SPUtils;
import com.common.sdk.util.StringUtil;
import com.common.sdk.util.ToastUtil;
import com.common.sdk.util.UIUtils;
import com.common.sdk.util.VoiceUtil;
import com.qmhjt.quanminhuajiantou.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.waterGame.bean.eventbus.BindAliPayEvent;
import com.waterGame.bean.eventbus.BindWechatAccountSuccessEvent;
import com.waterGame.bean.eventbus.BindWechatEvent;
import com.waterGame.bean.eventbus.BindWeshi;
import com.waterGame.bean.eventbus.BindweshiBean;
import com.waterGame.bean.eventbus.InitDataEvent;
import com.waterGame.bean.eventbus.InitFeatureDataEvent;
import com.waterGame.bean.eventbus.InitSDKAfterAgreeEvent;
import com.waterGame.bean.eventbus.ShowAuthenDialogEvent;
import com.waterGame.bean.eventbus.ShowRewardEvent;
import com.waterGame.bean.eventbus.ShowSuperDialogEvent;
import com.waterGame.bean.eventbus.ShowUpdateEvent;
import com.waterGame.bean.eventbus.StartSuggestionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.javascript.AdBridge;
import org.cocos2dx.javascript.CommonBridge;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AppActivity extends CocosActivity {
    /**
     * Set in onCreate and cleared in onDestroy only by the task-root instance that still holds it;
     * getInstance hands it out, so callers can get null before creation or after that clearing.
     */
    private static AppActivity sInstance;
    /**
     * Assigned in initClientData when still null. GetMonitorLogSuccess reads screen size and
     * system services through it, so it relies on initClientData having run first, which the
     * attribution chain always ensures because that chain starts there.
     */
    Activity mActivity;
    /**
     * IP, region and carrier data from the geo lookup. Both the success and failure paths of
     * initClientData set it to a non-null bean before getAttribution runs, so later readers see a
     * value once the chain has started.
     */
    IpBean     ipBean;
    /**
     * Read by BindWechatSuccess: 0, the default, selects the hfbf provider and any other value
     * selects wfsj. initFeature overwrites it from the launch config; a parse failure there leaves
     * the previous value.
     */
    int ServiceProvider = 0;
    private String cSite="";
    /**
     * Static fields written by GetMonitorLogSuccess: the callback query value of the monitor log's
     * click id and its account id. Being static, they keep their last values across instances of
     * this activity.
     */
    static String channelCallbackUrl;
    static String channelAccountId;
    /**
     * Campaign and ad group ids kept from the last monitor-log result. The attribution success
     * branch falls back to them when its own promotion or project id is empty or "0"; both stay
     * empty until a monitor log has been handled.
     */
    private String channelCampaignId="";
    private String channelAdgroupId="";

    /**
     * Retries made so far. Nothing in this class sets it back, so the retry branch in
     * GetAttributionSuccess fires at most three times for each instance of the activity.
     */
    int retryTimes = 0;

    /**
     * Posts retryRunnable 300 ms after a retryable attribution reply; the runnable just issues a
     * new attribution request, whose reply comes back to GetAttributionSuccess.
     */
    Handler retryHandler=new Handler();
    Runnable retryRunnable=new Runnable() {
        @Override
        public void run() {
            getAttribution();
        }
    };

    /**
     * The reward dialog shown most recently. The handler's cleanup step dismisses it, and
     * showRewardDialog dismisses a still-showing one before building the next.
     */
    AlertDialog commonRewardDialog;
    /**
     * Index of the next pocket and coin view to animate, from 0 to 5; once it reaches 6 the next
     * message runs cleanup, which sets it back to 0.
     */
    int animationPosition = 0;
    /**
     * Six pocket and six coin views of the current dialog layout, refilled by showRewardDialog and
     * emptied by the handler's cleanup step.
     */
    List<ImageView> pocketList = new ArrayList<>();
    List<ImageView> coinsList = new ArrayList<>();
    /**
     * Set by showRewardDialog from the coin and packet amounts to choose which of the two lists
     * the handler animates.
     */
    boolean showCoins = false;
    boolean showPocket = false;
    /**
     * Makes the reward sound play once per animation run; the dialog's show listener sets it false
     * just before sending the first message.
     */
    boolean hasPlayVoice = false;

    /**
     * Runs the reward animation as a chain of delayed messages on the main thread; the message
     * code is ignored. Each message animates the views at animationPosition in the enabled lists
     * and schedules the next: steps 0 to 5 are 150 ms apart, then a 1000 ms wait. Trace: messages
     * at 0, 150, 300, 450, 600 and 750 ms animate indexes 0 to 5, and the message at 1750 ms
     * clears the views, dismisses the dialog and resets the index.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (!hasPlayVoice) {
                hasPlayVoice = true;
                VoiceUtil.getInstance().playVoice(AppActivity.this, R.raw.a);
            }
            if (animationPosition <= 5) {
                LogUtils.d("jswrapper", "mHandler startAnimation");
                // A pocket view animates only when showPocket is set and the list still holds a
                // view at this index.
                if (showPocket && !ListUtil.isEmpty(pocketList) && pocketList.size() > animationPosition) {
                    ImageView pocketView = pocketList.get(animationPosition);
                    // The pivot is relative to the view itself, so the view shrinks to 20%
                    // around its own centre over 1000 ms.
                    Animation scaleAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(1000);
                    scaleAnimation.setRepeatMode(Animation.REVERSE);
                    scaleAnimation.setRepeatCount(0);

                    // getX and getY are relative to the parent, so moving by their negatives
                    // carries the view to the parent's top-left corner; a view at (300, 900)
                    // travels 300 px left and 900 px up while it shrinks.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0,-(pocketView.getX()),0,-(pocketView.getY()));
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    translateAnimation.setDuration(1000);
                    translateAnimation.setRepeatCount(0);

                    // Passing true makes both animations share the set's interpolator, so
                    // shrinking and moving stay in step over the same 1000 ms.
                    AnimationSet animationSet = new AnimationSet(true);

                    animationSet.addAnimation(scaleAnimation);
                    animationSet.addAnimation(translateAnimation);

                    // The view is shown before the set starts and hidden when it ends; without the
                    // GONE at the end it would reappear at its starting place once the animation
                    // stops.
                    pocketView.setVisibility(View.VISIBLE);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            pocketView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            pocketView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    pocketView.startAnimation(animationSet);
                }
                // Coins follow the same path as pockets, using the same index, so the pocket and
                // coin views at one position fly together.
                if (showCoins && !ListUtil.isEmpty(coinsList) && coinsList.size() > animationPosition) {
                    ImageView coinView = coinsList.get(animationPosition);
                    Animation scaleAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(1000);
                    scaleAnimation.setRepeatMode(Animation.REVERSE);
                    scaleAnimation.setRepeatCount(0);

                    float pixelsFloat = -(coinView.getX());
                    if (!showCoins) {
                        pixelsFloat = 20 * getResources().getDisplayMetrics().density + 0.5f;
                    }

                    TranslateAnimation translateAnimation = new TranslateAnimation(0, pixelsFloat, 0, -(coinView.getY()));
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    translateAnimation.setDuration(1000);
                    translateAnimation.setRepeatCount(0);

                    AnimationSet animationSet = new AnimationSet(true);

                    animationSet.addAnimation(scaleAnimation);
                    animationSet.addAnimation(translateAnimation);

                    coinView.setVisibility(View.VISIBLE);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            coinView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            coinView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    coinView.startAnimation(animationSet);
                }
                // The next step follows after 150 ms; after the sixth view the wait is 1000 ms so
                // its 1000 ms animation can end before cleanup dismisses the dialog.
                animationPosition++;
                mHandler.sendEmptyMessageDelayed(0, animationPosition == 6 ? 1000 : 150);
            } else {
                // Cleanup stops any leftover animation, empties both lists and dismisses the
                // dialog, whose dismiss listener tells the script the animation finished; the
                // index goes back to 0 for the next run.
                if (!ListUtil.isEmpty(pocketList)) {
                    for (ImageView pocketView : pocketList) {
                        pocketView.clearAnimation();
                    }
                    pocketList.clear();
                }
                if (!ListUtil.isEmpty(coinsList)) {
                    for (ImageView coinsView : coinsList) {
                        coinsView.clearAnimation();
                    }
                    coinsList.clear();
                }
                if (commonRewardDialog != null && commonRewardDialog.isShowing()) {
                    commonRewardDialog.dismiss();
                }
                animationPosition = 0;
            }
        }
    };

    /**
     * Returns the installed version name, or an empty string when the package lookup fails or the
     * name is null, so callers can call replace on it without a null check.
     */
    private String getAppVersionName() {
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (versionName == null) {
                versionName = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Fallback for when attribution gives nothing usable. Stores the default WebView user agent
     * under ua and asks the monitor-log service with IP, OAID and user agent. Every success shape,
     * including a message-only reply or a null bean, ends in GetMonitorLogSuccess with at least an
     * empty MonitorLogBean; only onFail stops the chain, and it only logs.
     */
    private void getMonitor(final IpBean ipBean, String oaid) {
        String ua = WebSettings.getDefaultUserAgent(MvpApplication.getApplication());
        SPUtils.put("ua", ua);
        HttpProxy.obtain().get("https://collector.example/monitor/app/log/getMonitorLog", GetParamUtil.getMonitorLog(ipBean.getIp(), oaid, ua), new HttpCallback<MonitorLogBean>() {
            @Override
            public void onSuccess(String ret) {
                handleMonitorLogResponse(ipBean, ret);
            }

            @Override
            public void onSuccess(MonitorLogBean data, int totalpage) {
                GetMonitorLogSuccess(ipBean, data == null ? new MonitorLogBean() : data);
            }

            @Override
            public void onFail(String code, String error) {
                onMonitorLogFail(code, error);
            }

            @Override
            public void onSuccessMessage(String message) {
                GetMonitorLogSuccess(ipBean, new MonitorLogBean());
            }
        });
    }

    /**
     * Stores the parsed IP bean, which parseIpInfo never leaves null, and only then starts
     * attribution, so the IP data is in place when base info is built.
     */
    private void handleIpInfoResponse(String ret) {
        ipBean = parseIpInfo(ret);
        Log.d("AppActivity", "Parsed ip info: " + JsonUtil.parseObjectToJson(ipBean));
        getAttribution();
    }

    /**
     * Codes "200" and "0" count as success and pass the data object, or an empty bean when data is
     * missing, to GetMonitorLogSuccess. Any other code goes to onMonitorLogFail with msg, or with
     * the raw text when msg is empty. An empty body or a parse exception is treated as success
     * with an empty bean, so base info is still built and sent.
     */
    private void handleMonitorLogResponse(IpBean localIpBean, String ret) {
        if (TextUtils.isEmpty(ret)) {
            GetMonitorLogSuccess(localIpBean, new MonitorLogBean());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(ret);
            String code = jsonObject.optString("code");
            if ("200".equals(code) || "0".equals(code)) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                if (dataObject != null) {
                    MonitorLogBean monitorLogBean = JsonUtil.createGson().fromJson(dataObject.toString(), MonitorLogBean.class);
                    GetMonitorLogSuccess(localIpBean, monitorLogBean == null ? new MonitorLogBean() : monitorLogBean);
                } else {
                    GetMonitorLogSuccess(localIpBean, new MonitorLogBean());
                }
            } else {
                String msg = jsonObject.optString("msg");
                onMonitorLogFail(code, TextUtils.isEmpty(msg) ? ret : msg);
            }
        } catch (Exception e) {
            Log.e("AppActivity", "handleMonitorLogResponse failed, raw data: " + ret, e);
            GetMonitorLogSuccess(localIpBean, new MonitorLogBean());
        }
    }

    /**
     * Accepts an envelope with a data object or a bare IP object: it tries data first, then the
     * whole text. Empty input, null results and exceptions all give an empty IpBean, so the result
     * is never null.
     */
    private IpBean parseIpInfo(String ret) {
        IpBean ipBean = new IpBean();
        if (TextUtils.isEmpty(ret)) {
            return ipBean;
        }
        try {
            JSONObject jsonObject = new JSONObject(ret);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject != null) {
                IpBean parsedFromString = JsonUtil.createGson().fromJson(dataObject.toString(), IpBean.class);
                if (parsedFromString != null) {
                    return parsedFromString;
                }
            }
            IpBean parsedDirectly = JsonUtil.createGson().fromJson(ret, IpBean.class);
            if (parsedDirectly != null) {
                return parsedDirectly;
            }
        } catch (Exception e) {
            Log.e("AppActivity", "parseIpInfo failed, raw data: " + ret, e);
        }
        return ipBean;
    }

//发起微信授权请求
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindWechat(BindWechatEvent event) {
        // Starts the first provider's WeChat authorization. The log is posted on EventBus, which
        // reaches updateLogBean in this class and uploads it; the referer tag compares the stored
        // install date with today. The config reply decides the next step: success goes to
        // getWechatDataSuccess, while failure and a message-only reply both go to
        // getWechatDataFailure.
        LogBean log =new LogBean("authorization_began");
        log.setPage_title("合作平台A");
        log.setReferer(SPUtils.get("appInstallTime","").equals(DateUtil.getTodayString())?"当天":"非当天");
        log.setResult("发起请求");
        EventBus.getDefault().post(log);
        HttpProxy.obtain().get(ApiConfig.domainUrl+"/iap/app/hfbf/getOauthConfig", GetParamUtil.NoParam(),
                new HttpCallback<GetWechatBean>() {
                    @Override
                    public void onSuccess(GetWechatBean data, int totalpage) {
                        getWechatDataSuccess(data);

                    }
                    @Override
                    public void onFail(String code, String error) {
                        getWechatDataFailure(error);

                    }
                    @Override
                    public void onSuccessMessage(String message) {
                        getWechatDataFailure(message);
                    }
                });
    }

    /**
     * Second provider's authorization, asking for the config with argument "2". When is_grant is
     * "1" the account is already granted, so it logs and posts BindWechatSuccessEvent to bind at
     * once. Otherwise it launches the release mini program named by gh_appid, with path and query
     * joined as given and no separator added here. Failures show the error as a toast; a
     * message-only reply does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindWechatWeshi(BindWeshi bindWeshi){
        HttpProxy.obtain().get(ApiConfig.domainUrl+"/iap/app/wfsj/getOauthConfig", GetParamUtil.GetWfAuth("2"),
                new HttpCallback<BindweshiBean>() {
                    @Override
                    public void onSuccess(BindweshiBean data, int totalpage) {
                        if (data.getIs_grant().equals("1")){
                            //已授权
                            LogBean log =new LogBean("authorization_began");
                            log.setReferer(!SPUtils.get("appInstallTime","").equals(DateUtil.getTodayString())?"非当天":"当天");
                            log.setResult("成功(已授权)");
                            log.setPage_title("合作平台B");
                            EventBus.getDefault().post(log);
                            EventBus.getDefault().post(new BindWechatSuccessEvent());
                        }else {
                            LogBean log =new LogBean("authorization_began");
                            log.setReferer(!SPUtils.get("appInstallTime","").equals(DateUtil.getTodayString())?"非当天":"当天");
                            log.setResult("成功");
                            log.setPage_title("合作平台B");
                            EventBus.getDefault().post(log);
                            IWXAPI api = WXAPIFactory.createWXAPI( AppActivity.this, "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = data.getGh_appid();
                            req.path = data.getPath()+data.getQuery();
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            api.sendReq(req);
                        }
                    }
                    @Override
                    public void onFail(String code, String error) {
                        ToastUtil.show(error);

                    }
                    @Override
                    public void onSuccessMessage(String message) {
                    }
                });
    }
//接口授权成功方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindWechatSuccess(BindWechatSuccessEvent event) {
        // Binds the granted account on the server; the last argument picks the provider from
        // ServiceProvider, 0 giving hfbf and anything else wfsj. On success other subscribers get
        // BindWechatAccountSuccessEvent and the script gets the reply as JSON through
        // wechatBindCallback; failure only shows a toast.
        HttpProxy.obtain().formPost(ApiConfig.domainUrl+"/iap/app/iaa/welfare/bindApply",
                GetParamUtil.BindAccount("1", GetParamUtil.getDeviceId(), "1",ServiceProvider==0?"hfbf":"wfsj"),
                new HttpCallback<String>() {

                    @Override
                    public void onSuccess(String data, int totalpage) {
                        EventBus.getDefault().post(new BindWechatAccountSuccessEvent());
                        CommonBridge.notifyJavaScript(JsonUtil.parseObjectToJson(data),"wechatBindCallback");

                    }

                    @Override
                    public void onFail(String code, String error) {
                        ToastUtil.show(error);
                    }

                    @Override
                    public void onSuccessMessage(String message) {
                    }
                });
    }

    /**
     * Receives every attribution outcome, failure text included, and picks one of three paths. If
     * the reply cannot be parsed or reading action_track_url throws, it falls back to the OAID
     * monitor-log chain. A parsed reply with a non-zero code or empty callback_url is retried for
     * codes 10, 202 and 204, otherwise it also falls back. Only code 0 with a callback_url builds
     * base info from the reply itself. Each path uploads a callback log.
     */
    public void GetAttributionSuccess(String json) {
        AttributionResponseBean bean = null;
        Uri track_url = null;
        try {
            bean = JsonUtil.createGson().fromJson(json, AttributionResponseBean.class);
            track_url = Uri.parse(bean.getAction_track_url());
        } catch (Exception e) {
            bean = null;
        }
        // Fallback: the loading flag is cleared and logs flushed first, then the OAID lookup runs
        // and its listener stores the OAID and calls getMonitor. Code and message go into the log
        // only when the bean parsed.
        if (track_url == null || bean == null) {
            MvpApplication.getInstance().setLoadingMonitorLog(false);
            MvpApplication.getInstance().updateLog();
            UMConfigure.getOaid(MvpApplication.getApplication(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    SPUtils.put("oaid", oaid);
                    getMonitor(ipBean, oaid);
                }
            });
            LogBean log = new LogBean("callback");
            log.setResult("监测链接接口");
            log.setCtm_field_1(json);
            log.setElement_name(GetParamUtil.getAndroidID());
            if (bean != null) {
                log.setScene(bean.getMessage());
                log.setException(String.valueOf(bean.getCode()));
            }
            MvpApplication.getInstance().updateLogString(GetParamUtil.uploadLog(log));
        } else {
            //巨量监控地址
            //判断监控地址是否有效
            if (bean.getCode() != 0 || TextUtils.isEmpty(bean.getCallback_url())) {
                //巨量归因响应情况
                if ((bean.getCode() == 10 || bean.getCode() == 202 || bean.getCode() == 204) && retryTimes < 3) {
                    retryTimes += 1;
                    retryHandler.postDelayed(retryRunnable, 300L);
                    LogBean log = new LogBean("retryAttribution");
                    log.setResult("重试第" + retryTimes + "次");
                    log.setCtm_field_1(json);
                    log.setScene(bean.getMessage());
                    log.setElement_name(GetParamUtil.getAndroidID());
                    log.setException(String.valueOf(bean.getCode()));
                    MvpApplication.getInstance().updateLogString(GetParamUtil.uploadLog(log));
                } else {
                    //巨量监控重试三次之后向后台发起请求
                    if (!TextUtils.isEmpty(channelCallbackUrl)) {

                    }
                    // Retries used up or code not retryable: the same fallback as an unparseable
                    // reply, with the stored channel callback URL added to the log.
                    MvpApplication.getInstance().setLoadingMonitorLog(false);
                    MvpApplication.getInstance().updateLog();
                    UMConfigure.getOaid(MvpApplication.getApplication(), new OnGetOaidListener() {
                        @Override
                        public void onGetOaid(String oaid) {
                            SPUtils.put("oaid", oaid);
                            getMonitor(ipBean, oaid);
                        }
                    });
                    LogBean log = new LogBean("callback");
                    log.setResult("监测链接接口");
                    log.setCtm_field_1(json);
                    log.setCtm_field_2(channelCallbackUrl);
                    log.setScene(bean.getMessage());
                    log.setElement_name(GetParamUtil.getAndroidID());
                    if (bean != null) {
                        log.setException(String.valueOf(bean.getCode()));
                    }
                    MvpApplication.getInstance().updateLogString(GetParamUtil.uploadLog(log));
                }

            } else {
                // callback_param wins when it is set; otherwise the callback query value is read
                // from callback_url, so a URL whose query is callback=abc yields abc, and a URL
                // without that parameter yields null.
                String callbackParam;
                if (!TextUtils.isEmpty(bean.getCallback_param())) {
                    callbackParam = bean.getCallback_param();
                } else {
                    callbackParam = bean.getCallback_url();
                    Uri uri = null;
                    try {
                        uri = Uri.parse(callbackParam);

                    } catch (Exception e) {
                    }
                    if (uri != null) {
                        callbackParam = uri.getQueryParameter("callback");
                    }
                }
                // The Android-id variant of the parameter is only written to the log below.
                String callbackParamAndroid = GetParamUtil.UpdateAndroidId(callbackParam);
                BaseInfoBean baseInfoBean = new BaseInfoBean();
                baseInfoBean.setPlatform("android");
                baseInfoBean.setPlatform_version("");
                baseInfoBean.setOs("android");
                // Dots are removed from the version name, so 1.2.3 becomes 123.
                baseInfoBean.setApp_version(getAppVersionName().replace(".", ""));
                baseInfoBean.setScreen_width(UIUtils.getScreenWidthInPx(AppActivity.this));
                baseInfoBean.setScreen_height(UIUtils.getScreenHeightInPx(AppActivity.this));
                baseInfoBean.setBrand(Build.BRAND.toLowerCase(Locale.ROOT));
                baseInfoBean.setModel(Build.MODEL);
                baseInfoBean.setDevice_id(GetParamUtil.getDeviceId());
                baseInfoBean.setDevice_type("phone");
                // Wi-Fi is checked first; the cellular mapping below runs only when network is
                // still empty.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
                    baseInfoBean.setNetwork("WIFI");
                }
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    if (TextUtils.isEmpty(baseInfoBean.getNetwork())) {
                        try {
                            // Network types are mapped to labels. Types not listed leave
                            // network empty. Any exception, such as a denied permission, also
                            // leaves it empty.
                            switch (telephonyManager.getNetworkType()) {
                                case TelephonyManager.NETWORK_TYPE_NR:
                                    baseInfoBean.setNetwork("5G");
                                    break;
                                case TelephonyManager.NETWORK_TYPE_IWLAN:
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    baseInfoBean.setNetwork("4G");
                                    break;
                                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_GSM:
                                default:
                                    break;
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    baseInfoBean.setNetwork("3G");

                                    break;
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    baseInfoBean.setNetwork("3G");
                                    break;
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                    baseInfoBean.setNetwork("2G");
                                    break;
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                    baseInfoBean.setNetwork("2G");
                                    break;
                            }
                        } catch (Exception e) {

                        }
                    }
                    // The carrier name comes from the phone; the IP lookup's carrier fills it in
                    // only when the phone reports an empty one.
                    baseInfoBean.setCarrier_name(telephonyManager.getNetworkOperatorName());//运营商名称

                }
                // IP, city, province and country are copied only when the geo lookup has produced
                // a bean.
                if (ipBean != null) {
                    baseInfoBean.setIp(ipBean.getIp());
                    baseInfoBean.setCity(ipBean.getCity());
                    baseInfoBean.setProvince(ipBean.getProvince());
                    baseInfoBean.setCountry(ipBean.getCountry());
                    if (TextUtils.isEmpty(baseInfoBean.getCarrier_name())) {
                        baseInfoBean.setCarrier_name(ipBean.getCarrierName());
                    }
                }
                baseInfoBean.setIs_login(1);
                baseInfoBean.setIcon_state(1);
                baseInfoBean.setMenubar_state("1");
                baseInfoBean.setSession_id("1");
                // UTM fields come from the query of action_track_url, e.g. utm_source=abc sets
                // utm_source to abc; a missing parameter gives null.
                baseInfoBean.setUtm_medium(track_url.getQueryParameter("utm_medium"));
                baseInfoBean.setUtm_campaign(track_url.getQueryParameter("utm_campaign"));
                baseInfoBean.setUtm_source(track_url.getQueryParameter("utm_source"));
                baseInfoBean.setUnion_site(track_url.getQueryParameter("union_site"));
                // getSiteString turns the site number into a label; a number matching no range is
                // kept as given.
                baseInfoBean.setCSITE(getSiteString(bean.getCsite()));
                baseInfoBean.setChannel_account_id(bean.getAdvertiser_id());
                baseInfoBean.setChannel_ad_id(bean.getCid());

                // An empty or "0" promotion id falls back to the campaign id kept from the last
                // monitor-log result, which is empty if none has been handled; project id and ad
                // group id follow the same rule below.
                if (TextUtils.isEmpty(bean.getPromotion_id())||bean.getPromotion_id().equals("0")){
                    baseInfoBean.setChannel_campaign_id(channelCampaignId);
                }else {
                    baseInfoBean.setChannel_campaign_id(bean.getPromotion_id());
                }

                if (TextUtils.isEmpty(bean.getProject_id())||bean.getProject_id().equals("0")){
                    baseInfoBean.setChannel_adgroup_id(channelAdgroupId);
                }else {
                    baseInfoBean.setChannel_adgroup_id(bean.getProject_id());
                }

                // The click id field carries the whole callback_url, not the extracted parameter.
                baseInfoBean.setChannel_click_id(bean.getCallback_url());

                // First-touch values are stored per day under keys made of today's string plus a
                // name: the first reply of a day writes them and later replies that day read the
                // stored ones back, so first_* fields hold the day's earliest values. Each new day
                // uses new keys.
                if (SPUtils.get(DateUtil.getTodayString() + "campaign", "").equals(""))
                    SPUtils.put(DateUtil.getTodayString() + "campaign", track_url.getQueryParameter("utm_campaign"));
                baseInfoBean.setFirst_utm_campaign(SPUtils.get(DateUtil.getTodayString() + "campaign", ""));
                if (SPUtils.get(DateUtil.getTodayString() + "medium", "").equals(""))
                    SPUtils.put(DateUtil.getTodayString() + "medium", track_url.getQueryParameter("utm_medium"));
                baseInfoBean.setFirst_utm_medium(SPUtils.get(DateUtil.getTodayString() + "medium", ""));
                if (SPUtils.get(DateUtil.getTodayString() + "source", "").equals(""))
                    SPUtils.put(DateUtil.getTodayString() + "source", track_url.getQueryParameter("utm_source"));

                baseInfoBean.setFirst_utm_source(SPUtils.get(DateUtil.getTodayString() + "source", ""));

                if (SPUtils.get(DateUtil.getTodayString() + "channel_ad_id", "").equals(""))
                    SPUtils.put(DateUtil.getTodayString() + "channel_ad_id", bean.getCid());
                baseInfoBean.setFirst_channel_ad_id(SPUtils.get(DateUtil.getTodayString() + "channel_ad_id", ""));
                if (SPUtils.get(DateUtil.getTodayString() + "channel_campaign_id", "").equals(""))
                    SPUtils.put(DateUtil.getTodayString() + "channel_campaign_id", bean.getPromotion_id());
                baseInfoBean.setFirst_channel_campaign_id(SPUtils.get(DateUtil.getTodayString() + "channel_campaign_id", ""));
                if (SPUtils.get(DateUtil.getTodayString() + "channel_adgroup_id", "").equals(""))
                    SPUtils.put(DateUtil.getTodayString() + "channel_adgroup_id", bean.getProject_id());
                baseInfoBean.setFirst_channel_adgroup_id(SPUtils.get(DateUtil.getTodayString() + "channel_adgroup_id", ""));

                baseInfoBean.setFrom_app("com.qmhjt.quanminhuajiantou");

                baseInfoBean.setFlow_bucket(GetParamUtil.getFlowBucket());
                // The JSON is stored before notifyBaseInfo runs, because notifyBaseInfo reads it
                // back from preferences rather than taking the bean.
                SPUtils.put("device_baseInfo", JsonUtil.parseObjectToJson(baseInfoBean));
                SPUtils.put("utm_campaign", baseInfoBean.getUtm_campaign());
                // Clears the loading flag and flushes logs through the application; every path of
                // this method makes these two calls.
                MvpApplication.getInstance().setLoadingMonitorLog(false);
                MvpApplication.getInstance().updateLog();
                LogBean log = new LogBean("callback");
                log.setResult("巨量引擎");
                log.setScene(bean.getMessage());
                log.setException(String.valueOf(bean.getCode()));
                log.setElement_name(GetParamUtil.getAndroidID());
                log.setPage_title(json);
                log.setPage_id(bean.getCallback_url());
                log.setCtm_field_3(callbackParam);
                log.setCtm_field_4(callbackParamAndroid);
                MvpApplication.getInstance().updateLogString(GetParamUtil.uploadLog(log));
                notifyBaseInfo();
            }
        }

        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("from")) && getIntent().getStringExtra("from").equals("appwidget")) {
            LogBean log = new LogBean("screen_start");
            log.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        }

    }
    /**
     * Builds base info from the monitor-log result when attribution gave nothing. Device, network
     * and IP fields are filled as in GetAttributionSuccess but through mActivity; channel fields
     * come from the monitor log. Campaign id, ad group id, callback URL and account id are also
     * kept in fields so a later attribution success can fall back to them. The bean is stored,
     * pushed to the script, and then the callback log is uploaded.
     */
    public void GetMonitorLogSuccess(IpBean ipBean, final MonitorLogBean monitorLog) {
        LogUtils.d("CBQTest", "GetMonitorLogSuccess");
        BaseInfoBean baseInfoBean = new BaseInfoBean();
        baseInfoBean.setPlatform("android");
        baseInfoBean.setPlatform_version("");
        baseInfoBean.setOs("android");
        baseInfoBean.setApp_version(getAppVersionName().replace(".", ""));
        baseInfoBean.setScreen_width(UIUtils.getScreenWidthInPx(mActivity));
        baseInfoBean.setScreen_height(UIUtils.getScreenHeightInPx(mActivity));
        baseInfoBean.setBrand(Build.BRAND.toLowerCase(Locale.ROOT));
        baseInfoBean.setModel(android.os.Build.MODEL);
        baseInfoBean.setDevice_id(GetParamUtil.getDeviceId());
        baseInfoBean.setDevice_type("phone");
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
            baseInfoBean.setNetwork("WIFI");
        }
        TelephonyManager telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            if (TextUtils.isEmpty(baseInfoBean.getNetwork())) {
                try {
                    switch (telephonyManager.getNetworkType()) {
                        case TelephonyManager.NETWORK_TYPE_NR:
                            baseInfoBean.setNetwork("5G");
                            break;
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            baseInfoBean.setNetwork("4G");
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            baseInfoBean.setNetwork("3G");
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            baseInfoBean.setNetwork("3G");
                            break;
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            baseInfoBean.setNetwork("2G");
                            break;
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            baseInfoBean.setNetwork("2G");
                            break;
                    }
                }catch (Exception e){

                }
            }
            baseInfoBean.setCarrier_name(telephonyManager.getNetworkOperatorName());//运营商名称
        }
        if (ipBean != null) {
            baseInfoBean.setIp(ipBean.getIp());
            baseInfoBean.setCity(ipBean.getCity());
            baseInfoBean.setProvince(ipBean.getProvince());
            baseInfoBean.setCountry(ipBean.getCountry());
            if (TextUtils.isEmpty(baseInfoBean.getCarrier_name())){
                baseInfoBean.setCarrier_name(ipBean.getCarrierName());
            }
        }
        // Keeps the media id as given; CSITE below receives its label form from getSiteString.
        cSite=monitorLog.getChannelMediaId();
        baseInfoBean.setIs_login(1);
        baseInfoBean.setIcon_state(1);
        baseInfoBean.setMenubar_state("1");
        baseInfoBean.setSession_id("1");
        baseInfoBean.setUtm_medium(monitorLog.getUtmMedium());
        baseInfoBean.setUtm_campaign(monitorLog.getUtmCampaign());
        baseInfoBean.setUtm_source(monitorLog.getUtmSource());
        baseInfoBean.setChannel_ad_id(monitorLog.getChannelAdId());
        channelCampaignId = monitorLog.getChannelCampaignId();
        channelAdgroupId = monitorLog.getChannelAdgroupId();
        baseInfoBean.setChannel_campaign_id(monitorLog.getChannelCampaignId());
        baseInfoBean.setChannel_adgroup_id(monitorLog.getChannelAdgroupId());
        baseInfoBean.setChannel_click_id(monitorLog.getChannelClickId());
        try {
            // The callback query value is read from the click id; if parsing throws, the previous
            // static value stays.
            channelCallbackUrl = Uri.parse(monitorLog.getChannelClickId()).getQueryParameter("callback");
        }catch (Exception e){

        }
        baseInfoBean.setChannel_media_id(monitorLog.getChannelMediaId());
        baseInfoBean.setCSITE(getSiteString(monitorLog.getChannelMediaId()));
        channelAccountId = monitorLog.getAccountId();
        baseInfoBean.setChannel_account_id(monitorLog.getAccountId());
        // Same per-day first-touch rule as in GetAttributionSuccess, here fed from the monitor
        // log.
        if (SPUtils.get(DateUtil.getTodayString() + "campaign", "").equals(""))
            SPUtils.put(DateUtil.getTodayString() + "campaign", monitorLog.getUtmCampaign());
        baseInfoBean.setFirst_utm_campaign(SPUtils.get(DateUtil.getTodayString() + "campaign", ""));
        if (SPUtils.get(DateUtil.getTodayString() + "medium", "").equals(""))
            SPUtils.put(DateUtil.getTodayString() + "medium", monitorLog.getUtmMedium());
        baseInfoBean.setFirst_utm_medium(SPUtils.get(DateUtil.getTodayString() + "medium", ""));
        if (SPUtils.get(DateUtil.getTodayString() + "source", "").equals(""))
            SPUtils.put(DateUtil.getTodayString() + "source", monitorLog.getUtmSource());

        baseInfoBean.setFirst_utm_source(SPUtils.get(DateUtil.getTodayString() + "source", ""));

        if (SPUtils.get(DateUtil.getTodayString() + "channel_ad_id", "").equals(""))
            SPUtils.put(DateUtil.getTodayString() + "channel_ad_id", monitorLog.getChannelAdId());
        baseInfoBean.setFirst_channel_ad_id(SPUtils.get(DateUtil.getTodayString() + "channel_ad_id", ""));
        if (SPUtils.get(DateUtil.getTodayString() + "channel_campaign_id", "").equals(""))
            SPUtils.put(DateUtil.getTodayString() + "channel_campaign_id", monitorLog.getChannelCampaignId());
        baseInfoBean.setFirst_channel_campaign_id(SPUtils.get(DateUtil.getTodayString() + "channel_campaign_id", ""));
        if (SPUtils.get(DateUtil.getTodayString() + "channel_adgroup_id", "").equals(""))
            SPUtils.put(DateUtil.getTodayString() + "channel_adgroup_id", monitorLog.getChannelAdgroupId());
        baseInfoBean.setFirst_channel_adgroup_id(SPUtils.get(DateUtil.getTodayString() + "channel_adgroup_id", ""));

        baseInfoBean.setFrom_app("com.qmhjt.quanminhuajiantou");

        baseInfoBean.setFlow_bucket(GetParamUtil.getFlowBucket());
        SPUtils.put("device_baseInfo", JsonUtil.parseObjectToJson(baseInfoBean));
        SPUtils.put("utm_campaign", baseInfoBean.getUtm_campaign());
        MvpApplication.getInstance().setLoadingMonitorLog(false);
        MvpApplication.getInstance().updateLog();
        notifyBaseInfo();
        LogBean log = new LogBean("callback");
        log.setResult("监测链接接口");
        log.setScene("非巨量来源");
        log.setException(String.valueOf(monitorLog.getUtmSource()));
        MvpApplication.getInstance().updateLogString(GetParamUtil.uploadLog(log));
    }

    /**
     * Raised once the SDK finishes initializing; starts the attribution chain with an empty
     * placement id, which initClientData only writes to the log.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SdkInitSuccess(InitDataEvent initDataEvent) {
        Log.d("AppActivity", "SdkInitSuccess event received, calling initClientData");
        initClientData("");
    }

    /**
     * Passes the event's amounts, offsets and animation-only flag straight to showRewardDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowReward(ShowRewardEvent event) {
        Log.d("AppActivity", "ShowReward event received, calling showRewardDialog");
        showRewardDialog(event.getCoins(), event.getPacket(), event.getHeightOffset(), event.isAnimationOnly(), event.getHorizontalOffset());
    }


    /**
     * Reports a failed Alipay bind: uploads the log, sends failure to the script through
     * aliBindCallback and shows the message as a toast.
     */
    public void bindAliPayFailure(String msg) {
        LogBean log = new LogBean("Alipay_authorization_failed");
        log.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        log.setResult(msg);
        updateLogBean(log);
        CommonBridge.notifyJavaScriptWithString("failure", "aliBindCallback");
        ToastUtil.show(msg);
    }

    /**
     * Uploads a success log and sends success to the script through aliBindCallback.
     */
    public void bindAliPaySuccess(String msg) {
        LogBean log = new LogBean("Alipay_authorization_successful");
        log.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        updateLogBean(log);
        CommonBridge.notifyJavaScriptWithString("success", "aliBindCallback");
    }

    /**
     * Handles the Alipay auth result. OK with an auth code sends the code to the server, and both
     * success shapes of that reply count as bound. OK without a code is treated as the user
     * cancelling; NOT_INSTALLED and any other code end in bindAliPayFailure with a fixed text or
     * the SDK's memo.
     */
    private OpenAuthTask.Callback aliCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int code, String memo, Bundle bundle) {
            switch (code) {
                case OpenAuthTask.OK:
                    String auth_code = bundle.getString("auth_code");
                    if (TextUtils.isEmpty(auth_code)) {
                        bindAliPayFailure("用户取消了授权");
                    } else {
                        HttpProxy.obtain().get(ApiConfig.domainUrl + "/iap/app/hfbf/getAliOauthConfig", GetParamUtil.bindAliAuth(auth_code, "YOUR_ALIPAY_APP_ID"), new HttpCallback<String>() {

                            @Override
                            public void onSuccess(String data, int totalpage) {
                                bindAliPaySuccess(data);
                            }

                            @Override
                            public void onFail(String code, String error) {
                                bindAliPayFailure(error);
                            }

                            @Override
                            public void onSuccessMessage(String message) {
                                bindAliPaySuccess(message);
                            }
                        });
                    }
                    break;
                case OpenAuthTask.NOT_INSTALLED:

                    bindAliPayFailure("未安装支付宝");
                    break;
                default:
                    bindAliPayFailure(memo);
                    break;
            }

        }
    };

    /**
     * Uploads a start log, then opens Alipay account authorization with the given auth URL; the
     * result comes back in aliCallback.
     */
    public void bindAliPay() {
        LogBean log = new LogBean("Alipay_Authorization_Initiation");
        log.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        updateLogBean(log);
        Map<String, String> options = new HashMap<String, String>();
        options.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        new OpenAuthTask(AppActivity.this).execute("xiquedengmei",
                OpenAuthTask.BizType.AccountAuth, options, aliCallback, false);
    }

    /**
     * Shows the same busy toast for every cause and puts the actual reason in the log's scene
     * field.
     */
    public void getWechatDataFailure(String msg) {
        ToastUtil.show("网络繁忙，请稍后重试");
        LogBean log = new LogBean("authorization_began");
        log.setPage_title("合作平台A");
        log.setReferer(SPUtils.get("appInstallTime","").equals(DateUtil.getTodayString())?"当天":"非当天");
        log.setResult("失败");
        log.setScene(msg);
        EventBus.getDefault().post(log);


    }

    /**
     * is_auth 1 means already authorized, so binding starts at once through
     * BindWechatSuccessEvent. Otherwise the release mini program named by gh_id opens at path plus
     * "?" plus query, e.g. pages/a and x=1 give pages/a?x=1.
     */
    public void getWechatDataSuccess(GetWechatBean bean) {

        if (bean.getIs_auth()==1){
            LogBean log =new LogBean("authorization_began");
            log.setReferer(!SPUtils.get("appInstallTime","").equals(DateUtil.getTodayString())?"非当天":"当天");
            log.setResult("成功(已授权)");
            log.setPage_title("合作平台A");
            EventBus.getDefault().post(log);
            EventBus.getDefault().post(new BindWechatSuccessEvent());
        }else{
            LogBean log =new LogBean("authorization_began");
            log.setPage_title("合作平台A");
            log.setReferer(!SPUtils.get("appInstallTime","").equals(DateUtil.getTodayString())?"非当天":"当天");
            log.setResult("成功");
            EventBus.getDefault().post(log);
            IWXAPI api = WXAPIFactory.createWXAPI( AppActivity.this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = bean.getGh_id();
            req.path = bean.getPath()+"?"+bean.getQuery();
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

            api.sendReq(req);
        }

    }

    /**
     * Posts the device parameters to the attribution endpoint; every callback, failure included,
     * passes its text to GetAttributionSuccess, which tells the cases apart by parsing.
     */
    public void  getAttribution(){

        HttpProxy.obtain().formPostJson("https://analytics.oceanengine.com/sdk/app/attribution", GetParamUtil.GetAttribution(),new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                GetAttributionSuccess(data);
            }
            @Override
            public void onSuccess(String data, int totalpage) {
                GetAttributionSuccess(data);
            }
            @Override
            public void onFail(String code, String error) {
                GetAttributionSuccess(error);
            }
            @Override
            public void onSuccessMessage(String message) {
                GetAttributionSuccess(message);
            }
        });

    }

    /**
     * Entry of the attribution chain. Sets mActivity if needed, then fetches IP info; success
     * shapes go through handleIpInfoResponse, and a failure stores an empty IpBean and still calls
     * getAttribution, so attribution never depends on the geo lookup succeeding.
     */
    public  void initClientData(String placementId){
        Log.d("AppActivity", "initClientData called with placementId: " + placementId);
        if (mActivity == null) {
            mActivity=this;
        }

        HttpProxy proxy = HttpProxy.obtain();
        Log.d("AppActivity", "HttpProxy obtained: " + proxy);
        Log.d("AppActivity", "Calling HttpProxy.get with URL: /user/geo/ipInfo");

        proxy.get(ApiConfig.domainUrl+ "/user/geo/ipInfo", GetParamUtil.NoParam(),new HttpCallback<String>() {

            @Override
            public void onFail(String code, String error) {
                Log.e("AppActivity", "HttpCallback onFail - code: " + code + ", error: " + error);
                ipBean = new IpBean();
                getAttribution();
            }
            @Override
            public void onSuccessMessage(String message) {
                Log.d("AppActivity", "HttpCallback onSuccessMessage: " + message);
                handleIpInfoResponse(message);
            }
            @Override
            public void onSuccess(String ret) {
                Log.d("AppActivity", "HttpCallback raw onSuccess called, result: " + ret);
                handleIpInfoResponse(ret);
            }
            @Override
            public void onSuccess(String ret, int totalpage) {
                Log.d("AppActivity", "HttpCallback onSuccess called, raw data: " + ret);
                handleIpInfoResponse(ret);
            }
        });
    }
//启动特性
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initFeature(InitFeatureDataEvent event){
        initFeature();
    }

    /**
     * Sends the stored base-info JSON, or an empty string when none is stored yet, to the script's
     * InitAttrCallback.
     */
    public void notifyBaseInfo() {
        CommonBridge.notifyJavaScript(SPUtils.get("device_baseInfo", ""), "InitAttrCallback");
    }
//结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This and the lifecycle callbacks below forward each event to SDKWrapper so the wrapped
        // SDKs see what the activity sees.
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }
//通知用户请求返回监听
    @Override
    public void onBackPressed() {
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }
//到手机旋转等配置信息会触发此回调。在外部修改configChanges之后这个方法就会生效
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration with EventBus here is what lets every @Subscribe method in this class
        // receive events; plain events posted before this point are not delivered to it.
        super.onCreate(savedInstanceState);
        sInstance = this;
        SDKWrapper.shared().init(this);
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Only the task-root instance clears sInstance, unregisters from EventBus and tears down
        // SDKWrapper; any other instance returns right after super.onDestroy().
        if (!isTaskRoot()){
            return ;
        }
        // Compared first so that a newer instance already stored in sInstance is not cleared.
        if(sInstance==this)
            sInstance=null;
        EventBus.getDefault().unregister(this);
        SDKWrapper.shared().onDestroy();
    }
//低内存通知
    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);

        // When WechatOpenId is stored, a new intent triggers a user-info request; on success
        // hasWechatLogin is stored and the user info goes to the script's loginCallback. The trace
        // id only appears in logs, and failure only logs.
        String traceId = SPUtils.get("WechatLoginTraceId", "");
        LogUtils.d("AppActivity", "onNewIntent triggered,js traceId=" + traceId + ", intent=" + intent+",getDeviceId"+GetParamUtil.getDeviceId());
        if (!TextUtils.isEmpty(SPUtils.get("WechatOpenId", ""))){
            LogUtils.d("AppActivity", "onNewIntent detected WechatOpenId, request user info, traceId=" + traceId);
            HttpProxy.obtain().get(ApiConfig.domainUrl+"/iap/app/iaa/user/gameUserInfo", GetParamUtil.getUserInfo(), new HttpCallback<UserInfoBean>() {

                @Override
                public void onSuccess(UserInfoBean data, int totalpage) {
                    SPUtils.put("hasWechatLogin",true);
                    LogUtils.d("AppActivity", "QUERY_USER_INFO success, notify loginCallback, traceId=" + traceId + ", total=" + totalpage);
                    CommonBridge.notifyJavaScript(JsonUtil.parseObjectToJson(data),"loginCallback");
                }

                @Override
                public void onFail(String code, String error) {
                    LogUtils.e("AppActivity", "QUERY_USER_INFO failed, traceId=" + traceId + ", code=" + code + ", error=" + error);
                }

                @Override
                public void onSuccessMessage(String message) {
                    LogUtils.d("AppActivity", "QUERY_USER_INFO success message, traceId=" + traceId + ", message=" + message);
                }
            });
        } else {
            LogUtils.e("AppActivity", "onNewIntent skipped QUERY_USER_INFO because WechatOpenId is empty, traceId=" + traceId);
        }
    }
//暂停，恢复监听
    @Override
    public void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
    }

    /**
     * Builds a full-screen reward dialog with six pocket and six coin views and starts the
     * fly-to-corner animation once it shows. The amounts decide which groups appear and what text
     * they show; offsets in dp move every view; animation-only mode hides the amount texts and
     * icons and starts the animation at once, while normal mode waits one second.
     */
    public void showRewardDialog(double coins, double packet, double heightOffset, boolean isAnimationOnly, double horizontalOffset) {
        // A dialog still animating ends first, so one handler chain animates the lists refilled below.
        if (commonRewardDialog != null && commonRewardDialog.isShowing()) {
            mHandler.removeCallbacksAndMessages(null);
            animationPosition = 0;
            commonRewardDialog.dismiss();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.f, null);
        ImageView pocketOne = contentView.findViewById(R.id.P);
        ImageView pocketTwo = contentView.findViewById(R.id.Q);
        ImageView pocketThree = contentView.findViewById(R.id.R);
        ImageView pocketFour = contentView.findViewById(R.id.S);
        ImageView pocketFive = contentView.findViewById(R.id.T);
        ImageView pocketSix = contentView.findViewById(R.id.U);

        ImageView coinOne = contentView.findViewById(R.id.J);
        ImageView coinTwo = contentView.findViewById(R.id.K);
        ImageView coinThree = contentView.findViewById(R.id.L);
        ImageView coinFour = contentView.findViewById(R.id.M);
        ImageView coinFive = contentView.findViewById(R.id.N);
        ImageView coinSix = contentView.findViewById(R.id.O);

        // Both lists are emptied and refilled with this layout's views, so the handler animates
        // the new dialog's views and none from a dismissed one.
        if (pocketList == null) {
            pocketList = new ArrayList<>();
        } else {
            pocketList.clear();
        }
        pocketList.add(pocketOne);
        pocketList.add(pocketTwo);
        pocketList.add(pocketThree);
        pocketList.add(pocketFour);
        pocketList.add(pocketFive);
        pocketList.add(pocketSix);

        if (coinsList == null) {
            coinsList = new ArrayList<>();
        } else {
            coinsList.clear();
        }
        coinsList.add(coinOne);
        coinsList.add(coinTwo);
        coinsList.add(coinThree);
        coinsList.add(coinFour);
        coinsList.add(coinFive);
        coinsList.add(coinSix);

        // 计算需要应用的水平偏移量
        double finalHorizontalOffset = horizontalOffset;
        // Example: coins 10, packet 0 and horizontalOffset 16 give 0; coins 10 and packet 5 keep
        // 16.
        if ((packet <= 0 && coins > 0) || (packet > 0 && coins <= 0)) {
            // 只有金币或只有红包时不使用水平偏移量
            finalHorizontalOffset = 0;
        }

        // 如果传入了底部边距参数，动态设置所有红包和金币动画元素的底部边距和水平边距
        if (heightOffset != 0) {
            // 将dp转换为px（heightOffset可能是小数）
            float density = getResources().getDisplayMetrics().density;
            // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 12.5 dp at density 3
            // gives 38 px. When heightOffset is 0 the layout margins are left alone, and the
            // horizontal offset is then not applied either.
            int marginBottomInPx = (int) (heightOffset * density + 0.5f);

            // 将水平偏移量从dp转换为px
            int marginHorizontalInPx = (int) (finalHorizontalOffset * density + 0.5f);

            Log.d("AppActivity", "设置 marginBottom: " + heightOffset + "dp = " + marginBottomInPx + "px");

            // 设置所有红包动画元素的底部边距和右边距
            for (ImageView pocket : pocketList) {
                if (pocket != null) {
                    ViewGroup.MarginLayoutParams layoutParams =
                            (ViewGroup.MarginLayoutParams) pocket.getLayoutParams();
                    if (layoutParams != null) {
                        // Pockets take the horizontal offset as a right margin and coins as a left
                        // margin.
                        layoutParams.bottomMargin=marginBottomInPx;
                        layoutParams.rightMargin=marginHorizontalInPx;
                        pocket.setLayoutParams(layoutParams);
                    }
                }
            }

            // 设置所有金币动画元素的底部边距和左边距
            for (ImageView coin : coinsList) {
                if (coin != null) {
                    ViewGroup.MarginLayoutParams layoutParams =
                            (ViewGroup.MarginLayoutParams) coin.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.bottomMargin=marginBottomInPx;
                        layoutParams.leftMargin  =marginHorizontalInPx;
                        coin.setLayoutParams(layoutParams);
                    }
                }
            }
        }

        ConstraintLayout pocketLayout = contentView.findViewById(R.id.d);
        ConstraintLayout coinLayout = contentView.findViewById(R.id.b);
        TextView tvPacket = contentView.findViewById(R.id.A);
        TextView tvCoin = contentView.findViewById(R.id.E);

        ImageView youtui = contentView.findViewById(R.id.m);
        ImageView weixin = contentView.findViewById(R.id.o);
        ImageView zhifubao = contentView.findViewById(R.id.n);

        Log.d("AppActivity", "showRewardDialog 参数: coins=" + coins + ", packet=" + packet +
                ", heightOffset=" + heightOffset + ", animationOnly=" + isAnimationOnly +
                ", horizontalOffset=" + finalHorizontalOffset);

        // 如果是仅播放动画模式，隐藏奖励显示部分
        if (isAnimationOnly) {
            youtui.setVisibility(View.GONE);
            weixin.setVisibility(View.GONE);
            zhifubao.setVisibility(View.GONE);
            tvPacket.setVisibility(View.GONE);
            tvCoin.setVisibility(View.GONE);
            Log.d("AppActivity", "仅播放动画模式");
        }

        // 如果传入的coins和packet都小于等于0，只播放动画，不显示具体text
        if (packet <= 0 && coins <= 0) {
            showCoins = true;
            showPocket = true;
            Log.d("AppActivity", "仅播放动画模式");
        } else if (coins > 0 && packet > 0) {
            showCoins = true;
            showPocket = true;
            tvCoin.setText("+" + coins);
            tvPacket.setText("+" + packet);
        } else if (coins > 0) {
            showCoins = true;
            showPocket = false;
            pocketLayout.setVisibility(View.GONE);
            tvCoin.setText("+" + coins);
        } else if (packet > 0) {
            showCoins = false;
            showPocket = true;
            coinLayout.setVisibility(View.GONE);
            tvPacket.setText("+" + packet);
        }

        // The dialog is built and shown only while the activity is not finishing.
        if (!isFinishing()) {
            commonRewardDialog = new AlertDialog.Builder(this).create();
            Window window = commonRewardDialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            commonRewardDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                    // Animation-only mode starts the handler chain right away; otherwise a
                    // one-second CountDownTimer delays it. The message codes differ but the
                    // handler ignores them.
                    if (isAnimationOnly) {
                        hasPlayVoice = false;
                        mHandler.sendEmptyMessage(0);
                        LogUtils.d("jswrapper", "mHandler.sendEmptyMessage");
                    } else {
                        new CountDownTimer(1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                // A dialog that a newer one has closed starts no animation.
                                if (!((AlertDialog) dialog).isShowing()) {
                                    return;
                                }
                                hasPlayVoice = false;
                                mHandler.sendEmptyMessage(1);
                            }
                        }.start();
                    }
                }
            });
            commonRewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 动画结束回调给JS
                    CommonBridge.notifyJavaScriptWithString("animationFinish", "animationFinishCallback");
                }
            });
            // The dialog cannot be cancelled, so only the handler's cleanup step or a newer reward dialog closes it.
            commonRewardDialog.setCancelable(false);
            // Content is set after show() because an AlertDialog installs its own layout when
            // first shown, which would replace a view set earlier.
            commonRewardDialog.show();
            window.setContentView(contentView);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The 95% width set first is overridden by the MATCH_PARENT layout at the end, so the
            // window ends up filling the screen with no decor padding and the R.color.d
            // background.
            Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
            p.gravity = Gravity.CENTER;
            window.setAttributes(p); // 设置生效
            WindowManager.LayoutParams lp = commonRewardDialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            commonRewardDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            commonRewardDialog.getWindow().setAttributes(lp);
            commonRewardDialog.getWindow().setBackgroundDrawableResource(R.color.d);
            commonRewardDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

//显示更新版本弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUpdateDialog(ShowUpdateEvent event){
        // Event entry for the private update check below.
        showUpdateDialog();
    }
//显示授权弹窗：去授权发起微信绑定
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAuthenDialog(ShowAuthenDialogEvent event){
        // Tapping the authorize button dismisses the prompt and posts BindWechatEvent, which
        // BindWechat in this class handles; whether back or outside taps close it comes from the
        // event's isDismiss. The content view is set after show() for the same reason as in the
        // reward dialog.
        View authenticationView = LayoutInflater.from(this).inflate(R.layout.dialog_authentication, null);
        final AlertDialog authenticationDialog = new AlertDialog.Builder(this).create();
        authenticationView.findViewById(R.id.tv_authorize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authenticationDialog.dismiss();
                EventBus.getDefault().post(new BindWechatEvent());
            }
        });
        authenticationDialog.setCancelable(event.isDismiss());
        authenticationDialog.show();
        authenticationDialog.getWindow().setContentView(authenticationView);
        authenticationDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background);
        authenticationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
//超级红包：激励视频，结果同 AdBridge.loadReward 回传 loadRewardCallback
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSuperDialog(ShowSuperDialogEvent event){
        // Loads the super red-packet rewarded video. rewarded starts false for each listener and
        // turns true in onRewardArrived, so a close after the reward reports the action parameters
        // with eCPM and source, while a close before it reports a user_close failure. A load
        // failure reports load_fail; all results go to the script through AdBridge.
        AdManager.getInstance().loadSuperRedRewardVideo(this, event.getSuperRedPacket(), event.getData(), event.getNotNetPacket(), "", new AdManager.CommonAdListener() {
            boolean rewarded;

            @Override
            public void loadFailure(String msg) {
                AdBridge.notifyJavaScript("{\"loadFailure\":true,\"closeReason\":\"load_fail\",\"errorMessage\":\"广告点的太快了，请稍后再试\"}");
            }

            @Override
            public void onRewardArrived() {
                rewarded = true;
            }

            @Override
            public void onAdClose(String ecpm, String source) {
                AdBridge.notifyJavaScript(rewarded ? GetParamUtil.GetReportActionParamString("super_red_packet", ecpm, source)
                        : "{\"loadFailure\":true,\"closeReason\":\"user_close\",\"errorMessage\":\"未看完广告\\n奖励领取失败\"}");
            }
        }, false, true);
    }
//打开问答页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startSuggestion(StartSuggestionEvent event){
        // Opens the question-and-answer screen over this activity.
        startActivity(new Intent(this,QuestionAnswerActivity.class));
    }
    private void showUpdateDialog() {
        //如果版本更新开关关闭，则通知h5

        List<FeatureListBean.LaunchConfig.VersionUpdate> upgradeConfig=new ArrayList<>();
        // FeatureBean is read from preferences, and its launch config value is itself a JSON
        // string parsed a second time. Any failure there, including missing data, leaves
        // upgradeSwitch false, so the script gets success through checkUpdateCallback and no
        // dialog appears; only an enabled switch passes the upgrade list to AppUpdater.
        String featureBean = SPUtils.get("FeatureBean", "");
        FeatureListBean bean = JsonUtil.createGson().fromJson(featureBean, FeatureListBean.class);

        boolean upgradeSwitch = false;
        try {
            FeatureListBean.LaunchConfig.Data data=JsonUtil.createGson().fromJson(bean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
            upgradeConfig=data.getUpgradeConfig();
            upgradeSwitch=data.isUpgradeSwitch();
        }catch (Exception e){

        }
        //版本更新开关
        if (!upgradeSwitch) {
            CommonBridge.notifyJavaScriptWithString("success", "checkUpdateCallback");
            return;
        }
        //版本更新开关打开之后展示弹窗相关
        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.checkVersionUpdate(upgradeConfig);
    }

//初始化拿到的特性信息
    public void initFeature(){

        // The screenshot switch defaults to false, so a missing or unparsable launch config sets
        // FLAG_SECURE, which keeps this window out of screenshots and screen recording. The
        // service provider used by BindWechatSuccess is read from the same config.
        String featureBean = SPUtils.get("FeatureBean", "");
        FeatureListBean bean = JsonUtil.createGson().fromJson(featureBean, FeatureListBean.class);

        boolean screenshotSwitch = false;

        try {
            FeatureListBean.LaunchConfig.Data data=JsonUtil.createGson().fromJson(bean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
            screenshotSwitch = data.isScreenshotSwitch();
            ServiceProvider = data.getServiceProvider();
        }catch (Exception e){

        }

        //用于关闭截屏
        if (!screenshotSwitch) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Returns the instance kept in sInstance, which can be null.
     */
    public static AppActivity getInstance() {
        return sInstance;
    }
    /**
     * Failure only logs, so on this path no base info is built or sent to the script.
     */
    private void onMonitorLogFail(String code, String error) {
        LogUtils.d("getMonitor failed, code=" + code + ", error=" + error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindAlipay(BindAliPayEvent event){
        bindAliPay();
    }

    /**
     * Maps a numeric site id to a channel label by range: 1 to 10000 and 80000 to 110001 give the
     * first label, 10001 to 10099 the next because 10000 has already matched, then open ranges
     * above 30000, 40000 and 26000 and a few exact ids. Example: 40050 gets the fourth label and
     * 33013 its own; 12345 matches nothing and is returned as given.
     */
    public String getSiteString(String csite){
        int siteId = StringUtil.parseInt(csite);
        String siteName = "今日头条";
        if ((siteId > 0 && siteId <= 10000) || (siteId >= 80000 && siteId <= 110001)) {
            siteName = "今日头条";
        } else if (siteId >= 10000 && siteId < 10100) {
            siteName = "西瓜视频";
        } else if (siteId > 30000 && siteId < 30100) {
            siteName = "火山小视频";
        } else if (siteId > 40000 && siteId < 40100) {
            siteName = "抖音";
        } else if (siteId > 26000 && siteId < 26100) {
            siteName = "番茄小说";
        } else if (siteId == 800000000) {
            siteName = "穿山甲开屏广告";
        } else if (siteId == 900000000) {
            siteName = "穿山甲网盟非开屏广告";
        } else if (siteId == 33013) {
            siteName = "通投广告位";
        }else if (siteId==38016){
            siteName="搜索";
        }else {
            return csite;
        }
        return siteName;
    }

    /**
     * Runs the application's SDK setup once the agreement event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initSDK(InitSDKAfterAgreeEvent event){
        MvpApplication.getInstance().initSDKAfterAgree();
    }

    /**
     * Subscribed to LogBean, so any LogBean posted on EventBus while this activity is registered
     * is uploaded through the application; other methods here also call it directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLogBean(LogBean log){
        MvpApplication.getInstance().updateLogString(GetParamUtil.uploadLog(log));
    }

}
