/* Stand-in for the CSJ (Pangle) ad SDK, which no registry reached here serves. */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String appId;
    String appName;
    boolean debug;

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

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
