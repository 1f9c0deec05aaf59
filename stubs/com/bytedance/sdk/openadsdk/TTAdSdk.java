// Stand-in for CSJ (Pangle) SDK's TTAdSdk: init and start state, and the price each code id fills at.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static final Map<String, String> ECPM = new HashMap<>();
    static TTAdConfig config;
    static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** False when the config has no app id. */
    public static boolean init(Context context, TTAdConfig config) {
        if (config.appId == null || config.appId.isEmpty()) {
            return false;
        }
        TTAdSdk.config = config;
        return true;
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                callback.fail(4000, "sdk not init");
            } else {
                ready = true;
                callback.success();
            }
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Sets the eCPM (in cents, as text) that codeId's ads fill at (stand-in only). */
    public static void setEcpm(String codeId, String ecpm) {
        ECPM.put(codeId, ecpm);
    }

    static String ecpmOf(String codeId) {
        return ECPM.containsKey(codeId) ? ECPM.get(codeId) : "0";
    }
}
