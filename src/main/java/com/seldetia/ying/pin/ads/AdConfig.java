/*
 * Holds the ad app id and the banner and interaction placement ids.
 */
package com.seldetia.ying.pin.ads;

public class AdConfig {
    public static final String BANNER_ID = "945000001";
    public static final String INTERACTION_ID = "945000002";

    public static String getAppId() {
        return "5000001";
    }
}
