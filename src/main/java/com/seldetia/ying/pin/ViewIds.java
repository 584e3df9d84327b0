/*
 * Gathers the resource ids of the settings page's three buttons as named constants.
 */
package com.seldetia.ying.pin;

/**
 * The settings page's buttons.
 */
public final class ViewIds {
    public static final int feedbackButton = R.id.feedback;
    public static final int privacyButton = R.id.privacy;
    public static final int agreementButton = R.id.agreement;
}
