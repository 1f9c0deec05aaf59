/*
 * Process-wide holder. Reads before init get a config over empty properties, so every getter
 * answers from system properties or the empty string rather than null. init swaps the whole
 * config.
 */
package com.common.sdk.config;

/**
 * Holds the SdkConfig that WaterGameSDK.init was given, for the parts that have no reference to
 * the SDK (AdManager, AesUtils).
 */
public class SdkConfigManager {
    private static final SdkConfigManager INSTANCE = new SdkConfigManager();
    private SdkConfig sdkConfig = new SdkConfig(new java.util.Properties());

    public static SdkConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the reference; callers that kept the old SdkConfig keep seeing it.
     */
    public void init(SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public String getPkgName() {
        return sdkConfig.getPkgName();
    }

    public String getAppName() {
        return sdkConfig.getAppName();
    }

    public String getCsjAppId() {
        return sdkConfig.getCsjAppId();
    }

    public String getTakuAppId() {
        return sdkConfig.getTakuAppId();
    }

    public String getTakuAppKey() {
        return sdkConfig.getTakuAppKey();
    }
}
