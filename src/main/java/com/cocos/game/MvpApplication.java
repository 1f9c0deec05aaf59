/*
 * Sets up the process: onCreate records the instance for the static getters, starts the SDK with
 * the settings, and keeps the install-day preferences and two day labels current. Log lines go
 * through updateLogString, which queues them in pendingLogs until setLoadingMonitorLog(false) is
 * called; updateLog then drains the queue.
 */
package com.cocos.game;

import android.app.Application;
import android.text.TextUtils;

import com.common.sdk.WaterGameSDK;
import com.common.sdk.ad.AdManager;
import com.common.sdk.config.SdkConfig;
import com.common.sdk.network.HttpProxy;
import com.common.sdk.network.ICallback;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * The app's Application: sets up the SDK from the settings, writes the install time on the first
 * start, uploads the log lines to the log address of the settings (held back while the monitor log
 * loads), and starts the SDKs that need the user's consent once it is given.
 */
public class MvpApplication extends Application {
    /**
     * Set in onCreate, so getInstance and getApplication return null before then.
     */
    private static MvpApplication instance;
    /**
     * The login cookie the backend set, for WebActivity.
     */
    public static Cookie cookie;
    private final List<String> pendingLogs = new ArrayList<>();
    /**
     * Starts true, so every line is queued from the first call; calling updateLog while it is
     * still true only queues the lines again.
     */
    private boolean loadingMonitorLog = true;
    private boolean qaActivityIsAlive;

    public static MvpApplication getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        WaterGameSDK.getInstance().init(this, SdkConfig.load(this));
        String today = DateUtil.getTodayString();
        // Only the first start writes the install day and hour; later starts keep them.
        if (TextUtils.isEmpty(SPUtils.get("appInstallTime", ""))) {
            SPUtils.put("appInstallTime", today);
            SPUtils.put("appInstallTimeHour", DateUtil.getNowTimeHourString());
        }
        // Gets the first label when today is the install day, the second otherwise: installed on
        // day X, a start on day X gets the first and a start on the next day the second.
        SPUtils.put("appInstallTimeString", today.equals(SPUtils.get("appInstallTime", "")) ? "新用户" : "老用户");
        String userCreateTime = SPUtils.get("userCreateTime", "");
        // Same comparison against the stored user creation day; the value is empty while no
        // userCreateTime is stored.
        SPUtils.put("appInstallTimeServiceString", TextUtils.isEmpty(userCreateTime) ? "" : today.equals(userCreateTime) ? "新用户" : "老用户");
    }

    /**
     * While true, log lines wait for updateLog().
     */
    public void setLoadingMonitorLog(boolean loadingMonitorLog) {
        this.loadingMonitorLog = loadingMonitorLog;
    }

    /**
     * Sends the log lines held back.
     */
    public void updateLog() {
        // Copies and clears first, so lines queued again by updateLogString while the flag is
        // still true are kept for a later pass instead of being lost or sent twice.
        List<String> lines = new ArrayList<>(pendingLogs);
        pendingLogs.clear();
        for (String line : lines) {
            updateLogString(line);
        }
    }

    public void updateLogString(String line) {
        if (loadingMonitorLog) {
            pendingLogs.add(line);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", line);
        // Each line is its own form POST with the single field data; a failure is only logged and
        // the line is not queued again.
        HttpProxy.obtain().formPost(WaterGameSDK.getInstance().getSdkConfig().getLogUrl(), params, new ICallback() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("MvpApplication", "log uploaded: " + result);
            }

            @Override
            public void onFail(String error) {
                LogUtils.e("MvpApplication", "log upload failed: " + error);
            }
        });
    }

    /**
     * Starts what needs the user's consent: Umeng and the ad SDKs.
     */
    public void initSDKAfterAgree() {
        WaterGameSDK.getInstance().onPrivacyAgreed();
        AdManager.getInstance().init(this);
    }

    public void setQaActivityIsAlive(boolean qaActivityIsAlive) {
        this.qaActivityIsAlive = qaActivityIsAlive;
    }
}
