/*
 * Initializes the ad SDK once per process with a fixed configuration built around AdConfig's app
 * id, and hands out its TTAdManager afterwards. init must be called before getAdManager, which
 * throws until then.
 */
package com.seldetia.ying.pin.ads;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.seldetia.ying.pin.App;

public class TTAdHelper {
    private static boolean initialized;


    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType(4, 1)
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }

    private static void initSdk(TTAdSdk.InitCallback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getContext(),
                    buildConfig(),
                    callback);
            // The flag is set right after TTAdSdk.init is called, not in the callback, so later
            // init calls do nothing and their callbacks are never passed on, even if the first
            // start has not finished.
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }
}
