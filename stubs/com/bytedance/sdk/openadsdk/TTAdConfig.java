// Stand-in for the ad SDK (an ad service, not rebuilt): serves a plain placeholder ad, no network.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public static final class Builder {
        public Builder appId(String appId) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder useTextureView(boolean use) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder needClearTaskReset(String... activities) { return this; }
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
