// Stand-in for TopOn (AnyThink) SDK's ATShowConfig: the scenario and custom text passed to a show.
package com.anythink.core.api;

public class ATShowConfig {
    String scenarioId;
    String showCustomExt;

    public static class Builder {
        private final ATShowConfig config = new ATShowConfig();

        public Builder scenarioId(String scenarioId) {
            config.scenarioId = scenarioId;
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            config.showCustomExt = showCustomExt;
            return this;
        }

        public ATShowConfig build() {
            return config;
        }
    }
}
