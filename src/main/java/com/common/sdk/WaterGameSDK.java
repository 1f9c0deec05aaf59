/*
 * Keeps one lazily created SDK object holding the application context, the SdkConfig with an
 * ApiConfig built from it, and the game's AppCallbacks. init must come first and does its work
 * once; later calls only log a warning. onPrivacyAgreed is refused before init and starts the
 * UMConfigure analytics SDK once, so that SDK is not started before consent. setAppCallbacks also
 * stores the callbacks in the static AppCallbacksManager, and the config and context getters
 * return null until init has run.
 */
package com.common.sdk;

import android.content.Context;
import android.util.Log;

import com.common.sdk.config.ApiConfig;
import com.common.sdk.config.SdkConfig;
import com.common.sdk.config.SdkConfigManager;
import com.umeng.commonsdk.UMConfigure;

/**
 * 水上游戏SDK管理类（单例模式）
 * <p>
 * 功能：
 * 1. 统一管理SDK的初始化和配置
 * 2. 管理游戏与SDK的回调交互（AppCallbacks）
 * 3. 用户同意隐私政策后再初始化友盟
 */
public class WaterGameSDK {

    private static final String TAG = "WaterGameSDK";
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static WaterGameSDK instance;

    // SDK 配置
    private SdkConfig sdkConfig;
    // API 配置
    private ApiConfig apiConfig;
    private Context context;

    // 游戏回调
    private AppCallbacks appCallbacks;

    // 初始化状态
    private boolean isInitialized = false;
    private boolean isPrivacyAgreed = false;  // 隐私政策是否已同意

    private WaterGameSDK() {
    }

    /**
     * 获取SDK单例实例
     */
    public static WaterGameSDK getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an object.
        if (instance == null) {
            synchronized (WaterGameSDK.class) {
                if (instance == null) {
                    instance = new WaterGameSDK();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化友盟SDK
     */
    private void initUmeng() {
        // Any exception is caught and logged, so onPrivacyAgreed still sets isPrivacyAgreed true
        // even when Umeng fails to start.
        try {
            // Both values come from sdkConfig, so this only works after init has stored it, which
            // onPrivacyAgreed checks first.
            String umengAppKey = sdkConfig.getUmengAppId();
            String messageSecret = sdkConfig.getUmengMessageSecret();

            // 初始化友盟
            UMConfigure.init(
                    context,
                    umengAppKey,
                    "Umeng",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    messageSecret
            );

            // 按调试模式设置日志
            UMConfigure.setLogEnabled(sdkConfig.isDebugMode());

            Log.i(TAG, "Umeng initialized successfully");
        } catch (Exception e) {
            Log.e(TAG, "Failed to initialize Umeng: " + e.getMessage());
        }
    }

    /**
     * 初始化SDK
     *
     * @param context   应用上下文
     * @param sdkConfig SDK配置
     */
    public void init(Context context, SdkConfig sdkConfig) {
        if (isInitialized) {
            Log.w(TAG, "SDK already initialized");
            return;
        }

        // The application context is kept rather than the one passed in, so this long-lived
        // singleton does not hold an Activity; a null context throws here before any state is set.
        this.context = context.getApplicationContext();
        this.sdkConfig = sdkConfig;
        this.apiConfig = ApiConfig.from(sdkConfig);

        Log.i(TAG, "Initializing WaterGame SDK with config: " + sdkConfig.toString());

        // 保存到单例管理器
        SdkConfigManager.getInstance().init(sdkConfig);

        // 初始化SDK
        initUtils();

        // Set only after every step above, so an exception earlier leaves the flag false and a
        // later init call can try again.
        isInitialized = true;
        Log.i(TAG, "WaterGame SDK initialized successfully");
    }


    /**
     * 用户同意隐私政策后调用此方法
     * <p>
     * 需要隐私授权的SDK：友盟SDK
     */
    public void onPrivacyAgreed() {
        // Umeng needs sdkConfig and context from init, so a call before init is refused and must
        // be repeated afterwards.
        if (!isInitialized) {
            Log.e(TAG, "SDK not initialized! Call init() first.");
            return;
        }

        if (isPrivacyAgreed) {
            Log.w(TAG, "Privacy already agreed");
            return;
        }

        Log.i(TAG, "User agreed privacy policy, initializing privacy-required SDKs...");

        // 初始化需要隐私授权的SDK：只调用友盟
        initUmeng();

        isPrivacyAgreed = true;
        Log.i(TAG, "Privacy-required SDKs initialized successfully");
    }

    /**
     * 设置App回调接口
     *
     * @param callbacks 回调接口实例
     */
    public void setAppCallbacks(AppCallbacks callbacks) {
        // Handed on to AppCallbacksManager, where AdManager reads them.
        this.appCallbacks = callbacks;
        AppCallbacksManager.setAppCallbacks(callbacks);
        Log.i(TAG, "AppCallbacks set successfully");
    }

    private void initUtils() {
    }

    /**
     * 获取API配置
     */
    public ApiConfig getApiConfig() {
        return apiConfig;
    }

    /**
     * 获取游戏回调接口
     */
    public AppCallbacks getAppCallbacks() {
        return appCallbacks;
    }

    /**
     * 获取应用上下文
     */
    public Context getContext() {
        return context;
    }

    /**
     * 获取SDK配置
     */
    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    /**
     * 是否是调试模式
     */
    public boolean isDebugMode() {
        // False before init, while sdkConfig is still null.
        return sdkConfig != null && sdkConfig.isDebugMode();
    }

    /**
     * SDK是否已初始化
     */
    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * 隐私政策是否已同意
     */
    public boolean isPrivacyAgreed() {
        return isPrivacyAgreed;
    }
}
