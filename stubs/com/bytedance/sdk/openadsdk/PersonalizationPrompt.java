// Stand-in for the ad SDK (an ad service, not rebuilt): serves a plain placeholder ad, no network.
package com.bytedance.sdk.openadsdk;

public final class PersonalizationPrompt {
}
