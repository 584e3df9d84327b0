// Stand-in for the ad SDK (an ad service, not rebuilt): serves a plain placeholder ad, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public interface ExpressAdListener {
        void onAdLoad(TTNativeExpressAd ad);
    }

    public void loadExpressAd(Context context, String codeId, ExpressAdListener listener) {
        listener.onAdLoad(new TTNativeExpressAd(context));
    }
}
