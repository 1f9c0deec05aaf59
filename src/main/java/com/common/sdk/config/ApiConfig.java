/*
 * from copies the configured address into one static field shared by every caller and overwritten
 * on each call; the returned instance holds nothing.
 */
package com.common.sdk.config;

/**
 * The backend's address, from the setting domainUrl of the SdkConfig.
 */
public class ApiConfig {
    public static String domainUrl = "";

    public static ApiConfig from(SdkConfig sdkConfig) {
        domainUrl = sdkConfig.getDomainUrl();
        return new ApiConfig();
    }
}
