// Stand-in for CSJ (Pangle) SDK's TTAdConfig: what init is given.
package com.bytedance.sdk.openadsdk;

/**
 * Build returns the builder's own instance unchecked; TTAdSdk.init here rejects only a null or
 * empty app id.
 */
public class TTAdConfig {
    String appId;
    String appName;
    TTCustomController customController;
    boolean debug;
    boolean useMediation;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder customController(TTCustomController customController) {
            config.customController = customController;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
